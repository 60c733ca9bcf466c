/*
 * Sends each button action as a broadcast addressed to ButtonReciever, then idles the main looper
 * so the receiver runs. from_pay_now sets the static pendingAction to "pay" and starts IMOBILE
 * with the reminder reference and a notification flag. from_remind_later sets pendingAction to
 * "edit".
 */
package com.velviria.icici.bank.imobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The "Pay Now" / "Pay Later" buttons of a bill reminder push (GCMIntentService) reach ButtonReciever. */
@RunWith(RobolectricTestRunner.class)
public class ButtonRecieverTest {

    @Test
    public void payNowOpensTheAppOnTheReminder() {
        Application app = RuntimeEnvironment.getApplication();
        // These are static fields set before the broadcast, and remReferenceNo's value comes back
        // as the REMREFRENCENO extra.
        ButtonReciever.referenceNo = "REF1";
        ButtonReciever.remReferenceNo = "R77";
        app.sendBroadcast(new Intent(app, ButtonReciever.class).setAction("from_pay_now"));
        // Broadcast delivery is queued on the main looper, so without idling the receiver would
        // not have run by the assertions.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("pay", ButtonReciever.pendingAction);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(IMOBILE.class.getName(), opened.getComponent().getClassName());
        assertEquals("R77", opened.getStringExtra("REMREFRENCENO"));
        // NotificationFlag is the string "true", not a boolean extra.
        assertEquals("true", opened.getStringExtra("NotificationFlag"));
    }

    @Test
    public void payLaterMarksTheReminderForEditing() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(app, ButtonReciever.class).setAction("from_remind_later"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("edit", ButtonReciever.pendingAction);
    }
}
