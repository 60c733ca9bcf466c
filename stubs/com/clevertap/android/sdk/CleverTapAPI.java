// Stand-in for CleverTap's CleverTapAPI (com.clevertap.android:clevertap-android-sdk), an analytics and push service
// that is not rebuilt here: one instance per process that keeps the events and the push token it is handed, makes
// notification channels and shows the notifications of CleverTap payloads (extras with "wzrk_" keys).
package com.clevertap.android.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CleverTapAPI {
    private final Map<String, Object> profile = new HashMap<>();

    private static CleverTapAPI defaultInstance;
    private static NotificationHandler notificationHandler;

    final List<Map<String, Object>> events = new ArrayList<>();
    String fcmRegistrationId;
    private final Context context;

    private CleverTapAPI(Context context) {
        this.context = context;
    }

    /**
     * Any non-null context makes the instance in this stub, whereas CleverTap's SDK needs its
     * account ID from the manifest.
     */
    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        if (defaultInstance == null && context != null) {
            defaultInstance = new CleverTapAPI(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return defaultInstance;
    }

    /**
     * Events are only kept in the events list here; CleverTap's SDK sends them to its servers.
     */
    public void pushEvent(String eventName, Map<String, Object> eventActions) {
        Map<String, Object> event = new HashMap<>(eventActions == null ? new HashMap<String, Object>() : eventActions);
        event.put("evtName", eventName);
        events.add(event);
    }

    public void pushProfile(Map<String, Object> profile) {
        if (profile != null) this.profile.putAll(profile);
    }

    /**
     * The token is only held in memory here, where CleverTap's SDK uploads it.
     */
    public void pushFcmRegistrationId(String fcmId, boolean register) {
        fcmRegistrationId = register ? fcmId : null;
    }

    /**
     * The sound argument is ignored here; CleverTap sets it as the channel's sound.
     */
    public static void createNotificationChannel(Context context, String channelId, CharSequence channelName,
            String channelDescription, int importance, boolean showBadge, String sound) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setDescription(channelDescription);
            channel.setShowBadge(showBadge);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }

    public static void setNotificationHandler(NotificationHandler handler) {
        notificationHandler = handler;
    }

    public static NotificationHandler getNotificationHandler() {
        return notificationHandler;
    }

    public static NotificationInfo getNotificationInfo(Bundle extras) {
        boolean fromCleverTap = false;
        if (extras != null) {
            for (String key : extras.keySet()) {
                fromCleverTap |= key.startsWith("wzrk_");
            }
        }
        return new NotificationInfo(fromCleverTap);
    }

    /** Shows the payload's title ("nt") and message ("nm") on its channel ("wzrk_cid"). */
    public static void createNotification(Context context, Bundle extras) {
        if (!getNotificationInfo(extras).fromCleverTap) {
            return;
        }
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, extras.getString("wzrk_cid", "default"))
                : new Notification.Builder(context);
        builder.setContentTitle(extras.getString("nt"))
                .setContentText(extras.getString("nm"))
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setAutoCancel(true);
        String id = extras.getString("wzrk_id", String.valueOf(System.currentTimeMillis()));
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id.hashCode(), builder.build());
    }

    public static class NotificationInfo {
        public final boolean fromCleverTap;

        NotificationInfo(boolean fromCleverTap) {
            this.fromCleverTap = fromCleverTap;
        }
    }

    /** Renders CleverTap payloads; set with setNotificationHandler. */
    public interface NotificationHandler {
    }
}
