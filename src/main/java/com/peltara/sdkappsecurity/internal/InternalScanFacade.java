/*
 * Drives the app-security SDK module through its lifecycle from one shared INSTANCE. initialize
 * builds an AppScanner and the AppSecurity instance, registers as an observer of the SDK state
 * store, and starts a thread that may start file monitoring and sync before calling updateModules.
 * updateModules also runs on coreInitSuccess and policyReady events; it may launch a single
 * pre-registration scan and starts the module once enrollment and policy allow. startScan forwards
 * to the AppScanner only after that point. A deviceDisassociated event tears down install
 * receivers and file monitoring and starts cleanup, and the flags are guarded by the instance
 * lock.
 */
package com.peltara.sdkappsecurity.internal;

import android.app.Application;

import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.device.DeviceBuildInfo;
import com.peltara.appssecurity.AppSecurity;
import com.peltara.appssecurity.security.InstallReceiver;
import com.peltara.appssecurity.security.InstallReceiverService;
import com.peltara.commonplatform.Components;
import com.peltara.enrollment.EnrollmentComponent;
import com.peltara.enrollment.EnrollmentStatus;
import com.peltara.filesecurity.FileSecurityComponent;
import com.peltara.policymanager.PolicyComponent;
import com.peltara.sdkappsecurity.internal.providers.AppSecurityProvider;
import com.peltara.sdkappsecurity.internal.providers.DefaultSecurityPolicy;
import com.peltara.sdkappsecurity.internal.providers.NoOpAppNotifier;
import com.peltara.sdkappsecurity.internal.providers.NoOpSyncHandler;
import com.peltara.sdkappsecurity.internal.providers.ScanModePolicy;
import com.peltara.sdkappsecurity.internal.providers.ThreatEventListener;
import com.peltara.sdkcoresecurity.SdkCoreComponents;
import com.peltara.sdkcoresecurity.internal.AppsSecurityHolder;
import com.peltara.sdkcoresecurity.internal.ProductType2;
import com.peltara.sdkcoresecurity.internal.SdkEventNotifier;
import com.peltara.sdkcoresecurity.internal.SdkPushMessage;
import com.peltara.sdkcoresecurity.internal.SubscriptionManager2;

import java.util.HashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

public class InternalScanFacade implements Observer {
    public static InternalScanFacade INSTANCE = new InternalScanFacade();
    private static final h.m.l.a.b LOGGER = h.m.l.a.c.g(InternalScanFacade.class);

    /**
     * Created in initialize; every method that reaches it relies on initialize having run first.
     */
    AppScanner controller;
    boolean started = false;
    /**
     * preRegistrationScanned and moduleStarted are set only after their start succeeds, so a
     * failed attempt is retried on the next updateModules.
     */
    boolean preRegistrationScanned = false;
    boolean moduleStarted = false;

    InternalScanFacade() {
    }

    /**
     * Action codes passed to AppScanner.startScan: INIT when the module starts, SCAN for each
     * requested scan.
     */
    static final class InitAction {
        public static final int INIT = 1;
        public static final int SCAN = 2;
        private static final int[] VALUES = new int[]{INIT, SCAN};

        protected InitAction() {
        }
    }

    /**
     * Runs under the facade lock, so a scan dispatched from a worker thread waits while another
     * synchronized facade method holds that lock.
     */
    final synchronized void dispatchAction(int action) {
        controller.startScan(action);
    }

    /**
     * File monitoring starts only when the device is enrolled and file security is enabled in the
     * SDK configuration.
     */
    static void startFileScanIfReady() {
        EnrollmentStatus enrollment = Components.get(EnrollmentComponent.class).getEnrollmentStatus();
        SdkPushMessage sdkPush = Components.get(SdkCoreComponents.class).getComponentFactory();
        if (enrollment.isEnrolled() && sdkPush.isFileSecurityEnabled()) {
            Components.get(FileSecurityComponent.class).getMonitor().start();
        }
    }

    public final void initialize() {
        synchronized (this) {
            // Later calls find started already set and do nothing.
            if (!started) {
                Application application;

                application = Components.get(PlatformServices.class).application();
                controller = new AppScanner(application);
                new InternalPlaceholder();

                AppsSecurityHolder holder;
                Application appContext;

                holder = Components.get(SdkCoreComponents.class).getCoreServices();

                appContext = Components.get(PlatformServices.class).application();

                {
                    // The AppSecurity instance uses no-op notification and threat-net providers
                    // and is stored in the core holder before this object starts observing state
                    // events.
                    AppSecurity.Builder builder = new AppSecurity.Builder();
                    {

                        builder.setContext(appContext);
                        builder.setAppServicesProvider(new AppSecurityProvider(appContext));
                        builder.setBuildInfo(Components.get(PlatformServices.class).getBuildFlags());
                        builder.setEventProvider(new ThreatEventListener(appContext));
                        builder.setNotificationProvider(new NoOpAppNotifier());
                        builder.setSettingsProvider(new DefaultSecurityPolicy());
                        builder.setSplitTestingProvider(new ScanModePolicy());
                        builder.setThreatNetProvider(new NoOpSyncHandler());
                    }

                    holder.setAppsSecurity(builder.build());
                }
                Components.get(SdkCoreComponents.class).getStateStore().addObserver(this);
                // The same two telemetry tasks are also reported through subscribeTelemetry on
                // each updateModules call.
                Components.get(SdkCoreComponents.class).getEventDispatcher().subscribe(telemetryTypes(), SubscriptionManager2.SecurityScope.SDK_APP_SECURITY);
                started = true;

                // The rest of startup runs off the caller's thread: file monitoring, sync when
                // enrolled and enabled, then updateModules.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public final void run() {
                        InternalScanFacade.startFileScanIfReady();
                        InternalScanFacade facade = InternalScanFacade.this;
                        EnrollmentStatus enrollment = Components.get(EnrollmentComponent.class).getEnrollmentStatus();
                        SdkPushMessage sdkPush = Components.get(SdkCoreComponents.class).getComponentFactory();
                        if (enrollment.isEnrolled() && sdkPush.isSyncEnabled()) {
                            facade.startSync();
                        }
                        InternalScanFacade.this.updateModules();
                    }
                });

                thread.setPriority(Thread.MAX_PRIORITY);
                thread.setName("lookout_sdk_app_init_thread");
                thread.start();
            }
        }
    }

    /**
     * Does nothing before initialize, before startModule has succeeded, or when enrollment or
     * policy no longer allow the module; the scan itself runs on a new thread.
     */
    public final synchronized void startScan() {
        if (!started) {
            return;
        }

        if (canStartModule() && moduleStarted) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public final void run() {
                    InternalScanFacade.this.dispatchAction(InitAction.SCAN);
                }
            });
            thread.setPriority(Thread.MAX_PRIORITY);
            thread.setName("lookout_sdk_app_scan_thread");
            thread.start();
        }
    }

    /**
     * Runs from the init thread and from state events; the flags make the pre-registration scan
     * and the module each start successfully at most once.
     */
    private void updateModules() {
        subscribeTelemetry();
        if (canScanPreRegistration()) {
            scanPreRegistrationApps();
        }
        if (canStartModule()) {
            startModule();
        }
    }

    /**
     * Requires enrollment plus the policy and API-level checks of meetsScanRequirements.
     */
    private static boolean canStartModule() {
        return Components.get(EnrollmentComponent.class).getEnrollmentStatus().isEnrolled() && meetsScanRequirements();
    }

    // Enterprise and consumer-security products never scan before registration.
    private static boolean canScanPreRegistration() {
        ProductType2 productType = Components.get(SdkCoreComponents.class).getScanScheduler();
        if (ProductType2.ENTERPRISE.equals(productType) || ProductType2.CONSUMER_SECURITY.equals(productType)) {
            return false;
        }
        // Any other product type may scan before registration once policy and API level allow.
        return meetsScanRequirements();
    }

    private static boolean meetsScanRequirements() {
        DeviceBuildInfo buildInfo = Components.get(PlatformServices.class).getConfig();
        // The policy must be enabled and the device must run API level 21 or higher.
        return Components.get(PolicyComponent.class).getPolicyConfig().isEnabled() && buildInfo.getSdkInt() >= 21;
    }

    private synchronized void scanPreRegistrationApps() {
        if (preRegistrationScanned) {
            return;
        }
        // An exception while starting the thread is logged and leaves the flag unset.
        try {
            startPreRegistrationScanThread();
        } catch (Exception e) {
            LOGGER.warn("Failure in pre-registration apps scan: ", e);
            return;
        }
        preRegistrationScanned = true;
    }

    private synchronized void startPreRegistrationScanThread() {
        AppScanner controller = this.controller;
        Thread thread = new Thread(controller.new PreRegistrationScanTask());
        // MAX_PRIORITY / 2 is 10 / 2 = 5, the normal priority, below the init and scan threads.
        thread.setPriority(Thread.MAX_PRIORITY / 2);
        thread.start();
    }

    private synchronized void startModule() {
        // Refuses to start before enrollment, even when called directly.
        if (!Components.get(EnrollmentComponent.class).getEnrollmentStatus().isEnrolled()) {
            LOGGER.error("Attempt to start App-Security module before enrollment is blocked");
            return;
        }
        if (moduleStarted) {
            return;
        }

        // Install receivers are registered before INIT is dispatched; if dispatch throws,
        // moduleStarted stays false and the next updateModules repeats both steps.
        if (Components.get(SdkCoreComponents.class).getComponentFactory().isInstallMonitorEnabled()) {
            registerInstallReceivers();
        }
        try {
            new ListenerHolder().flushBuffered();

            dispatchAction(InitAction.INIT);
        } catch (Exception e) {
            LOGGER.warn("Failure to start App-Security module: ", e);
            return;
        }
        moduleStarted = true;
    }

    private synchronized void registerInstallReceivers() {
        AppScanner controller = this.controller;
        // With scanning enabled, a runtime ScanReceiver is registered and kept in
        // controller.scanState so it can be unregistered later; otherwise the manifest-declared
        // InstallReceiver component is enabled, and InstallReceiverService is enabled in both
        // cases.
        if (controller.isScanEnabled()) {
            controller.scanState = new ScanReceiver();
            controller.context.registerReceiver(controller.scanState, ScanReceiver.getIntentFilter());
            ScanReceiver.getIntentFilter();
        } else {
            controller.installedAppLister.setComponentEnabled(InstallReceiver.class, true);
        }
        controller.installedAppLister.setComponentEnabled(InstallReceiverService.class, true);
    }

    private synchronized void unregisterInstallReceivers() {
        AppScanner controller = this.controller;
        // Mirrors registration; a null scanState with scanning enabled falls through to disabling
        // the InstallReceiver component.
        if (controller.isScanEnabled() && controller.scanState != null) {
            controller.context.unregisterReceiver(controller.scanState);
        } else {
            controller.installedAppLister.setComponentEnabled(InstallReceiver.class, false);
        }
        controller.installedAppLister.setComponentEnabled(InstallReceiverService.class, false);
    }

    @Override
    public void update(Observable observable, Object arg) {
        synchronized (this) {
            if (arg instanceof SdkEventNotifier.SdkEvent) {
                SdkEventNotifier.SdkEvent event = (SdkEventNotifier.SdkEvent) arg;
                if (event == SdkEventNotifier.SdkEvent.coreInitSuccess) {
                    updateModules();
                    return;
                } else if (event == SdkEventNotifier.SdkEvent.policyReady) {
                    updateModules();
                    return;
                } else if (event == SdkEventNotifier.SdkEvent.deviceDisassociated) {
                    // Each teardown step runs only for features enabled in the SDK configuration,
                    // and enabled sync selects the cleanup task.
                    if (Components.get(SdkCoreComponents.class).getComponentFactory().isInstallMonitorEnabled()) {
                        unregisterInstallReceivers();
                    }
                    if (Components.get(SdkCoreComponents.class).getComponentFactory().isFileSecurityEnabled()) {
                        Components.get(FileSecurityComponent.class).getMonitor().stop();
                    }
                    if (Components.get(SdkCoreComponents.class).getComponentFactory().isSyncEnabled()) {
                        startAsyncCleanup();
                    }
                }
            }
        }
    }

    /**
     * Cleanup and sync tasks run on new threads with no name or priority set, so the caller does
     * not wait for them.
     */
    private synchronized void startAsyncCleanup() {
        AppScanner controller = this.controller;
        new Thread(controller.new CleanupTask()).start();
    }

    final synchronized void startSync() {
        AppScanner controller = this.controller;
        new Thread(controller.new SyncTask()).start();
    }

    private static void subscribeTelemetry() {
        Components.get(SdkCoreComponents.class).getScanListener().onPackagesSelected(telemetryTypes());
    }

    /**
     * Returns a new two-element set on each call, used for both the event subscription and
     * onPackagesSelected.
     */
    private static Set<SubscriptionManager2.SecurityTask> telemetryTypes() {
        Set<SubscriptionManager2.SecurityTask> set = new HashSet<>();
        set.add(SubscriptionManager2.SecurityTask.TELEMETRY_DEVICE_DATA);
        set.add(SubscriptionManager2.SecurityTask.POLICY_FILE_FETCH);
        return set;
    }
}
