/*
 * Feeds payloads to handlePushNotification as the app's messaging service would, then inspects the
 * shadow notification manager and the SDK's database. The deliver helper wraps the JSON under
 * smtPayload and passes the map's toString text, so the SDK receives {smtPayload=...} rather than
 * JSON. A true return means the SDK took the message. The tests cover a campaign delivered twice,
 * messages the SDK declines, a scheduled campaign, and an AR campaign whose XR copy already
 * exists.
 */
package com.pritanor.android.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.pritanor.android.Smartech;
import com.pritanor.android.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** What the app's FCM service hands over: the message's data map as text. */
    private boolean deliver(String json) {
        Map<String, String> data = new HashMap<>();
        data.put("smtPayload", json);
        // HashMap.toString yields {smtPayload=<json>}, with key=value pairs and no quoting, so the
        // JSON sits unescaped inside.
        return Smartech.getInstance(new WeakReference<Context>(app)).handlePushNotification(data.toString());
    }

    private NotificationManager manager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void deliveredPayloadPostsItsNotificationOnce() {
        String json = "{\"trid\":\"AR-101\",\"title\":\"Offer\",\"message\":\"10% back\",\"deeplink\":\"imobile://offers\"}";
        assertTrue(deliver(json));
        // The same trid is delivered again; both calls return true, but only one notification is
        // expected to be posted.
        assertTrue(deliver(json));

        assertEquals(1, shadowOf(manager()).getAllNotifications().size());
        Notification posted = shadowOf(manager()).getAllNotifications().get(0);
        assertEquals("Offer", shadowOf(posted).getContentTitle().toString());
        assertEquals("10% back", shadowOf(posted).getContentText().toString());
        // contentIntent is a PendingIntent; its shadow returns the saved intent, whose data should
        // be the deep link.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals("imobile://offers", tap.getDataString());
        assertTrue(app.getSharedPreferences("smt_preferences", Context.MODE_PRIVATE)
                .getString("smt_events", "").contains("AR-101"));
    }

    @Test
    public void otherMessagesAreLeftToTheApp() {
        // A payload without a trid is declined; the next line declines text that has no smtPayload
        // key at all.
        assertFalse(deliver("{\"title\":\"no campaign id\"}"));
        assertFalse(Smartech.getInstance(new WeakReference<Context>(app)).handlePushNotification("{wzrk_pn=true}"));
        assertEquals(0, shadowOf(manager()).getAllNotifications().size());
    }

    /** A payload for later is kept as scheduled, not shown; an "AR" campaign counts as received when its "-XR" copy is. */
    @Test
    public void scheduledAndAlreadyReceivedCampaigns() {
        // The call is accepted, but the notification is stored for its scheduled date rather than
        // posted.
        assertTrue(deliver("{\"trid\":\"IR-7\",\"title\":\"Later\",\"scheduledDate\":\"2999-01-01 10:00:00\"}"));
        assertEquals(0, shadowOf(manager()).getAllNotifications().size());
        DatabaseHelper db = DatabaseHelper.Companion.getInstance(new WeakReference<Context>(app));
        // A positive id shows a row exists for IR-7.
        assertTrue(db.getNotificationId("IR-7") > 0);
        assertEquals("2999-01-01 10:00:00", db.getNotificationById("IR-7").getScheduledDate());

        // The XR row is inserted directly, sharing the AR9 prefix with the trid AR9-1 delivered
        // next.
        db.insertNotification("AR9-XR", "{\"trid\":\"AR9-XR\"}", 1);
        assertTrue(deliver("{\"trid\":\"AR9-1\",\"title\":\"Copy\"}"));
        // Delivery returned true, yet nothing is posted because the campaign already counts as
        // received.
        assertEquals(0, shadowOf(manager()).getAllNotifications().size());
    }
}
