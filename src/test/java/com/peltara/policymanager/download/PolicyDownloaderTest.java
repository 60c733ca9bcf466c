/*
 * Drives PolicyDownloader against a local PolicyServer. setUp clears the PolicyLoader singleton
 * and marks the device online. It then installs one proxy Component whose answers send REST calls
 * to that server over HttpURLConnection, keep the installed timestamp in a field and record the
 * failure code of each analytics event. policyFile builds a policy the way the downloader must
 * unpack it: gzip, then AES-CBC with a random IV in front, then a CMS signature that embeds the
 * content, all using keys from the app's raw keystore. The test publishes one file, downloads on a
 * worker thread, and checks the result, both stored timestamps and a recorded failureCodeNone.
 */
package com.peltara.policymanager.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.analytics.AnalyticsEvent;
import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.EventListener;
import com.peltara.analytics.Stats;
import com.peltara.androidcommons.BuildFlags;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.ComponentSettings;
import com.peltara.commonplatform.Components;
import com.peltara.commonsecurity.SecurityComponent;
import com.peltara.commonsecurity.config.SecurityConfig;
import com.peltara.policymanager.PolicyComponent;
import com.peltara.policymanager.PolicyTimestampStore;
import com.peltara.policymanager.server.PolicyServer;
import com.peltara.restclient.LookoutRestRequest;
import com.peltara.restclient.LookoutRestResponse;
import com.peltara.restclient.RestClient;
import com.peltara.restclient.RestClientComponent;
import com.peltara.restclient.RestClientFactory;

import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import app.scan.crypto.SecurityProviders;

/** The policy download fetches the newest policy from the update service and installs it. */
@RunWith(RobolectricTestRunner.class)
public class PolicyDownloaderTest {

    /**
     * Created in setUp and stopped in tearDown, so each test has its own server.
     */
    private PolicyServer server;
    /**
     * The failureCode property of every analytics event; the assertions print it as their message
     * and look for the success code in it.
     */
    private final List<String> failureCodes = new ArrayList<>();
    /**
     * Backs the timestamp store; it is 0 until the downloader installs a policy.
     */
    private long installedVersion;

    @Before
    public void setUp() throws Exception {
        // the loader is a process singleton: one that an earlier test made is bound to that test's components
        java.lang.reflect.Field loader = PolicyLoader.class.getDeclaredField("instance");
        loader.setAccessible(true);
        // The target is null because the field is static; the next getInstance then builds a
        // loader on this test's component.
        loader.set(null, null);
        server = new PolicyServer();
        Application app = RuntimeEnvironment.getApplication();
        // the device is online
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // A capabilities object with only the internet capability, attached to the active network
        // so online checks pass.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // Keeps the last-updated value in the test's field, so the assertions can read what the
        // downloader stored.
        PolicyTimestampStore timestamps = new PolicyTimestampStore() {
            public void setLastUpdated(long timestamp) {
                installedVersion = timestamp;
            }

            public long getLastUpdated() {
                return installedVersion;
            }

            // Accepts every schedule request without doing anything.
            public boolean requestSchedule(boolean value) {
                return true;
            }
        };
        // the update service's client: the request's service and path under the stand-in's address
        RestClient client = new RestClient() {
            public LookoutRestResponse executeDefault(LookoutRestRequest request) {
                // Passes a timeout of 0, which execute never reads.
                return execute(request, 0);
            }

            public LookoutRestResponse execute(LookoutRestRequest request, long timeoutMs) {
                try {
                    // A request with service s and path p is sent to the server's base URL
                    // followed by "/s/p".
                    URL url = new URL(server.getBaseUrl() + "/" + request.getServiceName() + "/" + request.getPath());
                    HttpURLConnection c = (HttpURLConnection) url.openConnection();
                    // getResponseCode sends the request and waits for the status line.
                    int status = c.getResponseCode();
                    // Only a 200 has its body read; any other status comes back with an empty
                    // body.
                    byte[] body = status == 200 ? c.getInputStream().readAllBytes() : new byte[0];
                    HashMap<String, String> headers = new HashMap<>();
                    // Content-Length is the only header passed on, and it is null when the
                    // response has none.
                    headers.put("Content-Length", c.getHeaderField("Content-Length"));
                    return new LookoutRestResponse(body, status, headers);
                } catch (Exception e) {
                    // Any I/O failure becomes an unchecked exception, because the overriding
                    // method declares no checked exceptions.
                    throw new IllegalStateException(e);
                }
            }

            public boolean isAvailable() {
                return true;
            }
        };
        // Counters are accepted and discarded.
        Stats stats = new Stats() {
            public void clear() {
            }

            public void increment(String key) {
            }

            public void increment(String key, int count) {
            }
        };
        // Every event adds its failureCode property to the list.
        EventListener events = event -> failureCodes.add(event.getProperties().get("failureCode"));
        RestClientFactory clients = () -> client;
        // the app's settings: enabled, version 1
        ComponentSettings settings = new ComponentSettings(true, null, 1, "app", false, 0);
        SecurityConfig config = new SecurityConfig(app, settings);
        // A method not listed below throws UnsupportedOperationException with its name, so an
        // unexpected lookup fails the test visibly instead of yielding null.
        Object component = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PolicyComponent.class, RestClientComponent.class, SecurityComponent.class,
                        AnalyticsService.class, PlatformServices.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "application": return app;
                        case "getBuildFlags": return new BuildFlags(false, false);
                        case "getPlatformContext": return settings;
                        case "getTimestampStore": return timestamps;
                        case "getVersion": return "policy-ota";
                        case "getRestClientProvider": return clients;
                        case "getSecurityConfig": return config;
                        case "getListener": return events;
                        case "stats": return stats;
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
        // Installed after all the objects above exist; the downloader and loader read their
        // dependencies through this provider.
        Components.setComponentProvider(() -> (Component) component);
    }

    @After
    public void tearDown() {
        // Runs even when the test fails, so the server does not stay up.
        server.stop();
    }

    /** A policy file as the service publishes it: gzipped XML, AES-encrypted, signed (CMS). */
    private static byte[] policyFile(long timestamp) throws Exception {
        // The keystore is in BKS format, so it is opened with the provider from SecurityProviders
        // rather than a default one.
        KeyStore kms = KeyStore.getInstance("BKS", SecurityProviders.getProvider());
        // The path is relative to the working directory, so the test has to run from the module
        // root.
        try (InputStream in = new FileInputStream("src/main/res/raw/db.bks")) {
            kms.load(in, new char[0]);
        }
        SecretKey wrap = (SecretKey) kms.getKey("sw", new char[0]);
        StringBuilder hex = new StringBuilder();
        for (byte b : wrap.getEncoded()) {
            // & 0xff turns each byte into 0 to 255, so every byte becomes exactly two lowercase
            // hex digits; a 16-byte key gives a 32-character string.
            hex.append(String.format("%02x", b & 0xff));
        }
        // The "sp" key's password is that hex string derived from the "sw" key, so "sw" has to be
        // read first.
        SecretKey key = (SecretKey) kms.getKey("sp", hex.toString().toCharArray());

        ByteArrayOutputStream xml = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(xml)) {
            // The timestamp is written into the policy XML as well as being passed to publish.
            gz.write(("<policy version=\"3.0\" timestamp=\"" + timestamp + "\"></policy>").getBytes(StandardCharsets.UTF_8));
        }
        byte[] iv = new byte[16];
        // A fresh random 16-byte IV, the AES block size, for every file.
        new SecureRandom().nextBytes(iv);
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        ByteArrayOutputStream sealed = new ByteArrayOutputStream();
        // The IV goes before the ciphertext, so a reader can take the first 16 bytes as the IV and
        // decrypt the rest.
        sealed.write(iv);
        // PKCS5 padding extends the gzip output to a multiple of 16 bytes before encryption.
        sealed.write(aes.doFinal(xml.toByteArray()));

        X509Certificate signer = (X509Certificate) kms.getCertificate("ss");
        X509Certificate ca = (X509Certificate) kms.getCertificate("sa");
        CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
        // The signer signs the sealed bytes with SHA256withRSA, using the private key stored under
        // the same alias as its certificate.
        gen.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build((PrivateKey) kms.getKey("ss", new char[0])), signer));
        // The signer and CA certificates are both embedded, so the signed data carries its
        // certificate chain.
        gen.addCertificates(new JcaCertStore(Arrays.asList(signer, ca)));
        // Passing true encapsulates the content, so the returned bytes hold the encrypted policy
        // together with its signature.
        return gen.generate(new CMSProcessableByteArray(sealed.toByteArray()), true).getEncoded();
    }

    @Test
    public void downloadsAndInstallsTheNewestPolicy() throws Exception {
        // The server offers this file under the given timestamp, which the assertions below expect
        // to be installed.
        server.publish(1700000000000L, policyFile(1700000000000L));
        // Built on the application; its other dependencies come from the component installed in
        // setUp.
        PolicyDownloader downloader = new PolicyDownloader(RuntimeEnvironment.getApplication());

        // the loader refuses the main thread, as the scheduler's task runs off it
        ExecutionResult result = Executors.newSingleThreadExecutor()
                .submit(() -> downloader.download("test")).get();

        // Uses the failure codes as the message, so a failed download shows what the downloader
        // reported.
        assertEquals(failureCodes.toString(), ExecutionResult.RESULT_SUCCESS, result);
        // Written through the timestamp store's setLastUpdated.
        assertEquals(1700000000000L, installedVersion);
        // The fresh loader created after the reset must report the same timestamp.
        assertEquals(1700000000000L, PolicyLoader.getInstance().getPolicyTimestamp());
        assertTrue(failureCodes.toString(), failureCodes.contains("failureCodeNone"));
    }
}
