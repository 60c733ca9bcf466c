/*
 * Runs SMTPushAmpWorker's doWork directly against a fake push amp server. setUp points the SDK's
 * preferences at the server and back-dates the last poll. Each test queues campaigns for this
 * device's guid, runs the worker and reads the posted titles from the shadow NotificationManager.
 */
package com.pritanor.android.workmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.pritanor.android.Smartech;
import com.pritanor.android.frequencycap.CommonPreferences;
import com.pritanor.server.PushAmpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class SMTPushAmpWorkerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private PushAmpServer server;
    private SharedPreferences prefs;
    private String guid;

    @Before
    public void setUp() throws Exception {
        server = new PushAmpServer();
        prefs = app.getSharedPreferences("smt_preferences", Context.MODE_PRIVATE);
        // The last request time is stored as epoch seconds, set one minute back; the first test
        // checks that the worker replaces it.
        prefs.edit().putString("SMT_BASE_URL_PUSHAMP", server.url())
                .putString("smt_pa_request_time", String.valueOf(System.currentTimeMillis() / 1000 - 60)).apply();
        // The guid the SDK keeps is the key the server files campaigns under and the id the worker
        // has to poll with.
        guid = CommonPreferences.Companion.getInstance(app, null).getStringValue("smt_guid");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the worker as WorkManager does. */
    private ListenableWorker.Result run() {
        // Empty input, no tags, run attempt 0 and a direct executor, with the rest null, since
        // doWork is called straight on the worker.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        return new SMTPushAmpWorker(app, params).doWork();
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            titles.add(shadowOf(n).getContentTitle().toString());
        }
        // Sorted so the checks do not depend on the order the worker posted in.
        Collections.sort(titles);
        return titles;
    }

    /** The worker polls the server with the device's guid and posts the campaigns sent since its last poll. */
    @Test
    public void pollPostsWhatTheServerHolds() {
        server.send(guid, "{\"trid\":\"PA-1\",\"title\":\"Missed\",\"message\":\"via push amp\"}", true);
        server.send(guid, "{\"trid\":\"PA-2\",\"title\":\"Amplified\",\"message\":\"only here\",\"publishedDate\":\"2020-05-01 10:00:00\"}", false);
        String before = prefs.getString("smt_pa_request_time", null);

        assertEquals(ListenableWorker.Result.success(), run());

        // Exactly one poll, carrying the guid.
        assertEquals(Collections.singletonList(guid), server.polls);
        // Both campaigns are posted, whichever value was given as send's last argument.
        assertEquals(java.util.Arrays.asList("Amplified", "Missed"), titles());
        assertTrue(prefs.getString("smt_events", "").contains("PA-1"));
        // A changed request time shows the worker recorded this poll.
        assertNotEquals(before, prefs.getString("smt_pa_request_time", null));
    }

    /** Campaigns of one collapse key share one notification, which shows the latest of them. */
    @Test
    public void collapsedCampaignsShowTheLatest() {
        server.send(guid, "{\"trid\":\"PA-5\",\"title\":\"Rate 7%\",\"collapse\":\"rate\",\"publishedDate\":\"2020-05-01 10:00:00\"}", true);
        server.send(guid, "{\"trid\":\"PA-6\",\"title\":\"Rate 8%\",\"collapse\":\"rate\",\"publishedDate\":\"2020-05-01 11:00:00\"}", true);

        assertEquals(ListenableWorker.Result.success(), run());
        // Two campaigns under the collapse key rate leave one notification, titled from PA-6, the
        // one with the later publishedDate.
        assertEquals(Collections.singletonList("Rate 8%"), titles());
    }

    /** A campaign that FCM already delivered is not posted twice; a server that turns push amp off stops the polls. */
    @Test
    public void alreadyDeliveredCampaignAndPushAmpTurnedOff() {
        String json = "{\"trid\":\"PA-3\",\"title\":\"Once\",\"message\":\"m\"}";
        Map<String, String> data = new HashMap<>();
        data.put("smtPayload", json);
        // The same trid goes through the normal push path first, so the poll returns a campaign
        // the SDK has already shown.
        Smartech.getInstance(new WeakReference<Context>(app)).handlePushNotification(data.toString());
        server.send(guid, json, true);
        server.enabled = false;

        assertEquals(ListenableWorker.Result.success(), run());
        assertEquals(Collections.singletonList("Once"), titles());
        // The disabled server turns paEnabled off even on a run that succeeds.
        assertFalse(prefs.getBoolean("paEnabled", true));

        assertEquals(ListenableWorker.Result.failure(), run());
        // The second run fails without polling: the poll count stays at one.
        assertEquals(1, server.polls.size());
    }
}
