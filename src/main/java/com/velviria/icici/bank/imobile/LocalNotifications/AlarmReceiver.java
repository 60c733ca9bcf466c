/*
 * Handles two broadcasts. After boot it re-arms the daily reminder from ReminderPrefs. When that
 * alarm fires, it reads the three activation flags in AppPrefs to choose a reminder: a user who
 * clicked activation but has not activated is told two steps remain, and one who activated but has
 * not set the grid is told one step remains. Any other state cancels the alarm. Tapping the
 * notification opens IMOBILE.
 */
package com.velviria.icici.bank.imobile.LocalNotifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velviria.icici.bank.imobile.IMOBILE;

import storage.prefs.AppPrefs;

public class AlarmReceiver extends BroadcastReceiver {
    String tag = "AlarmReceiver";

    @Override
    public  void onReceive(Context context, Intent intent) {
        // After a reboot the daily reminder alarm has to be scheduled again
        if (intent.getAction() != null && context != null && intent.getAction().equalsIgnoreCase("android.intent.action.BOOT_COMPLETED")) {
            ReminderPrefs localPreferenceHelper = new ReminderPrefs(context);
            // Uses the stored time, which is 20:00 when none has been saved.
            ReminderAlarms.scheduleDailyAlarm(context, AlarmReceiver.class, localPreferenceHelper.getHour(), localPreferenceHelper.getMinute());
            return;
        }
        // These Booleans are unboxed by the if tests below, so a null from AppPrefs would throw.
        Boolean isFirstLaunchDone = AppPrefs.getUserClickedActivation(context);
        Boolean isActivationDone = AppPrefs.getUserCompletedActivation(context);
        Boolean isGridSetDone = AppPrefs.getUserCompletedGrid(context);

        if (isFirstLaunchDone) {

            if (!isActivationDone) {
                String str4 = "iMobile";
                String str5 = "Thank you for downloading iMobile app. You are just two steps away to experience iMobile with 200+ banking services. For assistance, give a missed call on 09000000000. Activate Now. T&C.";
                ReminderAlarms.showNotification(context, IMOBILE.class, str4, str5);
            } else if (!isGridSetDone) {
                String str6 = "iMobile";
                String str7 = "Thank you for\u00a0setting up\u00a0your\u00a0preferred login method.\u00a0You are just one step away to experience iMobile with 200+ banking services. For assistance, give a missed call on 09000000000. Activate Now. T&C.";
                ReminderAlarms.showNotification(context, IMOBILE.class, str6, str7);
            } else {
                // Everything is done, so the reminder stops. cancelAlarm also disables this
                // receiver, so later boots no longer re-arm the alarm until scheduleDailyAlarm
                // enables the receiver again.
                ReminderAlarms.cancelAlarm(context, AlarmReceiver.class);
            }
        } else {
            // The user never clicked activation, so no reminder is shown and the alarm is stopped
            // the same way.
            ReminderAlarms.cancelAlarm(context, AlarmReceiver.class);
        }
    }
}
