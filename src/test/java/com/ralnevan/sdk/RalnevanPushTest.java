/*
 * Exercises the Ralnevan SDK against a fake server whose URL is stored in the SDK's preferences.
 * Pushes and registrations arrive as broadcasts to the app's manifest receiver, and metrics are
 * read back from the SDK's metrics database. Queued work is done by running each IntentService's
 * onHandleIntent by hand. Several tests wait in short sleep loops because the SDK does part of its
 * work on its own threads.
 */
package com.ralnevan.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ralnevan.sdk.alarm.RegistrationIntentService;
import com.ralnevan.sdk.alarm.TagIntentService;
import com.ralnevan.sdk.api.RalnevanSDK;
import com.ralnevan.sdk.db.MetricsDataAccess;
import com.ralnevan.sdk.db.Provider;
import com.ralnevan.sdk.metrics.Metric;
import com.ralnevan.sdk.queue.TagQueueManger;
import com.ralnevan.server.RalnevanServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RalnevanPushTest {

    private Application app;
    private RalnevanServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new RalnevanServer();
        Preferences.setString(app, "serverUrl", server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The push channel delivers a message the way the host does: a broadcast to the manifest's receiver. */
    private void deliver(String actionType) {
        // The broadcast is limited to the app's package so its own receiver gets it; idling the
        // main looper lets that receiver run.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName());
        push.putExtra("com.ralnevan.sdk.NOTIFICATION_TITLE", "Offer");
        // The content carries HTML markup; the posted text is expected without the tags.
        push.putExtra("com.ralnevan.sdk.NOTIFICATION_CONTENT", "<b>50%</b> off");
        push.putExtra("com.ralnevan.sdk.NOTIF_ID", "n1");
        push.putExtra("com.ralnevan.sdk.NOTIF_ACTION_TYPE", actionType);
        push.putExtra("com.ralnevan.sdk.NOTIF_ACTION_DATA", "https://example.org/offer");
        app.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The notifications that the SDK posts (the app's own notifier, which it feeds, posts one more). */
    private List<Notification> posted() {
        List<Notification> sdk = new ArrayList<>();
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            // A notification counts as the SDK's unless its content intent targets a class under a
            // fixed prefix in the app's own package.
            Intent target = n.contentIntent == null ? null : shadowOf(n.contentIntent).getSavedIntent();
            if (target == null || target.getComponent() == null || !target.getComponent().getPackageName().equals(app.getPackageName())
                    || !target.getComponent().getClassName().startsWith("com.velviria.icici.bank.imobile.")) sdk.add(n);
        }
        return sdk;
    }

    private List<String> metricActions() {
        List<String> actions = new ArrayList<>();
        // Each metric becomes action:value, for example SN_ACK:n1 for the acknowledgement of
        // message n1.
        for (Metric metric : new MetricsDataAccess(app).getAllMetrics()) actions.add(metric.getAction() + ":" + metric.getValue());
        return actions;
    }

    private static void run(Class<? extends IntentService> type) throws Exception {
        IntentService service = Robolectric.buildIntentService(type).create().get();
        // onHandleIntent is protected, so it is called by reflection, and with a null intent: each
        // service has to find its work in the SDK's stored queues and data.
        Method handle = type.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, (Object) null);
    }

    @Test
    public void deliveredMessageIsPostedAcknowledgedAndPassedToTheApp() throws Exception {
        deliver("com.ralnevan.sdk.SHOW_NOTIF");

        List<Notification> notifications = posted();
        assertEquals(1, notifications.size());
        assertEquals("Offer", notifications.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("50% off", notifications.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Two metrics in order: first the receipt is acknowledged, then the display is recorded,
        // both with the message id.
        assertEquals(List.of("SN_ACK:n1", "SN_DISP:n1"), metricActions());
        Intent feedback = null;
        // The last broadcast with the NOTIFIER action is the app's feedback; it says the message
        // was received and carries the original extras.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) if ("com.ralnevan.sdk.NOTIFIER".equals(sent.getAction())) feedback = sent;
        assertNotNull(feedback);
        assertEquals("com.ralnevan.sdk.MSG_RCVD", feedback.getStringExtra("FEEDBACK_KEY"));
        assertEquals("Offer", feedback.getBundleExtra("com.ralnevan.sdk.BUNDLE_EXTRAS").getString("com.ralnevan.sdk.NOTIFICATION_TITLE"));

        // Sends the content intent as a tap would; the action data becomes the data of a view
        // intent.
        notifications.get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/offer", opened.getDataString());
    }

    @Test
    public void richOrDisabledMessagesAreNotShown() {
        deliver("com.ralnevan.sdk.RICH_NOTIF");
        // A rich action type is acknowledged but not posted.
        assertEquals(0, posted().size());
        assertEquals(List.of("SN_ACK:n1"), metricActions());

        SdkData.enableNotification(app, false);
        deliver("com.ralnevan.sdk.SHOW_NOTIF");
        assertEquals(0, posted().size());
        // With notifications disabled, the second message is neither posted nor acknowledged: the
        // metric count stays at one.
        assertEquals(1, metricActions().size());
    }

    @Test
    public void channelRegistrationRegistersWithTheServiceAndTagsFollow() throws Exception {
        SdkData.setAppKey(app, "APPKEY");
        Intent registration = new Intent("com.google.android.c2dm.intent.REGISTRATION").setPackage(app.getPackageName());
        registration.putExtra("registration_id", "token-1");
        app.sendBroadcast(registration);
        // The registration broadcast stores the id and starts RegistrationIntentService, which
        // does its work only when it is run by hand below.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("token-1", SdkData.getRegistrationId(app));
        assertEquals(RegistrationIntentService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        run(RegistrationIntentService.class);
        String xid = SdkData.getXid(app);
        assertNotNull(xid);
        assertEquals("APPKEY", server.devices.get(xid).getString("appKey"));
        assertEquals("token-1", server.devices.get(xid).getString("registrationId"));

        RalnevanSDK.addTag(app, "gold");
        // Each call is awaited before the next, so the queue holds add gold, add silver, remove
        // gold in that order; the final tag set depends on that order.
        awaitQueuedTags(1);
        RalnevanSDK.addTag(app, "silver");
        awaitQueuedTags(2);
        RalnevanSDK.unTag(app, "gold");
        awaitQueuedTags(3);
        run(TagIntentService.class);
        assertEquals(List.of("silver"), new ArrayList<>(server.tags.get(xid)));
        // After the tag service runs, the server holds only silver and the queue is empty, so peek
        // returns null.
        assertEquals(null, new TagQueueManger(app).peek());
    }

    /** addTag and unTag queue their task on a thread of their own. */
    private void awaitQueuedTags(int count) throws InterruptedException {
        // Polls the TagQueue row count for up to 500 rounds of 10 ms, five seconds in all; it
        // returns quietly on timeout and leaves the failure to later assertions.
        for (int i = 0; i < 500 && android.database.DatabaseUtils.queryNumEntries(Provider.getDatabase(app), "TagQueue") < count; i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void registrationStaysQueuedWhileTheServiceRefusesIt() throws Exception {
        // No app key is set in this test, unlike the one where registration succeeds; the event
        // goes straight to the delivery channel instead of arriving as a broadcast.
        new DeliveryChannel().handleOnRegisterationEvent(app, "token-2");
        run(RegistrationIntentService.class);
        assertEquals(null, SdkData.getXid(app));
        assertEquals("RALNEVAN_REGISTRATION", new com.ralnevan.sdk.queue.RegistrationQueueManger(app).peek().get("REGISTRATION_TYPE"));
    }

    @Test
    public void firstStartSetsUpTheSdkAndCountsTheAppOpen() throws Exception {
        RalnevanSDK.start(app, "APPKEY", "1234");
        // start does its set-up off the test thread, so this waits up to five seconds for the
        // first metric.
        for (int i = 0; i < 500 && new MetricsDataAccess(app).getAllMetrics().isEmpty(); i++) Thread.sleep(10);

        assertEquals(false, SdkData.isAppOpenFirstTime(app));
        assertEquals(SdkData.SDK_VERSION_NAME, SdkData.getRegisteredSdkVer(app));
        assertEquals("APP_OPENED", new MetricsDataAccess(app).getAllMetrics().get(0).getAction());
    }

    @Test
    public void metricsWaitForTheDeviceRegistrationThenGoToTheService() throws Exception {
        com.ralnevan.sdk.metrics.RalnevanMetricsManager.addMetric(app, com.ralnevan.sdk.metrics.MetricAction.RN_INBOX_CLICKED, "m7");
        run(com.ralnevan.sdk.alarm.MetricsIntentService.class);
        // Without a registered device, the metrics service keeps the metric instead of sending it.
        assertEquals(1, new MetricsDataAccess(app).getAllMetrics().size());

        SdkData.setAppKey(app, "APPKEY");
        new DeliveryChannel().handleOnRegisterationEvent(app, "token-3");
        run(RegistrationIntentService.class);
        run(com.ralnevan.sdk.alarm.MetricsIntentService.class);

        // Once registered, the same service empties the local store and the server holds the
        // metric under the device's xid.
        assertTrue(new MetricsDataAccess(app).getAllMetrics().isEmpty());
        assertEquals("RN_INBOX_CLICKED", server.metrics.get(SdkData.getXid(app)).get(0).getString("action"));
        assertEquals("m7", server.metrics.get(SdkData.getXid(app)).get(0).getString("value"));
    }
}
