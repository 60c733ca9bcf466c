/*
 * Tests the push-token scheduler task together with the registration client, against a fake REST
 * server and in-memory stats. setUp installs a local component that supplies a fixed FCM token,
 * the fake server, a stats map and a callback that records outcomes. runTask builds a new
 * scheduler and client for each run and calls onRunTask. The fake server records the token
 * parameter of each successful request by path. smsStatus lets a test make only the /sms request
 * fail, which should give a failure result, no callback and one failure count.
 */
package com.peltara.micropushmanagercore.internal;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.EventListener;
import com.peltara.analytics.Stats;
import com.peltara.androidcommons.util.VersionChecks;
import com.peltara.commonplatform.Components;
import com.peltara.micropushmanagercore.MicropushComponent;
import com.peltara.micropushmanagercore.PushToken;
import com.peltara.micropushmanagercore.TokenCallback;
import com.peltara.micropushmanagercore.TokenException;
import com.peltara.micropushmanagercore.TokenProvider;
import com.peltara.micropushmanagercore.TokenScheduling;
import com.peltara.restclient.LookoutRestRequest;
import com.peltara.restclient.LookoutRestResponse;
import com.peltara.restclient.RestClient;
import com.peltara.restclient.RestClientComponent;
import com.peltara.restclient.RestClientFactory;
import com.peltara.restclient.UserAgentConfig;
import com.peltara.restclient.discoveryapi.DiscoveryUrls;
import com.peltara.restclient.discoveryapi.EnvironmentSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A changed push token is registered with the server for FCM and SMS under one GUID. */
@RunWith(RobolectricTestRunner.class)
public class TokenRegistrationClientTest {

    /**
     * Request path to the token parameter of the latest request to that path that got status 200.
     */
    private final Map<String, String> registered = new HashMap<>();
    /**
     * Callback results in arrival order: "error" or "registered " plus the token.
     */
    private final List<String> outcome = new ArrayList<>();
    /**
     * Stats key to the running total of its increments.
     */
    private final Map<String, Integer> counters = new HashMap<>();
    /**
     * Status the fake server returns for /sms; every other path always gets 200.
     */
    private int smsStatus = 200;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        RestClient server = new RestClient() {
            public LookoutRestResponse executeDefault(LookoutRestRequest request) {
                return execute(request, 0);
            }

            public LookoutRestResponse execute(LookoutRestRequest request, long timeoutMs) {
                int status = request.getPath().equals("/sms") ? smsStatus : 200;
                if (status == 200) {
                    // Failed requests are not recorded, so a rejected /sms call leaves registered
                    // without a /sms entry.
                    registered.put(request.getPath(), request.getParams().get("token"));
                }
                // Empty body: the tests rely only on the status code.
                return new LookoutRestResponse(new byte[0], status, Collections.emptyMap());
            }

            public boolean isAvailable() {
                return true;
            }
        };
        Stats stats = new Stats() {
            public void clear() {
                counters.clear();
            }

            public void increment(String key) {
                increment(key, 1);
            }

            public void increment(String key, int count) {
                // merge inserts count for a new key and otherwise adds it, so two single
                // increments give 2.
                counters.merge(key, count, Integer::sum);
            }
        };
        TokenCallback callback = new TokenCallback() {
            public void onError(TokenException e) {
                outcome.add("error");
            }

            public void onSuccess(String token) {
                outcome.add("registered " + token);
            }
        };
        // A local class that captures app, server, stats and callback from setUp.
        class TestComponent implements MicropushComponent, RestClientComponent, AnalyticsService {
            public Application application() {
                return app;
            }

            /**
             * The scheduler lookup returns null. runTask builds its scheduler directly instead.
             */
            public TokenScheduling getScheduler() {
                return null;
            }

            public TokenCallback getCallback() {
                return callback;
            }

            public TokenProvider getTokenProvider() {
                // Every call returns the same token, "fcm-token-2", with the flag true.
                return () -> new PushToken("fcm-token-2", true);
            }

            public RestClientFactory getRestClientProvider() {
                return () -> server;
            }

            public DiscoveryUrls getTokenStore() {
                return null;
            }

            public EnvironmentSettings getCacheStore() {
                return null;
            }

            public UserAgentConfig getUserAgentConfig() {
                return null;
            }

            public Stats stats() {
                return stats;
            }

            public EventListener getListener() {
                return event -> { };
            }
        }
        TestComponent c = new TestComponent();
        Components.setComponentProvider(() -> c);
    }

    /**
     * A new scheduler and a new registration client on every call. Anything the second run in
     * registersChangedToken sees from the first, such as the GUID, must therefore be kept outside
     * these objects. The stats come from the installed component, so counters sees every
     * increment; the scheduler's fourth argument and the task parameter are both null.
     */
    private ExecutionResult runTask() {
        Application app = RuntimeEnvironment.getApplication();
        return new MicropushTokenScheduler(new VersionChecks(), new TokenRegistrationClient(app),
                Components.get(AnalyticsService.class).stats(), null).onRunTask(null);
    }

    @Test
    public void registersChangedToken() {
        assertEquals(ExecutionResult.RESULT_SUCCESS, runTask());
        assertEquals("fcm-token-2", registered.get("/fcm"));
        String guid = registered.get("/sms");
        // 36 characters is the length of a UUID in its usual text form: 32 hex digits and 4
        // hyphens.
        assertEquals(36, guid.length());
        assertEquals(Collections.singletonList("registered fcm-token-2"), outcome);
        // a later run keeps the stored GUID
        runTask();
        assertEquals(guid, registered.get("/sms"));
        // Two successful runs, one increment each.
        assertEquals(Integer.valueOf(2), counters.get("fcm.send.token.success"));
    }

    @Test
    public void serverErrorIsRetried() {
        // Only /sms fails; /fcm still answers 200.
        smsStatus = 503;
        assertEquals(ExecutionResult.RESULT_FAILURE, runTask());
        assertEquals(Collections.emptyList(), outcome);
        assertEquals(Integer.valueOf(1), counters.get("fcm.send.token.failure"));
    }
}
