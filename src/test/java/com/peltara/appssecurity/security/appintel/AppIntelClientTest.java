/*
 * Starts a SecurityServer with an AppIntelService registered under appintel and points the JVM
 * trust store at the server's certificate store. It puts a RestClientImpl that finds the server
 * through its discovery URL into the TestSecurity answers. Setup installs two test apps, each with
 * version name 1.1, and builds an AppManifest from their package infos. Each test seeds the
 * service with a threat for the first manifest app, runs AppIntelClient.sendManifest on a worker
 * thread, then checks what reached the service and what ThreatStore holds. The server is stopped
 * after every test.
 */
package com.peltara.appssecurity.security.appintel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.EventListener;
import com.peltara.androidcommons.BuildFlags;
import com.peltara.androidcommons.device.ClockSource;
import com.peltara.androidcommons.device.DeviceBuildInfo;
import com.peltara.androidcommons.util.DeviceInfo2;
import com.peltara.androidcommons.util.UriUtils;
import com.peltara.androidcommons.util.ValueProvider;
import com.peltara.androidcommons.util.VersionChecks;
import com.peltara.appssecurity.TestSecurity;
import com.peltara.appssecurity.database.ThreatStore;
import com.peltara.appssecurity.scan.AppManifest;
import com.peltara.appssecurity.scan.ManifestFactory;
import com.peltara.appssecurity.security.appintel.server.AppIntelService;
import com.peltara.restclient.RestClientComponent;
import com.peltara.restclient.RestClientFactory;
import com.peltara.restclient.RestClientImpl;
import com.peltara.restclient.UserAgentConfig;
import com.peltara.restclient.auth.ServiceAuthToken;
import com.peltara.restclient.server.SecurityServer;
import com.peltara.sdkcoresecurity.internal.SignatureVerifier;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import signature.TestApk;

/** The cloud look-up sends a manifest's apps to the app-intel service (through discovery) and stores what it knows of them. */
@RunWith(RobolectricTestRunner.class)
public class AppIntelClientTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private SecurityServer security;
    private AppIntelService intel;
    private AppManifest manifest;

    @Before
    public void setUp() throws Exception {
        security = new SecurityServer();
        intel = new AppIntelService(5000L);
        security.addService("appintel", AppIntelService.PATH, intel);
        // These JVM-wide properties make the default SSL trust store the server's PKCS12 store, so
        // HTTPS calls to it validate; nothing here clears them afterwards.
        System.setProperty("javax.net.ssl.trustStore", security.trustStoreFile().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        TestSecurity setup = TestSecurity.install(RestClientComponent.class, AnalyticsService.class);
        Application app = setup.app;
        setup.answers.put("getUserAgentConfig", UserAgentConfig.builder().setName("imobile").setVersion("1.0").build());
        setup.answers.put("getBuildFlags", new BuildFlags(false, false));
        setup.answers.put("getVersionInfo", new VersionChecks());
        setup.answers.put("getSessionStore", new ClockSource());
        setup.answers.put("getDeviceInfo", new DeviceInfo2(app));
        setup.answers.put("getConfig", new DeviceBuildInfo());
        setup.answers.put("getPackageManager", app.getPackageManager());
        setup.answers.put("getListener", (EventListener) event -> { });
        setup.answers.put("getDeviceGuidProvider", (ValueProvider) () -> null);
        // The client uses a ServiceAuthToken built from what the server returns when device guid-1
        // is added, and a SignatureVerifier built from the server's certificate. Service URLs come
        // from the server's discovery endpoint.
        RestClientImpl client = new RestClientImpl.RestClientBuilder(app, new ServiceAuthToken(security.addDevice("guid-1")),
                new SignatureVerifier(security.getCertificate(), app), () -> true, null)
                .setDiscoveryUrl(security.getDiscoveryUrl()).build();
        setup.answers.put("getRestClientProvider", (RestClientFactory) () -> client);

        // The tests treat manifest.getApps().get(0) as com.example.dropper, so they depend on the
        // manifest keeping this order.
        List<PackageInfo> apps = Arrays.asList(install(app, "com.example.dropper"), install(app, "com.example.notes"));
        manifest = new ManifestFactory().createFromPackages(apps);
    }

    @After
    public void tearDown() {
        security.stop();
    }

    /**
     * Sets versionName to 1.1 on the package info before the shadow package manager records it,
     * and returns the same info so the manifest is built from what was installed.
     */
    private PackageInfo install(Application app, String packageName) throws Exception {
        TestApk apk = TestApk.build(tmp.newFolder(), packageName, 1, packageName);
        PackageInfo info = com.peltara.appssecurity.TestSecurity.appPackage(apk.file, packageName);
        info.versionName = "1.1";
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);
        return info;
    }

    /**
     * sendManifest runs on its own thread and is joined for at most 30 seconds. If it has not
     * finished by then, the test continues and its assertions see whatever state exists at that
     * moment.
     */
    private void send() throws Exception {
        AppIntelClient client = new AppIntelClient();
        client.manifest = manifest;
        Thread worker = new Thread(client::sendManifest);
        worker.start();
        worker.join(30000);
    }

    @Test
    public void knownAppGetsTheServiceAssessment() throws Exception {
        // Only the first app gets a threat, with id 4242, so the second app's stored record is
        // expected to have no primary assessment.
        intel.addThreat(manifest.getApps().get(0).getName(), new JSONObject().put("id", 4242).put("name", "Trojan.Dropper")
                .put("severity", 6).put("response_id", 1).put("type", "1").put("classification", "Trojan").put("category", "Malware"));
        send();

        // One request per installed app must reach the service, the first naming the dropper
        // package with type APK.
        assertEquals(2, intel.getRequests().size());
        assertEquals("com.example.dropper", intel.getRequests().get(0).getString("packageName"));
        assertEquals("APK", intel.getRequests().get(0).getString("type"));
        ThreatStore store = ThreatStore.getInstance();
        // The dropper's stored threat takes the service's id as its primary assessment, and the
        // same assessment can be fetched by id with the service's name.
        assertEquals(4242L, store.getThreat(UriUtils.packageUri("com.example.dropper")).getPrimaryAssessment().getId());
        assertEquals("Trojan.Dropper", store.getAnalysisForId(4242).getName());
        assertNull(store.getThreat(UriUtils.packageUri("com.example.notes")).getPrimaryAssessment());
    }

    @Test
    public void unavailableServiceLeavesTheRecordsAsTheyWere() throws Exception {
        // Same threat as in the first test but without classification and category, and the
        // service is made unavailable before sending.
        intel.addThreat(manifest.getApps().get(0).getName(), new JSONObject().put("id", 4242).put("name", "Trojan.Dropper")
                .put("severity", 6).put("response_id", 1).put("type", "1"));
        intel.setUnavailable(true);
        send();

        // With the service unavailable, the dropper's record must still lack a primary assessment,
        // as it did before the send.
        assertNull(ThreatStore.getInstance().getThreat(UriUtils.packageUri("com.example.dropper")).getPrimaryAssessment());
    }
}
