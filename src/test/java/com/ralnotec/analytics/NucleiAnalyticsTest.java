/*
 * Checks that NucleiAnalytics, built with a partner key and a base URL pointing at a local
 * AnalyticsServer, delivers a tracked click to that server. The test tracks one event, waits on
 * the server for a batch, then reads the key and the JSON body the server recorded.
 */
package com.ralnotec.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnotec.analytics.interfaces.IAnalytics;
import com.ralnotec.analytics.server.AnalyticsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NucleiAnalyticsTest {

    /** A tracked click goes to the analytics server (AnalyticsHandler posts it through AnalyticsApiClient) as an event batch under the partner's key. */
    @Test
    public void trackedClickReachesTheServer() throws Exception {
        AnalyticsServer server = new AnalyticsServer();
        // try/finally stops the server even when an assertion fails, so its port does not stay
        // open for later tests.
        try {
            NucleiAnalytics analytics = new NucleiAnalytics.Builder(RuntimeEnvironment.getApplication())
                    .setPartnerKey("partner-key-1")
                    .setBaseUrl(server.baseUrl())
                    .build();
            analytics.trackBasic(new IAnalytics.Builder().setScreen("landing").setEventCategory("grid"));

            // The batch is sent off the test thread, so this waits up to 10000 ms, 10 s, for one
            // to arrive.
            assertTrue(server.awaitBatches(1, 10000));
            // Runs tasks still queued on the main looper before the batch is read.
            ShadowLooper.idleMainLooper();
            AnalyticsServer.Batch batch = server.batches().get(0);
            assertEquals("partner-key-1", batch.eventKey);
            // Passing the JSON as the failure message prints the whole body when the event name is
            // missing.
            assertTrue(batch.json, batch.json.contains("\"event\":\"click_basic\""));
            assertTrue(batch.json, batch.json.contains("landing"));
        } finally {
            server.stop();
        }
    }
}
