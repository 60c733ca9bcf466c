/*
 * Runs a real enrolment twice against a local SecurityServer, using the same invite and key. The
 * first run should be refused, because discovery is signed with the server's own key. The second
 * run, with discovery signed by the key from the raw resource key store, should enrol a device.
 * TestComponent is installed as the process-wide component provider. It supplies the application,
 * enrolment status, REST client factory, discovery URLs for every region and platform services,
 * and returns null from the getters it leaves unset. Results land in outcome in call order, and
 * tearDown stops the server.
 */
package com.peltara.sdkcoresecurity.internal;

import static org.junit.Assert.assertEquals;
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
import com.peltara.enrollment.EnrollmentComponent;
import com.peltara.enrollment.EnrollmentConfig;
import com.peltara.enrollment.EnrollmentException;
import com.peltara.enrollment.EnrollmentService;
import com.peltara.enrollment.EnrollmentStatus;
import com.peltara.enrollment.dispatch.EnrollmentPreferences;
import com.peltara.enrollment.dispatch.EnrollmentServiceImpl;
import com.peltara.restclient.RestClientComponent;
import com.peltara.restclient.RestClientFactory;
import com.peltara.restclient.UserAgentConfig;
import com.peltara.restclient.discovery.DiscoveryInfo;
import com.peltara.restclient.discoveryapi.DiscoveryUrls;
import com.peltara.restclient.discoveryapi.EnvironmentSettings;
import com.peltara.restclient.discoveryconfig.DiscoverySettings;
import com.peltara.restclient.server.SecurityServer;

import app.scan.crypto.SecurityProviders;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's REST client factory finds the enrolment service through discovery, whose answer must be
 * signed by the KMS signer (res/raw/db); the discovery URL comes from the region settings.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryClientProviderTest {
    /**
     * Created in the test method and stopped in tearDown.
     */
    private SecurityServer server;
    /**
     * Each entry is "error <type>" or "guid <id>", added by the enrolment callback; the assertions
     * expect one entry per enroll call.
     */
    private final List<String> outcome = new ArrayList<>();

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void enrolsOnlyThroughDiscoverySignedByKmsSigner() throws Exception {
        server = new SecurityServer();
        // The application key and invite registered here are the ones enroll puts in its config,
        // as api key and "token" identifier.
        server.addApplicationKey("app-key-1", "Velviria");
        server.addInvite("invite-1");
        // These JVM-wide properties make TLS trust the server's own PKCS12 store, so HTTPS calls
        // to it verify; they are set before any client is built.
        System.setProperty("javax.net.ssl.trustStore", server.trustStoreFile().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        Application app = RuntimeEnvironment.getApplication();
        TestComponent component = new TestComponent(app, server.getDiscoveryUrl());
        Components.setComponentProvider(() -> component);
        // The factory is assigned after the component is installed; getRestClientProvider reads
        // the field at call time, so later lookups see it.
        component.clients = new DiscoveryClientProvider(app, () -> false, () -> { });
        // Stopping a fresh service before the first enroll discards cached enrolment state.
        new EnrollmentServiceImpl(app).stop();   // the enrolment state is kept in a static cache too

        enroll(app);   // discovery signed by the server's own key: refused
        // A BKS key store loaded through the SecurityProviders provider, from the raw resource,
        // with an empty password.
        KeyStore kms = KeyStore.getInstance("BKS", SecurityProviders.getProvider());
        try (InputStream in = app.getResources().openRawResource(com.peltara.policymanager.R.raw.db)) {
            kms.load(in, new char[0]);
        }
        // From here on the server signs discovery with the key and certificate stored under this
        // alias.
        server.useDiscoverySigner((PrivateKey) kms.getKey("ss", new char[0]), (X509Certificate) kms.getCertificate("ss"));
        enroll(app);

        // Passing outcome.toString() as the message shows every recorded result if the first one
        // is not an error.
        assertTrue(outcome.toString(), outcome.get(0).startsWith("error "));
        // The second result must carry the guid of the only device the server registered.
        assertEquals("guid " + server.getDevices().values().iterator().next(), outcome.get(1));
        // A new EnrollmentPreferences reads the stored state, so this checks that the enrolment
        // was persisted, not just reported.
        assertTrue(new EnrollmentPreferences(app).isEnrolled());
    }

    /**
     * Builds an enterprise enrolment config with the server's application key, an external
     * identifier and the invite as "token". The callback appends the outcome.
     */
    private void enroll(Application app) throws Exception {
        Map<String, String> ids = new HashMap<>();
        ids.put("token", "invite-1");
        EnrollmentConfig config = EnrollmentConfig.builder()
                .setEnrollmentType(EnrollmentConfig.EnrollmentType.ENTERPRISE)
                .setApiKey("app-key-1").setAppName("com.velviria.icici.bank.imobile").setAppVersion("1.0")
                .setSdkVersion("1").setExternalIdentifier("mdm-7").setAdditionalIdentifiers(ids)
                .setEnrollmentListener(new EnrollmentCallback() {
                    public void onSuccess(String deviceGuid) { outcome.add("guid " + deviceGuid); }
                    public void onError(EnrollmentException error) { outcome.add("error " + error.getErrorType()); }
                }).build();
        // join waits at most 30 seconds, whether or not the worker is done; outcome holds the
        // result only if the callback has fired by then.
        Thread worker = new Thread(() -> new EnrollmentServiceImpl(app).enroll(config));
        worker.start();
        worker.join(30000);
    }

    /**
     * One object implements every component interface the enrolment path looks up through
     * Components.
     */
    private static final class TestComponent implements RestClientComponent, EnrollmentComponent, PlatformServices,
            AnalyticsService {
        private final Application app;
        private final String discoveryUrl;
        /**
         * Package-private and not final because the test assigns it after the component is
         * installed.
         */
        RestClientFactory clients;

        TestComponent(Application app, String discoveryUrl) {
            this.app = app;
            this.discoveryUrl = discoveryUrl;
        }

        public Application application() { return app; }
        /**
         * A new preferences object on each call, reading the application's stored enrolment state.
         */
        public EnrollmentStatus getEnrollmentStatus() { return new EnrollmentPreferences(app); }
        public EnrollmentService getEnrollmentService() { return null; }
        public RestClientFactory getRestClientProvider() { return clients; }
        /**
         * Every region returns the same local discovery info, so whichever region the enrolment
         * chooses resolves to the test server's discovery URL.
         */
        public DiscoveryUrls getTokenStore() {
            DiscoveryInfo local = DiscoveryInfo.builder().setDiscoveryUrl(discoveryUrl).setServiceKey("local").build();
            return new DiscoveryUrls() {
                public DiscoveryInfo getUsDiscovery() { return local; }
                public DiscoveryInfo getEuDiscovery() { return local; }
                public DiscoveryInfo getInDiscovery() { return local; }
                public DiscoveryInfo getSgDiscovery() { return local; }
                public DiscoveryInfo getCgDiscovery() { return local; }
                public DiscoveryInfo getCaDiscovery() { return local; }
                public DiscoveryInfo getHsDiscovery() { return local; }
            };
        }
        public EnvironmentSettings getCacheStore() { return new DiscoverySettings(); }
        public UserAgentConfig getUserAgentConfig() {
            return UserAgentConfig.builder().setName("imobile").setVersion("1.0").build();
        }
        /**
         * Supplies no device guid before enrolment.
         */
        public ValueProvider getDeviceGuidProvider() { return () -> null; }
        public BuildFlags getBuildFlags() { return new BuildFlags(false, false); }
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
         * Counters that ignore every call.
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
