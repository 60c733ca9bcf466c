/*
 * Runs device scans against a component graph built from dynamic proxies. The main component
 * implements nine component interfaces and answers each getter by method name. The objects it
 * returns come from answer(), and a real RootDetectionEngine serves root detection state. Results
 * reach a single static listener that feeds static queues. The first test reads the initial scan
 * result and then the scheduled tasks. The second publishes root statuses through
 * RootDetectionPublisher and reads the advanced results.
 */
package com.peltara.sdkdevicesecurity.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.acron.scheduler.TaskScheduler;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.analytics.AnalyticsService;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.device.DeviceBuildInfo;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.enrollment.EnrollmentComponent;
import com.peltara.newsroom.NewsroomComponent;
import com.peltara.os.OsComponent;
import com.peltara.policymanager.PolicyComponent;
import com.peltara.rootdetectioncore.RootDetectionComponent;
import com.peltara.rootdetectioncore.RootDetectionStatus;
import com.peltara.rootdetectioncore.engine.RootDetectionEngine;
import com.peltara.rootdetectioncore.engine.RootDetectionPublisher;
import com.peltara.sdkcoresecurity.SdkCoreComponents;
import com.peltara.sdkcoresecurity.internal.ProductType2;
import com.peltara.sdkcoresecurity.internal.SdkEventNotifier;
import com.peltara.sdkdevicesecurity.SdkDeviceSecurity;
import com.peltara.sdkdevicesecurity.SdkDeviceSecurityListener;
import com.peltara.sdkdevicesecurity.SdkDeviceSecurityStatus;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A device scan through SdkDeviceSecurity: the pre-registration scan's result reaches the app's listener. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SdkDeviceSecurityTest {

    // The SDK keeps its listener and module for the life of the process, so results land in shared queues.
    private static final LinkedBlockingQueue<SdkDeviceSecurityStatus> device = new LinkedBlockingQueue<>();
    /**
     * Receives onAdvancedDeviceScanComplete results, which the root-status test reads.
     */
    private static final LinkedBlockingQueue<SdkDeviceSecurityStatus> advanced = new LinkedBlockingQueue<>();
    /**
     * Every TaskInfo passed to schedule on any answer() proxy, in call order.
     */
    private static final List<TaskInfo> scheduled = new CopyOnWriteArrayList<>();
    /**
     * The one listener given to the SDK in both tests.
     */
    private static final SdkDeviceSecurityListener listener = new SdkDeviceSecurityListener() {
        @Override public void onDeviceScanComplete(SdkDeviceSecurityStatus status) { device.add(status); }
        @Override public void onAdvancedDeviceScanComplete(SdkDeviceSecurityStatus status) { advanced.add(status); }
    };

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * pairs alternate method name and return value; the first matching name wins. An unlisted
     * schedule call records its TaskInfo and returns null. Other methods return false when
     * declared boolean, since a proxy returning null for a primitive boolean throws
     * NullPointerException, and null otherwise. For example, answer(EnrollmentStatus.class,
     * "isEnrolled", true) makes isEnrolled() true and every other boolean method false.
     */
    private static Object answer(Class<?> type, Object... pairs) {
        return Proxy.newProxyInstance(SdkDeviceSecurityTest.class.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            for (int i = 0; i < pairs.length; i += 2) {
                if (m.getName().equals(pairs[i])) return pairs[i + 1];
            }
            if (m.getName().equals("schedule")) { scheduled.add((TaskInfo) a[0]); return null; }
            return m.getReturnType() == boolean.class ? false : null;
        });
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a clean tree of the test's own: the policy points the quick scan's crawl at it
        Files.write(new File(tmp.newFolder("bin"), "sh").toPath(), new byte[] {1});
        // Root detection is on, and getFiles returns the temporary root, which holds only bin/sh
        // with a single byte, so the quick scan crawls just that.
        Object policy = answer(com.peltara.policymanager.PolicyDataSource.class,
                "isRootDetectionEnabled", true, "getFiles", Collections.singletonList(tmp.getRoot()));
        Object scheduler = answer(TaskScheduler.class);
        // The accessor's get returns the scheduler proxy, whose schedule calls are recorded in
        // scheduled.
        Object accessor = answer(TaskSchedulerAccessor.class, "get", scheduler);
        // With isNewsroomScanDisabled true, the SdkPushMessage proxy reports that feature
        // disabled.
        Object features = answer(com.peltara.sdkcoresecurity.internal.SdkPushMessage.class, "isNewsroomScanDisabled", true);
        Object enrollment = answer(com.peltara.enrollment.EnrollmentStatus.class, "isEnrolled", true);
        // A real engine, returned by getRootDetectionState.
        RootDetectionEngine engine = new RootDetectionEngine(app);
        SdkEventNotifier events = new SdkEventNotifier();
        Object stats = answer(com.peltara.analytics.Stats.class);
        Object gate = answer(com.peltara.newsroom.telemetry.publish.configuration.Gate.class);
        Object flag = answer(com.peltara.os.FeatureFlag.class);
        Object scanListener = answer(com.peltara.sdkcoresecurity.ScanStateListener.class);
        Object subscriptions = answer(com.peltara.sdkcoresecurity.internal.SubscriptionManager2.class);
        // One proxy implements all nine interfaces, so Components.get returns the same object for
        // each of them. Names not in the switch return null.
        Component component = (Component) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AnalyticsService.class, NewsroomComponent.class, PlatformServices.class, PolicyComponent.class,
                        OsComponent.class, EnrollmentComponent.class, SdkCoreComponents.class, AcronComponent.class,
                        RootDetectionComponent.class},
                (p, m, a) -> {
                    switch (m.getName()) {
                        case "application": return app;
                        case "stats": return stats;
                        case "getTelemetry": return gate;
                        case "getPolicyConfig": return policy;
                        case "getFeatureFlag": return flag;
                        case "getPowerManager": return app.getSystemService(Context.POWER_SERVICE);
                        case "getConfig": return new DeviceBuildInfo();
                        case "getEnrollmentStatus": return enrollment;
                        case "getComponentFactory": return features;
                        // getScanScheduler is answered with ProductType2.CONSUMER_SECURITY.
                        case "getScanScheduler": return ProductType2.CONSUMER_SECURITY;
                        case "getScanListener": return scanListener;
                        case "getStateStore": return events;
                        case "getEventDispatcher": return subscriptions;
                        case "taskSchedulerAccessor": return accessor;
                        case "getRootDetectionState": return engine;
                        default: return null;
                    }
                });
        // Installed before each test, so each SDK lookup in that test reaches this test's proxies.
        Components.setComponentProvider(() -> component);
    }

    /**
     * Up to 100 rounds of 100 ms with the main looper idled each round; the final assertTrue turns
     * a timeout into a failure.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Idles the main looper, then waits up to 100 ms for a status, for up to 100 rounds. It
     * returns the first status found and fails with an AssertionError if none arrives.
     */
    private static SdkDeviceSecurityStatus next(LinkedBlockingQueue<SdkDeviceSecurityStatus> queue) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            SdkDeviceSecurityStatus status = queue.poll(100, TimeUnit.MILLISECONDS);
            if (status != null) return status;
        }
        throw new AssertionError("no scan result reported");
    }

    @Test
    public void deviceScanReportsACleanDeviceAndSchedulesTheScans() throws Exception {
        // A null config is passed; only the listener is supplied.
        SdkDeviceSecurity.initializeWithConfig(null, listener);

        SdkDeviceSecurityStatus status = next(device);
        // The only file crawled is the temporary bin/sh, so the device is reported safe with
        // severity NONE.
        assertTrue(status.isSafe());
        assertEquals(SdkDeviceSecurityStatus.Severity.NONE, status.getSeverity());

        // the module's start schedules the background scan, an on-demand request one more
        await(() -> DeviceSecurityModule.instance.moduleStarted && !scheduled.isEmpty());
        SdkDeviceSecurity.executeDeviceScan();
        await(() -> scheduled.size() >= 2);
        // The request's task is the last one scheduled; its tag and its onDemandScan extra set to
        // true mark it as on-demand.
        TaskInfo onDemand = scheduled.get(scheduled.size() - 1);
        assertEquals("RootDetectionController.SCHEDULED_TASK", onDemand.getTag());
        assertTrue(onDemand.getExtras().getBoolean("onDemandScan", false));
    }

    @Test
    public void aDetectorsRootFindingIsReportedAtOnceThenItsChange() throws Exception {
        // The listener is set on the static field directly instead of through initialize.
        SdkDeviceSecurity.sSdkDeviceSecurityListener = listener;
        // Detection is started before any status is published.
        new RootDetectionController().startDetection();
        RootDetectionListenerPort detector = new RootDetectionListenerPort();

        detector.publish(false);
        // A non-secure /dev scan status arrives as an unsafe result with severity HIGH, carrying
        // the status's guid.
        SdkDeviceSecurityStatus rooted = next(advanced);
        assertFalse(rooted.isSafe());
        assertEquals(SdkDeviceSecurityStatus.Severity.HIGH, rooted.getSeverity());
        assertEquals("scan-1", rooted.getGuid());

        // Clearing the queue makes the next read return the result of the change alone.
        advanced.clear();
        detector.publish(true);
        SdkDeviceSecurityStatus cleared = next(advanced);
        assertTrue(cleared.isSafe());
    }

    /** Publishes a /dev scan result the way the detectors do, through the root detection publisher. */
    private static final class RootDetectionListenerPort {
        /**
         * secure decides both the flags and the results: true gives an empty list, false one /dev
         * path. The guid is always "scan-1" and the detection time is now. The status goes to the
         * dispatcher of a new publisher.
         */
        void publish(boolean secure) {
            RootDetectionStatus status = RootDetectionStatus.builder()
                    .setCategory(RootDetectionStatus.Category2.SLASH_DEV_SCAN_DETECTION)
                    .setResults(secure ? Collections.emptyList() : Collections.singletonList("/dev/.magisk"))
                    .setSecure(secure).setAggregateSecure(secure).setGuid("scan-1")
                    .setDetectedAt(System.currentTimeMillis()).build();
            new RootDetectionPublisher().createDispatcher().onPublish(status);
        }
    }
}
