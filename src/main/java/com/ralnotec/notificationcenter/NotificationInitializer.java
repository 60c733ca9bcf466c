/*
 * Keeps one process-wide instance that other classes use to reach the app context, icon resources,
 * sound URI and emoji and icon maps. The first init call builds it, stores the context statically,
 * saves the user identifier in private SharedPreferences and registers the listeners on
 * NotificationCenter. Incoming push data goes through handleNotification: the "summary" entry is
 * parsed as JSON and its notificationType is checked against a fixed list. MessageParser then
 * turns it into a NotificationMessage, which NotificationBuilder and NotificationCenter deliver
 * only when its user identifier matches the stored one. getInstance returns null until init has
 * run.
 */
package com.ralnotec.notificationcenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.ralnotec.notificationcenter.callbacks.NotificationCallbackListener;
import com.ralnotec.notificationcenter.callbacks.NotificationDeeplinkIntentListener;
import com.ralnotec.notificationcenter.data.NotificationData;
import com.ralnotec.notificationcenter.data.NotificationEmoji;
import com.ralnotec.notificationcenter.data.NotificationIconMap;
import com.ralnotec.notificationcenter.data.message.NotificationMessage;
import com.ralnotec.notificationcenter.utils.MessageParser;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationInitializer {

    /**
     * Set only by the first init call; later init calls are ignored along with their arguments.
     */
    private static NotificationInitializer instance;
    private static final String TAG = NotificationInitializer.class.getSimpleName();
    /**
     * Static so that NotificationUtil can fetch it through getInstanceContext without holding an
     * instance.
     */
    private static Context context;
    /**
     * Preferences file named after the class's simple name; it holds the single key
     * "user_identifier".
     */
    private SharedPreferences sharedPreferences;
    /**
     * Both icon ids stay 0 under the deprecated constructor unless the deprecated setters are
     * called.
     */
    private int smallResId;
    private int defaultResId;

    private Uri notificatonSoundUri;
    /**
     * Null until initNotificationIconMapper runs. NotificationUtil dereferences it whenever a CTA
     * or emoji has an icon id above 0, so it must be set up before such notifications are built.
     */
    private NotificationIconMap notificationIconMap;
    private NotificationEmoji notificationEmoji;

    private NotificationInitializer(Context context, NotificationCallbackListener notificationCallbackListener,
                                   NotificationDeeplinkIntentListener deepLinkListener,  int smallResId, int defaultResId, String userIdentifier) {
        NotificationInitializer.context = context;
        sharedPreferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        this.smallResId = smallResId;
        this.defaultResId = defaultResId;
        NotificationCenter.getInstance().setNotificationCallbackListener(notificationCallbackListener);
        NotificationCenter.getInstance().setNotificationDeeplinkIntentListener(deepLinkListener);
        // Written with apply, so the value is visible to getCustomerHash at once while the disk
        // write finishes in the background.
        storeCustomerHash(userIdentifier);
    }

    /**
     * Leaves the icon ids at 0, registers no listeners and stores no user identifier.
     */
    @Deprecated
    //Init without listeners.
    private NotificationInitializer(Context context) {
        NotificationInitializer.context = context;
        sharedPreferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    public static NotificationInitializer getInstance() {
        return instance;
    }

    public static Context getInstanceContext() {
        return context;
    }

    /**
     * A second call does nothing, even with a different context or identifier.
     */
    public static void init(Context context, NotificationCallbackListener notificationCallbackListener,
                            NotificationDeeplinkIntentListener notificationDeeplinkIntentListener, 
                            int smallResId, int defaultResId, String userIdentifier) {
        if (instance == null) {
            instance = new NotificationInitializer(context, notificationCallbackListener, notificationDeeplinkIntentListener,
                      smallResId, defaultResId, userIdentifier);
        }
    }


    @Deprecated
    public static void init(Context context) {
        if (instance == null) {
            instance = new NotificationInitializer(context);
        }
    }

    private void sendNotification(NotificationMessage notificationMessage) {
        NotificationData notificationData = NotificationBuilder.build(notificationMessage);
        NotificationCenter.getInstance().sendNotification(notificationData);
    }

    /**
     * Accepts null or empty input; getCustomerHash reports both as absent.
     */
    private void storeCustomerHash(String customerHash) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("user_identifier", customerHash);
        editor.apply();
    }

    /**
     * When no identifier is stored, getCustomerHash gives null and equalsIgnoreCase(null) is
     * false, so nothing is sent. The comparison ignores case, so "ABC" in the message matches a
     * stored "abc".
     */
    private void verifyNotificationForUser(NotificationMessage extractNotificationData) {
        if (extractNotificationData.getUserIdentifier().equalsIgnoreCase(getCustomerHash())) {
            sendNotification(extractNotificationData);
        }
    }

    public void cancelAllNotifications() {
        NotificationCenter.getInstance().cancelAllNotifications();
    }

    public void cancelNotification(int id) {
        NotificationCenter.getInstance().cancelNotification(id);
    }

    public String getCustomerHash() {
        // Returns null when the key is missing, holds null, or holds "" (for example after
        // storeCustomerHash("")).
        if (sharedPreferences.contains("user_identifier") &&
                sharedPreferences.getString("user_identifier", null) != null &&
                !(sharedPreferences.getString("user_identifier", null).isEmpty())
        ) {
            return sharedPreferences.getString("user_identifier", null);
        } else {
            return null;
        }
    }

    public int getDefaultNotificationIcon() {
        return defaultResId;
    }

    public NotificationEmoji getNotificationEmojiInstance() {
        return notificationEmoji;
    }

    public NotificationIconMap getNotificationIconMapperInstance() {
        return notificationIconMap;
    }

    public Uri getNotificationSoundUri() {
        return notificatonSoundUri;
    }

    public int getSmallNotificationIcon() {
        return smallResId;
    }

    /**
     * Expects the map's "summary" value to be JSON text. A payload with notificationType
     * "TEXT_CTA" passes on to parsing, while "text" is only logged because the check is
     * case-sensitive. A JSONException from parsing or from a missing key is logged and swallowed.
     */
    public void handleNotification(Map stringStringMap) {
        try {
            JSONObject summary = new JSONObject(stringStringMap.get("summary").toString());
            if (validateNotificationType(summary.get("notificationType").toString())) {
                verifyNotificationForUser(MessageParser.parseFeedApiMessage(summary));
            } else {
                Logger.log(TAG, "Invalid Notification Type :" + summary.get("notificationType").toString());
            }
        } catch (JSONException e) {
            Logger.logException(TAG, e);
        }
    }

    /**
     * Each call replaces the stored object, so anything set up on an earlier one can no longer be
     * reached through the getter.
     */
    public NotificationEmoji initNotificationEmojiMapper() {
        notificationEmoji = new NotificationEmoji();
        return notificationEmoji;
    }

    public NotificationIconMap initNotificationIconMapper() {
        notificationIconMap = new NotificationIconMap();
        return notificationIconMap;
    }

    /**
     * Writes the same key as storeCustomerHash.
     */
    @Deprecated
    public void setCustomerHash(String customerHash) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("user_identifier", customerHash);
        editor.apply();
    }

    @Deprecated
    public void setDefaultNotificationIcon(int id) {
        defaultResId = id;
    }

    @Deprecated
    public void setNotificationCallbackListener(NotificationCallbackListener notificationCallbackListener) {
        NotificationCenter.getInstance().setNotificationCallbackListener(notificationCallbackListener);
    }

    @Deprecated
    public void setNotificationDeeplinkIntentListener(NotificationDeeplinkIntentListener notificationDeeplinkIntentListener){
        NotificationCenter.getInstance().setNotificationDeeplinkIntentListener(notificationDeeplinkIntentListener);
    }

    public void setNotificationSoundUri(Uri notificationSoundUri) {
        this.notificatonSoundUri = notificationSoundUri;
    }

    @Deprecated
    public void setSmallNotificationIcon(int icon) {
        this.smallResId = icon;
    }

    /**
     * matches() needs the whole string to equal one alternative: "TEXT" and "IMAGE_CTA" pass,
     * while "TEXTS" and "image" fail. These are the same five strings as NotificationType.
     */
    public boolean validateNotificationType(String notification) {
        Pattern pattern = Pattern.compile("IMAGE|TEXT|TEXT_CTA|IMAGE_CTA|EMOJI");
        Matcher matcher = pattern.matcher(notification);
        return matcher.matches();
    }

}
