/*
 * Builds the deep link activity with only create() and checks two things: it has already finished,
 * and it has started a view intent carrying the notification's deep link. The started intent is
 * read from the application's shadow, which records activity starts.
 */
package com.pritanor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.pritanor.android.notification.models.SMTNotificationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SMTDeeplinkActivityTest {

    /** From Android 12 a tap on a GIF notification's body lands here: its deep link opens and the activity closes. */
    @Test
    public void gifBodyTapOpensTheDeepLink() {
        Application app = RuntimeEnvironment.getApplication();
        // Only these fields are set; the deep link is what the started intent is expected to
        // carry.
        SMTNotificationData data = new SMTNotificationData();
        data.setNotificationId(61);
        data.setTrId("GF-9");
        data.setType("gif");
        data.setDeeplink("imobile://offers/gold");
        Intent tap = new Intent(app, SMTDeeplinkActivity.class)
                .putExtra("type", "gif").putExtra("gifItemClickedKey", 6).putExtra("notificationParcel", data);

        // Only onCreate runs, so the finish and the launch are expected to happen before start or
        // resume.
        SMTDeeplinkActivity activity = Robolectric.buildActivity(SMTDeeplinkActivity.class, tap).create().get();

        assertTrue(activity.isFinishing());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("imobile://offers/gold", opened.getDataString());
    }
}
