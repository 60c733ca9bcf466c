/*
 * Coordinates SDK start-up through one shared INSTANCE that observes the SDK state store.
 * initialize2 stores the product mode and enrollment type in preferences. setupSdk saves the
 * config, installs the component runtime once and rebuilds the telemetry event maps in
 * loadPreferences. runInit then runs on a background thread and builds an EnrollmentController. On
 * enrollment success with a ready policy, start loads policy on another thread, schedules the
 * queue, initializes manifests and subscribes telemetry tasks. Success or failure reaches the
 * caller's listener at most once per setupSdk, because both notify methods clear initStarted.
 */
package com.peltara.sdkcoresecurity.internal;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.util.ComponentToggler;
import com.peltara.bluffdale.messages.security.AnomalousTLSDetectionEvent;
import com.peltara.bluffdale.messages.security.AnomalousTLSRemediationEvent;
import com.peltara.bluffdale.messages.types.BinaryManifest;
import com.peltara.bluffdale.messages.types.Celldata;
import com.peltara.bluffdale.messages.types.Client;
import com.peltara.bluffdale.messages.types.ConfigurationManifest;
import com.peltara.bluffdale.messages.types.FilesystemsManifest;
import com.peltara.bluffdale.messages.types.Hardware;
import com.peltara.bluffdale.messages.types.LoadedLibrariesManifest;
import com.peltara.bluffdale.messages.types.NetworkConnectionState;
import com.peltara.bluffdale.messages.types.RiskyConfig;
import com.peltara.bluffdale.messages.types.Software;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.ComponentProvider;
import com.peltara.commonplatform.Components;
import com.peltara.customer_support.device_log.DeviceLog;
import com.peltara.devicedata.hardware.HardwareMessageAdapter;
import com.peltara.enrollment.EnrollmentCallback;
import com.peltara.enrollment.EnrollmentComponent;
import com.peltara.enrollment.EnrollmentConfig;
import com.peltara.enrollment.EnrollmentException;
import com.peltara.logmanagercore.LogManager;
import com.peltara.manifestmanagercore.ManifestComponent;
import com.peltara.metronclient.MetronConfig;
import com.peltara.micropushcommandcore.MicropushCommandFetcherService;
import com.peltara.newsroom.telemetry.TelemetryServiceDispatcher;
import com.peltara.persistentqueue.QueueScheduler;
import com.peltara.policymanager.PolicyComponent;
import com.peltara.policymanager.PolicyDataSource;
import com.peltara.restclient.RestClientComponent;
import com.peltara.restclient.discoveryapi.RegionUrlProvider;
import com.peltara.sdkcoresecurity.SdkCoreComponents;
import com.peltara.sdkcoresecurity.SdkCoreConfig;
import com.peltara.sdkcoresecurity.SdkCoreSecurity;
import com.peltara.sdkcoresecurity.SdkCoreSecurityListener;
import com.peltara.sdkcoresecurity.SdkErrorCode;
import com.peltara.sdkcoresecurity.SdkInitException;
import com.peltara.sdkcoresecurity.SdkRetryConfigStore;
import com.peltara.sdkcoresecurity.internal.push.PushComponents;
import com.peltara.sdkcoresecurity.internal.push.PushTokenRunnable;
import com.peltara.sdkcoresecurity.internal.push.PushRegistrationListener;
import com.peltara.sdkcoresecurity.internal.threatsync.ThreatListener;
import com.peltara.security.events.DetectionEvent;
import com.peltara.security.events.ResponseEvent;
import com.peltara.security.events.ScanEvent;

import java.io.File;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * Implements Observer so the state store can hand SdkEvent hints to update; INSTANCE also serves
 * as the lock that loadPreferences, runInit and initRuntime take explicitly.
 */
public class SdkCoreManager implements Observer {

    public static ThreatListener registry;

    /**
     * The constructor is private, so this is the only instance, and the synchronized methods all
     * lock this same object.
     */
    public static final SdkCoreManager INSTANCE = new SdkCoreManager();
    private static final h.m.l.a.b logger = h.m.l.a.c.g(SdkCoreManager.class);

    /**
     * Set by initialize2 to the caller's initialization listener.
     */
    public static SdkCoreSecurityListener config = null;
    public static PushRegistrationListener callback = null;
    public static boolean sdkReady = false;
    public static boolean isDebug = false;

    /**
     * Set by setupSdk and cleared by whichever notifyInitSuccess or notifyInitFailure call comes
     * first, so later results are dropped until setupSdk runs again.
     */
    private boolean initStarted = false;
    /**
     * Guards the one-time runtime and file-logging setup in initRuntime.
     */
    private boolean loggingSetUp = false;
    /**
     * Set only at the end of start; once true, start returns immediately.
     */
    private boolean started = false;
    /**
     * Replaced by each runInit; startEnrollment builds one only when none exists yet.
     */
    private EnrollmentController enrollmentController = null;
    /**
     * Created lazily by startTask and reused for every later push token.
     */
    private PushComponents initTask = null;
    /**
     * Created in setupSdk; runInit dereferences it, so setupSdk must run before runInit.
     */
    PolicyAllowanceCheck authChecker = null;
    /**
     * True once the component provider has been installed by initCommonPlatform.
     */
    boolean commonPlatformReady = false;
    EnrollmentCallback enrollmentListener = null;
    /**
     * The two service classes that excludeServices hands to ComponentToggler.
     */
    private Set<Class<?>> servicesToExclude = new HashSet<Class<?>>(
            Arrays.asList(TelemetryServiceDispatcher.class, MicropushCommandFetcherService.class));

    private SdkCoreManager() {
    }

    /**
     * Builds the enrollment callback. onError maps the enrollment error type through ErrorMapper
     * to an SdkErrorCode and reports failure. onSuccess reports success only when the policy
     * config is already ready. Otherwise it leaves success to update, which reports it on a later
     * policyReady event if the device is enrolled. In both cases the token is passed to startTask.
     */
    private EnrollmentController createEnrollmentController(final String token, final boolean checkEnrollment) {
        enrollmentListener = new EnrollmentCallback() {
            @Override
            public void onError(EnrollmentException e) {
                SdkInitException exception = new SdkInitException(ErrorMapper.INSTANCE.mapEnrollmentError(e.getErrorType()), null);
                notifyInitFailure(exception);
            }

            @Override
            public void onSuccess(String enrollmentId) {
                if (Components.get(PolicyComponent.class).getPolicyConfig().isReady()) {
                    if (checkEnrollment) {
                        // checkEnrollment is true on both paths shown (initialize2 and
                        // startEnrollment), so enrollment success also starts the core services.
                        start(Components.get(SecurityComponent.class).application());
                    }
                    notifyInitSuccess(enrollmentId);
                }
                // initialize2 passes a null token, which reaches here as null; startTask then only
                // creates its PushComponents and starts no thread.
                startTask(token);
            }
        };
        return new EnrollmentController(enrollmentListener);
    }

    /**
     * CONTINUOUS maps to CONSUMER_SECURITY; every other mode falls to the default branch and gives
     * APP_DEFENSE. The position of default does not change this.
     */
    private static ProductType2 toOperationalMode(final SdkCoreConfig.OperationalMode operationalMode) {
        switch (operationalMode) {
        default:
            return ProductType2.APP_DEFENSE;
        case CONTINUOUS:
            return ProductType2.CONSUMER_SECURITY;
        }
    }

    private void setupSdk(final Application application, final SdkCoreConfig config) {
        // The config is saved before loadPreferences runs, and loadPreferences reads operational
        // mode, region and external identifier back from this same store.
        SdkConfigStore.companion.getOrCreate(application).saveConfig(config);
        // Must come before the Components.get calls below, because it installs the component
        // provider that they resolve through.
        initRuntime(application.getApplicationContext());
        // Rebuilds the event maps from stored preferences; repeating it only clears and refills
        // the same maps.
        loadPreferences(application);

        // Registers for the state store's events, so update sees policyReady and
        // deviceDisassociated.
        Components.get(SdkCoreComponents.class).getStateStore().addObserver(this);
        // Runs only while no initialization is pending. After a result clears initStarted, the
        // next setupSdk applies the region again and creates a new PolicyAllowanceCheck.
        if (!initStarted) {
            initStarted = true;
            applyRestRegion(config.getSdkRegion());
            authChecker = new PolicyAllowanceCheck();
        }
    }

    /**
     * Converts by constant name: the SDK region's toString text must match a
     * RegionUrlProvider.Region constant, or valueOf throws IllegalArgumentException.
     */
    private static void applyRestRegion(final SdkCoreSecurity.Region sdkRegion) {
        Components.get(RestClientComponent.class).getCacheStore()
                .setRegion(RegionUrlProvider.Region.valueOf(sdkRegion.toString()));
    }

    /**
     * Reached from update when the device is disassociated. It reuses the existing controller or
     * builds one with the security component's push token, then runs the disassociation runnable
     * on a new thread.
     */
    private synchronized void startEnrollment() {
        if (enrollmentController == null) {
            enrollmentController = createEnrollmentController(Components.get(SecurityComponent.class).pushToken, true);
        }
        // The instance initializer of this anonymous Thread subclass sets the priority and starts
        // the thread during construction, so no reference is kept.
        new Thread(new DeviceDisassociationRunnable(enrollmentController)) {
            {
                setPriority(MAX_PRIORITY);
                start();
            }
        };
    }

    /**
     * Installs a provider that always returns the same SecurityComponent, and does so only once.
     * loadPreferences runs on every call, so getLogFile, isSupportedOs and setLogLevel also
     * refresh the event maps.
     */
    private synchronized void initCommonPlatform(final Application application) {
        if (!commonPlatformReady) {
            final SecurityComponent webPortalComponent = new SecurityComponent(application);
            Components.setComponentProvider(new ComponentProvider() {
                @Override
                public Component getComponent() {
                    return webPortalComponent;
                }
            });
            commonPlatformReady = true;
        }
        loadPreferences(application);
    }

    private void startInitThread(final Application application,
            final String userClass,
            final String token,
            final SdkCoreConfig config,
            final boolean checkEnrollment) {
        // Moves enrollment setup off the caller's thread; initialize2 returns while runInit is
        // still working.
        final Thread initThread = new Thread(new Runnable() {
            @Override
            public void run() {
                runInit(application, userClass, token, config, checkEnrollment);
            }
        });
        initThread.setPriority(Thread.MAX_PRIORITY);
        initThread.setName("lookout_sdk_core_init_thread");
        initThread.start();
    }

    private void excludeServices(final Context context) {
        ComponentToggler toggler = new ComponentToggler(context);
        // Passes both classes in servicesToExclude with the flag true.
        toggler.setComponentsEnabled(servicesToExclude, true);
    }

    private static String getEnrollmentId() {
        return Components.get(EnrollmentComponent.class).getEnrollmentStatus().getDeviceGuid();
    }

    /**
     * Locks INSTANCE, rebuilds the config from stored strings and then derives the mode-specific
     * event maps. A missing key leaves the builder's default in place. A stored name that matches
     * no enum constant makes valueOf throw IllegalArgumentException.
     */
    private void loadPreferences(final Application application) {
        synchronized (INSTANCE) {
            final SdkConfigStore store = SdkConfigStore.companion.getOrCreate(application);
            final String operationalMode = store.preferences.getString("operational_mode_key", null);
            final String sdkRegion = store.preferences.getString("sdk_region_key", null);
            final String externalIdentifier = store.preferences.getString("external_identifier_key", null);

            SdkCoreConfig.SdkCoreConfigBuilder configBuilder = SdkCoreConfig.builder();
            if (externalIdentifier != null) {
                configBuilder.setExternalIdentifier(externalIdentifier);
            }
            if (operationalMode != null) {
                configBuilder.setOperationalMode(SdkCoreConfig.OperationalMode.valueOf(operationalMode));
            }
            if (sdkRegion != null) {
                configBuilder.setSdkRegion(SdkCoreSecurity.Region.valueOf(sdkRegion));
            }

            // The retry config always comes from SdkRetryConfigStore, not from preferences.
            configBuilder.setSdkRegistrationRetryConfig(SdkRetryConfigStore.INSTANCE.getRetryConfig());
            SdkCoreConfig config = configBuilder.build();
            // From the built config, only the external identifier and, as a fallback below, the
            // operational mode are used.
            Components.get(SecurityComponent.class).externalIdentifier = config.getExternalIdentifier();

            final SdkPreferences prefs = SdkPreferences.factory.getOrCreate(application);
            final String sdkModeString = prefs.preferences.getString("sdk_mode", null);
            // A stored sdk_mode wins. Only when it is absent is the mode derived; for example, a
            // stored operational_mode of CONTINUOUS gives CONSUMER_SECURITY.
            ProductType2 sdkMode = sdkModeString != null ? ProductType2.valueOf(sdkModeString) : null;
            if (sdkMode == null) {
                sdkMode = toOperationalMode(config.getOperationalMode());
            }

            final SecurityComponent securityComponent = Components.get(SecurityComponent.class);
            securityComponent.sdkMode = sdkMode;
            // Parsers are reset to just the hardware adapter; the final else branch clears them
            // again, leaving that mode with no parsers.
            securityComponent.eventParsers.clear();
            securityComponent.eventParsers.put(Hardware.class, new HardwareMessageAdapter());

            // APP_DEFENSE and CONSUMER_SECURITY share one set of builders. Each branch clears the
            // map first, so switching modes leaves no entries from the previous mode.
            if (sdkMode == ProductType2.APP_DEFENSE || sdkMode == ProductType2.CONSUMER_SECURITY) {
                securityComponent.eventBuilders.clear();
                securityComponent.eventBuilders.put(DetectionEvent.class,
                        MetronConfig.builder()
                        .channel("detection_event")
                        .eventType(DetectionEvent.class.getSimpleName())
                        .build());
                securityComponent.eventBuilders.put(ResponseEvent.class,
                        MetronConfig.builder()
                                .channel("response_event")
                                .eventType(ResponseEvent.class.getSimpleName())
                                .build());
                // Software, hardware and client snapshots are marked deduped here; detection,
                // response and the TLS events are not.
                securityComponent.eventBuilders.put(Software.class,
                        MetronConfig.builder()
                        .channel("software")
                        .eventType(Software.class.getSimpleName())
                        .deduped(true)
                        .build());
                securityComponent.eventBuilders.put(Hardware.class,
                        MetronConfig.builder()
                                .channel("hardware")
                                .eventType(Hardware.class.getSimpleName())
                                .deduped(true)
                                .build());
                securityComponent.eventBuilders.put(Client.class,
                        MetronConfig.builder()
                                .channel("client")
                                .eventType(Client.class.getSimpleName())
                                .deduped(true)
                                .build());
                // These register methods run after the clear above, so any builders they add
                // survive for this mode.
                securityComponent.registerClientErrorEvent();
                securityComponent.registerDeviceCheckinEvent();
                securityComponent.eventBuilders.put(AnomalousTLSDetectionEvent.class,
                    MetronConfig.builder()
                        .channel("anomalous_tls_detection_event")
                        .eventType(AnomalousTLSDetectionEvent.class.getSimpleName())
                        .build());
                securityComponent.eventBuilders.put(AnomalousTLSRemediationEvent.class,
                    MetronConfig.builder()
                        .channel("anomalous_tls_remediation_event")
                        .eventType(AnomalousTLSRemediationEvent.class.getSimpleName())
                        .build());
                securityComponent.registerFirmwareEvents();
                securityComponent.registerServerHealthEvent();
            } else if (sdkMode == ProductType2.ENTERPRISE) {
                securityComponent.eventBuilders.clear();
                securityComponent.eventBuilders.put(ScanEvent.class,
                        MetronConfig.builder()
                                .channel("security_events")
                                .eventType(ScanEvent.class.getSimpleName())
                                .build());
                securityComponent.eventBuilders.put(DetectionEvent.class,
                        MetronConfig.builder()
                                .channel("security_events")
                                .eventType(DetectionEvent.class.getSimpleName())
                                .compressed(true)
                                .build());
                securityComponent.eventBuilders.put(ResponseEvent.class,
                        MetronConfig.builder()
                                .channel("security_events")
                                .eventType(ResponseEvent.class.getSimpleName())
                                .compressed(true)
                                .build());
                securityComponent.eventBuilders.put(Software.class,
                        MetronConfig.builder()
                                .channel("software")
                                .eventType(Software.class.getSimpleName())
                                .deduped(true)
                                .build());
                securityComponent.eventBuilders.put(Celldata.class,
                        MetronConfig.builder()
                                .channel("celldata")
                                .eventType(Celldata.class.getSimpleName())
                                .deduped(true)
                                .build());
                securityComponent.eventBuilders.put(Hardware.class,
                        MetronConfig.builder()
                                .channel("hardware")
                                .eventType(Hardware.class.getSimpleName())
                                .deduped(true)
                                .build());
                securityComponent.eventBuilders.put(Client.class,
                        MetronConfig.builder()
                                .channel("client")
                                .eventType(Client.class.getSimpleName())
                                .deduped(true)
                                .build());
                securityComponent.registerClientErrorEvent();
                securityComponent.registerDeviceCheckinEvent();
                securityComponent.eventBuilders.put(NetworkConnectionState.class,
                        MetronConfig.builder()
                        .channel("network_connection_state")
                        .eventType(NetworkConnectionState.class.getSimpleName())
                        .compressed(true)
                        .deduped(true)
                        .build());
                // From here the event types are string literals rather than class names. The three
                // manifests sharing security_telemetry differ only by type: config, libraries,
                // binary.
                securityComponent.eventBuilders.put(FilesystemsManifest.class,
                    MetronConfig.builder()
                        .channel("filesystems_manifest")
                        .eventType("FileSystemsManifest")
                        .deduped(true)
                        .build());
                securityComponent.eventBuilders.put(ConfigurationManifest.class,
                    MetronConfig.builder()
                        .channel("security_telemetry")
                        .eventType("config")
                        .deduped(true)
                        .build());
                securityComponent.eventBuilders.put(LoadedLibrariesManifest.class,
                    MetronConfig.builder()
                        .channel("security_telemetry")
                        .eventType("libraries")
                        .deduped(true)
                        .build());
                securityComponent.eventBuilders.put(BinaryManifest.class,
                    MetronConfig.builder()
                        .channel("security_telemetry")
                        .eventType("binary")
                        .deduped(true)
                        .build());
                securityComponent.eventBuilders.put(RiskyConfig.class,
                    MetronConfig.builder()
                        .channel("risky_config")
                        .eventType(RiskyConfig.class.getSimpleName())
                        .deduped(true)
                        .build());
                securityComponent.registerFirmwareEvents();
                securityComponent.registerServerHealthEvent();
                securityComponent.eventBuilders.put(DeviceLog.class,
                        MetronConfig.builder()
                                .channel("device_log")
                                .eventType(DeviceLog.class.getSimpleName())
                                .build());
            } else {
                // Any other mode, for example ON_DEVICE, ends with both the builder map and the
                // parser map empty.
                securityComponent.eventBuilders.clear();
                securityComponent.eventParsers.clear();
            }

            // A missing enrollment_type falls back to APP_DEFENSE_REGISTRAR, the same value
            // initialize2 stores.
            final String enrollmentMode = prefs.preferences.getString("enrollment_type", null);
            EnrollmentConfig.EnrollmentType enrollmentType = enrollmentMode != null ? EnrollmentConfig.EnrollmentType.valueOf(enrollmentMode) : null;
            if (enrollmentType == null) {
                enrollmentType = EnrollmentConfig.EnrollmentType.APP_DEFENSE_REGISTRAR;
            }

            securityComponent.enrollmentType = enrollmentType;
        }
    }

    /**
     * Subscribes the feature-dependent task set under the SDK_CORE_SECURITY scope.
     */
    private static void registerTelemetryTypes() {
        Components.get(SdkCoreComponents.class)
                .getEventDispatcher()
                .subscribe(getTelemetryTypes(), SubscriptionManager2.SecurityScope.SDK_CORE_SECURITY);
    }

    /**
     * Device check-in is always included; the other four tasks depend on feature flags. For
     * example, with only manifests enabled the set is {TELEMETRY_DEVICE_CHECK_IN,
     * TELEMETRY_MANIFEST}.
     */
    private static Set<SubscriptionManager2.SecurityTask> getTelemetryTypes() {
        final SdkPushMessage features = Components.get(SdkCoreComponents.class).getComponentFactory();
        final Set<SubscriptionManager2.SecurityTask> telemetryTaskTypes = new HashSet<>();
        telemetryTaskTypes.add(SubscriptionManager2.SecurityTask.TELEMETRY_DEVICE_CHECK_IN);
        if (features.isPingCheckinEnabled()) {
            telemetryTaskTypes.add(SubscriptionManager2.SecurityTask.TELEMETRY_PING_CHECK_IN);
        }
        if (features.isConfigFetchEnabled()) {
            telemetryTaskTypes.add(SubscriptionManager2.SecurityTask.DEVICE_CONFIG_FETCH);
        }
        if (features.isManifestEnabled()) {
            telemetryTaskTypes.add(SubscriptionManager2.SecurityTask.TELEMETRY_MANIFEST);
        }
        if (features.isThreatSyncEnabled()) {
            telemetryTaskTypes.add(SubscriptionManager2.SecurityTask.THREAT_SYNC);
        }
        return telemetryTaskTypes;
    }

    private static void initializeManifests() {
        Components.get(ManifestComponent.class).getNewsroomManager().initialize();
    }

    /**
     * Loads policy on its own thread while the remaining setup runs on the calling thread without
     * waiting for it. The policy thread can therefore report success or failure before or after
     * started becomes true.
     */
    void start(final Application application) {
        if (started) {
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                PolicyComponent policyComponent = Components.get(PolicyComponent.class);
                PolicyDataSource policyDataSource = policyComponent.getPolicyConfig();

                // When policy is already enabled, this only signals policyReady; success is then
                // reported by update, and only if the device is enrolled.
                if (policyDataSource.isEnabled()) {
                    Components.get(SdkCoreComponents.class).getStateStore().notifyPolicyReady();
                    return;
                }

                // The && chain short-circuits. Under ON_DEVICE, executeTask is never called and
                // the failure branch runs. Otherwise the check task must succeed and policy must
                // then be enabled.
                if (Components.get(SdkCoreComponents.class).getScanScheduler() != ProductType2.ON_DEVICE
                        && policyDataSource.executeTask("sdk_core_check").isSuccessful()
                        && policyDataSource.isEnabled()) {
                    Components.get(SdkCoreComponents.class).getStateStore().notifyPolicyReady();
                    if (SdkCoreManager.INSTANCE.isEnrolled()) {
                        // This may duplicate the success reported via update on policyReady;
                        // notifyInitSuccess drops whichever arrives second, because initStarted is
                        // already false.
                        SdkCoreManager.INSTANCE.notifyInitSuccess(getEnrollmentId());
                    }
                } else {
                    // Covers all three cases: ON_DEVICE scheduling, a failed check task, or policy
                    // still disabled after it.
                    logger.error("failed to load policy");
                    final SdkInitException exception = new SdkInitException(SdkErrorCode.POLICY_LOAD_ERROR, null);
                    SdkCoreManager.INSTANCE.notifyInitFailure(exception);
                }
            }
        }) {
            {
                setPriority(MAX_PRIORITY);
                setName("lookout_sdk_core_policy_loading_thread");
                start();
            }
        };

        QueueScheduler queueScheduler = new QueueScheduler(application);
        queueScheduler.schedule();
        excludeServices(application);
        initializeManifests();
        registerTelemetryTypes();
        Components.get(SdkCoreComponents.class).getScanListener().onScanCompleted();
        // Core success is signalled before started is set, so a call to start racing with this one
        // can pass the guard above.
        Components.get(SdkCoreComponents.class).getStateStore().notifyCoreInitSuccess();
        started = true;
    }

    /**
     * Locks INSTANCE and fails early with AUTH_ERROR only when the checker is open and auth_valid
     * is stored as false. A missing key counts as valid because the default is true.
     */
    void runInit(final Application application,
            final String userClass,
            final String customerRef,
            final SdkCoreConfig config,
            final boolean checkEnrollment) {
        synchronized (INSTANCE) {
            Components.get(SecurityComponent.class).label = userClass;
            final SdkPreferences prefs = SdkPreferences.factory.getOrCreate(application);
            if (authChecker.isOpen() && !prefs.preferences.getBoolean("auth_valid", true)) {
                notifyInitFailure(new SdkInitException(SdkErrorCode.AUTH_ERROR, null));
            } else {
                // A new controller replaces any earlier one on each run.
                enrollmentController = createEnrollmentController(customerRef, checkEnrollment);

                // init with retry settings if config is not null
                if (config != null) {
                    enrollmentController.shouldRetry = config.getSdkRegistrationRetryConfig().getDoesPerformRetries();
                    // Caps retries at 100: a configured maximum of 250 gives 100, and 5 stays 5.
                    enrollmentController.retriesRemaining = Math.min(config.getSdkRegistrationRetryConfig().getMaximumRetryCount(), 100);
                    if (config.getSdkRegistrationRetryConfig().getMaximumRetryCount() > 100) {
                        int retriesRemaining = enrollmentController.retriesRemaining;
                    }

                    // pass in additional identifiers
                    final Map<String, String> additionalIdentifiers = config.getAdditionalIdentifiers();
                    // A null or empty map leaves any earlier extraAttributes in place.
                    if (additionalIdentifiers != null && (additionalIdentifiers.size() > 0)) {
                        Components.get(SecurityComponent.class).extraAttributes = additionalIdentifiers;
                    }
                }

                // Cancels whatever task the controller's scheduler has pending before the warm-up
                // thread starts.
                EnrollmentController.cancelPendingTask(enrollmentController.taskSchedulerAccessor.get());

                new Thread(new EnrollmentRetryRunnable(enrollmentController)) {
                    {
                        setPriority(MAX_PRIORITY);
                        setName("lookout_sdk_warmup_thread");
                        start();
                    }
                };
            }
        }
    }

    /**
     * Casts the context to Application, so callers must pass the application context. The file log
     * target is enabled once, limited to WARN and above.
     */
    void initRuntime(Context context) {
        synchronized (INSTANCE) {
            if (!loggingSetUp) {
                initCommonPlatform((Application) context);
                Components.get(SecurityComponent.class)
                        .taskSchedulerAccessor()
                        .initialize();
                final LogManager logger = Components.get(SecurityComponent.class).getLogManager();
                logger.enable(EnumSet.of(LogManager.LogTarget.FILE));
                logger.setLimit(LogManager.LogTarget.FILE, Log.WARN);
                loggingSetUp = true;
            }
        }
    }

    /**
     * Delivers through MainThreadListenerProvider. The first success-or-failure call after
     * setupSdk wins; later calls do nothing.
     */
    synchronized void notifyInitFailure(SdkInitException initException) {
        if (initStarted) {
            initStarted = false;
            MainThreadListenerProvider main = new MainThreadListenerProvider();
            main.createListener().onInitializationFailure(initException);
        }
    }

    synchronized void notifyInitSuccess(String enrollmentId) {
        if (initStarted) {
            initStarted = false;
            MainThreadListenerProvider main = new MainThreadListenerProvider();
            main.createListener().onInitializationSuccess(enrollmentId);
        }
    }

    /**
     * Calls initCommonPlatform first, so this works even before initialize2 has run.
     */
    public File getLogFile(Application application) {
        initCommonPlatform(application);
        return Components.get(SecurityComponent.class).getLogManager().createLogArchive();
    }

    @Override
    public synchronized void update(final Observable observable, final Object hint) {
        // Only SdkEvent hints are handled; any other update argument is ignored.
        if (hint instanceof SdkEventNotifier.SdkEvent) {
            final SdkEventNotifier.SdkEvent event = (SdkEventNotifier.SdkEvent) hint;
            if (event == SdkEventNotifier.SdkEvent.policyReady) {
                // If the device is not yet enrolled, success is left to the enrollment callback.
                if (isEnrolled()) {
                    notifyInitSuccess(getEnrollmentId());
                }
            } else if (event == SdkEventNotifier.SdkEvent.deviceDisassociated) {
                startEnrollment();
            }
        }
    }
    /**
     * @param application
     *            Application context
     * @param initListener
     *            notified when the SDK initialization succeeds or fails
     * @param userClass
     *              user class
     * @param config
     *            SDK initialization configuration
     */
    public synchronized void initialize2(final Application application,
            final SdkCoreSecurityListener initListener,
            final String userClass,
            final SdkCoreConfig config) {
        // Stores the mode and a fixed APP_DEFENSE_REGISTRAR enrollment type before setupSdk, so
        // loadPreferences builds the event maps for this mode.
        final ProductType2 sdkMode = toOperationalMode(config.getOperationalMode());
        config.getOperationalMode();
        final EnrollmentConfig.EnrollmentType enrollmentType = EnrollmentConfig.EnrollmentType.APP_DEFENSE_REGISTRAR;
        SdkPreferences.factory.getOrCreate(application).setSdkMode(sdkMode);
        SdkPreferences.factory.getOrCreate(application).setEnrollmentType(enrollmentType);

        SdkCoreManager.config = initListener;
        setupSdk(application, config);
        // The token is null, so enrollment success does not start a push-token thread.
        startInitThread(application, userClass, null, config, true);
    }

    public boolean isEnrolled() {
        return Components.get(EnrollmentComponent.class).getEnrollmentStatus().isEnrolled();
    }

    public boolean isSupportedOs(final Application application) {
        initCommonPlatform(application);
        // Requires API level 21 (LOLLIPOP) or higher; for example, 19 returns false.
        return Components.get(PlatformServices.class)
                .getConfig()
                .getSdkInt() >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Reuses one PushComponents across calls; a null token starts no thread.
     */
    public void startTask(String token) {
        if (initTask == null) {
            initTask = new PushComponents();
        }
        final PushComponents lc = initTask;
        if (token != null) {
            new Thread(new PushTokenRunnable(lc, token)) {
                {
                    setPriority(MAX_PRIORITY);
                    setName("lookout_sdk_core_init_thread");
                    start();
                }
            };
        }
    }

    /**
     * OFF disables logcat output. Any other level enables logcat and sets the matching limit, and
     * a level not listed in the switch keeps the previous limit.
     */
    public void setLogLevel(final Application application, final SdkCoreSecurity.LogLevel logLevel) {
        initCommonPlatform(application);
        LogManager logger = Components.get(SecurityComponent.class).getLogManager();
        if (logLevel == SdkCoreSecurity.LogLevel.OFF) {
            logger.disable(EnumSet.of(LogManager.LogTarget.LOGCAT));
        } else {
            logger.enable(EnumSet.of(LogManager.LogTarget.LOGCAT));
            switch (logLevel) {
                case ERROR:
                    logger.setLimit(LogManager.LogTarget.LOGCAT, Log.ERROR);
                    break;
                case WARN:
                    logger.setLimit(LogManager.LogTarget.LOGCAT, Log.WARN);
                    break;
                case INFO:
                    logger.setLimit(LogManager.LogTarget.LOGCAT, Log.INFO);
                    break;
                case DEBUG:
                    logger.setLimit(LogManager.LogTarget.LOGCAT, Log.DEBUG);
                    break;
            }
        }
    }
}
