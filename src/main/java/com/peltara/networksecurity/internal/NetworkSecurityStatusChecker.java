/*
 * Runs one MITM probing round and reports it, either as a scheduled task or when
 * NetworkSecurityService calls it directly. Both onRunTask and probeIfConnected lead into
 * runProbing, which first validates the HTTP and HTTPS endpoint lists from the device config. If
 * MITM detection is enabled and the config is valid, it picks one random endpoint of each kind and
 * feeds each through a DetectionPipeline, repeating while the network id changes underneath it. It
 * then gathers access point details for rogue Wi-Fi checks, builds a NetworkState from the shared
 * ProbingSession, escalates critical anomalies and reports completion. One static lock serializes
 * every run across all instances.
 */
package com.peltara.networksecurity.internal;

import android.content.Context;

import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.androidcommons.util.DeviceInfo2;
import com.peltara.bluffdale.enums.AnomalousProperties;
import com.peltara.bluffdale.enums.ProbingTrigger;
import com.peltara.bluffdale.messages.security.NetworkContext;
import com.peltara.networksecurity.NetworkState;
import com.peltara.networksecurity.connector.WifiConfigCollector;
import com.peltara.networksecurity.connector.WifiConfigResult;
import com.peltara.networksecurity.detection.WifiPropertyMatcher;
import com.peltara.networksecurity.deviceconfig.HttpEndpoint;
import com.peltara.networksecurity.deviceconfig.HttpsEndpoint;
import com.peltara.networksecurity.deviceconfig.InvalidEndpointReporter;
import com.peltara.networksecurity.deviceconfig.MitmConfig;
import com.peltara.networksecurity.deviceconfig.MitmConfigSource;
import com.peltara.networksecurity.deviceconfig.MitmEndpoint;
import com.peltara.networksecurity.deviceconfig.RogueWifiConfig;
import com.peltara.networksecurity.deviceconfig.Sampler;
import com.peltara.networksecurity.network.NetworkContextProvider;
import com.peltara.networksecurity.network.NetworkDependencyFactory;
import com.peltara.networksecurity.network.NetworkIdentity;
import com.peltara.networksecurity.network.NetworkMonitor;
import com.peltara.networksecurity.network.NetworkStatusChecker;
import com.peltara.networksecurity.network.ProxyHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

class NetworkSecurityStatusChecker implements TaskExecutor {
    private static final h.m.l.a.b log = h.m.l.a.c.g(NetworkSecurityStatusChecker.class);

    final MitmConfigSource configProvider;
    final InvalidEndpointReporter configErrorReporter;
    final DetectionPipeline.PipelineFactory pipelineFactory;
    /**
     * The public constructor creates one session per checker. Both endpoint pipelines, the rogue
     * Wi-Fi step and buildResult all write to or read from this same session.
     */
    final ProbingSession probeContext;
    final ProbingTaskScheduler completionHandler;
    /**
     * Gates probing through isActive, and supplies the identity and the needsRecheck value for the
     * start report.
     */
    final NetworkMonitor networkState;
    final NetworkContextProvider networkContextProvider;
    /**
     * Receives onPeriodicCheck before a scheduled run and onCriticalAnomalies after a result.
     */
    final NetworkStatusChecker networkChangeHandler;
    final ProbingReporter probingStateNotifier;
    /**
     * Its random source picks the HTTP and HTTPS endpoint for each pass.
     */
    final Sampler endpointSelector;
    final ProbingTrigger trigger;
    final DeviceInfo2 dataUsageMonitor;

    /**
     * Static, so a scheduled run and a service-started run can never probe at the same time. The
     * nested synchronized blocks on it are allowed because Java monitors are reentrant.
     */
    private static final Object lock = new Object();

    private NetworkSecurityStatusChecker(
            ProbingTrigger trigger,
            MitmConfigSource configProvider,
            InvalidEndpointReporter configErrorReporter,
            DetectionPipeline.PipelineFactory pipelineFactory,
            ProbingSession probeSession,
            ProbingTaskScheduler completionHandler,
            NetworkMonitor networkState,
            NetworkContextProvider networkContextProvider,
            NetworkStatusChecker networkChangeHandler,
            ProbingReporter probingStateNotifier,
            Sampler endpointSelector,
            RogueWifiContext.RogueWifiContextBuilder rogueWifiContextBuilder,
            DeviceInfo2 dataUsageMonitor)
    {
        this.trigger = trigger;
        this.configProvider = configProvider;
        this.configErrorReporter = configErrorReporter;
        this.pipelineFactory = pipelineFactory;
        this.probeContext = probeSession;
        this.completionHandler = completionHandler;
        this.networkState = networkState;
        this.networkContextProvider = networkContextProvider;
        this.networkChangeHandler = networkChangeHandler;
        this.probingStateNotifier = probingStateNotifier;
        this.endpointSelector = endpointSelector;
        this.dataUsageMonitor = dataUsageMonitor;
    }

    /**
     * Arguments are evaluated left to right, so checkInitialized is called on the runtime before
     * its probingScheduler field is read for the completion handler.
     */
    NetworkSecurityStatusChecker(ProbingTrigger trigger, NetworkSecurityModule runtime) {
        this(
            trigger,
            runtime.getDeviceConfig(),
            new InvalidEndpointReporter(),
            new DetectionPipeline.PipelineFactory(runtime.getContext()),
            new ProbingSession(trigger, new ProxyHelper()),
            initializedModule(runtime).probingScheduler,
            runtime.getConnectivity(),
            new NetworkContextProvider(runtime.getContext()),
            new NetworkDependencyFactory(runtime.getContext()).createNetworkStatusChecker(),
            new ProbingReporter(runtime),
            new Sampler(),
            new RogueWifiContext.RogueWifiContextBuilder(runtime.getContext()),
            new DeviceInfo2(runtime.getContext())
        );
    }

    private static NetworkSecurityModule initializedModule(NetworkSecurityModule runtime) {
        runtime.checkInitialized();
        return runtime;
    }

    @Override
    public ExecutionResult onTaskConditionChanged(ExecutionParams params) {
        return null;
    }

    /**
     * onPeriodicCheck is called before probing. Success is returned even when no network is active
     * and nothing was probed.
     */
    @Override
    public ExecutionResult onRunTask(ExecutionParams params) {
        synchronized (lock) {
            networkChangeHandler.onPeriodicCheck();
            probeIfConnected();
            return ExecutionResult.RESULT_SUCCESS;
        }
    }

    /**
     * Probing happens only while the monitor reports an active network; with NoOpNetworkMonitor
     * nothing ever runs. schedule4 follows every runProbing call, including runs that returned
     * early.
     */
    final void probeIfConnected() {
        synchronized (lock) {
            if (networkState.isActive()) {
                runProbing();

                completionHandler.schedule4();
            }
        }
    }

    private void runProbing() {
        synchronized (lock) {
            // The config is read once, and this reference is used for validation, the endpoint
            // picks and the rogue Wi-Fi step.
            MitmConfig rootConfig = configProvider.getConfig();

            // With only rogue Wi-Fi detection on, validation still runs and step B is skipped, but
            // step C can still collect access point data.
            boolean shouldProbe = rootConfig.isEnabled() || rootConfig.getRogueWifiConfig().isEnabled();
            if (!shouldProbe) return;

            /*
             * Step A: validate the received config
             */
            InvalidEndpointReporter reporter = configErrorReporter;

            // Stays true only if every HTTP endpoint and then every HTTPS endpoint passes its
            // checks. The first failing endpoint is reported once and stops the scan.
            boolean hasValidConfig = true;

            List<HttpEndpoint> httpEndpoints = rootConfig.getHttpEndpoints();
            if (!httpEndpoints.isEmpty()) {
                HttpEndpoint httpsEndpoint;
                boolean hasNumHttpLinks;
                boolean hasExpectedEndPoints;
                Iterator httpIter = httpEndpoints.iterator();

                while(httpIter.hasNext()) {
                    httpsEndpoint = (HttpEndpoint)httpIter.next();
                    hasNumHttpLinks = true;
                    hasExpectedEndPoints = true;
                    // The checks run in order and the first failure sets one of the two flags to
                    // false. Either flag being false fails the endpoint.
                    if (StringUtils.isEmpty(httpsEndpoint.getUrl())) {
                        reporter.reportInvalidEndpoint("URL is empty");
                        hasNumHttpLinks = false;
                    } else if (!StringUtils.startsWith(httpsEndpoint.getUrl(), "http://")) {
                        reporter.reportInvalidEndpoint("HTTPS url does not start with http://");
                        hasExpectedEndPoints = false;
                    } else if (StringUtils.isEmpty(httpsEndpoint.getContentHash())) {
                        reporter.reportInvalidEndpoint("Content hash is empty");
                        hasExpectedEndPoints = false;
                    } else {
                        // An endpoint is accepted if its link count is zero or more, or if it has
                        // a non-empty expected URL list with no empty entry. Example: a count of
                        // -1 with expected URLs ["a", ""] fails both tests and is reported.
                        boolean hasNumLinksConfigured = httpsEndpoint.getNumHttpsLinks() >= 0;
                        boolean hasUrlsConfigured = false;
                        if (!httpsEndpoint.getExpectedUrls().isEmpty()) {
                            Iterator it2 = httpsEndpoint.getExpectedUrls().iterator();

                            // valid only when every expected url is non-empty
                            hasUrlsConfigured = true;
                            while (it2.hasNext()) {
                                String url = (String)it2.next();
                                if (StringUtils.isEmpty(url)) {
                                    hasUrlsConfigured = false;
                                    break;
                                }
                            }
                        }

                        if (!hasNumLinksConfigured && !hasUrlsConfigured) {
                            reporter.reportInvalidEndpoint("Http endpoint has neither valid num links nor valid expected urls");
                            hasNumHttpLinks = false;
                        }
                    }
                    boolean httpValid = hasNumHttpLinks && hasExpectedEndPoints;
                    if (!httpValid) {
                        hasValidConfig = false;
                        break;
                    }
                }
            } else {
                reporter.reportInvalidEndpoint("http endpoint list is empty");
                hasValidConfig = false;
            }
            if (hasValidConfig) {
                List<HttpsEndpoint> httpsEndpoints = rootConfig.getHttpsEndpoints();
                if (!httpsEndpoints.isEmpty()) {
                    Iterator<HttpsEndpoint> iterator = httpsEndpoints.iterator();
                    while (iterator.hasNext()) {
                        HttpsEndpoint httpsEndpoint = iterator.next();
                        boolean httpsValid;
                        String error;
                        if (StringUtils.isEmpty(httpsEndpoint.getUrl())) {
                            error = "URL is empty";
                            httpsValid = false;
                        } else if (!StringUtils.startsWith(httpsEndpoint.getUrl(), "https://")) {
                            error = "HTTPS url does not start with https://";
                            httpsValid = false;
                        } else if (httpsEndpoint.getTlsVersions().isEmpty()) {
                            error = "TlsVersion is empty w/ HTTPS scheme";
                            httpsValid = false;
                        } else if (httpsEndpoint.getAndroidTlsCipherSuites().isEmpty()) {
                            error = "AndroidTlsCipherSuite is empty w/ HTTPS scheme";
                            httpsValid = false;
                        } else if (httpsEndpoint.getHashes().isEmpty()) {
                            error = "Hashes are empty w/ HTTPS scheme";
                            httpsValid = false;
                        } else {
                            httpsValid = true;
                            error = null;
                        }
                        // error is non-null whenever httpsValid is false, because every failing
                        // branch sets it.
                        if (!httpsValid) {
                            reporter.reportInvalidEndpoint(error);
                            hasValidConfig = false;
                            break;
                        }
                    }
                }
                else {
                    reporter.reportInvalidEndpoint("http endpoint list is empty");
                    hasValidConfig = false;
                }
            }
            // An invalid config is logged with its full contents but the method does not return,
            // so step C and result reporting still run.
            if (!hasValidConfig) {
                reporter.log.error("Invalid MITM Config " + rootConfig);
            }

            /*
             * Step B: start probing
             */
            boolean probed = shouldProbe && hasValidConfig && rootConfig.isEnabled();
            // probed starts true only for a valid config with MITM enabled. Validity guarantees
            // both endpoint lists are non-empty, which the random picks rely on. These locals keep
            // their values from the last loop pass for the steps after the loop.
            int connectionType = 0;
            int oldNetworkId = -1;
            NetworkContext ctx = null;
            boolean connected = false;
            int networkType = 0;
            // Each pass re-reads the context, network id and network type, so a retry after a
            // network change probes the new network.
            while (probed) {
                ctx = networkContextProvider.getNetworkContext();
                oldNetworkId = networkContextProvider.getNetworkId();
                networkType = dataUsageMonitor.getNetworkType();

                /*
                 * Before probing is started, current network is checked again. If network is null,
                 * then it seems to be disconnected. Therefore this quitting the probing.
                 */
                if (ctx != null) {
                    connectionType = ProxyHelper.connectionTypeCode(ctx.network_type);
                    /*
                     * Report the probing start.
                     */
                    NetworkIdentity networkIdentity = networkState.getIdentity(connectionType);
                    // connected holds the needsRecheck result, not the link state. It decides
                    // whether onProbingStarted is sent and is passed to reportCompletion at the
                    // end.
                    connected = networkState.needsRecheck();
                    ProbingReporter notifier = probingStateNotifier;
                    new StringBuilder("Network Security onProbingStarted ").append(networkIdentity).append(" due to ").append(trigger);
                    // The reporter's probing flag is set on every pass, even when onProbingStarted
                    // is not sent.
                    notifier.probingState.active = true;
                    if (connected) {
                        notifier.deviceReporter.onProbingStarted(networkIdentity, trigger);
                    }

                    /*
                     * Pick one random HTTP and one random HTTPS endpoint.
                     */
                    Sampler sampler = endpointSelector;
                    List<Object> endpoints = new ArrayList<>();
                    List<HttpEndpoint> httpCandidates = rootConfig.getHttpEndpoints();
                    List<HttpsEndpoint> httpsCandidates = rootConfig.getHttpsEndpoints();
                    // nextInt(size) yields an index from 0 to size - 1; with three HTTP endpoints
                    // it picks index 0, 1 or 2 with equal chance.
                    HttpEndpoint selectedHttp = httpCandidates.get(sampler.random.nextInt(httpCandidates.size()));
                    HttpsEndpoint selectedHttps = httpsCandidates.get(sampler.random.nextInt(httpsCandidates.size()));
                    new StringBuilder("Selected HTTP endpoint [ ").append(selectedHttp).append(" ] and HTTPS endpoint [ ")
                            .append(selectedHttps).append(" ]");
                    endpoints.add(selectedHttp);
                    endpoints.add(selectedHttps);

                    // HTTP is probed before HTTPS. Each goes through its own pipeline over the
                    // shared session, with a fresh ConnectionProber as the visitor.
                    for (Object endpoint : Collections.unmodifiableList(endpoints)) {
                        MitmEndpoint rootNode = (MitmEndpoint) endpoint;
                        DetectionPipeline.PipelineFactory factory = pipelineFactory;
                        ProbingSession session = probeContext;
                        DetectionPipeline pipeline = factory.createPipeline(rootNode, session);
                        ConnectionProber policy = new ConnectionProber(
                            new InvalidEndpointReporter()
                        );
                        // A null pipeline skips only that endpoint; the other endpoint is still
                        // probed.
                        if (pipeline != null) {
                            pipeline.accept(policy, rootConfig);
                        }
                        else {
                            log.warn(
                                "Network Security Skip probing " + rootNode.getProtocol() + " due to failure to create pipeline"
                            );
                        }
                    }

                    /*
                     * For the case when the network changed during the probing, re-do the probing
                     */
                    int newNetworkId = networkContextProvider.getNetworkId();
                    // Example: id 7 at the start and 9 now sets probed to true, logs the change
                    // and loops to probe again. Ids 7 and 7 set it to false, and continue ends the
                    // loop at its condition check.
                    probed =  newNetworkId != oldNetworkId;

                    if (!probed) {
                        continue;
                    }

                    log.warn(
                        "Network Security network changed from networkId " +
                            oldNetworkId +
                            " -> " +
                            newNetworkId);

                }
                else {
                    log.error("Network Security NetworkContext is null prior to probing. Skip probing due to connection lost");

                    /*
                     * Report that probing was skipped because the connection was lost.
                     */
                    probingStateNotifier.reportCompletion(false, null);

                    // After completion is reported without a result, the early return skips step C
                    // and the result build. probeIfConnected still calls schedule4 afterwards.
                    return;
                }
            }

            // If the loop never ran because MITM is off or the config is invalid, ctx is still
            // null and the id still -1, so both are read now. networkType then stays 0.
            if (ctx == null) {
                ctx = networkContextProvider.getNetworkContext();
            }
            if (oldNetworkId == -1) {
                oldNetworkId = networkContextProvider.getNetworkId();
            }


            /*
             * Step C: collect AP info if it's on wifi
             */
            if (ctx != null &&
                    ProxyHelper.connectionTypeCode(ctx.network_type) == 1 &&
                    rootConfig.getRogueWifiConfig().isEnabled()) {
                // This step runs for connection type code 1 with rogue Wi-Fi enabled, whether or
                // not step B probed.
                ProbingSession session = this.probeContext;
                RogueWifiConfig rogueWifiConfig = rootConfig.getRogueWifiConfig();
                RogueWifiContext rogueWifiContext = new RogueWifiContext(
                    session,
                    rogueWifiConfig,
                    new WifiConfigCollector(),
                    new com.peltara.networksecurity.detection.UrlPrefixMatcher()
                );
                // Each of the three collected values is passed to WifiPropertyMatcher.isAnomalous
                // with a list from the rogue Wi-Fi config. Each match adds one flag to the set.
                WifiConfigResult wifiInfo = rogueWifiContext.wifiDetector.collect();
                RogueWifiConfig expected = rogueWifiContext.rogueWifiConfig;
                Set<AnomalousProperties> anomalies = new HashSet<>();
                if (WifiPropertyMatcher.isAnomalous(wifiInfo.bssid, expected.getSsids())) {
                    anomalies.add(AnomalousProperties.WIFI_BSSID);
                }
                // the SSID may be reported wrapped in double quotes
                String ssid = wifiInfo.ssid;
                // Example: "\"CafeNet\"" is matched as CafeNet; a value lacking either quote is
                // passed unchanged.
                if (WifiPropertyMatcher.isAnomalous(ssid.startsWith("\"") && ssid.endsWith("\"")
                        ? ssid.substring(1, ssid.length() - 1) : ssid, expected.getDnsServers())) {
                    anomalies.add(AnomalousProperties.WIFI_SSID);
                }
                if (WifiPropertyMatcher.isAnomalous(wifiInfo.hostname, expected.getGateways())) {
                    anomalies.add(AnomalousProperties.WIFI_AP_HOST);
                }
                anomalies.isEmpty();
                // The set is added to the session even when it is empty.
                rogueWifiContext.probingSession.addProperties(anomalies);
                ProbingSession wifiSession = rogueWifiContext.probingSession;
                String apHost = wifiInfo.hostname;
                // The hostname is written while holding the session's own lock, the same monitor
                // other code on that session synchronizes with.
                synchronized (wifiSession.lock) {
                    wifiSession.accessPointHostname = apHost;
                }
            }

            /*
             * Build the probing result
             */
            NetworkState evt = probeContext.buildResult(
                ctx,
                oldNetworkId,
                networkType
            );


            // Critical anomalies go to the status checker only when the config source reports
            // ready. The completion report below is sent either way.
            if (evt.hasCriticalAnomalies() && configProvider.isReady()) {
                networkChangeHandler.onCriticalAnomalies();
            }

            /*
             * Report the end of the probing.
             */
            probingStateNotifier.reportCompletion(connected, evt);
        }
    }

    /**
     * Creates executors for the scheduled task with the PERIODIC_CHECK trigger, built from the
     * module singleton. It returns null while the module is disabled.
     */
    public static class Factory implements TaskExecutorFactory {
        @Override
        public TaskExecutor createTaskExecutor(Context context) {
            if (NetworkSecurityModule.getInstance().isEnabled()) {
                return new NetworkSecurityStatusChecker(
                        ProbingTrigger.PERIODIC_CHECK,
                        NetworkSecurityModule.getInstance()
                );
            }
            else {
                log.warn(
                    "Network Security Skipping NetworkSecurityStatus scheduled check because Runtime is not enabled"
                );

                return null;
            }
        }
    }
}
