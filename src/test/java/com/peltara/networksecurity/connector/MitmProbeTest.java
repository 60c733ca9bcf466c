/*
 * Tests one HTTPS probe end to end against a local server: the connector fetches, MitmDetector
 * judges the result against the endpoint's pins, and NetworkSecurityMonitor turns the network
 * state into a reported ProbeResult. makeCertificates builds, once per class, a CA, a host
 * certificate signed by it, and a self-signed rogue with the same subject. It then makes the CA
 * the JVM's trusted root through system properties. serve starts an HTTPS server presenting one of
 * these certificates, and probe runs the whole chain and returns the three results. @After stops
 * the server and clears the shared threat store so no threat carries over.
 */
package com.peltara.networksecurity.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.peltara.androidcommons.BuildFlags;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.util.LogRedactor;
import com.peltara.bluffdale.enums.AnomalousProperties;
import com.peltara.bluffdale.enums.ProbingTrigger;
import com.peltara.bluffdale.messages.security.NetworkContext;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.networksecurity.NetworkState;
import com.peltara.networksecurity.deviceconfig.HttpsEndpoint;
import com.peltara.networksecurity.deviceconfig.MitmConfig;
import com.peltara.networksecurity.detection.CertificateChainCheck;
import com.peltara.networksecurity.detection.MitmDetector;
import com.peltara.sdknetworksecurity.internal.NetworkSecurityMonitor;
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
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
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
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import shared.sdk.mitm.ProbeResult;

/**
 * A probe of an HTTPS endpoint on this machine (a server the test starts, with certificates the
 * test makes): the pinned, trusted chain gives a clean network state; another certificate on the
 * same endpoint (an interception) is flagged and becomes a network threat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MitmProbeTest {
    /**
     * Password for the trust store file and the in-memory key stores; it must match the
     * trustStorePassword property set below.
     */
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static KeyPair caKeys, hostKeys, rogueKeys;
    private static X509Certificate ca, host, rogue;
    private HttpsServer server;

    @BeforeClass
    public static void makeCertificates() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        caKeys = gen.generateKeyPair();
        hostKeys = gen.generateKeyPair();
        rogueKeys = gen.generateKeyPair();
        // The CA is self-signed and marked as a CA. host is signed by the CA. rogue signs itself
        // with its own key but has the same subject, CN=localhost, so only the issuer, key and
        // chain tell them apart.
        ca = certificate("CN=Probe Test CA", caKeys, "CN=Probe Test CA", caKeys.getPrivate(), false);
        host = certificate("CN=localhost", hostKeys, "CN=Probe Test CA", caKeys.getPrivate(), true);
        rogue = certificate("CN=localhost", rogueKeys, "CN=localhost", rogueKeys.getPrivate(), true);
        // the device's trusted roots: the test CA
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("ca", ca);
        File file = File.createTempFile("probe-trust", ".p12");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            trust.store(out, PASSWORD);
        }
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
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
            builder.addExtension(Extension.basicConstraints, true, new org.bouncycastle.asn1.x509.BasicConstraints(true));
        }
        return new JcaX509CertificateConverter().getCertificate(
                builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(signer)));
    }

    /** Starts the endpoint on localhost presenting the given key and certificate. */
    private URL serve(KeyPair keys, X509Certificate cert) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        // The chain holds only the leaf, so the server sends the host or rogue certificate without
        // the CA.
        store.setKeyEntry("host", keys.getPrivate(), PASSWORD, new Certificate[]{cert});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        // No trust managers for the server: it asks for no client certificate.
        ssl.init(kmf.getKeyManagers(), null, null);
        // Port 0 picks a free port and backlog 0 uses the system default, so tests never clash
        // over a fixed port.
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            byte[] body = "ok".getBytes("UTF-8");
            // The response length is set before writing, here 2 bytes for "ok".
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The URL names the port actually bound, read back from the server.
        return new URL("https://localhost:" + server.getAddress().getPort() + "/probe");
    }

    @After
    public void stop() {
        if (server != null) server.stop(0);
        // the threat store is process-wide: leave no open network threat to later tests
        new com.peltara.threatcore.ThreatDatabaseManager(RuntimeEnvironment.getApplication()).getThreatStore().clearAll();
    }

    /**
     * Hash of the public key's X.509 SubjectPublicKeyInfo encoding, as computed by
     * CertificateUtils; these values are the endpoint's pins.
     */
    private static String spki(X509Certificate cert) {
        return CertificateUtils.toBase64Hash(cert.getPublicKey().getEncoded());
    }

    /**
     * Holds one probe's three results: the connector's raw ProbeResult, the anomalies the detector
     * found, and the monitor's report, which is a different class with the same simple name.
     */
    private static final class Probe {
        com.peltara.networksecurity.connector.ProbeResult result;
        Set<AnomalousProperties> anomalies;
        ProbeResult reported;
    }

    /** One probe of the endpoint pinned to the host's chain, judged and handed to the network-security monitor. */
    private Probe probe(URL url) throws Exception {
        // Pins both the host and the CA key. The rogue certificate matches neither.
        HttpsEndpoint endpoint = new HttpsEndpoint(url.toString(), Arrays.asList(spki(host), spki(ca)),
                Collections.<String>emptyList(), Collections.<String>emptyList());
        // Config with this endpoint as its only HTTPS endpoint.
        MitmConfig config = new MitmConfig(true, null, Collections.singletonList(endpoint), null, null, null);
        NetworkContext network = new NetworkContext.Builder().network_name("\"TestWifi\"").connected(true).build();
        // Uses the socket factory from SslContextHolder. The two lists start empty, and the last
        // argument is null.
        HttpsProbeConnector connector = new HttpsProbeConnector(url, SslContextHolder.getSslContext().getSocketFactory(),
                new ArrayList<String>(), new ArrayList<String>(), network, null);
        Probe probe = new Probe();
        probe.result = connector.fetch(10_000);
        // The detector compares the fetched result against the endpoint's pins and the config.
        probe.anomalies = new MitmDetector(new CertificateChainCheck()).detectAnomalies(probe.result, endpoint, config);

        Context context = RuntimeEnvironment.getApplication();
        LogRedactor redactor = new LogRedactor(new BuildFlags(true, true));
        // A dynamic proxy stands in for the platform component. getNotifier gives the redactor,
        // getBuildFlags gives debug flags, and every other method gives null. A method with a
        // primitive return type would throw NullPointerException, and the cast only works because
        // PlatformServices is a Component.
        Component component = (Component) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PlatformServices.class},
                (p, m, a) -> m.getName().equals("getNotifier") ? redactor
                        : m.getName().equals("getBuildFlags") ? new BuildFlags(true, true) : null);
        // Installed before the monitor is built, and again on each probe.
        Components.setComponentProvider(() -> component);
        List<Object> reported = new ArrayList<>();
        // A state with the PERIODIC_CHECK trigger, the one probing result built from the connector
        // result, a copy of the anomalies and the quoted network name.
        NetworkState state = new NetworkState(ProbingTrigger.PERIODIC_CHECK,
                Collections.singletonList(ProbingResults.buildProbingResult(probe.result)),
                new ArrayList<>(probe.anomalies), network, 1, 0);
        new NetworkSecurityMonitor(context, reported::add).onNewNetworkState(state);
        // Each new network state must give exactly one report.
        assertEquals(1, reported.size());
        probe.reported = (ProbeResult) reported.get(0);
        return probe;
    }

    @Test
    public void trustedPinnedEndpointGivesCleanNetworkState() throws Exception {
        Probe probe = probe(serve(hostKeys, host));

        assertEquals(200, probe.result.responseCode);
        assertEquals(com.peltara.networksecurity.connector.ProbeResult.TrustResult.SUCCESS, probe.result.trustResult);
        assertTrue(probe.anomalies.toString(), probe.anomalies.isEmpty());
        assertNull(probe.reported.getCurrentThreat());
        // The quoted network name reaches the snapshot unchanged.
        assertEquals("\"TestWifi\"", probe.reported.getSnapshot().getNetworkName());
    }

    @Test
    public void interceptedEndpointBecomesNetworkThreat() throws Exception {
        Probe probe = probe(serve(rogueKeys, rogue));

        assertEquals(200, probe.result.responseCode);
        // The rogue chain does not lead to the trusted CA, yet the HTTP exchange itself still
        // succeeds.
        assertEquals(com.peltara.networksecurity.connector.ProbeResult.TrustResult.FAILED, probe.result.trustResult);
        assertTrue(probe.anomalies.contains(AnomalousProperties.ROOT_OF_TRUST));
        assertTrue(probe.anomalies.contains(AnomalousProperties.HOST_CERTIFICATE));
        assertNotNull(probe.reported.getCurrentThreat());
        assertNotNull(probe.reported.getCurrentThreat().getThreatGuid());
        assertFalse(probe.reported.getSnapshot().getAnomalousProperties().isEmpty());
    }

    @Test
    public void safeProbeResolvesEarlierThreatOfSameNetwork() throws Exception {
        Probe intercepted = probe(serve(rogueKeys, rogue));
        // serve overwrites the server field, so the rogue server has to be stopped here; @After
        // stops only the second one.
        server.stop(0);
        // The same network name and a new port. The threat from the first probe is still open
        // because the store is cleared only in @After.
        Probe safe = probe(serve(hostKeys, host));

        assertNull(safe.reported.getCurrentThreat());
        assertNotNull(safe.reported.getPreviousThreat());
        assertEquals(intercepted.reported.getCurrentThreat().getThreatGuid(), safe.reported.getPreviousThreat().getThreatGuid());
    }
}
