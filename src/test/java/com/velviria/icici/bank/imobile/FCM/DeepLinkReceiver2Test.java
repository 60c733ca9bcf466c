/*
 * Registers DeepLinkReceiver2 for the inbox-click broadcast as the Application does, then checks
 * two cases: a click with no deep-link extra starts nothing, and a click that carries one starts
 * the IMOBILE activity with that link.
 */
package com.velviria.icici.bank.imobile.FCM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.velviria.icici.bank.imobile.IMOBILE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkReceiver2Test {

    @Test
    public void inboxClickOpensTheHostWithItsDeepLink() {
        Application app = RuntimeEnvironment.getApplication();
        // registered the way the Application registers it
        app.registerReceiver(new DeepLinkReceiver2(), new IntentFilter("com.smartech.EVENT_PN_INBOX_CLICK"));

        // With no "clickDeepLinkPath" extra, the receiver must start no activity.
        app.sendBroadcast(new Intent("com.smartech.EVENT_PN_INBOX_CLICK"));
        // A registered receiver gets its broadcast on the main looper, so the looper is idled
        // before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        app.sendBroadcast(new Intent("com.smartech.EVENT_PN_INBOX_CLICK").putExtra("clickDeepLinkPath", "imobile://offers"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(IMOBILE.class.getName(), started.getComponent().getClassName());
        assertEquals("imobile://offers", started.getStringExtra("clickDeepLinkPath"));
        // The flags are compared exactly, so any further flag on the started intent fails here.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
    }
}
