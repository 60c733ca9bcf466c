/*
 * Calls AlarmReceiver.onReceive directly after setting activation flags through AppPrefs. A user
 * who clicked activation but did not finish it gets a reminder under id 100. A user who finished
 * both activation and the grid gets no notification, and the receiver's component is disabled.
 */
package com.velviria.icici.bank.imobile.LocalNotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.prefs.AppPrefs;

/** The activation reminder: the daily alarm's broadcast reaches AlarmReceiver. */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    /**
     * The application context is used, so the preferences written here are the ones the receiver
     * reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private NotificationManager notifications() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void reminderTellsAnUnactivatedUserTwoStepsRemain() {
        AppPrefs.setUserClickedActivation(context, true);
        AppPrefs.setUserCompletedActivation(context, false);
        new AlarmReceiver().onReceive(context, new Intent(context, AlarmReceiver.class));

        // getNotification returns null when nothing was posted under id 100, so a missing reminder
        // fails on the next line with a NullPointerException.
        Notification reminder = shadowOf(notifications()).getNotification(100);
        assertEquals("iMobile", reminder.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(reminder.extras.getString(Notification.EXTRA_TEXT).contains("two steps away"));
    }

    @Test
    public void reminderStopsOnceActivationAndGridAreDone() {
        AppPrefs.setUserClickedActivation(context, true);
        AppPrefs.setUserCompletedActivation(context, true);
        AppPrefs.setUserCompletedGridKey(context, true);
        new AlarmReceiver().onReceive(context, new Intent(context, AlarmReceiver.class));

        assertEquals(0, shadowOf(notifications()).size());
        // The receiver has to disable its own component, so later alarm broadcasts no longer reach
        // it.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, AlarmReceiver.class)));
    }
}
