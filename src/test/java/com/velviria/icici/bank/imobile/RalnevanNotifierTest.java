/*
 * Sends the push SDK's message-received feedback broadcast twice. With an empty bundle, nothing
 * must be posted under id 100. With a title, content and action data, a notification must be
 * posted whose tap opens IMOBILE with the action data under "OPENURL".
 */
package com.velviria.icici.bank.imobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.ralnevan.sdk.DeliveryChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A Ralnevan push reaches the app's notifier through the SDK's feedback broadcast. */
@RunWith(RobolectricTestRunner.class)
public class RalnevanNotifierTest {

    @Test
    public void pushMessageIsShownAndOpensTheHostAtItsLink() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        Bundle empty = new Bundle();
        DeliveryChannel.broadcastFeedback(app, "com.ralnevan.sdk.MSG_RCVD", empty, null);
        // The broadcast is delivered on the main looper, so the looper is idled before the
        // notification manager is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(nm).getNotification(100));

        Bundle push = new Bundle();
        push.putString("com.ralnevan.sdk.NOTIFICATION_TITLE", "Offer");
        push.putString("com.ralnevan.sdk.NOTIFICATION_CONTENT", "Your card offer is ready");
        push.putString("com.ralnevan.sdk.NOTIF_ACTION_DATA", "imobile://offers");
        DeliveryChannel.broadcastFeedback(app, "com.ralnevan.sdk.MSG_RCVD", push, null);
        shadowOf(Looper.getMainLooper()).idle();

        Notification shown = shadowOf(nm).getNotification(100);
        assertEquals("Offer", shadowOf(shown).getContentTitle());
        assertEquals("Your card offer is ready", shadowOf(shown).getContentText());
        // getSavedIntent returns the intent inside the PendingIntent, so its target and extras can
        // be checked without firing it.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(IMOBILE.class.getName(), opens.getComponent().getClassName());
        // The action data must arrive unchanged under "OPENURL", copied from the bundle's
        // NOTIF_ACTION_DATA key.
        assertEquals("imobile://offers", opens.getStringExtra("OPENURL"));
    }
}
