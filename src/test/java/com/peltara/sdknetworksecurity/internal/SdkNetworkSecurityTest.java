/*
 * Starts a local HTTPS server whose certificate does not match the key pinned in the device
 * configuration, connects the network-security SDK to hand-built collaborators through a
 * process-wide component provider, and checks that a probe reports a host-certificate anomaly to
 * the customer's listener. The steps run in a fixed order. serveIntercepted builds the servers and
 * the config, and the test then installs the provider, initializes the SDK and waits for its setup
 * flag. It then calls the service's work handler directly and turns the main looper so the
 * listener callback is delivered. After each test, stop shuts the servers and empties the shared
 * threat store.
 */
package com.peltara.sdknetworksecurity.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.peltara.acron.scheduler.TaskScheduler;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.androidcommons.BuildFlags;
import com.peltara.androidcommons.util.LogRedactor;
import com.peltara.bluffdale.enums.AnomalousProperties;
import com.peltara.bluffdale.enums.ProbingTrigger;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.enrollment.EnrollmentStatus;
import com.peltara.networksecurity.DefaultProbingIntervals;
import com.peltara.networksecurity.NetworkSecurityModuleFactory;
import com.peltara.networksecurity.ProbingIntervals;
import com.peltara.networksecurity.connector.CertificateUtils;
import com.peltara.networksecurity.deviceconfig.HttpEndpoint;
import com.peltara.networksecurity.deviceconfig.HttpsEndpoint;
import com.peltara.networksecurity.deviceconfig.MitmConfig;
import com.peltara.networksecurity.deviceconfig.MitmConfigSource;
import com.peltara.networksecurity.internal.NetworkSecurityService;
import com.peltara.sdkcoresecurity.SdkInitException;
import com.peltara.sdkcoresecurity.internal.ProductType2;
import com.peltara.sdkcoresecurity.internal.SdkEventNotifier;
import com.peltara.sdknetworksecurity.SdkNetworkSecurity;
import com.peltara.sdknetworksecurity.SdkNetworkSecurityConfig;
import com.peltara.sdknetworksecurity.SdkNetworkSecurityListener;
import com.peltara.sdknetworksecurity.SdkNetworkSecurityStatus;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The customer starts Network-Security through the SDK facade (an enterprise product, enrolled);
 * when the network-security service has probed an HTTPS endpoint on this machine that presents a
 * certificate other than the pinned one, the customer's listener gets the threat on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SdkNetworkSecurityTest {
    /**
     * Set by serveIntercepted. They stay null if a test fails before it runs, which is why stop
     * checks them.
     */
    private HttpsServer https;
    private HttpServer http;

    /**
     * stop(0) closes each server without waiting for exchanges still in progress.
     */
    @After
    public void stop() {
        if (https != null) https.stop(0);
        // the threat store is process-wide: leave no open network threat to later tests
        new com.peltara.threatcore.ThreatDatabaseManager(RuntimeEnvironment.getApplication()).getThreatStore().clearAll();
        if (http != null) http.stop(0);
    }

    /**
     * Builds both servers and the configuration that points the SDK at them. The HTTPS endpoint
     * pins a key the server never presents, so any probe of it meets an unexpected certificate.
     */
    private MitmConfig serveIntercepted() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        // The pinned pair is used only for the public-key hash in the config. The server's
        // certificate carries the rogue pair's public key and is signed with its private key.
        KeyPair pinned = gen.generateKeyPair();
        KeyPair rogue = gen.generateKeyPair();
        long now = System.currentTimeMillis();
        // Self-signed certificate for CN=localhost. It is valid from one hour before now (3600_000
        // ms) to one day after (86_400_000 ms), and its serial number is the current time in
        // milliseconds.
        JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(new X500Name("CN=localhost"),
                BigInteger.valueOf(now), new Date(now - 3600_000L), new Date(now + 86_400_000L),
                new X500Name("CN=localhost"), rogue.getPublic());
        // The DNS subject alternative name matches the "localhost" host in the probed URL, so
        // hostname checks pass and the key is left as the only mismatch.
        builder.addExtension(Extension.subjectAlternativeName, false,
                new GeneralNames(new GeneralName(GeneralName.dNSName, "localhost")));
        X509Certificate cert = new JcaX509CertificateConverter().getCertificate(
                builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(rogue.getPrivate())));
        KeyStore store = KeyStore.getInstance("PKCS12");
        // Loading with a null stream and null password creates an empty in-memory store to hold
        // the generated key and certificate.
        store.load(null, null);
        store.setKeyEntry("host", rogue.getPrivate(), "pw".toCharArray(), new Certificate[]{cert});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "pw".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        // Null trust managers and a null random source select the platform defaults. Only the key
        // managers, which serve the rogue certificate, are set here.
        ssl.init(kmf.getKeyManagers(), null, null);
        InetAddress localhost = InetAddress.getByName("localhost");
        // Port 0 makes the system pick a free port. The real port is read back from getAddress
        // when the endpoint URLs are built.
        https = HttpsServer.create(new InetSocketAddress(localhost, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http = HttpServer.create(new InetSocketAddress(localhost, 0), 0);
        // HttpsServer extends HttpServer, so one loop gives both servers the same handler and
        // starts them.
        for (HttpServer server : new HttpServer[]{https, http}) {
            server.createContext("/", exchange -> {
                // The declared length of 2 matches the two bytes of "ok" written next.
                exchange.sendResponseHeaders(200, 2);
                exchange.getResponseBody().write("ok".getBytes("UTF-8"));
                exchange.close();
            });
            server.start();
        }
        // Hash of the pinned key that the server never uses. It is the only hash the HTTPS
        // endpoint accepts.
        String pinnedHash = CertificateUtils.toBase64Hash(pinned.getPublic().getEncoded());
        // Enabled config with one plain-HTTP endpoint and one HTTPS endpoint, both on the ports
        // chosen above. The last three arguments are null.
        return new MitmConfig(true,
                Collections.singletonList(new HttpEndpoint("http://localhost:" + http.getAddress().getPort() + "/",
                        "***", 0, Collections.<String>emptyList())),
                Collections.singletonList(new HttpsEndpoint("https://localhost:" + https.getAddress().getPort() + "/",
                        Collections.singletonList(pinnedHash), Collections.singletonList("***"), Collections.singletonList("***"))),
                null, null, null);
    }

    @Test
    public void interceptedNetworkReachesCustomerListener() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MitmConfig config = serveIntercepted();
        // Reports itself ready at once with the config above and ignores listener registration, so
        // the config seen by the SDK never changes during the test.
        MitmConfigSource source = new MitmConfigSource() {
            @Override public MitmConfig getConfig() { return config; }
            @Override public boolean isReady() { return true; }
            @Override public ProbingIntervals getInspector() { return new DefaultProbingIntervals(); }
            @Override public void addListener(ConfigListener listener) { }
        };
        // A dynamic proxy may not return null for a primitive return type, so boolean methods
        // answer false. Every other method returns null.
        TaskScheduler scheduler = (TaskScheduler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TaskScheduler.class}, (p, m, a) -> m.getReturnType() == boolean.class ? false : null);
        TaskSchedulerAccessor accessor = new TaskSchedulerAccessor() {
            @Override public TaskScheduler get() { return scheduler; }
            @Override public void initialize() { }
        };
        // Every boolean query on this status answers true, and that is how the device reads as
        // enrolled.
        EnrollmentStatus enrolled = (EnrollmentStatus) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{EnrollmentStatus.class}, (p, m, a) -> m.getReturnType() == boolean.class ? true : null);
        SdkEventNotifier notifier = new SdkEventNotifier();
        Object stats = proxy(com.peltara.analytics.Stats.class);
        Object dispatcher = proxy(com.peltara.sdkcoresecurity.internal.SubscriptionManager2.class);
        Object scanListener = proxy(com.peltara.sdkcoresecurity.ScanStateListener.class);
        com.peltara.networksecurity.NetworkSecurityModule module = new NetworkSecurityModuleFactory(context).createModule();
        LogRedactor redactor = new LogRedactor(new BuildFlags(true, true));
        // One proxy implements all six component interfaces. It answers by method name alone,
        // whichever interface declares the method, and any name not listed returns null.
        Component component = (Component) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{
                com.peltara.androidcommons.PlatformServices.class, com.peltara.analytics.AnalyticsService.class,
                com.peltara.sdkcoresecurity.SdkCoreComponents.class, com.peltara.networksecurity.NetworkSecurityComponent.class,
                com.peltara.acron.scheduler.AcronComponent.class, com.peltara.enrollment.EnrollmentComponent.class},
                (p, m, a) -> {
                    switch (m.getName()) {
                        case "getNotifier": return redactor;
                        case "getBuildFlags": return new BuildFlags(true, true);
                        case "stats": return stats;
                        case "application": return context;
                        case "getScanScheduler": return ProductType2.ENTERPRISE;
                        case "getStateStore": return notifier;
                        case "getEventDispatcher": return dispatcher;
                        case "getScanListener": return scanListener;
                        case "getNetworkSecurityModule": return module;
                        case "getDeviceConfig": return source;
                        case "taskSchedulerAccessor": return accessor;
                        case "getEnrollmentStatus": return enrolled;
                        default: return null;
                    }
                });
        // The provider is process-wide, so the SDK reaches the collaborators above through it from
        // any thread, including its init thread.
        Components.setComponentProvider(() -> component);

        List<SdkNetworkSecurityStatus> received = new ArrayList<>();
        // Statuses are collected in arrival order so the test can count them. Init failures are
        // ignored, so a failed start shows up as the setup wait below timing out.
        SdkNetworkSecurity.initializeWithConfig(new SdkNetworkSecurityConfig(), new SdkNetworkSecurityListener() {
            @Override public void onNetworkProbeSuccess(SdkNetworkSecurityStatus info) { received.add(info); }
            @Override public void onNetworkProbeFail(SdkInitException error) { }
        });
        // the init thread starts the module
        long deadline = System.currentTimeMillis() + 10_000;
        // Polls for up to 10 seconds. Each round turns the main looper so work posted there by the
        // init thread can run, then pauses 20 ms.
        while (!NetworkProbeManager.instance.setupDone && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(NetworkProbeManager.instance.setupDone);

        // the system hands the module's requests to the network-security service
        NetworkSecurityService service = Robolectric.buildService(NetworkSecurityService.class).create().get();
        // onHandleWork is looked up with getDeclaredMethod and made accessible so the test can run
        // it synchronously on its own thread. Each invoke returns only after that request has been
        // handled.
        Method work = NetworkSecurityService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        // The device-config update is handled before the probing request, which names
        // DEVICE_CONFIG_UPDATE as its trigger.
        work.invoke(service, new Intent("com.peltara.networksecurity.device_config_update"));
        work.invoke(service, new Intent("com.peltara.networksecurity.probing")
                .putExtra("PROBING_TRIGGER", ProbingTrigger.DEVICE_CONFIG_UPDATE));
        // The listener is called on the main thread, so the looper must be turned before the
        // received list is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The single probing request must yield exactly one status.
        assertEquals(1, received.size());
        assertNotNull(received.get(0).getCurrentThreatGuid());
        // HOST_CERTIFICATE is the anomaly that the pin mismatch built in serveIntercepted should
        // produce.
        assertTrue(received.get(0).getNetworkInfo().getAnomalousProperties().contains(AnomalousProperties.HOST_CERTIFICATE));
    }

    /**
     * Creates a proxy for a collaborator the test only passes along. Every call on it returns
     * null.
     */
    private Object proxy(Class<?> type) {
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{type}, (p, m, a) -> null);
    }
}
