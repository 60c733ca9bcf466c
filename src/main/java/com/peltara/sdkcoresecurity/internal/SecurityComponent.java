/*
 * Serves as one service locator that satisfies the dependency interfaces of many SDK modules,
 * including scheduling, analytics, enrollment, device config, telemetry, push commands and root
 * detection. Construction wires a fixed set of default collaborators. Some are kept in fields and
 * returned as shared instances, while most getters build a new object on every call. The mutable
 * sdkMode field decides which discovery, MITM-config and user-agent variants are produced. The
 * register methods fill the eventBuilders map that configRegistry wraps for telemetry.
 */
package com.peltara.sdkcoresecurity.internal;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.text.TextUtils;

import com.peltara.acron.scheduler.Acron;
import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.acron.scheduler.AcronEventHandler;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.acron.scheduler.provider.TaskExecutorProvider;
import com.peltara.acron.scheduler.provider.TaskExecutorProviderComponent;
import com.peltara.acron.scheduler.provider.TaskExecutorProviderImpl;
import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.EventListener;
import com.peltara.analytics.Stats;
import com.peltara.analytics.StatsProvider;
import com.peltara.androidcommons.BuildFlags;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.network.NetworkState;
import com.peltara.androidcommons.network.connectivity.ConnectivityNetworkState;
import com.peltara.androidcommons.device.ClockSource;
import com.peltara.androidcommons.device.DeviceBuildInfo;
import com.peltara.androidcommons.util.CollectionUtils2;
import com.peltara.androidcommons.util.DeviceInfo2;
import com.peltara.androidcommons.util.LogRedactor;
import com.peltara.androidcommons.util.PackageUtils;
import com.peltara.androidcommons.util.UuidGenerator;
import com.peltara.androidcommons.util.ValueProvider;
import com.peltara.androidcommons.util.VersionChecks;
import com.peltara.androidcommons.util.WifiNetworkInfo;
import com.peltara.appssecurity.AppSecurity;
import com.peltara.appssecurity.security.reporting.SecurityEventData;
import com.peltara.bluffdale.messages.security.AnomalousFirmwareEvent;
import com.peltara.bluffdale.messages.security.NormalizedFirmwareEvent;
import com.peltara.clienthealthcore.ClientHealthComponent;
import com.peltara.clienthealthcore.ClientHealthFactory;
import com.peltara.clienthealthcore.HealthReporter;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.ComponentSettings;
import com.peltara.commonsecurity.config.SecurityConfig;
import com.peltara.device_checkin.events.DeviceCheckin;
import com.peltara.devicecheckin.DeviceCheckInComponent;
import com.peltara.devicecheckin.DeviceCheckInConfig;
import com.peltara.devicecheckin.DeviceCheckInConfigFactory;
import com.peltara.devicecheckin.DeviceCheckInScheduler;
import com.peltara.devicecheckin.DeviceCheckInSchedulerFactory;
import com.peltara.deviceconfig.ConfigUpdateListener;
import com.peltara.deviceconfig.DeviceConfigComponent;
import com.peltara.deviceconfig.DeviceConfigScheduler;
import com.peltara.deviceconfig.DeviceConfigSchedulerFactory;
import com.peltara.deviceconfig.DeviceConfigTaskExecutor;
import com.peltara.deviceconfig.DeviceConfigTaskExecutorFactory;
import com.peltara.deviceconfig.model.AppSecurityDeviceConfig;
import com.peltara.deviceconfig.model.BaseDeviceConfig;
import com.peltara.deviceconfig.model.DiscoveryServiceDeviceConfig;
import com.peltara.deviceconfig.model.FeatureSettingsConfig;
import com.peltara.deviceconfig.model.MitmDeviceConfig;
import com.peltara.deviceconfig.model.RogueWifiLesConfig;
import com.peltara.deviceconfig.model.SystemSecurityDeviceConfig;
import com.peltara.deviceconfig.model.ThreatSuppressionConfig;
import com.peltara.devicedata.DeviceDataComponent;
import com.peltara.devicedata.DeviceDataProto;
import com.peltara.devicedata.DeviceDataScheduler;
import com.peltara.devicedata.DeviceDataSchedulerFactory;
import com.peltara.enrollment.EnrollmentComponent;
import com.peltara.enrollment.EnrollmentFactory;
import com.peltara.enrollment.EnrollmentService;
import com.peltara.enrollment.EnrollmentStatus;
import com.peltara.enrollment.EnrollmentConfig.EnrollmentType;
import com.peltara.filesecurity.Enablement;
import com.peltara.filesecurity.FileSecurityComponent;
import com.peltara.filesecurity.FileSecurityComponentFactory;
import com.peltara.filesecurity.FileSystemMonitor;
import com.peltara.logmanagercore.LogComponent;
import com.peltara.logmanagercore.LogConfig;
import com.peltara.logmanagercore.LogManager;
import com.peltara.logmanagercore.LogManagerFactory;
import com.peltara.manifestmanagercore.ManifestCollector;
import com.peltara.manifestmanagercore.ManifestComponent;
import com.peltara.manifestmanagercore.NewsroomManager;
import com.peltara.manifestmanagercore.NewsroomManagerProvider;
import com.peltara.manifestmanagercore.ManifestScheduler;
import com.peltara.manifestmanagercore.ManifestSchedulerFactory;
import com.peltara.metronclient.HasherRegistry;
import com.peltara.metronclient.MessageHasher;
import com.peltara.metronclient.MetronComponent;
import com.peltara.metronclient.MetronConfig;
import com.peltara.metronclient.MetronConfigRegistry;
import com.peltara.metronclient.MetronEventSender;
import com.peltara.metronclient.MetronMetadata;
import com.peltara.micropushcommandcore.CommandList;
import com.peltara.micropushcommandcore.CommandRunner;
import com.peltara.micropushcommandcore.CommandRunnerFactory;
import com.peltara.micropushcommandcore.CommandSpec;
import com.peltara.micropushcommandcore.MicropushCommandComponent;
import com.peltara.micropushmanagercore.MicropushComponent;
import com.peltara.micropushmanagercore.TokenCallback;
import com.peltara.micropushmanagercore.TokenProvider;
import com.peltara.micropushmanagercore.TokenSchedulerFactory;
import com.peltara.micropushmanagercore.TokenScheduling;
import com.peltara.networksecurity.NetworkSecurityComponent;
import com.peltara.networksecurity.NetworkSecurityModule;
import com.peltara.networksecurity.NetworkSecurityModuleFactory;
import com.peltara.networksecurity.deviceconfig.MitmConfigSource;
import com.peltara.newsroom.NewsroomComponent;
import com.peltara.newsroom.notifier.DowngradeHandler;
import com.peltara.newsroom.notifier.Notifier;
import com.peltara.newsroom.notifier.OnceNotifier;
import com.peltara.newsroom.notifier.RejectingDowngradeHandler;
import com.peltara.newsroom.telemetry.publish.configuration.Gate;
import com.peltara.os.FeatureFlag;
import com.peltara.os.OsComponent;
import com.peltara.pingcheckin.CheckinExtra;
import com.peltara.pingcheckin.CheckinListener;
import com.peltara.pingcheckin.CheckinSchedulerFactory;
import com.peltara.pingcheckin.PingCheckinComponent;
import com.peltara.pingcheckin.scheduling.CheckinTaskExecutor;
import com.peltara.policymanager.PolicyComponent;
import com.peltara.policymanager.PolicyDataSource;
import com.peltara.policymanager.PolicyDataSourceFactory;
import com.peltara.policymanager.PolicyTimestampStore;
import com.peltara.restclient.RestClientComponent;
import com.peltara.restclient.RestClientFactory;
import com.peltara.restclient.UserAgentConfig;
import com.peltara.restclient.discoveryapi.DiscoveryUrls;
import com.peltara.restclient.discoveryapi.EnvironmentSettings;
import com.peltara.restclient.discoveryapi.EnvironmentSettingsProvider;
import com.peltara.riskyconfig.RiskyConfigComponent;
import com.peltara.riskyconfig.RiskyConfigFactory;
import com.peltara.riskyconfig.RiskyConfigScheduler;
import com.peltara.rootdetectioncore.RootDetectionComponent;
import com.peltara.rootdetectioncore.RootDetectionProvider;
import com.peltara.rootdetectioncore.engine.RootDetectionEngine;
import com.peltara.rootdetectioncore.RootDetector;
import com.peltara.veltavia.internal.config.VeltaViaDeviceConfigProvider;
import com.peltara.veltavia.internal.config.VeltaViaMitmConfigRequestTaskExecutor;
import com.peltara.sdkcoresecurity.ScanStateListener;
import com.peltara.sdkcoresecurity.SdkCoreComponents;
import com.peltara.sdkcoresecurity.SdkRetryConfigStore;
import com.peltara.sdkcoresecurity.internal.push.PushRegistrationReceiver;
import com.peltara.sdkcoresecurity.internal.push.PushTokenStore;
import com.peltara.sdkcoresecurity.internal.push.command.GetConfigCommand;
import com.peltara.sdkcoresecurity.internal.push.command.SendLogsCommand;
import com.peltara.sdkcoresecurity.internal.push.command.UploadManifestsCommand;
import com.peltara.sdkcoresecurity.internal.push.command.PhoneHomeCommand;
import com.peltara.sdkcoresecurity.internal.push.command.QueueHealthCommand;
import com.peltara.sdkcoresecurity.internal.push.command.ThreatPollCommandExecutor;
import com.peltara.sdkcoresecurity.internal.threatsync.ThreatSyncBatcher;
import com.peltara.threatsynccore.ThreatPollComponent;
import com.peltara.threatsynccore.ThreatPollManager;
import com.peltara.threatsynccore.ThreatPollManagerFactory;
import com.peltara.threatsynccore.ThreatReporter;

import common.ClientErrorLog;
import common.ServerCommunicationHealthStatus;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import shared.core.config.ConfigVersions;
import shared.core.config.ConfigVersionsComponent;
import shared.core.config.ConfigVersionsFactory;
import shared.core.logging.api.Logger2;
import shared.core.logging.api.LoggerFactory;
import app.sender.ManifestSender;
import app.sender.ManifestSenderProvider;
import app.sender.SenderFactory;

public class SecurityComponent implements AcronComponent, TaskExecutorProviderComponent, AnalyticsService, PlatformServices, com.peltara.appssecurity.security.SecurityComponent, ClientHealthComponent, com.peltara.commonsecurity.SecurityComponent, DeviceCheckInComponent, DeviceConfigComponent, DeviceDataComponent, EnrollmentComponent, FileSecurityComponent, Component, LogComponent, ManifestComponent, ManifestSenderProvider, MetronComponent, MicropushCommandComponent, MicropushComponent, NetworkSecurityComponent, NewsroomComponent, OsComponent, PingCheckinComponent, PolicyComponent, RestClientComponent, RiskyConfigComponent, RootDetectionComponent, ConfigVersionsComponent, SdkCoreComponents, ThreatPollComponent {
    private static final Logger2 LOG = LoggerFactory.getLogger(SecurityComponent.class);
    private final Application application;
    private final BuildFlags commonSettings;
    private final RestClientFactory restClient;
    private final DowngradeHandler newsroomConfig;
    private final Notifier newsroomStats;
    private final NoOpAnalyticsListener analyticsAdapter;
    private final SenderFactory storageProvider;
    private final DeviceDataSchedulerFactory deviceDataScheduler;
    private final DeviceCheckInSchedulerFactory deviceCheckInScheduler;
    private final ClientHealthFactory clientHealth;
    private final EnrollmentFactory enrollmentProvider;
    private final RiskyConfigFactory riskyConfigProvider;
    private final AppsSecurityHolder appsSecurityProvider;
    private final SdkEventNotifier securityConfig;
    private final ConfigVersionsFactory statsProvider;
    private final RootDetectionProvider rootDetection;
    private final StatsProvider analyticsHelper;
    /**
     * Set to ENTERPRISE in the constructor and not reassigned in this class, so getEnrollmentType
     * reports that default unless other code in the package writes the field.
     */
    EnrollmentType enrollmentType;
    final DeviceInfo2 settingsHelper;
    private final LogRedactor serviceRegistry;
    /**
     * Filled lazily by getDeviceConfig and returned on every later call. The variant chosen on
     * first access therefore stays, even if sdkMode changes afterwards.
     */
    private MitmConfigSource networkConfig;
    public String pushToken;
    /**
     * Not assigned in this class. metronMetadata reads it again on each call.
     */
    String externalIdentifier;
    public String label;
    /**
     * Starts null. getTokenStore, getDeviceConfig and getUserAgentConfig treat null like any
     * non-ENTERPRISE mode and pick the DiscoveryUrlProvider, VeltaVia and "SDK" branches.
     */
    ProductType2 sdkMode;
    /**
     * May be null. getExtraAttributes substitutes an empty map in that case.
     */
    Map<String, String> extraAttributes;
    /**
     * Maps an event class to its telemetry settings. The register methods fill it, and every new
     * MetronConfigRegistry receives it. Putting the same class again replaces the earlier entry.
     */
    final Map<Class<?>, MetronConfig> eventBuilders;
    /**
     * Maps an event class to its hasher. It starts empty from the package constructor, and nothing
     * in this class adds to it.
     */
    final Map<Class<?>, MessageHasher> eventParsers;

    /**
     * Package entry point that supplies empty maps for event configs and hashers, then delegates
     * to the constructor that builds the defaults.
     */
    SecurityComponent(Application application) {
        this(application, new HashMap(), new HashMap());
    }

    /**
     * Builds every default collaborator. Two separate SdkEventNotifier objects are created here:
     * one goes into the SdkAuthorizationListener inside the discovery client provider, and the
     * other becomes securityConfig, which getStateStore returns.
     */
    private SecurityComponent(Application application, Map<Class<?>, MetronConfig> eventBuilders, Map<Class<?>, MessageHasher> map) {
        this(application, new DiscoveryClientProvider(application, new PolicyAllowanceCheck(), new SdkAuthorizationListener(application, new SdkEventNotifier())), DefaultSdkConfig.getDefaultConfig(), new RejectingDowngradeHandler(), new OnceNotifier(), new NoOpAnalyticsListener(), new SenderFactory(application), new DeviceDataSchedulerFactory(application), new DeviceCheckInSchedulerFactory(application), new EnrollmentFactory(application), new RiskyConfigFactory(application), new SdkEventNotifier(), new ConfigVersionsFactory(application), new RootDetectionProvider(application), new AppsSecurityHolder(), new DeviceInfo2(application), new StatsProvider(application), new ClientHealthFactory(), eventBuilders, map);
    }

    private SecurityComponent(Application application, RestClientFactory restClient, BuildFlags commonSettings, DowngradeHandler newsroomConfig, Notifier newsroomStats, NoOpAnalyticsListener analyticsAdapter, SenderFactory storageProvider, DeviceDataSchedulerFactory deviceDataScheduler, DeviceCheckInSchedulerFactory deviceCheckInScheduler, EnrollmentFactory enrollmentProvider, RiskyConfigFactory riskyConfigProvider, SdkEventNotifier securityConfig, ConfigVersionsFactory statsProvider, RootDetectionProvider rootDetection, AppsSecurityHolder appsSecurityProvider, DeviceInfo2 settingsHelper, StatsProvider analyticsHelper, ClientHealthFactory clientHealth, Map<Class<?>, MetronConfig> map, Map<Class<?>, MessageHasher> eventParsers) {
        // This is the only assignment of enrollmentType in this class. The LogRedactor is derived
        // from the same BuildFlags that getBuildFlags returns.
        this.enrollmentType = EnrollmentType.ENTERPRISE;
        this.commonSettings = commonSettings;
        this.serviceRegistry = new LogRedactor(commonSettings);
        this.newsroomConfig = newsroomConfig;
        this.newsroomStats = newsroomStats;
        this.analyticsAdapter = analyticsAdapter;
        this.application = application;
        this.restClient = restClient;
        this.storageProvider = storageProvider;
        this.deviceDataScheduler = deviceDataScheduler;
        this.deviceCheckInScheduler = deviceCheckInScheduler;
        this.clientHealth = clientHealth;
        this.enrollmentProvider = enrollmentProvider;
        this.riskyConfigProvider = riskyConfigProvider;
        this.appsSecurityProvider = appsSecurityProvider;
        this.securityConfig = securityConfig;
        this.statsProvider = statsProvider;
        this.rootDetection = rootDetection;
        this.settingsHelper = settingsHelper;
        this.analyticsHelper = analyticsHelper;
        this.eventBuilders = map;
        this.eventParsers = eventParsers;
    }

    /**
     * Reads the mode from the provider's detector on every call. The telemetry Gate depends on
     * this re-evaluation instead of a cached value.
     */
    private boolean isRootDetectionEnabled() {
        return this.rootDetection.getDetector().getMode();
    }

    @Override
    public MetronMetadata metronMetadata() {
        MetronMetadata.Builder builder = MetronMetadata.builder();
        // TextUtils.isEmpty treats null and "" alike, so the key is left out entirely rather than
        // sent blank. For example, a null externalIdentifier yields metadata with no SDK
        // identifier entry.
        if (!TextUtils.isEmpty(this.externalIdentifier)) {
            builder.put("telemetry.sdk_external_identifier", this.externalIdentifier);
        }
        return builder.buildMetadata();
    }

    /**
     * Registers ClientErrorLog on its own channel as high priority and deduplicated. As in every
     * register method, the class's simple name becomes the event type.
     */
    final void registerClientErrorEvent() {
        MetronConfig.Builder builder = MetronConfig.builder();
        builder.channel("client_error_log");
        builder.eventType(ClientErrorLog.class.getSimpleName());
        builder.highPriority(true);
        builder.deduped(true);
        this.eventBuilders.put(ClientErrorLog.class, builder.build());
    }

    /**
     * Uses the same high-priority, deduplicated settings as the client error event, here for
     * server communication health reports.
     */
    final void registerServerHealthEvent() {
        MetronConfig.Builder builder = MetronConfig.builder();
        builder.channel("server_communication_health_status");
        builder.eventType(ServerCommunicationHealthStatus.class.getSimpleName());
        builder.highPriority(true);
        builder.deduped(true);
        this.eventBuilders.put(ServerCommunicationHealthStatus.class, builder.build());
    }

    /**
     * Registers two firmware event classes, each on its own channel. Neither sets priority or
     * deduplication, so both keep the builder's defaults.
     */
    final void registerFirmwareEvents() {
        MetronConfig.Builder builder = MetronConfig.builder();
        builder.channel("anomalous_firmware_event");
        builder.eventType(AnomalousFirmwareEvent.class.getSimpleName());
        this.eventBuilders.put(AnomalousFirmwareEvent.class, builder.build());
        MetronConfig.Builder builder2 = MetronConfig.builder();
        builder2.channel("normalized_firmware_event");
        builder2.eventType(NormalizedFirmwareEvent.class.getSimpleName());
        this.eventBuilders.put(NormalizedFirmwareEvent.class, builder2.build());
    }

    /**
     * Device check-in events also leave priority and deduplication at the builder's defaults.
     */
    final void registerDeviceCheckinEvent() {
        MetronConfig.Builder builder = MetronConfig.builder();
        builder.channel("device_checkin");
        builder.eventType(DeviceCheckin.class.getSimpleName());
        this.eventBuilders.put(DeviceCheckin.class, builder.build());
    }

    @Override
    public DeviceInfo2 getDeviceInfo() {
        return this.settingsHelper;
    }

    @Override
    public NewsroomManager getNewsroomManager() {
        // Unlike the field-backed getters, this builds a new manager through its provider on every
        // call.
        return new NewsroomManagerProvider(this.application).createNewsroomManager();
    }

    @Override
    public LogManager getLogManager() {
        return new LogManagerFactory().create();
    }

    public EnrollmentType getEnrollmentType() {
        return this.enrollmentType;
    }

    @Override
    public PowerManager getPowerManager() {
        // "power" is the Context.POWER_SERVICE name, so the cast to PowerManager holds.
        return (PowerManager) this.application.getSystemService("power");
    }

    @Override
    public Notifier getStore() {
        return this.newsroomStats;
    }

    @Override
    public RestClientFactory getRestClientProvider() {
        return this.restClient;
    }

    @Override
    public DiscoveryUrls getTokenStore() {
        // Chooses the discovery URL source by SDK mode, comparing the enum by reference.
        // ENTERPRISE gets DiscoveryConfigProvider, and any other value, including null, gets
        // DiscoveryUrlProvider. Both receive a newly built ComponentSettings.
        return getScanScheduler() == ProductType2.ENTERPRISE ? new DiscoveryConfigProvider(getPlatformContext()) : new DiscoveryUrlProvider(getPlatformContext());
    }

    @Override
    public CheckinTaskExecutor getCheckinExecutor() {
        return new CheckinSchedulerFactory().createCheckinExecutor();
    }

    @Override
    public PackageManager getPackageManager() {
        return this.application.getPackageManager();
    }

    @Override
    public Gate getTelemetry() {
        // The Gate is a lambda bound to this component. Each query re-reads the detector mode
        // rather than capturing the value at the moment getTelemetry was called.
        return () -> isRootDetectionEnabled();
    }

    @Override
    public synchronized PolicyDataSource getPolicyConfig() {
        return new PolicyDataSourceFactory(this.application).createDataSource();
    }

    @Override
    public BuildFlags getBuildFlags() {
        return this.commonSettings;
    }

    @Override
    public CommandRunner getCommandRunner() {
        return new CommandRunnerFactory(this.application).createRunner();
    }

    public SdkRetryConfigStore getDefaultConfig() {
        // Returns the shared SdkRetryConfigStore singleton, not a per-component object.
        return SdkRetryConfigStore.INSTANCE;
    }

    @Override
    public MitmConfigSource getDeviceConfig() {
        MitmConfigSource mitmConfigSource = this.networkConfig;
        // Returns the cached source when one exists. Otherwise it builds one below and keeps it.
        if (mitmConfigSource != null) {
            return mitmConfigSource;
        }
        // ENTERPRISE.equals accepts a null argument, so a null sdkMode selects the VeltaVia
        // provider rather than throwing.
        this.networkConfig = ProductType2.ENTERPRISE.equals(getScanScheduler()) ? new MitmConfigManager(application(), getBuildFlags()) : new VeltaViaDeviceConfigProvider(application());
        return this.networkConfig;
    }

    @Override
    public MetronConfigRegistry configRegistry() {
        // Wraps the shared eventBuilders map. It contains whatever the register methods have put
        // there by the time of this call.
        return new MetronConfigRegistry(this.eventBuilders);
    }

    @Override
    public ScanStateListener getScanListener() {
        // Every SecurityComponent hands out the same listener held by SdkModeHolder.
        return SdkModeHolder.sdkMode;
    }

    @Override
    public FileSystemMonitor getMonitor() {
        // The file-system monitor receives the same analytics listener object that getListener
        // returns.
        return new FileSecurityComponentFactory(this.application, this.analyticsAdapter).getMonitor();
    }

    @Override
    public EventListener getListener() {
        return this.analyticsAdapter;
    }

    @Override
    public AppsSecurityHolder getCoreServices() {
        return this.appsSecurityProvider;
    }

    @Override
    public VersionChecks getVersionInfo() {
        return new VersionChecks();
    }

    @Override
    public HasherRegistry hasherRegistry() {
        // Because eventParsers is never filled in this class, this registry holds only what the
        // constructor received, which is an empty map for the package constructor.
        return new HasherRegistry(this.eventParsers);
    }

    @Override
    public TokenScheduling getScheduler() {
        return new TokenSchedulerFactory(this.application).createScheduler();
    }

    @Override
    public DeviceDataProto getDeviceData() {
        DeviceDataProto.Builder builder = DeviceDataProto.builder();
        // The OTA version is the last policy update timestamp rendered as a decimal string; for
        // example, 42 becomes "42". The SDK version is the platform label, and the MITM version
        // comes from a newly created ConfigVersions.
        builder.setOtaVersion(Long.toString(getTimestampStore().getLastUpdated()));
        builder.setLookoutSdkVersion(getPlatformContext().getLabel());
        builder.setMitmConfigVersion(getConfigVersions().getMitmConfigVersion());
        // PII field removal is requested on every device data record built here.
        builder.setRemovePIIFields(true);
        return builder.build();
    }

    @Override
    public Enablement getEnablement() {
        // File security reports itself as disabled on every query.
        return new Enablement() {
            @Override
            public final boolean isEnabled() {
                return false;
            }
        };
    }

    @Override
    public ConfigVersions getConfigVersions() {
        return this.statsProvider.create();
    }

    @Override
    public CheckinListener getCheckinListener() {
        return new PingCheckinListener((byte) 0);
    }

    @Override
    public AcronEventHandler acronEventHandler() {
        // Receives runtime failures from Acron task execution. It does not rethrow, so the
        // exception goes no further from this handler.
        return new AcronEventHandler() {
            @Override
            public final void onTaskExecutionException(RuntimeException runtimeException) {
                Logger2 logger = SecurityComponent.LOG;
                new StringBuilder("Acron execution failed with: ").append(runtimeException.getMessage());
            }
        };
    }

    @Override
    public com.peltara.acron.scheduler.Acron.AcronOptions acronOptions() {
        // Acron's debug option follows the debug setting of the shared build flags.
        return new Acron.AcronOptions(this.application, this.commonSettings.isDebug());
    }

    @Override
    public Application application() {
        return this.application;
    }

    @Override
    public RootDetectionEngine getRootDetectionState() {
        return this.rootDetection.getDetector();
    }

    @Override
    public DowngradeHandler getProfiles() {
        return this.newsroomConfig;
    }

    @Override
    public HealthReporter getReporter() {
        return this.clientHealth.createReporter();
    }

    @Override
    public EnvironmentSettings getCacheStore() {
        return new EnvironmentSettingsProvider().createSettings();
    }

    @Override
    public ManifestScheduler getManifestScheduler() {
        return new ManifestSchedulerFactory(this.application).createScheduler();
    }

    @Override
    public DeviceDataScheduler getDeviceDataScheduler() {
        return this.deviceDataScheduler.createScheduler();
    }

    @Override
    public NetworkSecurityModule getNetworkSecurityModule() {
        return new NetworkSecurityModuleFactory(application()).createModule();
    }

    @Override
    public TokenCallback getCallback() {
        return new PushRegistrationReceiver(this.application);
    }

    @Override
    public FeatureFlag getFeatureFlag() {
        // The OS feature flag reads as off on every query.
        return new FeatureFlag() {
            @Override
            public final boolean isEnabled() {
                return false;
            }
        };
    }

    @Override
    public PackageUtils getPreferences() {
        return new PackageUtils(this.application);
    }

    @Override
    public RiskyConfigScheduler getRiskyConfigScheduler() {
        return this.riskyConfigProvider.createScheduler();
    }

    @Override
    public PolicyTimestampStore getTimestampStore() {
        return new TimestampStore(this.application);
    }

    @Override
    public SubscriptionManager2 getEventDispatcher() {
        // Returns the shared NO_OP_LISTENER constant rather than a new object.
        return NoOpListeners.NO_OP_LISTENER;
    }

    @Override
    public ConfigUpdateListener getUpdateListener() {
        return new MitmConfigUpdater();
    }

    @Override
    public AppSecurity getAppInstance() {
        return this.appsSecurityProvider.getAppsSecurity();
    }

    @Override
    public MetronEventSender metronSender() {
        // Builds a new sender on every call, using the shared REST client factory and an empty
        // set.
        return new MetronEventSender(this.application, this.restClient, Collections.emptySet());
    }

    @Override
    public ManifestSender getManifestSender() {
        return this.storageProvider.createSender();
    }

    @Override
    public ComponentSettings getPlatformContext() {
        // Built new on every call from fixed values. Its label feeds getDeviceData,
        // getUserAgentConfig and getCheckinExtra, so changing these literals changes all three.
        return new ComponentSettings(false, "com.peltara.sdkcoresecurity", 30200410, "3.2.0.410", false, 237);
    }

    @Override
    public CheckinExtra getCheckinExtra() {
        // Adds the key "sdk_release" to check-ins. Its value is read from a newly built
        // ComponentSettings each time getValue runs.
        return new CheckinExtra() {
            @Override
            public String getKey() {
                return "sdk_release";
            }

            @Override
            public String getValue() {
                return SecurityComponent.this.getPlatformContext().getLabel();
            }
        };
    }

    @Override
    public DeviceConfigScheduler getDeviceConfigScheduler() {
        return DeviceConfigSchedulerFactory.Companion.createScheduler();
    }

    @Override
    public UserAgentConfig getUserAgentConfig() {
        UserAgentConfig.Builder builder = UserAgentConfig.builder();
        // Reads the sdkMode field directly. ENTERPRISE yields "ESDK", and any other value,
        // including null, yields "SDK".
        builder.setName(this.sdkMode == ProductType2.ENTERPRISE ? "ESDK" : "SDK");
        builder.setVersion(getPlatformContext().getLabel());
        return builder.build();
    }

    @Override
    public LogConfig getLogConfig() {
        return new SdkLogConfig();
    }

    @Override
    public CommandList getCommandList() {
        // getCount returns a fixed 30, independent of the six commands listed below. Each
        // getCommands call builds new command objects.
        return new CommandList() {
            @Override
            public final int getCount() {
                return 30;
            }

            @Override
            public final List<CommandSpec> getCommands() {
                return Arrays.asList(new CommandSpec[]{new GetConfigCommand(),
                        new QueueHealthCommand(),
                        new PhoneHomeCommand(),
                        new ThreatPollCommandExecutor(),
                        new UploadManifestsCommand(),
                        new SendLogsCommand()});
            }
        };
    }

    @Override
    public DeviceCheckInScheduler getDeviceCheckInScheduler() {
        return this.deviceCheckInScheduler.createScheduler();
    }

    @Override
    public SecurityConfig getSecurityConfig() {
        return new SecurityConfig(this.application, this.commonSettings);
    }

    @Override
    public Set<BaseDeviceConfig<?>> getConfigs() {
        // Seven device config types are returned, and each call builds a new set of new config
        // objects.
        return CollectionUtils2.setOf(new AppSecurityDeviceConfig(), new DiscoveryServiceDeviceConfig(), new FeatureSettingsConfig(), new MitmDeviceConfig(), new RogueWifiLesConfig(), new SystemSecurityDeviceConfig(), new ThreatSuppressionConfig());
    }

    @Override
    public SecurityEventData getMtnComponent() {
        SecurityEventData.Builder builder = SecurityEventData.builder();
        // Combines the device GUID from enrollment status with the last policy update timestamp
        // from a newly created TimestampStore.
        builder.setDeviceGuid(getEnrollmentStatus().getDeviceGuid());
        builder.setClientPolicyVersion(getTimestampStore().getLastUpdated());
        return builder.build();
    }

    @Override
    public UuidGenerator getThreadPool() {
        return new UuidGenerator();
    }

    @Override
    public NetworkState getNetworkState() {
        return new ConnectivityNetworkState(this.application, NetworkState.ConnectionToggle.OFF);
    }

    @Override
    public TokenProvider getTokenProvider() {
        return new PushTokenStore(this.application);
    }

    @Override
    public WifiNetworkInfo getAppState() {
        return new WifiNetworkInfo(this.application);
    }

    @Override
    public ClockSource getSessionStore() {
        return new ClockSource();
    }

    @Override
    public LogRedactor getNotifier() {
        return this.serviceRegistry;
    }

    @Override
    public RootDetector getRootDetector() {
        // A fixed detector that always reports SNAPSHOT mode and never reports the device as
        // rooted. It is separate from the rootDetection provider behind getRootDetectionState and
        // the telemetry gate.
        return new RootDetector() {
            @Override
            public final RootDetector.DetectionMode getMode() {
                return RootDetector.DetectionMode.SNAPSHOT;
            }

            @Override
            public final boolean isRooted() {
                return false;
            }
        };
    }

    @Override
    public DeviceConfigTaskExecutor getTaskExecutor() {
        return DeviceConfigTaskExecutorFactory.Companion.createExecutor();
    }

    @Override
    public Stats stats() {
        return this.analyticsHelper.createStats();
    }

    @Override
    public EnrollmentStatus getEnrollmentStatus() {
        return this.enrollmentProvider.createEnrollmentStore();
    }

    @Override
    public ThreatPollManager pollManager() {
        return new ThreatPollManagerFactory(this.application).buildPollManager();
    }

    @Override
    public TaskExecutorProvider taskExecutorProvider() {
        HashMap hashMap = new HashMap();
        // The map holds a single executor keyed by its own class, so lookups for any other
        // executor class find nothing here.
        hashMap.put(VeltaViaMitmConfigRequestTaskExecutor.class, new VeltaViaMitmConfigRequestTaskExecutor(this.application));
        return new TaskExecutorProviderImpl(hashMap);
    }

    @Override
    public TaskSchedulerAccessor taskSchedulerAccessor() {
        return new AcronTaskSchedulerAccessor();
    }

    @Override
    public ThreatReporter reporter() {
        // A new batcher on every call, built through its marker constructor.
        return new ThreatSyncBatcher((byte) 0);
    }

    @Override
    public DeviceBuildInfo getConfig() {
        return new DeviceBuildInfo();
    }

    @Override
    public ProductType2 getScanScheduler() {
        return this.sdkMode;
    }

    @Override
    public String getVersion() {
        return "ota_avdef";
    }

    @Override
    public ManifestCollector getCollector() {
        // Both collection callbacks have empty bodies, so starting or completing a collection does
        // nothing here.
        return new ManifestCollector() {
            @Override
            public void onCollectionComplete() {
            }

            @Override
            public void startCollection() {
            }
        };
    }

    @Override
    public DeviceCheckInConfig getDeviceCheckInConfig() {
        return new DeviceCheckInConfigFactory().create();
    }

    @Override
    public SdkEventNotifier getStateStore() {
        return this.securityConfig;
    }

    @Override
    public ValueProvider getDeviceGuidProvider() {
        return new ValueProvider() {
            // Maps a null or empty device GUID to "", so callers never receive null. Otherwise it
            // fetches the enrollment status a second time and returns that GUID; for example, a
            // GUID of "abc" is returned as "abc".
            @Override
            public final String getValue() {
                if (StringUtils.isEmpty(SecurityComponent.this.getEnrollmentStatus().getDeviceGuid())) {
                    return "";
                }
                return SecurityComponent.this.getEnrollmentStatus().getDeviceGuid();
            }
        };
    }

    @Override
    public EnrollmentService getEnrollmentService() {
        return this.enrollmentProvider.createEnrollmentService();
    }

    public final Map<String, String> getExtraAttributes() {
        // Null becomes Collections.emptyMap(), which is immutable, so callers must not write to
        // the result when no attributes were set.
        Map<String, String> map = this.extraAttributes;
        return map == null ? Collections.emptyMap() : map;
    }

    @Override
    public SdkPushMessage getComponentFactory() {
        // Returns a new DeviceModeChecker on every call.
        return new DeviceModeChecker();
    }
}
