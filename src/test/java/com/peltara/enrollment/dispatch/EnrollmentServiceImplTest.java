/*
 * Runs enterprise enrolment through EnrollmentServiceImpl against a SecurityServer that knows one
 * application key and one invite, reached over HTTPS via discovery. setUp points the JVM trust
 * store at the server's store and makes Components return a TestComponent whose RestClientFactory
 * builds clients for that server. It then calls stop on a fresh service before any test enrols.
 * Each enrolment runs on a worker thread and reports through a callback that appends to outcome,
 * so tests read results in call order. One test checks a successful enrolment and the stored
 * master token; the other checks a wrong key, a success, and reuse of a consumed invite.
 */
package com.peltara.enrollment.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.PowerManager;

import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.EventListener;
import com.peltara.analytics.Stats;
import com.peltara.androidcommons.BuildFlags;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.device.ClockSource;
import com.peltara.androidcommons.device.DeviceBuildInfo;
import com.peltara.androidcommons.network.NetworkState;
import com.peltara.androidcommons.util.DeviceInfo2;
import com.peltara.androidcommons.util.LogRedactor;
import com.peltara.androidcommons.util.PackageUtils;
import com.peltara.androidcommons.util.UuidGenerator;
import com.peltara.androidcommons.util.ValueProvider;
import com.peltara.androidcommons.util.VersionChecks;
import com.peltara.androidcommons.util.WifiNetworkInfo;
import com.peltara.commonplatform.ComponentSettings;
import com.peltara.commonplatform.Components;
import com.peltara.enrollment.EnrollmentCallback;
import com.peltara.enrollment.EnrollmentConfig;
import com.peltara.enrollment.EnrollmentException;
import com.peltara.restclient.RestClientComponent;
import com.peltara.restclient.RestClientFactory;
import com.peltara.restclient.RestClientImpl;
import com.peltara.restclient.UserAgentConfig;
import com.peltara.restclient.discoveryapi.DiscoveryUrls;
import com.peltara.restclient.discoveryapi.EnvironmentSettings;
import com.peltara.restclient.server.SecurityServer;
import com.peltara.sdkcoresecurity.internal.SignatureVerifier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Enterprise enrolment against the SDK's server stand-in on localhost, through discovery. */
@RunWith(RobolectricTestRunner.class)
public class EnrollmentServiceImplTest {
    private SecurityServer server;
    /**
     * Filled by the callback, one entry per finished enrolment: guid plus the device GUID on
     * success, error plus the error type on failure.
     */
    private final List<String> outcome = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new SecurityServer();
        server.addApplicationKey("app-key-1", "Velviria");
        server.addInvite("invite-1");
        System.setProperty("javax.net.ssl.trustStore", server.trustStoreFile().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        Application app = RuntimeEnvironment.getApplication();
        // Each call builds a new default client with a SignatureVerifier made from the server's
        // certificate, and that client finds services through the server's discovery URL.
        RestClientFactory clients = () -> new RestClientImpl.DefaultRestClientBuilder(app, new SignatureVerifier(server.getCertificate(), app), () -> false).setDiscoveryUrl(server.getDiscoveryUrl()).build();
        Components.setComponentProvider(() -> new TestComponent(app, clients));
        new EnrollmentServiceImpl(app).stop();   // the enrolment state is kept in a static cache too
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds an ENTERPRISE config with the given API key and the invite under the token additional
     * identifier. The app name, versions and external identifier are the same for every call.
     */
    private EnrollmentConfig config(String apiKey, String invite) {
        Map<String, String> ids = new HashMap<>();
        ids.put("token", invite);
        return EnrollmentConfig.builder()
                .setEnrollmentType(EnrollmentConfig.EnrollmentType.ENTERPRISE)
                .setApiKey(apiKey).setAppName("com.velviria.icici.bank.imobile").setAppVersion("1.0")
                .setSdkVersion("1").setExternalIdentifier("mdm-7").setAdditionalIdentifiers(ids)
                .setEnrollmentListener(new EnrollmentCallback() {
                    public void onSuccess(String deviceGuid) {
                        outcome.add("guid " + deviceGuid);
                    }

                    public void onError(EnrollmentException error) {
                        outcome.add("error " + error.getErrorType());
                    }
                }).build();
    }

    /**
     * Enrolment runs off the test thread and is joined for up to 30 seconds. Once the worker ends,
     * the join makes its additions to outcome visible here; an enrolment still running after the
     * timeout leaves outcome short.
     */
    private void enroll(EnrollmentServiceImpl service, EnrollmentConfig config) throws Exception {
        Thread worker = new Thread(() -> service.enroll(config));
        worker.start();
        worker.join(30000);
    }

    @Test
    public void enrolsWithInviteAndKeepsMasterToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        enroll(new EnrollmentServiceImpl(app), config("app-key-1", "invite-1"));

        // The server must hold exactly one device; its key is taken as the master token and its
        // value as the GUID the callback reported.
        Map<String, String> devices = server.getDevices();
        assertEquals(1, devices.size());
        String master = devices.keySet().iterator().next();
        assertEquals("guid " + devices.get(master), outcome.get(0));
        // A new EnrollmentPreferences reads the saved state, so the master token must have been
        // persisted, not only held by the service.
        EnrollmentPreferences prefs = new EnrollmentPreferences(app);
        assertTrue(prefs.isEnrolled());
        assertEquals(master, prefs.getMasterToken());
    }

    @Test
    public void wrongKeyAndUsedInviteAreReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sequence: an unknown key fails with INVALID_APP_KEY, then the right key consumes
        // invite-1 and succeeds. stop then clears the enrolment, and the same invite used again
        // fails with USED_UP.
        enroll(new EnrollmentServiceImpl(app), config("other-key", "invite-1"));
        enroll(new EnrollmentServiceImpl(app), config("app-key-1", "invite-1"));
        new EnrollmentServiceImpl(app).stop();
        enroll(new EnrollmentServiceImpl(app), config("app-key-1", "invite-1"));

        assertEquals("error INVALID_APP_KEY", outcome.get(0));
        assertTrue(outcome.get(1).startsWith("guid "));
        assertEquals("error USED_UP", outcome.get(2));
        // After stop and the failed third attempt, the saved preferences must show the device as
        // not enrolled.
        assertFalse(new EnrollmentPreferences(app).isEnrolled());
    }

    /**
     * One object serves as the component for all three interfaces. Its getters either build a
     * fresh object on each call, return the fields given at construction, or return null.
     */
    private static final class TestComponent implements RestClientComponent, PlatformServices, AnalyticsService {
        private final Application app;
        private final RestClientFactory clients;

        TestComponent(Application app, RestClientFactory clients) {
            this.app = app;
            this.clients = clients;
        }

        public Application application() { return app; }
        public RestClientFactory getRestClientProvider() { return clients; }
        public DiscoveryUrls getTokenStore() { return null; }
        public EnvironmentSettings getCacheStore() { return null; }
        public UserAgentConfig getUserAgentConfig() {
            return UserAgentConfig.builder().setName("imobile").setVersion("1.0").build();
        }
        /**
         * The provider itself is not null, but the GUID it supplies is.
         */
        public ValueProvider getDeviceGuidProvider() { return () -> null; }
        public BuildFlags getBuildFlags() { return null; }
        public VersionChecks getVersionInfo() { return new VersionChecks(); }
        public PackageUtils getPreferences() { return null; }
        public ComponentSettings getPlatformContext() { return null; }
        public UuidGenerator getThreadPool() { return null; }
        public NetworkState getNetworkState() { return null; }
        public WifiNetworkInfo getAppState() { return null; }
        public ClockSource getSessionStore() { return new ClockSource(); }
        public LogRedactor getNotifier() { return null; }
        public DeviceInfo2 getDeviceInfo() { return new DeviceInfo2(app); }
        public DeviceBuildInfo getConfig() { return new DeviceBuildInfo(); }
        public PowerManager getPowerManager() { return null; }
        public PackageManager getPackageManager() { return app.getPackageManager(); }
        public EventListener getListener() { return event -> { }; }
        /**
         * Every Stats method is empty, so no counts are kept during enrolment.
         */
        public Stats stats() {
            return new Stats() {
                public void clear() { }
                public void increment(String key) { }
                public void increment(String key, int count) { }
            };
        }
    }
}
