/*
 * Posts a notification asking the user to retry a failed activation whenever its broadcast
 * arrives; tapping it opens IMOBILE. onReceive takes a plain builder path below API level 16 and
 * otherwise builds a styled notification with sound, vibration, colour and expandable text.
 */
package com.velviria.icici.bank.imobile;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

public class AlaramReceiver extends BroadcastReceiver {
    /**
     * Incremented after each post in onReceive, so later posts from this receiver object get new
     * IDs; the legacy path always uses ID 0 and replaces its earlier notification.
     */
    int notificationId = 0;
    String notificationMessage = "Dear Customer, we observed your earlier activation attempt was unsuccessful. Please retry activating your iMobile app now.";

    private void showLegacyNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        Intent resultIntent = new Intent(context, IMOBILE.class);
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing IMOBILE are closed.
        // 201326592 combines FLAG_UPDATE_CURRENT and FLAG_IMMUTABLE for the PendingIntent.
        resultIntent.setFlags(67108864);
        PendingIntent contentPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, 201326592);
        android.app.Notification.Builder builder = new Notification.Builder(context);
        builder.setSmallIcon((int) R.drawable.icon).setContentTitle("iMobile").setContentText(this.notificationMessage).setContentIntent(contentPendingIntent);
        // getNotification is the pre-API-16 way to build; the newer path uses build().
        notificationManager.notify(0, builder.getNotification());
    }

    private int getNotificationIcon() {
        // Levels above API 21 get the white logo as the small icon; API 21 itself and lower get
        // the regular app icon.
        if (Build.VERSION.SDK_INT > 21) {
            return R.drawable.imobile_white_logo;
        }
        return R.drawable.icon;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT < 16) {
            showLegacyNotification(context);
            return;
        }
        // Vibration alternates one-second pauses and buzzes: wait 1000 ms, vibrate 1000, wait
        // 1000, vibrate 1000, wait 1000.
        long[] pattern = {1000, 1000, 1000, 1000, 1000};
        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        Intent resultIntent = new Intent(context, IMOBILE.class);
        resultIntent.setFlags(67108864);
        PendingIntent contentPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, 201326592);
        // Type 2 is RingtoneManager.TYPE_NOTIFICATION, the user's default notification sound.
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(2);
        Notification.Builder builder = new Notification.Builder(context).setSmallIcon(getNotificationIcon()).setColor(context.getResources().getColor(R.color.red)).setContentTitle("iMobile").setContentText(this.notificationMessage).setSound(defaultSoundUri).setAutoCancel(true).setWhen(when).setContentIntent(contentPendingIntent).setVibrate(pattern);
        builder.setStyle(new Notification.BigTextStyle(builder).bigText(this.notificationMessage).setBigContentTitle("iMobile"));
        notificationManager.notify(this.notificationId, builder.build());
        this.notificationId++;
    }
}
