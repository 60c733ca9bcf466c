/*
 * Turns incoming Firebase push messages into notifications and forwards refreshed push tokens.
 * onMessageReceived offers each message first to Smartech, then CleverTap, then the Nuclei SDK.
 * When none claims it, processPushData picks a layout from the payload keys: big picture, big
 * text, a native layout with Accept/Reject actions, or one that carries the payload as JSON. Every
 * notification opens IMOBILE with extras describing the push. The bigPicture field is shared
 * between the background download and showBigPictureNotification, and a static counter supplies
 * IDs for the native and JSON layouts. onNewToken saves the token in preferences and hands it to
 * each SDK.
 */
package com.velviria.icici.bank.imobile.FCM;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.PrefKeys;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.utils.LogUtils2;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pritanor.android.Smartech;
import com.ralnotec.provider_sdk.provider.NucleiSdkBase;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class iMobileFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Holds the ID of the most recent native notification; it is public and static, so any class
     * in the process can read it.
     */
    public static int lastNotificationId = 0;
    /**
     * Process-wide counter behind nextNotificationId; it starts at 0, so the first ID handed out
     * is 1, and it starts over when the process restarts.
     */
    private final static AtomicInteger notificationIds = new AtomicInteger(0);
    /**
     * Used as the key under which wrapBundle stores true; because it is public, static and
     * mutable, its value at call time decides that key.
     */
    public static String flagKey = "";
    /**
     * Written by the background download and read by showBigPictureNotification, which uses
     * whatever bitmap it holds at that moment.
     */
    Bitmap bigPicture;
    /**
     * Set to the application context in onMessageReceived before processPushData runs.
     */
    Context appContext;

    public iMobileFirebaseMessagingService() {
    }

    /**
     * Builds a readable dump of every key and value, e.g. a bundle holding a=1 gives "Bundle{ a =>
     * 1; }Bundle"; a null bundle gives null.
     */
    public static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return null;
        }

        String string = "Bundle{";
        for (String key : bundle.keySet()) {
            string += " " + key + " => " + bundle.get(key) + ";";
        }
        string += " }Bundle";

        return string;
    }


    /**
     * Nests the untouched push bundle under "bundle" next to a true flag, so IMOBILE receives the
     * whole payload one level down rather than merged into its own extras.
     */
    private Bundle wrapBundle(Bundle originalBundle) {
        Bundle wrappedBundle = new Bundle();
        wrappedBundle.putBoolean(flagKey, true);

        wrappedBundle.putBundle("bundle", originalBundle);
        return wrappedBundle;
    }


    /**
     * Each data entry becomes a string extra under the same key; an empty map gives an empty
     * bundle.
     */
    private Bundle mapToBundle(Map<String, String> data) {
        Bundle bundle = new Bundle();
        Set<Map.Entry<String, String>> entrySet = data.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }


    /**
     * The atomic increment keeps concurrent callers from ever getting the same ID.
     */
    public static int nextNotificationId() {
        return notificationIds.incrementAndGet();
    }

    private int getNotificationIcon() {

        // Only API 22 and later get the white logo; Lollipop itself (API 21) and older use the
        // regular icon.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            return R.drawable.imobile_white_logo;
        }
        return R.drawable.icon;
    }

    /**
     * Shows a native push under a fresh ID. Payment-authorization text gets Accept and Reject
     * buttons, and other text may be marked as a mandate through its last ';'-separated field.
     */
    private void showNativeNotification(Context context, Bundle message) {
        // This ID serves both as the notification ID and as the request code of every
        // PendingIntent below, which keeps them apart from other notifications' intents.
        int notificationId = nextNotificationId();
        lastNotificationId = notificationId;

        // The text is read from "body" first and then "message"; if both are missing, the
        // notification has no text.
        String msg = message.getString("body");
        if (msg == null) {
            msg = message.getString("message");
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent mIntent = new Intent(context, IMOBILE.class);

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(msg);
        style.setBigContentTitle(context.getString(R.string.app_name));

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "iMobile_channel_id");
        builder.setContentTitle(context.getString(R.string.app_name));
        builder.setContentText(msg);
        builder.setAutoCancel(true);
        builder.setSmallIcon(getNotificationIcon());
        builder.setColor(context.getResources().getColor(R.color.red));
        builder.setStyle(style);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);

        // An exact, case-sensitive substring match decides whether the Accept/Reject actions are
        // added.
        if (msg != null && msg.contains("Please click here to authorize the Payment")) {
            mIntent.putExtra("ACC_REG", "A");
            mIntent.setAction("Accept");
            mIntent.putExtras(wrapBundle(message));

            Intent acceptIntent = new Intent(context, IMOBILE.class);
            acceptIntent.putExtra("ACC_REG", "A");
            acceptIntent.setAction("Accept");
            acceptIntent.putExtras(wrapBundle(message));

            acceptIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The Accept and Reject intents share a request code but differ in action, so they
            // still resolve to two separate PendingIntents.
            PendingIntent acceptPendingIntent = PendingIntent.getActivity(context, notificationId, acceptIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

            Intent rejectIntent = new Intent(context, IMOBILE.class);
            rejectIntent.putExtra("ACC_REG", "R");
            rejectIntent.setAction("Reject");
            rejectIntent.putExtras(wrapBundle(message));
            rejectIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent rejectPendingIntent = PendingIntent.getActivity(context, notificationId, rejectIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

            builder.addAction(R.drawable.cross, "Reject", rejectPendingIntent);
            builder.addAction(R.drawable.tick, "Accept", acceptPendingIntent);

        } else {

            // Only the last field counts: "a;b;Actionable:Yes" marks the mandate, and so does
            // "a;Actionable:Yes;", because split drops trailing empty strings.
            String text = message.getString("text");
            String[] listItems = text.split(";");
            String actionableFlag = listItems[listItems.length - 1];
            if (actionableFlag != null && actionableFlag.equalsIgnoreCase("Actionable:Yes")) {
                mIntent.putExtra("RecMandate", "Y");
                mIntent.setAction("Accept");
                mIntent.putExtras(wrapBundle(message));
            }
        }

        // The flags and PendingIntent are set after both branches, so whichever extras a branch
        // added go into the content intent.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, mIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        builder.setContentIntent(pendingIntent);

        builder.build();

        // Posting under the ID taken at the start lets each native push stack instead of replacing
        // the previous one.
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * Shows a picture-style notification from the marketing SDK's title and content keys, using
     * the bitmap left in bigPicture; it is called from the download's onPostExecute.
     */
    void showBigPictureNotification(Context context, Bundle extras) {

        String title = extras.getString("com.ralnevan.sdk.NOTIFICATION_TITLE");
        String message = extras.getString("com.ralnevan.sdk.NOTIFICATION_CONTENT");


        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, "iMobile_channel_id");

        mBuilder.setAutoCancel(true);
        mBuilder.setContentTitle(title);
        mBuilder.setSmallIcon(getNotificationIcon());
        mBuilder.setContentText(message);
        mBuilder.setColor(context.getResources().getColor(R.color.red));


        NotificationCompat.BigPictureStyle s = new NotificationCompat.BigPictureStyle();
        s.bigPicture(bigPicture);

        s.setBigContentTitle(title);
        s.setSummaryText(message);

        mBuilder.setStyle(s);
        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);


        Intent resultIntent = null;

        resultIntent = new Intent(context, IMOBILE.class);

        // OPENURL is added only when the push carries action data.
        if (extras.getString("com.ralnevan.sdk.NOTIF_ACTION_DATA") != null) {
            resultIntent.putExtra("OPENURL", extras.getString("com.ralnevan.sdk.NOTIF_ACTION_DATA"));
        }

        resultIntent.putExtra("NotificationFlag", "true");
        resultIntent.putExtra("com.ralnevan.sdk.NOTIF_ID", extras.getString("com.ralnevan.sdk.NOTIF_ID"));
        resultIntent.putExtra("com.ralnevan.sdk.NOTIF_ACTION_TYPE", extras.getString("com.ralnevan.sdk.NOTIF_ACTION_TYPE"));

        resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // With request code 0 and FLAG_UPDATE_CURRENT, the identical intents built here, in the
        // big-text path and in the JSON path match one PendingIntent, so the newest extras replace
        // those of any such notification still on screen.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        mBuilder.setContentIntent(resultPendingIntent);

        // A fixed ID of 100 means a new big-picture or big-text notification replaces whichever of
        // the two was shown before.
        int mNotificationId = 100;
        // Gets an instance of the NotificationManager service
        NotificationManager mNotifyMgr =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        mNotifyMgr.notify(mNotificationId, mBuilder.build());

    }

    /**
     * Same layout and tap intent as the big-picture path, but the content text is shown as
     * expandable big text under the same fixed ID.
     */
    void showBigTextNotification(Context context, Bundle extras) {
        String msg1 = bundleToString(extras);

        String title = extras.getString("com.ralnevan.sdk.NOTIFICATION_TITLE");
        String message = extras.getString("com.ralnevan.sdk.NOTIFICATION_CONTENT");


        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, "iMobile_channel_id");

        mBuilder.setAutoCancel(true);
        mBuilder.setContentTitle(title);
        mBuilder.setSmallIcon(getNotificationIcon());
        mBuilder.setContentText(message);
        mBuilder.setColor(context.getResources().getColor(R.color.red));

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(message);
        style.setBigContentTitle(title);
        mBuilder.setStyle(style);

        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);


        Intent resultIntent = null;

        resultIntent = new Intent(context, IMOBILE.class);

        if (extras.getString("com.ralnevan.sdk.NOTIF_ACTION_DATA") != null) {
            resultIntent.putExtra("OPENURL", extras.getString("com.ralnevan.sdk.NOTIF_ACTION_DATA"));
        }

        resultIntent.putExtra("NotificationFlag", "true");
        resultIntent.putExtra("com.ralnevan.sdk.NOTIF_ID", extras.getString("com.ralnevan.sdk.NOTIF_ID"));
        resultIntent.putExtra("com.ralnevan.sdk.NOTIF_ACTION_TYPE", extras.getString("com.ralnevan.sdk.NOTIF_ACTION_TYPE"));

        resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        mBuilder.setContentIntent(resultPendingIntent);

        int mNotificationId = 100;
        // Gets an instance of the NotificationManager service
        NotificationManager mNotifyMgr =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        mNotifyMgr.notify(mNotificationId, mBuilder.build());
    }

    /**
     * The payload must contain "message"; without it getString throws JSONException, which the
     * caller catches, and nothing is shown.
     */
    void showJsonNotification(Context context, JSONObject jsonObject) throws JSONException {

        String message = (jsonObject.getString("message"));

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, "iMobile_channel_id");

        mBuilder.setAutoCancel(true);
        mBuilder.setContentTitle("iMobile");
        mBuilder.setSmallIcon(getNotificationIcon());
        mBuilder.setContentText(message);
        mBuilder.setColor(context.getResources().getColor(R.color.red));

        NotificationCompat.BigTextStyle s = new NotificationCompat.BigTextStyle();
        s.bigText(message);
        s.setBigContentTitle("iMobile");
        mBuilder.setStyle(s);
        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);

        Intent resultIntent = null;

        resultIntent = new Intent(context, IMOBILE.class);
        resultIntent.putExtra("NotificationFlag", "true");
        // The whole payload travels to IMOBILE as a JSON string rather than as separate extras.
        resultIntent.putExtra("Notification_JSON_Obj", jsonObject.toString());
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        mBuilder.setContentIntent(resultPendingIntent);
        mBuilder.setDefaults(7);
        NotificationManager mNotifyMgr =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Each JSON notification takes a fresh ID, so these stack rather than replace one another.
        mNotifyMgr.notify(nextNotificationId(), mBuilder.build());
    }

    /**
     * Picks notification layouts from payload keys. The first check, on non-empty content, is
     * independent of the chain that follows, so one message can pass through both.
     */
    public void processPushData(Context context, Bundle msg) {
        String content = msg.getString("com.ralnevan.sdk.NOTIFICATION_CONTENT");
        if (content != null && !content.equalsIgnoreCase("")) {
            // The presence of the STYLE key alone selects the picture layout; its value is not
            // read.
            if (msg.containsKey("data.com.ralnevan.notification.STYLE")) {
                // The picture notification is posted later from onPostExecute; the assignment
                // itself stores null because loadBigPicture returns null.
                bigPicture = loadBigPicture(msg.getString("data.com.ralnevan.notification.BIG_PICTURE"), context, msg);
            } else {
                showBigTextNotification(context, msg);
            }

        }

        JSONObject jsonObject = new JSONObject();
        String isNativePush = msg.getString("isNativePush");
        String isEzmcomPush = msg.getString("isEzmcomPush");

        // "yes" is matched case-insensitively for both native and JSON pushes; native takes
        // precedence when both are set.
        if (isNativePush != null && isNativePush.equalsIgnoreCase("yes")) {
            String strObj = msg.toString();
            showNativeNotification(context, msg);

        } else if (isEzmcomPush != null && isEzmcomPush.equalsIgnoreCase("yes")) {

            // Every key in the bundle is copied into the JSON object, so the JSON notification
            // carries the full payload.
            for (String key : msg.keySet()) {
                Object value = msg.get(key);
                try {
                    jsonObject.put(key, value);
                } catch (JSONException e) {
                    LogUtils2.logError(Log.getStackTraceString(e));
                }

                if (key.equalsIgnoreCase("text")) {
                    try {
                        JSONObject json = new JSONObject(msg.get(key).toString());
                    } catch (Exception ex) {
                        LogUtils2.logError(Log.getStackTraceString(ex));
                    }

                }

                if (key.equalsIgnoreCase("message")) {
                    String message = msg.get(key).toString();
                }

                String msg1 = String.format("%s %s (%s)", key, value.toString(), value.getClass().getName());
            }
            try {
                showJsonNotification(context, jsonObject);
            } catch (JSONException e) {
                LogUtils2.logError(Log.getStackTraceString(e));
            }

        } else {

            // This fallback needs both "message" and "CAMPAIGN_ID"; because it also uses ID 100,
            // it replaces a big-text notification posted by the first check for the same message.
            try {
                String message = msg.getString("message");
                String campaignId = msg.getString("CAMPAIGN_ID");

                if (message != null && campaignId != null) {
                    showBigTextNotification(context, msg);
                }
            } catch (Exception ex) {
                LogUtils2.logError(Log.getStackTraceString(ex));
            }


        }

    }

    // Downloads the picture in the background and shows the notification once done; always returns null.
    public Bitmap loadBigPicture(String url, final Context context, final Bundle msg) {
        // The download runs on AsyncTask's background executor, and onPostExecute runs on the main
        // thread, where the notification is posted.
        new AsyncTask<String, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String... params) {
                URL url = null;
                Bitmap image = null;
                try {
                    url = new URL(params[0]);
                    URLConnection connection = url.openConnection();
                    h.f.a.a.a.v(connection);
                    HttpURLConnection con = (HttpURLConnection) connection;
                    con.setDoInput(true);
                    con.connect();
                    InputStream input = h.f.a.a.a.a(con);
                    image = BitmapFactory.decodeStream(input);
                    bigPicture = image;

                } catch (MalformedURLException e) {
                    LogUtils2.logError(Log.getStackTraceString(e));
                } catch (IOException ex) {
                    LogUtils2.logError(Log.getStackTraceString(ex));
                }
                // On a bad URL or I/O error the result is null, and onPostExecute still shows the
                // notification, just without a picture.
                return image;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);

                // Reassigning the field on the main thread keeps bigPicture and the bitmap shown
                // in step even when the download failed.
                bigPicture = bitmap;
                showBigPictureNotification(context, msg);
            }
        }.execute(url);

        return null;
    }

    /**
     * Routes each message to the first handler that claims it. Smartech is checked first, then
     * CleverTap, then the Nuclei SDK, and the app's own processPushData runs when none of them
     * does.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        super.onMessageReceived(remoteMessage);
        remoteMessage.getData().toString();

        // Smartech receives the data map's string form; when it reports the push as its own,
        // nothing else runs.
        boolean isFromSmartech = Smartech.getInstance(new WeakReference<Context>(getApplicationContext())).handlePushNotification(remoteMessage.getData().toString());

        String msg3 = " isFromSmartech = " + isFromSmartech;

        if (!isFromSmartech) {
            appContext = getApplicationContext();

            // Requires the application class to be ApplicationiMobile, because the Nuclei SDK is
            // taken from it.
            ApplicationiMobile family = ((ApplicationiMobile) getApplicationContext());
            Map<String, String> payload = remoteMessage.getData();
            // Messages with an empty data payload are not processed here.
            if (payload != null && payload.size() > 0) {
                Bundle bundle = mapToBundle(payload);
                try {
                    CleverTapAPI.NotificationInfo notify = CleverTapAPI.getNotificationInfo(bundle);
                    if (notify.fromCleverTap) {
                        new CTFcmMessageHandler().createNotification(getApplicationContext(), remoteMessage);

                    } else if (!family.getNucleiSdk().handleNotification(payload)) {
                        processPushData(appContext, bundle);
                    }
                } catch (Exception ex) {
                    LogUtils2.logError(Log.getStackTraceString(ex));
                    processPushData(appContext, bundle);
                }
            }


        }

    }


    /**
     * Stores each refreshed token and passes it to every push SDK that is reachable at that
     * moment.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        String msg1 = "Refreshed token: " + s;

        if (s != null) {
            SharedPreferences spRegister = getApplicationContext().getSharedPreferences(PrefKeys.registerPrefName, Context.MODE_PRIVATE);
            SharedPreferences.Editor reditor = spRegister.edit();
            reditor.putString(PrefKeys.deviceGcmRegisteredIdKey, s);
            // commit writes synchronously, so the token is saved before the SDK calls below.
            reditor.commit();

            Smartech.getInstance(new WeakReference<Context>(this)).setDevicePushToken(s);
            NucleiSdkBase nucleiSdk = ((ApplicationiMobile) getApplicationContext()).getNucleiSdk();

            // The Nuclei SDK gets the token only when the application has created it.
            if (nucleiSdk != null)
                nucleiSdk.setPushNotificationKey(s);

            // CleverTap receives the token only when an IMOBILE instance exists and has a
            // CleverTap API; otherwise this path skips it.
            if (IMOBILE.getInstance() != null) {
                CleverTapAPI ct = IMOBILE.getInstance().getCleverTapApi();
                if (ct != null)
                    ct.pushFcmRegistrationId(s, true);
            }


        }
    }
}
