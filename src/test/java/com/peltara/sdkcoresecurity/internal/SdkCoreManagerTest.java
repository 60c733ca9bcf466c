/*
 * Starts the SDK the way an app does and enrols against a local SecurityServer. The test first
 * queries the declared content provider and waits for commonPlatformReady. It then calls
 * initialize with an unknown key, which must fail with AUTH_ERROR and register no device. A second
 * call with the registered key must enrol exactly one device, whose guid matches the stored
 * enrolment status. tearDown stops the server and clears the discovery URL property, the shared
 * REST client, the last discovery URL and the PolicyLoader instance.
 */
package com.peltara.sdkcoresecurity.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.peltara.commonplatform.Components;
import com.peltara.enrollment.EnrollmentComponent;
import com.peltara.restclient.server.SecurityServer;
import com.peltara.sdkcoresecurity.SdkCoreComponents;
import com.peltara.sdkcoresecurity.SdkCoreConfig;
import com.peltara.sdkcoresecurity.SdkCoreSecurity;
import com.peltara.sdkcoresecurity.SdkCoreSecurityListener;
import com.peltara.sdkcoresecurity.SdkInitException;

import app.scan.crypto.SecurityProviders;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The declared SdkCoreSecurityContentProvider pre-initialises the SDK at its first use (its component,
 * scheduler and logs); SdkCoreSecurity.initialize then enrols the device with the app-defense registrar
 * of the security server stand-in found through discovery. One test: the SDK is a process-wide singleton.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkCoreManagerTest {
    private SecurityServer server;
    /**
     * Thread-safe because listener callbacks add to it while waitFor reads it on the test thread.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        server.stop();
        // Removes the URL of this test's server so later code in the process does not reach a
        // stopped server.
        System.clearProperty("sdk.discovery.url");
        // the SDK's REST client and policy loader are process singletons bound to this test's server and application
        DiscoveryClientProvider.sharedClient = null;
        DiscoveryClientProvider.lastDiscoveryUrl = null;
        // The loader's static instance field is cleared through reflection, with a null target
        // because the field is static.
        Field loader = Class.forName("com.peltara.policymanager.download.PolicyLoader").getDeclaredField("instance");
        loader.setAccessible(true);
        loader.set(null, null);
    }

    @Test
    public void providerStartsTheSdkAndInitializeEnrolsTheDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resetting the flag makes the waitFor below wait for this test's provider start rather
        // than pass at once.
        SdkCoreManager.INSTANCE.commonPlatformReady = false;   // installed once per process: again over an earlier test's
        server = new SecurityServer();
        server.addApplicationKey("app-key-1", "Velviria");
        KeyStore kms = KeyStore.getInstance("BKS", SecurityProviders.getProvider());
        try (InputStream in = app.getResources().openRawResource(com.peltara.policymanager.R.raw.db)) {
            kms.load(in, new char[0]);
        }
        // Without this call the server signs discovery with its own key, and discovery is refused.
        server.useDiscoverySigner((PrivateKey) kms.getKey("ss", new char[0]), (X509Certificate) kms.getCertificate("ss"));
        System.setProperty("javax.net.ssl.trustStore", server.trustStoreFile().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // Points the SDK's discovery at the local server; tearDown clears it.
        System.setProperty("sdk.discovery.url", server.getDiscoveryUrl());
        SdkCoreConfig config = SdkCoreConfig.builder().setSdkRegion(SdkCoreSecurity.Region.IN).build();
        SdkCoreSecurityListener listener = new SdkCoreSecurityListener() {
            public void onInitializationFailure(SdkInitException exception) { events.add("failure " + exception.getMessage()); }
            public void onInitializationSuccess(String enrollmentId) { events.add("success " + enrollmentId); }
        };

        // The query is only the provider's first use; its result is ignored.
        app.getContentResolver().query(Uri.parse("content://com.velviria.icici.bank.imobile.sdkcoresecurity"), null, null, null, null);
        waitFor(() -> SdkCoreManager.INSTANCE.commonPlatformReady);
        // The SdkCoreComponents registered by pre-initialisation must be a SecurityComponent bound
        // to this application.
        assertTrue(Components.get(SdkCoreComponents.class) instanceof SecurityComponent);
        assertTrue(Components.get(SecurityComponent.class).application() == app);
        // Stops the service the component holds, the one initialize will use.
        Components.get(EnrollmentComponent.class).getEnrollmentService().stop();   // enrolment state is kept in a static cache too

        SdkCoreSecurity.initialize(app, "other-key", listener, config);
        waitFor(() -> !events.isEmpty());
        // The unknown key is reported through onInitializationFailure, with AUTH_ERROR as the
        // message.
        assertEquals("failure AUTH_ERROR", events.get(0));
        // The rejected attempt must leave the server with no registered device.
        assertTrue(server.getDevices().isEmpty());

        SdkCoreSecurity.initialize(app, "app-key-1", listener, config);
        // Waits on the manager's enrolment state rather than on the listener, since events already
        // holds the earlier failure.
        waitFor(() -> SdkCoreManager.INSTANCE.isEnrolled());
        assertEquals(1, server.getDevices().size());
        // The guid stored on the device must equal the one the server assigned to its only device.
        assertEquals(server.getDevices().values().iterator().next(),
                Components.get(EnrollmentComponent.class).getEnrollmentStatus().getDeviceGuid());
    }

    /**
     * Polls for up to 20 seconds, idling the main looper every 50 ms. It idles once more at the
     * end so callbacks posted in the last round run before the assertions.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }
}
