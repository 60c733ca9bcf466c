/*
 * Posts a plain notification after first offering it to NotificationDispatcher. It returns the
 * notification id in both cases. smallIcon is shared with the rich builders, and the channel id
 * matches theirs, so all notifications use one channel and one icon rule.
 */
package com.pritanor.android.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.pritanor.android.core.CoreUtils;
import com.pritanor.android.notification.models.SMTNotificationData;

/**
 * Posts a notification to the tray: its title and message, the small icon named in the
 * notification options (Smartech.setNotificationOptions), and a tap that opens its deep link in
 * the app (or the app itself when it has none).
 */
public class NotificationHelper {

    /**
     * Same value as BaseNotificationBuilder.CHANNEL_ID, so plain and rich notifications share the
     * channel.
     */
    private static final String CHANNEL_ID = "smt_default";

    public int show(Context context, SMTNotificationData data) {
        if (new NotificationDispatcher(context).render(data)) {
            // A rich type has been posted by its own builder, so no plain notification is built.
            return data.getNotificationId();
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O, and the channel is created only the first time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent tap;
        if (data.getDeeplink() != null && !data.getDeeplink().isEmpty()) {
            // The VIEW intent is limited to the app's package, so only the app's own activities
            // can open the deep link.
            tap = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getDeeplink())).setPackage(context.getPackageName());
        } else {
            tap = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (tap == null) {
                // An app without a launch activity gets an empty intent, so the tap still has an
                // intent to carry.
                tap = new Intent();
            }
        }
        // NEW_TASK is needed because the activity is started from outside any existing activity
        // task.
        tap.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon(context))
                .setContentTitle(data.getTitle())
                .setContentText(data.getMessage())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, data.getNotificationId(), tap,
                        CoreUtils.INSTANCE.getPendingIntentFlag(PendingIntent.FLAG_UPDATE_CURRENT)));
        // Posting under an id already in the tray replaces that notification, which is how a
        // collapse group's shared id updates in place.
        NotificationManagerCompat.from(context).notify(data.getNotificationId(), builder.build());
        return data.getNotificationId();
    }

    /**
     * Resolves the icon in three steps: the drawable named in preferences, then the app icon, then
     * the system default. For example, a stored name with no matching drawable gives 0 and falls
     * through to the app icon.
     */
    static int smallIcon(Context context) {
        String name = context.getSharedPreferences("smt_preferences", Context.MODE_PRIVATE)
                .getString("smt_small_icon_transparent", null);
        int id = name != null ? context.getResources().getIdentifier(name, "drawable", context.getPackageName()) : 0;
        if (id == 0) {
            id = context.getApplicationInfo().icon;
        }
        return id != 0 ? id : android.R.drawable.sym_def_app_icon;
    }
}
