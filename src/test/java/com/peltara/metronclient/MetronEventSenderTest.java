/*
 * Starts a local SecurityServer with one registered device, points the JVM's TLS trust store at
 * the server's, and builds a real RestClientImpl holding that device's master token, certificate
 * verifier and discovery URL. TestComponent becomes the global component and serves the client, a
 * Metron config for DeviceLog and the platform members. The test sends two device logs from worker
 * threads and expires the server's service tokens between the sends. It then checks that both
 * sends succeed, that the server got two events, and that the second one, decoded from Base64 into
 * a Wire EventList, carries the second log's bytes on the configured channel and event type.
 */
package com.peltara.metronclient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.PowerManager;

import com.peltara.acron.scheduler.Acron;
import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.acron.scheduler.AcronEventHandler;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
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
import com.peltara.customer_support.device_log.DeviceLog;
import com.peltara.metron.Event;
import com.peltara.metron.EventList;
import com.peltara.restclient.RestClientComponent;
import com.peltara.restclient.RestClientFactory;
import com.peltara.restclient.RestClientImpl;
import com.peltara.restclient.UserAgentConfig;
import com.peltara.restclient.auth.ServiceAuthToken;
import com.peltara.restclient.discoveryapi.DiscoveryUrls;
import com.peltara.restclient.discoveryapi.EnvironmentSettings;
import com.peltara.restclient.server.SecurityServer;
import com.peltara.sdkcoresecurity.internal.SignatureVerifier;
import com.squareup.wire.Wire;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A device log goes to the telemetry stand-in at once, with a key-master service token. */
@RunWith(RobolectricTestRunner.class)
public class MetronEventSenderTest {
    private SecurityServer server;
    private MetronEventSender sender;

    @Before
    public void setUp() throws Exception {
        server = new SecurityServer();
        // The value returned for the new device is the token that the client below is built with.
        String master = server.addDevice("guid-1");
        // These system properties are process-wide and are set before the client exists, so TLS
        // connections made through the JVM defaults trust the server's certificate.
        System.setProperty("javax.net.ssl.trustStore", server.trustStoreFile().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        Application app = RuntimeEnvironment.getApplication();
        Map<Class<?>, MetronConfig> configs = new HashMap<>();
        // The only config is for DeviceLog: not high priority, deduped, uncompressed and enabled.
        // The channel and event type set here are the values read back from the server below.
        configs.put(DeviceLog.class, MetronConfig.builder().channel("customer_support").eventType("DeviceLog")
                .highPriority(false).deduped(true).compressed(false).enabled(true).build());
        // The one-element array lets the factory lambdas capture a slot before the client exists;
        // they read client[0] on each call, and the slot is filled two lines down.
        RestClientImpl[] client = new RestClientImpl[1];
        Components.setComponentProvider(() -> new TestComponent(app, () -> client[0], configs));
        // The client is built after the provider is set, so anything it fetches from the global
        // component during construction already finds TestComponent.
        client[0] = new RestClientImpl.RestClientBuilder(app, new ServiceAuthToken(master), new SignatureVerifier(server.getCertificate(), app), () -> true, null).setDiscoveryUrl(server.getDiscoveryUrl()).build();
        // The sender uses the same late-bound factory, so it always gets the client built above.
        sender = new MetronEventSender(app, () -> client[0], Collections.emptySet());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The worker writes its result into the array and join waits up to 30 s; a write made before
     * the thread ends is visible to the test thread after join returns.
     */
    private void sendOffMainThread(DeviceLog log, boolean[] result) throws Exception {
        Thread worker = new Thread(() -> result[0] = sender.sendHighPriority(log));
        worker.start();
        worker.join(30000);
    }

    @Test
    public void sendsDeviceLogWithServiceToken() throws Exception {
        boolean[] sent = new boolean[1];
        // The first send uses the master token to get a service token from the server.
        sendOffMainThread(new DeviceLog.Builder().device_log("line 1").build(), sent);
        assertTrue(sent[0]);
        // the service token expired: the client fetches a new one and sends again
        server.expireServiceTokens();
        sendOffMainThread(new DeviceLog.Builder().device_log("line 2").build(), sent);
        assertTrue(sent[0]);

        // Each received entry is read as channel, event type and Base64 payload, at indexes 0, 1
        // and 2.
        List<String[]> received = server.getMetronEvents();
        assertEquals(2, received.size());
        assertEquals("customer_support", received.get(1)[0]);
        assertEquals("DeviceLog", received.get(1)[1]);
        // The payload is Base64 text of a Wire-encoded EventList, so it is decoded before parsing.
        EventList events = new Wire().parseFrom(Base64.getDecoder().decode(received.get(1)[2]), EventList.class);
        Event event = events.events.get(0);
        // The event data must equal the encoding of a freshly built DeviceLog with the same text,
        // byte for byte.
        assertArrayEquals(new DeviceLog.Builder().device_log("line 2").build().toByteArray(), event.event_data.toByteArray());
    }

    /**
     * Every member is implemented directly, so unlike the proxy components in the other tests no
     * call can fail for being unlisted; many of them answer null.
     */
    private static final class TestComponent implements MetronComponent, RestClientComponent, PlatformServices,
            AnalyticsService, AcronComponent {
        private final Application app;
        private final RestClientFactory clients;
        private final Map<Class<?>, MetronConfig> configs;

        TestComponent(Application app, RestClientFactory clients, Map<Class<?>, MetronConfig> configs) {
            this.app = app;
            this.clients = clients;
            this.configs = configs;
        }

        public Application application() { return app; }
        public MetronMetadata metronMetadata() { return MetronMetadata.builder().buildMetadata(); }
        /**
         * A new registry is built from the shared config map on each call, so configs added before
         * the call are visible to it.
         */
        public MetronConfigRegistry configRegistry() { return new MetronConfigRegistry(configs); }
        public HasherRegistry hasherRegistry() { return new HasherRegistry(Collections.emptyMap()); }
        /**
         * The test calls its own sender field, so this member answers null.
         */
        public MetronEventSender metronSender() { return null; }
        public RestClientFactory getRestClientProvider() { return clients; }
        public DiscoveryUrls getTokenStore() { return null; }
        public EnvironmentSettings getCacheStore() { return null; }
        public UserAgentConfig getUserAgentConfig() {
            return UserAgentConfig.builder().setName("imobile").setVersion("1.0").build();
        }
        /**
         * The device GUID provider yields null every time it is asked.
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
         * Each call returns a new Stats whose methods do nothing.
         */
        public Stats stats() {
            return new Stats() {
                public void clear() { }
                public void increment(String key) { }
                public void increment(String key, int count) { }
            };
        }
        public TaskSchedulerAccessor taskSchedulerAccessor() { return null; }
        public Acron.AcronOptions acronOptions() { return null; }
        public AcronEventHandler acronEventHandler() { return null; }
    }
}
