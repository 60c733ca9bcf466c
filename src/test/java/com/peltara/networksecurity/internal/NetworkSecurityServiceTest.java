/*
 * Tests the network-security service as the module drives it. NetworkSecurityModule is started
 * with a fixed MITM config, a monitor that collects reports, and a scheduler that does nothing.
 * The service then handles a config-update intent and afterwards a probing intent. The config has
 * one plain HTTP endpoint and one HTTPS endpoint, both local servers; the HTTPS one presents
 * either the CA-signed host certificate or a self-signed rogue with the same subject.
 * makeCertificates makes the CA the JVM's trusted root once per class, and @After stops both
 * servers and clears the shared threat store.
 */
package com.peltara.networksecurity.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.peltara.acron.scheduler.TaskScheduler;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.Stats;
import com.peltara.androidcommons.BuildFlags;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.util.LogRedactor;
import com.peltara.bluffdale.enums.AnomalousProperties;
import com.peltara.bluffdale.enums.ProbingTrigger;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.networksecurity.DefaultProbingIntervals;
import com.peltara.networksecurity.ProbingIntervals;
import com.peltara.networksecurity.connector.CertificateUtils;
import com.peltara.networksecurity.deviceconfig.HttpEndpoint;
import com.peltara.networksecurity.deviceconfig.HttpsEndpoint;
import com.peltara.networksecurity.deviceconfig.MitmConfig;
import com.peltara.networksecurity.deviceconfig.MitmConfigSource;
import com.peltara.sdknetworksecurity.internal.NetworkSecurityMonitor;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import shared.sdk.mitm.ProbeResult;

/**
 * The network-security service, started as the module starts it, probes the endpoints of the MITM
 * config (an HTTP and an HTTPS server on this machine, with certificates the test makes) and hands
 * the network state to the module's listener: the pinned, trusted chain gives a safe network; another
 * certificate on the HTTPS endpoint (an interception) gives a network threat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NetworkSecurityServiceTest {
    /**
     * Password for the trust store file and the in-memory key store; it must match the
     * trustStorePassword property.
     */
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static KeyPair caKeys, hostKeys, rogueKeys;
    private static X509Certificate ca, host, rogue;
    private HttpsServer https;
    private HttpServer http;

    @BeforeClass
    public static void makeCertificates() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        caKeys = gen.generateKeyPair();
        hostKeys = gen.generateKeyPair();
        rogueKeys = gen.generateKeyPair();
        // Only the issuer, key and chain tell host and rogue apart; both are named CN=localhost.
        ca = certificate("CN=Service Test CA", caKeys, "CN=Service Test CA", caKeys.getPrivate(), false);
        host = certificate("CN=localhost", hostKeys, "CN=Service Test CA", caKeys.getPrivate(), true);
        rogue = certificate("CN=localhost", rogueKeys, "CN=localhost", rogueKeys.getPrivate(), true);
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("ca", ca);
        File file = File.createTempFile("service-trust", ".p12");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            trust.store(out, PASSWORD);
        }
        // the device's trusted roots: the test CA
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        // The JSSE default trust manager reads these properties when it is first initialized, so
        // they are set before any connection.
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
    }

    private static X509Certificate certificate(String subject, KeyPair keys, String issuer, PrivateKey signer,
                                               boolean forHost) throws Exception {
        long now = System.currentTimeMillis();
        JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(new X500Name(issuer),
                BigInteger.valueOf(now + subject.hashCode() + keys.hashCode()), new Date(now - 3600_000L),
                new Date(now + 86_400_000L), new X500Name(subject), keys.getPublic());
        if (forHost) {
            builder.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName[]{
                    new GeneralName(GeneralName.dNSName, "localhost"),
                    new GeneralName(GeneralName.iPAddress, "127.0.0.1")}));
        } else {
            builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));
        }
        return new JcaX509CertificateConverter().getCertificate(
                builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(signer)));
    }

    /** Starts the HTTP and the HTTPS endpoint on localhost; the HTTPS one presents the given certificate. */
    private MitmConfig serve(KeyPair keys, X509Certificate cert) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        // Only the leaf goes into the chain, so the CA is not sent by the server.
        store.setKeyEntry("host", keys.getPrivate(), PASSWORD, new Certificate[]{cert});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        // No server-side trust managers: clients are not asked for certificates.
        ssl.init(kmf.getKeyManagers(), null, null);
        InetAddress localhost = InetAddress.getByName("localhost");
        // Port 0 gives each server a free port; the endpoints below read the bound ports back.
        https = HttpsServer.create(new InetSocketAddress(localhost, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http = HttpServer.create(new InetSocketAddress(localhost, 0), 0);
        // HttpsServer is a subclass of HttpServer, so one loop gives both servers the same "ok"
        // handler and starts them.
        for (com.sun.net.httpserver.HttpServer server : new HttpServer[]{https, http}) {
            server.createContext("/", exchange -> {
                byte[] body = "ok".getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
        }
        HttpEndpoint httpEndpoint = new HttpEndpoint("http://localhost:" + http.getAddress().getPort() + "/probe",
                "***", 0, Collections.<String>emptyList());
        // Pins the host and CA keys. The rogue key matches neither, so serving rogue should be
        // flagged.
        HttpsEndpoint httpsEndpoint = new HttpsEndpoint("https://localhost:" + https.getAddress().getPort() + "/probe",
                Arrays.asList(spki(host), spki(ca)), Collections.singletonList("***"), Collections.singletonList("***"));
        // One HTTP and one HTTPS endpoint; the remaining three arguments are null.
        return new MitmConfig(true, Collections.singletonList(httpEndpoint), Collections.singletonList(httpsEndpoint),
                null, null, null);
    }

    private static String spki(X509Certificate cert) {
        return CertificateUtils.toBase64Hash(cert.getPublicKey().getEncoded());
    }

    @After
    public void stop() {
        // Stopping with delay 0 closes at once. The threat store is cleared between the two stops.
        if (https != null) https.stop(0);
        // the threat store is process-wide: leave no open network threat to later tests
        new com.peltara.threatcore.ThreatDatabaseManager(RuntimeEnvironment.getApplication()).getThreatStore().clearAll();
        if (http != null) http.stop(0);
    }

    /** Starts network security with the config and runs the service's config update and probing work. */
    private ProbeResult probe(MitmConfig config) {
        Context context = RuntimeEnvironment.getApplication();
        LogRedactor redactor = new LogRedactor(new BuildFlags(true, true));
        // Every Stats call returns null. That is fine for void methods, but a method with a
        // primitive return type would throw NullPointerException.
        Stats stats = (Stats) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Stats.class}, (p, m, a) -> null);
        // The component proxy answers by method name and returns null for anything else.
        // application gives the Robolectric context, so the module and service find it through
        // Components.
        Component component = (Component) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PlatformServices.class, AnalyticsService.class},
                (p, m, a) -> {
                    switch (m.getName()) {
                        case "getNotifier": return redactor;
                        case "getBuildFlags": return new BuildFlags(true, true);
                        case "stats": return stats;
                        case "application": return context;
                        default: return null;
                    }
                });
        Components.setComponentProvider(() -> component);
        // Always ready and always the same config. Added listeners are dropped, so config changes
        // can arrive only through the intent below.
        MitmConfigSource source = new MitmConfigSource() {
            @Override public MitmConfig getConfig() { return config; }
            @Override public boolean isReady() { return true; }
            @Override public ProbingIntervals getInspector() { return new DefaultProbingIntervals(); }
            @Override public void addListener(ConfigListener listener) { }
        };
        // Boolean methods return false and all others return null, so scheduling never throws on
        // unboxing a boolean, and nothing is ever scheduled.
        TaskScheduler scheduler = (TaskScheduler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TaskScheduler.class}, (p, m, a) -> m.getReturnType() == boolean.class ? false : null);
        TaskSchedulerAccessor accessor = new TaskSchedulerAccessor() {
            @Override public TaskScheduler get() { return scheduler; }
            @Override public void initialize() { }
        };
        List<ProbeResult> reported = new ArrayList<>();
        // The module is started before the service is built, so the service finds the source, the
        // monitor and the accessor already in place.
        NetworkSecurityModule.getInstance().start(context, source, new NetworkSecurityMonitor(context, reported::add), accessor);

        NetworkSecurityService service = Robolectric.buildService(NetworkSecurityService.class).create().get();
        // The config-update intent has to come first. The assertion after it checks that the
        // module is enabled before the probing intent is sent.
        service.onHandleWork(new Intent("com.peltara.networksecurity.device_config_update"));
        assertTrue(NetworkSecurityModule.getInstance().isEnabled());
        service.onHandleWork(new Intent("com.peltara.networksecurity.probing")
                .putExtra("PROBING_TRIGGER", ProbingTrigger.DEVICE_CONFIG_UPDATE));

        // Both endpoints are probed in one pass, and that pass must give exactly one report.
        assertEquals(1, reported.size());
        return reported.get(0);
    }

    @Test
    public void trustedEndpointsGiveSafeNetwork() throws Exception {
        ProbeResult result = probe(serve(hostKeys, host));

        assertNull(result.getCurrentThreat());
        assertTrue(result.getSnapshot().getAnomalousProperties().toString(),
                result.getSnapshot().getAnomalousProperties().isEmpty());
    }

    @Test
    public void interceptedHttpsEndpointGivesNetworkThreat() throws Exception {
        ProbeResult result = probe(serve(rogueKeys, rogue));

        assertNotNull(result.getCurrentThreat());
        assertTrue(result.getSnapshot().getAnomalousProperties().contains(AnomalousProperties.HOST_CERTIFICATE));
        assertTrue(result.getSnapshot().getAnomalousProperties().contains(AnomalousProperties.ROOT_OF_TRUST));
    }
}
