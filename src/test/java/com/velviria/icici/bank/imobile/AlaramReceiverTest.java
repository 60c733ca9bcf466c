/*
 * Calls AlaramReceiver.onReceive directly with an empty intent on the Robolectric application,
 * then reads the posted notification from the shadow NotificationManager. The notification with id
 * 0 must have the title iMobile, and its content PendingIntent must start IMOBILE, so tapping the
 * notification opens that screen.
 */
package com.velviria.icici.bank.imobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlaramReceiverTest {

    @Test
    public void alarmPostsTheActivationReminderThatOpensTheHost() {
        Context app = RuntimeEnvironment.getApplication();
        new AlaramReceiver().onReceive(app, new Intent());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getNotification(0);
        assertEquals("iMobile", shadowOf(shown).getContentTitle());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(IMOBILE.class.getName(), opens.getComponent().getClassName());
    }
}
