/*
 * Brings up Network-Security probing once Core-Security is usable and forwards each probe result
 * to the app's registered listener. initialize registers this object as observer of the core state
 * store, subscribes to two event types, builds the shared probe listener and starts a background
 * thread that calls initializeModule; core events arriving through update repeat that attempt or
 * stop the MITM service on disassociation. startModule chooses between the network security module
 * for ENTERPRISE products and the MITM service otherwise, and setupDone keeps that start from
 * running twice. triggerProbe does nothing until initialize has run.
 */
package com.peltara.sdknetworksecurity.internal;

import android.app.Application;

import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.bluffdale.enums.ProbingTrigger;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.enrollment.EnrollmentComponent;
import com.peltara.enrollment.EnrollmentStatus;
import com.peltara.networksecurity.NetworkSecurityComponent;
import com.peltara.networksecurity.NetworkSecurityModule;
import com.peltara.networksecurity.deviceconfig.MitmConfigSource;
import com.peltara.sdkcoresecurity.SdkCoreComponents;
import com.peltara.sdkcoresecurity.internal.SdkEventNotifier;
import com.peltara.sdkcoresecurity.internal.ProductType2;
import com.peltara.sdkcoresecurity.internal.SubscriptionManager2;
import com.peltara.sdknetworksecurity.SdkNetworkSecurity;
import com.peltara.sdknetworksecurity.SdkNetworkSecurityStatus;
import shared.sdk.logging.api.Logger2;
import shared.sdk.logging.api.LoggerFactory;
import shared.sdk.mitm.MitmComponent;
import shared.sdk.mitm.MitmService;
import shared.sdk.mitm.ProbeListener;
import shared.sdk.mitm.ProbeResult;

import java.util.HashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

public class NetworkProbeManager implements Observer {
    /**
     * Shared instance that SdkNetworkSecurity calls initialize and triggerProbe on.
     */
    public static NetworkProbeManager instance = new NetworkProbeManager();

    /**
     * Set by initialize once the services, observers and probe listener exist; triggerProbe
     * returns at once while it is false.
     */
    boolean initialized = false;
    /**
     * Set only after startModule starts probing without an exception, so a failed start can be
     * tried again by a later coreInitSuccess event.
     */
    boolean setupDone = false;

    /**
     * Obtained in initialize; used only when the product type is ENTERPRISE.
     */
    private NetworkSecurityModule probeScheduler;
    final MainThreadListeners listenerWrapper = new MainThreadListeners();

    /**
     * Created in initialize and shared by both probing paths; the same instance is removed from
     * the MITM service on disassociation.
     */
    private ProbeListener probeListener;

    private static final Logger2 LOG = LoggerFactory.getLogger(NetworkProbeManager.class);

    NetworkProbeManager() {
    }

    /**
     * A null enrollment status counts as not enrolled.
     */
    private static boolean isEnrolled() {
        // the module is only started after a successful enrollment
        EnrollmentStatus status = Components.get(EnrollmentComponent.class).getEnrollmentStatus();
        return status != null && status.isEnrolled();
    }

    /**
     * True for every product type other than ON_DEVICE, including a null result from
     * getScanScheduler.
     */
    private static boolean isCoreSecurityRemote() {
        ProductType2 productType = Components.get(SdkCoreComponents.class).getScanScheduler();

        return productType != ProductType2.ON_DEVICE;
    }

    private static void subscribeToCoreEvents() {
        Components.get(SdkCoreComponents.class).getScanListener().onPackagesSelected(buildEventTypes());
    }

    /**
     * Builds a new set each call holding the telemetry device data and policy file fetch tasks;
     * used both for the core scan listener and for the event dispatcher subscription.
     */
    private static Set<SubscriptionManager2.SecurityTask> buildEventTypes() {
        Set<SubscriptionManager2.SecurityTask> eventTypes = new HashSet<>();
        eventTypes.add(SubscriptionManager2.SecurityTask.TELEMETRY_DEVICE_DATA);
        eventTypes.add(SubscriptionManager2.SecurityTask.POLICY_FILE_FETCH);
        return eventTypes;
    }

    /**
     * Synchronized with update and initialize, so the init thread and a coreInitSuccess event
     * cannot both pass the setupDone check and start probing twice.
     */
    private synchronized void startModule() {
        if (!Components.get(EnrollmentComponent.class).getEnrollmentStatus().isEnrolled()) {
            LOG.error("Attempt to start Network-Security module before enrollment is blocked");
            return;
        }

        // Later calls after a successful start return here.
        if (setupDone) return;
        try {
            ProductType2 productType = Components.get(SdkCoreComponents.class).getScanScheduler();

            // ENTERPRISE runs probes through the network security module with a
            // NetworkSecurityMonitor that reports to probeListener; every other type relies on
            // MitmService calling probeListener.
            if (ProductType2.ENTERPRISE.equals(productType)) {
                MitmConfigSource mitmConfigSource = Components.get(NetworkSecurityComponent.class).getDeviceConfig();
                TaskSchedulerAccessor schedulerAccessor = Components.get(AcronComponent.class).taskSchedulerAccessor();
                Application context = Components.get(Component.class).application();
                probeScheduler.initialize(mitmConfigSource, new NetworkSecurityMonitor(context, probeListener), schedulerAccessor);
                // Any exception caught below leaves setupDone false.
                probeScheduler.startProbing(ProbingTrigger.PERIODIC_CHECK);
            } else {
                // otherwise the Mitm component runs the probes
                MitmService service = Components.get(MitmComponent.class).mitmService();
                service.addProbeListener(probeListener);
                service.start();
            }

            setupDone = true;
        } catch (Exception e) {
            LOG.warn("Failure setting up Network-Security module: ", e);
        }
    }

    private void initializeModule() {
        // Both checks must pass; otherwise nothing happens until a later coreInitSuccess event
        // calls this again.
        if (isEnrolled() && isCoreSecurityRemote()) {
            subscribeToCoreEvents();
            startModule();
        }
    }

    @Override
    public synchronized void update(Observable subject, Object event) {
        // Events that are not SdkEvent values, and other SdkEvent values, are ignored.
        if (event instanceof SdkEventNotifier.SdkEvent) {
            SdkEventNotifier.SdkEvent sdkEvent = (SdkEventNotifier.SdkEvent) event;
            if (sdkEvent == SdkEventNotifier.SdkEvent.coreInitSuccess) {
                initializeModule();
            } else if (sdkEvent == SdkEventNotifier.SdkEvent.deviceDisassociated) {
                // The shared listener is removed before the service is stopped; setupDone is not
                // changed here.
                MitmService service = Components.get(MitmComponent.class).mitmService();
                service.removeProbeListener(probeListener);
                service.stop();
            }
        }
    }

    public final void initialize() {
        synchronized (this) {
            // For ON_DEVICE products the whole call does nothing and initialized stays false, so
            // triggerProbe later returns at once.
            if (Components.get(SdkCoreComponents.class).getScanScheduler() != ProductType2.ON_DEVICE) {
                if (initialized) return;

                // init required services and subscribe for core-init event
                probeScheduler =  Components.get(NetworkSecurityComponent.class).getNetworkSecurityModule();
                // Observing the state store is what delivers coreInitSuccess and
                // deviceDisassociated to update.
                Components.get(SdkCoreComponents.class).getStateStore().addObserver(this);
                Components.get(SdkCoreComponents.class).getEventDispatcher().subscribe(NetworkProbeManager.buildEventTypes(), SubscriptionManager2.SecurityScope.SDK_NETWORK_SECURITY);
                // init done
                probeListener = new ProbeListener() {
                    @Override
                    public void onNetworkProbeComplete(ProbeResult probeResult) {
                        // The static listener is read at each probe completion, so the result goes
                        // to whichever listener SdkNetworkSecurity holds at that moment, delivered
                        // on the main thread.
                        MainThreadListeners.MainThreadListener mainThreadListener = new MainThreadListeners.MainThreadListener(SdkNetworkSecurity.sSdkNetworkSecurityListener);
                        SdkNetworkSecurityStatus status = new ProbeResultStatus(probeResult);
                        mainThreadListener.onNetworkProbeSuccess(status);
                    }

                };
                // Set before the thread starts, so a second initialize returns early even while
                // module startup is still pending.
                initialized = true;

                // trigger Network-Security modules or wait for a Core-Security (DeviceScan) to complete
                Thread thread = new Thread(new Runnable() {
                    public void run() {
                        initializeModule();
                    }
                });
                thread.setPriority(Thread.MAX_PRIORITY);
                thread.setName("lookout_sdk_network_init_thread");
                thread.start();
            }
        }
    }

    /**
     * The probe runs on a new thread and does nothing unless the device is enrolled, the product
     * is not ON_DEVICE and startModule has succeeded.
     */
    public final synchronized void triggerProbe() {
        if(!initialized) return;
        Thread thread = new Thread(new Runnable() {
            public void run() {
                if (!isEnrolled() || !isCoreSecurityRemote()) return;
                if(setupDone) {
                    try {
                        ProductType2 productType = Components.get(SdkCoreComponents.class).getScanScheduler();

                        // Same split as startModule: ENTERPRISE asks the module for a
                        // PERIODIC_CHECK probe, others ask MitmService for a periodic probe;
                        // exceptions are logged and never reach the caller.
                        if (ProductType2.ENTERPRISE.equals(productType)) {
                            probeScheduler.startProbing(ProbingTrigger.PERIODIC_CHECK);
                        } else {
                            Components.get(MitmComponent.class).mitmService().triggerPeriodicProbe();
                        }
                    } catch (Exception e) {
                        LOG.warn("Execute Network probe failed due to exception", e);
                    }
                }
            }
        });
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.setName("lookout_sdk_network_probe_thread");
        thread.start();
    }
}
