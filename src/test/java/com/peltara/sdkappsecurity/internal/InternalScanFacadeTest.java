/*
 * Drives the app-security SDK end to end in Robolectric. The test installs three test-built APKs
 * into the shadow package manager and binds a policy assessment to one of them. It fills
 * TestSecurity's answers map so each component getter returns a test object, starts the SDK, then
 * waits for advanced-scan callbacks. The listener appends each status to completed, and the
 * overridden telemetry sender appends each message to sent. Both are thread-safe lists, because
 * the test thread polls them while scan callbacks fill them. After each test, the facade, scanner,
 * listener buffer and policy are reset once the scanner is idle.
 */
package com.peltara.sdkappsecurity.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.PowerManager;

import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.EventListener;
import com.peltara.androidcommons.BuildFlags;
import com.peltara.androidcommons.device.DeviceBuildInfo;
import com.peltara.appssecurity.TestSecurity;
import com.peltara.appssecurity.security.AppSecurityScanner;
import com.peltara.enrollment.EnrollmentComponent;
import com.peltara.enrollment.EnrollmentStatus;
import com.peltara.manifestmanagercore.ManifestComponent;
import com.peltara.manifestmanagercore.NewsroomManager;
import com.peltara.metronclient.MetronComponent;
import com.peltara.metronclient.MetronEventSender;
import com.squareup.wire.Message;
import com.peltara.sdkappsecurity.SdkAppSecurity;
import com.peltara.sdkappsecurity.SdkAppSecurityListener;
import com.peltara.sdkappsecurity.SdkAppSecurityStatus;
import com.peltara.sdkcoresecurity.ScanStateListener;
import com.peltara.security.events.DetectionEvent;
import com.peltara.sdkcoresecurity.SdkCoreComponents;
import com.peltara.sdkcoresecurity.internal.AppsSecurityHolder;
import com.peltara.sdkcoresecurity.internal.SdkEventNotifier;
import com.peltara.sdkcoresecurity.internal.SdkPushMessage;
import com.peltara.sdkcoresecurity.internal.SubscriptionManager2;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import signature.TestApk;

import threat.model.Assessment;
import threat.model.Category;
import threat.model.Classification;
import threat.model.Response;

/** App-Security started on an enrolled device scans the installed apps and reports the one the policy flags; so does a scan the app asks for. */
@RunWith(RobolectricTestRunner.class)
public class InternalScanFacadeTest {

    /**
     * Each install asks this rule for a new folder to build its APK in, so packages never share
     * files; JUnit deletes the folders after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Kept in arrival order: index 0 is the automatic scan's status and index 1 the one the app
     * requested.
     */
    private final List<SdkAppSecurityStatus> completed = new CopyOnWriteArrayList<>();
    /**
     * Only the anonymous sender in the test adds here, and it records every message it is handed.
     */
    private final List<Message> sent = new CopyOnWriteArrayList<>();
    /**
     * Assigned by the test method before install is first called, since install reads setup.app.
     */
    private TestSecurity setup;

    @After
    public void forgetFacade() throws Exception {
        // The singletons are swapped only after the scanner reports no scan running, or after the
        // await limit passes.
        await(() -> !AppSecurityScanner.getInstance().isScanRunning());
        // A new facade replaces the static instance so the next test does not inherit this one's
        // state.
        InternalScanFacade.INSTANCE = new InternalScanFacade();
        // Clears the scanner singleton; the test reads it through getInstance.
        AppSecurityScanner.setInstance(null);
        forgetListenerBuffer();
        TestSecurity.forgetPolicy();
    }

    /** The listener buffer is made once a process, for the first listener: forget another test's. */
    private static void forgetListenerBuffer() throws Exception {
        // The field is static, so reflection reads it from the class and writes it with a null
        // target; setAccessible is needed because it is not public.
        java.lang.reflect.Field buffer = ListenerHolder.class.getDeclaredField("bufferingListener");
        buffer.setAccessible(true);
        buffer.set(null, null);
    }

    private void install(String packageName) throws Exception {
        // Builds an APK for the given package at version 1, with the package name reused for the
        // third argument, in a fresh temporary folder.
        TestApk built = TestApk.build(tmp.newFolder(), packageName, 1, packageName);
        File apk = built.file;
        // The PackageInfo's signatures come from the built certificate's encoded bytes, so the
        // installed package reports the same signer as its APK.
        PackageInfo info = TestSecurity.appPackage(apk, packageName);
        info.versionName = "1.0";
        info.signatures = new Signature[]{new Signature(built.certificate.getEncoded())};
        // After this call the app's PackageManager lists the package as installed, which is where
        // the scan finds it.
        Shadows.shadowOf(setup.app.getPackageManager()).installPackage(info);
    }

    /**
     * Polls for up to 20 seconds, idling the main looper each round so posted callbacks run. On
     * timeout it returns quietly, and the caller's assertions report the failure.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Only onAdvancedAppScanComplete records anything; the other callbacks are ignored, so
     * completed counts advanced scans only.
     */
    private SdkAppSecurityListener listener() {
        return new SdkAppSecurityListener() {
            public void onAdvancedAppScanComplete(SdkAppSecurityStatus status) {
                completed.add(status);
            }

            public void onAppScanComplete(SdkAppSecurityStatus status) {
            }

            public void onMaliciousAppDetected(SdkAppSecurityStatus.App app) {
            }

            public void onMaliciousAppRemoved(SdkAppSecurityStatus.App app) {
            }

            public void onMaliciousFileDetected(SdkAppSecurityStatus.File file) {
            }

            public void onMaliciousFileRemoved(SdkAppSecurityStatus.File file) {
            }
        };
    }

    /**
     * Requires exactly one malicious app: the package the test's policy flags, carrying the TROJAN
     * classification that the policy's assessment maps to.
     */
    private void assertFlagged(SdkAppSecurityStatus status) {
        assertEquals(1, status.getMaliciousApps().size());
        assertEquals("com.example.dropper", status.getMaliciousApps().get(0).getPackageName());
        assertTrue(status.getMaliciousApps().get(0).getClassifications().contains(SdkAppSecurityStatus.Classification.TROJAN));
    }

    @Test
    public void enrolledDeviceScanReportsTheFlaggedApp() throws Exception {
        // TestSecurity is set up with these component interfaces; the answers put below supply
        // their getters by method name.
        setup = TestSecurity.install(SdkCoreComponents.class, EnrollmentComponent.class, ManifestComponent.class,
                MetronComponent.class, AnalyticsService.class,
                com.peltara.restclient.RestClientComponent.class);
        // The host app's own package and com.example.notes are installed next to the dropper;
        // neither gets an assessment, so neither should be reported.
        install(setup.app.getPackageName());
        install("com.example.dropper");
        install("com.example.notes");
        Assessment trojan = new Assessment();
        trojan.setId(9);
        trojan.setName("Trojan.Dropper");
        trojan.setCategory(Category.SECURITY);
        trojan.setClassification(Classification.getOrCreate("Trojan", 1001));
        trojan.setSeverity(Assessment.Severity.HIGH);
        trojan.setResponse(Response.ALERT);
        // Only the dropper package is bound to the assessment, which has high severity and an
        // ALERT response.
        setup.usePolicy("com.example.dropper", trojan);

        // One holder serves both getCoreServices and getAppInstance. The getAppInstance answer
        // calls holder.getAppsSecurity() each time it is asked, so it returns what the holder
        // holds at that moment.
        AppsSecurityHolder holder = new AppsSecurityHolder();
        setup.answers.put("getBuildFlags", new BuildFlags(false, false));
        setup.answers.put("getConfig", new DeviceBuildInfo());
        setup.answers.put("getCoreServices", holder);
        setup.answers.put("getAppInstance", (TestSecurity.Answer) args -> holder.getAppsSecurity());
        setup.answers.put("getStateStore", new SdkEventNotifier());
        setup.answers.put("isEnrolled", true);
        setup.answers.put("getEnrollmentStatus", setup.answering(EnrollmentStatus.class));
        setup.answers.put("getComponentFactory", setup.answering(SdkPushMessage.class));
        setup.answers.put("getEventDispatcher", setup.answering(SubscriptionManager2.class));
        setup.answers.put("getScanListener", setup.answering(ScanStateListener.class));
        setup.answers.put("getNewsroomManager", setup.answering(NewsroomManager.class));
        setup.answers.put("getPowerManager", setup.app.getSystemService(PowerManager.class));
        setup.answers.put("getListener", (EventListener) event -> { });
        // A sender built with a null-returning supplier and no extra entries; send records the
        // message and reports success without sending anything further.
        setup.answers.put("metronSender", new MetronEventSender(setup.app, () -> null, Collections.emptySet()) {
            @Override
            public boolean send(Message message) {
                sent.add(message);
                return true;
            }
        });

        // on an enrolled device the module starts with an automatic scan
        InternalScanFacade.INSTANCE = new InternalScanFacade();
        // The buffer is made for the first listener registered in the process, so it is cleared
        // here for this test's listener.
        forgetListenerBuffer();
        SdkAppSecurity.initializeWithConfig(null, listener());
        // Stops waiting as soon as any status arrives; the size assertion then checks that exactly
        // one did.
        await(() -> !completed.isEmpty());
        assertEquals(1, completed.size());
        assertFlagged(completed.get(0));
        // the detection goes to telemetry
        assertEquals(1, sent.size());
        // The cast fails the test if the single message is not a DetectionEvent.
        assertEquals("com.example.dropper", ((DetectionEvent) sent.get(0)).package_name);

        // the app asks for a scan once that one is over
        await(() -> !AppSecurityScanner.getInstance().isScanRunning());
        // Called only once the automatic scan has finished, so the request starts a new scan.
        SdkAppSecurity.executeAppScan();
        await(() -> completed.size() == 2);
        assertEquals(2, completed.size());
        // The requested scan finds the same single flagged app.
        assertFlagged(completed.get(1));
    }
}
