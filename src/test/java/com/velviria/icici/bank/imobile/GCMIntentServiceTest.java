/*
 * Runs GCMIntentService's handleIntent on hand-built GCM intents. A registration intent must store
 * its token in the registration preferences. A native push must post a notification whose tap
 * opens IMOBILE. A campaign push that carries "RemRefNo" must offer two actions and record that
 * reference.
 */
package com.velviria.icici.bank.imobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** GCM's receiver starts GCMIntentService with each intent from the push service. */
@RunWith(RobolectricTestRunner.class)
public class GCMIntentServiceTest {

    @Test
    public void registrationIdIsKeptWhereTheAppReadsIt() {
        Intent registration = new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "gcm-token-1");
        // handleIntent runs the service's intent handling on the test thread, so its effects can
        // be read on the next lines.
        Robolectric.buildIntentService(GCMIntentService.class, registration).create().handleIntent();
        Context context = RuntimeEnvironment.getApplication();
        // With the empty default, a missing key fails the comparison instead of throwing.
        assertEquals("gcm-token-1", context.getSharedPreferences(PrefKeys.registerPrefName, Context.MODE_PRIVATE)
                .getString(PrefKeys.deviceGcmRegisteredIdKey, ""));
    }

    @Test
    public void nativePushIsShownAndOpensIMOBILE() {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("isNativePush", "yes").putExtra("message", "Your statement is ready");
        Robolectric.buildIntentService(GCMIntentService.class, push).create().handleIntent();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Your statement is ready", notification.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent returns the intent inside the PendingIntent, so the tap target can be
        // checked without sending it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(IMOBILE.class.getName(), tap.getComponent().getClassName());
        // Besides its component, the tap intent must carry a Bundle under the "bundle" key.
        assertNotNull(tap.getBundleExtra("bundle"));
    }

    @Test
    public void campaignPushWithAReminderOffersPayNowAndLater() {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "Bill due").putExtra("CAMPAIGN_ID", "C1").putExtra("RemRefNo", "R77");
        Robolectric.buildIntentService(GCMIntentService.class, push).create().handleIntent();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The campaign notification is read back by id 100, so it must be posted under that id.
        Notification notification = shadowOf(manager).getNotification(100);
        assertEquals(2, notification.actions.length);
        // The reference is read from a static field of the service, not from the notification.
        assertEquals("R77", GCMIntentService.remReferenceNo);
    }
}
