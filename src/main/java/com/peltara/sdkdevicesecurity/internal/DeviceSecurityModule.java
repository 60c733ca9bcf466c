package com.peltara.sdkdevicesecurity.internal;

import android.os.Build;

import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.device.DeviceBuildInfo;
import com.peltara.commonplatform.Components;
import com.peltara.enrollment.EnrollmentComponent;
import com.peltara.policymanager.PolicyComponent;
import com.peltara.sdkcoresecurity.SdkCoreComponents;
import com.peltara.sdkcoresecurity.internal.SdkEventNotifier;
import com.peltara.sdkcoresecurity.internal.SdkEventNotifier.SdkEvent;
import com.peltara.sdkcoresecurity.internal.SubscriptionManager2.SecurityScope;
import com.peltara.sdkcoresecurity.internal.SubscriptionManager2.SecurityTask;
import com.peltara.sdkcoresecurity.internal.SdkPushMessage;
import com.peltara.sdkdevicesecurity.SdkDeviceSecurityConfig;
import com.peltara.sdkdevicesecurity.internal.config.DeviceScanConfig;
import thirdparty.logging.facade.api.Logger;
import thirdparty.logging.facade.api.LoggerFactory;

import java.util.HashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * Device Security SDK implementation detail.
 * Called by consumers of the SDK through SdkDeviceSecurity.
 */
public class DeviceSecurityModule implements Observer {

    private static final Logger LOG = LoggerFactory.getLogger(DeviceSecurityModule.class);

    // Device security module is implemented via a singleton
    public static DeviceSecurityModule instance = new DeviceSecurityModule();

    /**
     * Created on the first start call and kept for the life of the singleton.
     */
    private RootDetectionController rootDetectionController;
    private SdkDeviceSecurityConfig config;
    /**
     * Set once in start and never cleared. scanIfReady does nothing before it is set.
     */
    private boolean initialized = false;
    /**
     * Set only after startDetection succeeds, so a failed attempt is retried by the next startup
     * sequence.
     */
    private boolean preScanDone = false;
    /**
     * Set only after the flush and first scheduling succeed. A failure leaves it false, so a later
     * startup sequence retries.
     */
    protected boolean moduleStarted = false;

    DeviceSecurityModule() {
    }

    private void triggerScan(boolean forceScan) {
        // forceScan becomes the task's on-demand flag: true from scanIfReady, false at module
        // start.
        rootDetectionController.scheduleScan(forceScan);
    }

    private synchronized void runPreRegistrationScan() {
        if (preScanDone) {
            // call only once during single instance
            return;
        }
        try {
            rootDetectionController.startDetection();
        } catch (Exception e) {
            LOG.warn("Failure in pre-registration device scan: ", e);
            return;
        }
        preScanDone = true;
    }

    /**
     * Start the module and schedule a scan if required
     */
    private synchronized void startModule() {
        // Enrollment is checked again here because runStartupSequence can also be reached from
        // core events.
        if (!Components.get(EnrollmentComponent.class).getEnrollmentStatus().isEnrolled()) {
            LOG.error("Attempt to setup Device-Security module before enrollment is blocked");
            return;
        }

        if (moduleStarted) {
            // if already started the flow, no need to repeat the process.
            return;
        }

        // The flush comes before the first scan, so results queued from the pre-registration scan
        // reach the client ahead of new ones.
        try {
            // flush our stored pending callbacks to the client
            new ListenerHolder().flushQueue();

            // perform device risk scan as part of the SDK start
            triggerScan(false);
        } catch (Exception e) {
            LOG.warn("Failure to start Device-Security module: ", e);
            return;
        }

        moduleStarted = true;
    }

    /**
     * Check config status to corresponding start sequence
     */
    private void runStartupSequence() {
        // Initialize tasks the SDK will need to gather information
        requestPolicyTypes();

        // The pre-registration scan needs only scan support. startModule also needs enrollment.
        if (isScanSupported()) {
            // even if user is not registered, allow scanning on known supported platform
            runPreRegistrationScan();
        }

        if (isEnrolledAndSupported()) {
            // user enrolled and supports device risk scanning
            startModule();
        }
    }

    /**
     * Check if scanning device is supported
     *
     * @return boolean
     */
    private static boolean isScanSupported() {
        PlatformServices platformServices = Components.get(PlatformServices.class);
        DeviceBuildInfo deviceConfig = platformServices.getConfig();
        PolicyComponent policyComponent = Components.get(PolicyComponent.class);
        // Both conditions must hold: the policy enables root detection, and the API level is 21
        // (Lollipop) or higher.
        return policyComponent.getPolicyConfig().isRootDetectionEnabled() && (deviceConfig.getSdkInt() >= Build.VERSION_CODES.LOLLIPOP);
    }

    /**
     * Is the user enrolled and is scanning supported?
     *
     * @return boolean
     */
    private static boolean isEnrolledAndSupported() {
        return Components.get(EnrollmentComponent.class).getEnrollmentStatus().isEnrolled()
                && DeviceSecurityModule.isScanSupported();
    }

    /**
     * Request the policy types needed for root detection and telemetry.
     */
    private static void requestPolicyTypes() {
        // The same set is used for the subscription made in start.
        Components.get(SdkCoreComponents.class).getScanListener().onPackagesSelected(buildPolicyTypes());
    }

    private static Set<SecurityTask> buildPolicyTypes() {
        SdkPushMessage pushMessage = Components.get(SdkCoreComponents.class).getComponentFactory();

        Set<SecurityTask> requestedPolicies = new HashSet<SecurityTask>();
        // Policy file fetch and device telemetry are always requested. Risky config telemetry is
        // added only when the push message enables it.
        requestedPolicies.add(SecurityTask.POLICY_FILE_FETCH);
        requestedPolicies.add(SecurityTask.TELEMETRY_DEVICE_DATA);
        if (pushMessage.isRiskyConfigTelemetryEnabled()) {
            requestedPolicies.add(SecurityTask.TELEMETRY_RISKY_CONFIG);
        }
        return requestedPolicies;
    }

    /**
     * Scan the device only if the module completed its setup, including policy and enrollment.
     */
    public final void scanIfReady() {
        // Before start, requests are dropped, not queued.
        if (!initialized) {
            return;
        }

        if (DeviceSecurityModule.isEnrolledAndSupported() && moduleStarted) {
            // user enrolled and supports device risk scanning
            triggerScan(true);
        }
    }

    /**
     * Stores the config. On the first call, creates the root detection controller, listens for
     * core-security events and runs the startup sequence on a separate thread.
     *
     * @param newConfig the Device-Security configuration
     */
    public final void start(final SdkDeviceSecurityConfig newConfig) {
        // ensure only one thread does this.
        synchronized (DeviceSecurityModule.this) {
            // The config is replaced on every call, but the setup below runs only once.
            config = newConfig;

            if (!initialized) {
                rootDetectionController = new RootDetectionController();

                // The observer is added before the setup thread starts, so core events during
                // setup also run the startup sequence. The preScanDone and moduleStarted flags
                // keep repeats harmless.
                Components.get(SdkCoreComponents.class).getStateStore().addObserver(DeviceSecurityModule.this);

                Components.get(SdkCoreComponents.class).getEventDispatcher().subscribe(buildPolicyTypes(),
                        SecurityScope.SDK_DEVICE_SECURITY);

                // Set before the thread starts, so a second start call cannot create another
                // controller.
                initialized = true;

                // run the startup sequence on a separate thread
                Thread setupThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        runStartupSequence();
                    }
                });

                // The setup runs off the caller's thread, so start returns without waiting for the
                // sequence.
                setupThread.setPriority(Thread.MAX_PRIORITY);
                setupThread.setName("lookout_sdk_device_init_thread");
                setupThread.start();
            }
        }
    }

    @Override
    public synchronized void update(Observable o, Object arg) {
        if (arg instanceof SdkEventNotifier.SdkEvent) {
            SdkEvent sdkEvent = (SdkEvent) arg;

            if (sdkEvent == SdkEvent.coreInitSuccess) {
                runStartupSequence();
            }else if(sdkEvent == SdkEvent.policyReady){
                runStartupSequence();
            }else if(sdkEvent == SdkEvent.configUpdated){
                if (config != null && config instanceof DeviceScanConfig) {
                    DeviceScanConfig enterpriseConfig = (DeviceScanConfig) config;
                    if (enterpriseConfig.scanOnConfig()) {
                        scanIfReady();
                    }
                }
            }else if (sdkEvent == SdkEvent.deviceDisassociated && rootDetectionController != null) {
                // preScanDone and moduleStarted stay set after detection stops.
                rootDetectionController.stopDetection();
            }
        }
    }
}
