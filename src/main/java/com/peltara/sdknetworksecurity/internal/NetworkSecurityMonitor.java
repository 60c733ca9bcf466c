/*
 * Turns network states reported by the network security module into stored threats, threat reports
 * and ProbeResult callbacks. onNewNetworkState classifies the network, checks whether its
 * anomalous properties include a monitored one, and then saves and reports a new threat,
 * re-reports one already stored for the same network, or reports and clears a stored threat when
 * the network is clean or different; onNetworkDisconnected does the reporting and clearing when
 * the threatened network goes away. Both end in notifyProbeComplete, which passes a ProbeResult to
 * the ProbeListener given at construction. Only the first store entry is ever read, through
 * getFirstThreatData, and reportExistingThreat clears all entries.
 */
package com.peltara.sdknetworksecurity.internal;

import android.content.Context;
import android.net.ConnectivityManager;

import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.util.CollectionUtils2;
import com.peltara.androidcommons.util.Iso8601Date;
import com.peltara.androidcommons.util.LogRedactor;
import com.peltara.androidcommons.util.PermissionChecker;
import com.peltara.androidcommons.util.ScopedStorageChecker;
import com.peltara.androidcommons.util.VersionChecks;
import com.peltara.bluffdale.enums.AnomalousProperties;
import com.peltara.bluffdale.enums.ProbingTrigger;
import com.peltara.bluffdale.messages.security.NetworkContext;
import com.peltara.bluffdale.messages.security.ProxyConfiguration;
import com.peltara.bluffdale.messages.security.VpnConfiguration;
import com.peltara.change.events.threat.Classification;
import com.peltara.commonplatform.Components;
import com.peltara.networksecurity.NetworkSecurityListener;
import com.peltara.networksecurity.NetworkState;
import com.peltara.networksecurity.assessment.ThreatDetails;
import com.peltara.networksecurity.assessment.ThreatDetailsProvider;
import com.peltara.networksecurity.network.NetworkIdentity;
import com.peltara.networksecurity.reporting.ThreatReporter;
import com.peltara.threatcore.IThreatData;
import com.peltara.threatcore.ThreatDatabaseManager;
import com.peltara.threatcore.ThreatStore;
import com.peltara.threatcore.model.AbstractThreat;
import com.peltara.threatcore.model.NetworkThreat;
import com.peltara.threatcore.model.NetworkThreatData;
import shared.sdk.logging.api.Logger2;
import shared.sdk.logging.api.LoggerFactory;
import shared.sdk.mitm.NetworkStateResult;
import shared.sdk.mitm.NetworkStateSnapshot;
import shared.sdk.mitm.ProbeListener;
import shared.sdk.mitm.ProbeResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class NetworkSecurityMonitor implements NetworkSecurityListener {

    /**
     * Source of the ThreatStore; getThreatStore is called afresh at each read, so reads after a
     * clearAll see the emptied store.
     */
    final ThreatDatabaseManager threatStore;
    final ThreatReporter threatReporter;

    final Context context;
    final ThreatDetailsProvider threatDetailsProvider;
    /**
     * Location-access check that gates Wi-Fi properties: without it only MITM properties count as
     * monitored and ROGUE_WIFI is never added.
     */
    private final PermissionChecker wifiChecker;

    /**
     * Receives each network name through redactNetworkName before that name is compared, stored or
     * reported.
     */
    final LogRedactor networkStateTracker;

    /**
     * Receives every ProbeResult built by notifyProbeComplete.
     */
    final ProbeListener probeListener;

    private static final Logger2 LOG = LoggerFactory.getLogger(NetworkSecurityMonitor.class);


    /**
     * Wi-Fi properties that lead to a ROGUE_WIFI classification; they count as monitored only with
     * location access.
     */
    static final List<AnomalousProperties> wifiAnomalousProperties = CollectionUtils2.listOf(new AnomalousProperties[]{AnomalousProperties.WIFI_AP_HOST, AnomalousProperties.WIFI_BSSID, AnomalousProperties.WIFI_SSID});
    /**
     * Properties that lead to ACTIVE_MITM and are monitored whatever the location permission.
     */
    static final List<AnomalousProperties> mitmAnomalousProperties = CollectionUtils2.listOf(new AnomalousProperties[]{AnomalousProperties.HOST_CERTIFICATE, AnomalousProperties.LINK_PROFILE, AnomalousProperties.PROTOCOL_PARAMETERS});

    /**
     * Union of the two lists above, used as the monitored set when location access is granted;
     * VPN_PRESENT and PROXY_PRESENT are in none of the lists, so on their own they never make a
     * state a threat.
     */
    static final List<AnomalousProperties> allAnomalousProperties = CollectionUtils2.listOf(new AnomalousProperties[]{
            AnomalousProperties.HOST_CERTIFICATE,
            AnomalousProperties.LINK_PROFILE,
            AnomalousProperties.PROTOCOL_PARAMETERS,
            AnomalousProperties.WIFI_AP_HOST,
            AnomalousProperties.WIFI_BSSID,
            AnomalousProperties.WIFI_SSID
    });

    /**
     * Takes every collaborator as a parameter; the public constructor builds default instances.
     */
    private NetworkSecurityMonitor(Context context, ThreatDatabaseManager threatStore,
                                   ThreatReporter threatReporter,
                                   PermissionChecker wifiChecker,
                                   ThreatDetailsProvider threatDetailsProvider,
                                   LogRedactor networkStateTracker,
                                   ProbeListener probeListener) {
        this.threatStore = threatStore;
        this.threatReporter = threatReporter;
        this.context = context;
        this.wifiChecker = wifiChecker;
        this.threatDetailsProvider = threatDetailsProvider;
        this.networkStateTracker = networkStateTracker;
        this.probeListener = probeListener;
    }

    /**
     * Creates its own threat database manager, reporter, permission checker and details provider
     * from the context, and takes the LogRedactor from the PlatformServices notifier.
     */
    public NetworkSecurityMonitor(Context context, ProbeListener probeListener) {
        this(context,
                new ThreatDatabaseManager(context),
                new ThreatReporter(),
                new PermissionChecker(context, new VersionChecks(),
                        new ScopedStorageChecker()),
                new ThreatDetailsProvider(),
                Components.get(PlatformServices.class).getNotifier(),
                probeListener);
    }

    @Override
    public void onProbingStarted(NetworkIdentity networkIdentity, ProbingTrigger trigger) {
        // nothing to do
    }

    @Override
    public void onNetworkDisconnected(NetworkIdentity currentNetwork) {
        // Acts only when the stored threat belongs to the network being left, matched by exact
        // name; otherwise nothing is reported or sent.
        String networkName = currentNetwork.getName();
        networkStateTracker.redactNetworkName(networkName);

        // get network threat from db
        NetworkThreatData previousThreat = getFirstThreatData(threatStore.getThreatStore());
        if (previousThreat != null && StringUtils.equals(networkName, previousThreat.getName())) {
            // we need to report the threat of the disconnected network
            // create a network state as if this is a network we have never seen before
            NetworkState dummyState = new NetworkState(ProbingTrigger.NETWORK_CHANGED, Collections.emptyList(),
                    Collections.emptyList(), null, -1, 0);
            NetworkThreat.NetworkType networkType;
            // map the connection type of the disconnected network
            int connectionType = currentNetwork.getConnectionType();
            // TYPE_VPN and TYPE_MOBILE map to their own types; any other connection type is
            // treated as Wi-Fi.
            if (connectionType == ConnectivityManager.TYPE_VPN) {
                networkType = NetworkThreat.NetworkType.NETWORK_TYPE_VPN;
            }else if (connectionType == ConnectivityManager.TYPE_MOBILE) {
                networkType = NetworkThreat.NetworkType.NETWORK_TYPE_MOBILE;
            }else {
                networkType = NetworkThreat.NetworkType.NETWORK_TYPE_WIFI;
            }
            // The threat is reported and the store cleared first; the callback then carries it
            // only as the previous threat, marked not connected, with no current threat.
            reportExistingThreat(dummyState, previousThreat);
            notifyProbeComplete(buildProbeContext(networkName, dummyState), null, buildThreatRecord(previousThreat, false));
        }
    }

    @Override
    public void onNewNetworkState(NetworkState networkState) {

        // reference the network properties
        List<AnomalousProperties> anomalousProperties = networkState.getAnomalousProperties();

        // network type
        NetworkThreat.NetworkType networkType;

        // VPN_PRESENT wins over the connection id; an id of -1 means mobile and any other id
        // Wi-Fi. Example: properties [VPN_PRESENT] with id -1 give VPN.
        if (anomalousProperties.contains(AnomalousProperties.VPN_PRESENT)) {
            networkType = NetworkThreat.NetworkType.NETWORK_TYPE_VPN;
        } else if (networkState.getConnectionId() == -1) {
            networkType = NetworkThreat.NetworkType.NETWORK_TYPE_MOBILE;
        } else {
            networkType = NetworkThreat.NetworkType.NETWORK_TYPE_WIFI;
        }

        // build network info
        NetworkContext networkInfo = networkState.getNetworkContext();
        String networkName;
        // A VPN state is always named "VPN" and a state without a NetworkContext "Unknown"; names
        // are compared as they are with the stored threat, so two networks without context match
        // each other.
        if (networkState.getAnomalousProperties().contains(AnomalousProperties.VPN_PRESENT)) {
            networkName = "VPN";
        } else if (networkInfo != null) {
            networkName = networkInfo.network_name;
        } else {
            networkName = "Unknown";
        }
        // True when any property is in the monitored set: [WIFI_SSID] counts only with location
        // access, [LINK_PROFILE] always.
        boolean hasMitmThreat = hasMonitoredProperty(networkState.getAnomalousProperties());
        // When set, the callback also carries the previous threat.
        boolean shouldReportResolvedThreat = false;
        // Set when the same network comes back clean; the previous threat is then marked not
        // connected, while after a switch to another threatened network it is marked connected.
        boolean resolvedNotBecauseOfNetworkSwitch = false;

        // redact network name
        networkStateTracker.redactNetworkName(networkName);

        // get network threat from db
        NetworkThreatData previousThreat = getFirstThreatData(threatStore.getThreatStore());

        // update the global network state
        if (hasMitmThreat) {
            // start tracking active MITM

            // get network threat from db
            ThreatStore store = threatStore.getThreatStore();
            // Nothing in this method has changed the store since previousThreat was read, so this
            // is the same entry.
            NetworkThreatData currentNetworkThreat = getFirstThreatData(store);
            boolean threatAlreadyStored = false;

            // Three cases: nothing stored saves a new threat; the same name re-reports the stored
            // guid and skips saving; a different name reports and clears the old threat, then
            // saves a new one.
            if (currentNetworkThreat == null) {
                // we are saving a new threat to the db

            } else if (StringUtils.equals(networkName, currentNetworkThreat.getName())) {
                // a threat is already saved for this network, report it again
                threatReporter
                        .reportThreat(currentNetworkThreat.getThreatGuid(),
                                networkState,
                                true,
                                currentNetworkThreat.getAssessmentId(),
                                currentNetworkThreat.getClientResponse(),
                                currentNetworkThreat.getPolicyVersion());

                threatAlreadyStored = true;

            } else {
                // we are tracking a threat of another network

                // report resolve previous threat
                currentNetworkThreat.getThreatGuid();
                reportExistingThreat(networkState, currentNetworkThreat);
            }

            if (!threatAlreadyStored) {
                // generate a uri etc
                String threatUri = UUID.randomUUID().toString();
                Iso8601Date detected = new Iso8601Date();

                // redact network name
                networkStateTracker.redactNetworkName(networkName);

                // get details
                ThreatDetails threatDetails = threatDetailsProvider.getThreatDetails();

                // proxy information
                String proxyAddress = networkState.getProxyAddress();
                String proxyProtocol = networkState.getProxyProtocol();
                Integer proxyPort = networkState.getProxyPort();

                // dns IP Address
                List<String> dnsIpAddresses = networkState.getDnsIpAddresses();

                // vpn information
                String vpnLocalAddress = networkState.getVpnLocalAddress();

                // access point host name
                String accessPointHostName = networkState.getAccessPointHostname();

                // network connection status
                Boolean isConnected = networkState.isConnected();

                // proxy status
                Boolean isProxyConfigured = networkState.isProxyPresent();

                // vpn status
                Boolean isVpnPresent = networkState.isVpnPresent();

                // assessment
                Object assessmentId = NetworkThreat.DEFAULT_ASSESSMENT_ID;

                // connection id
                int connectionId = networkState.getConnectionId();

                // AnomalousProperties
                List<AnomalousProperties> properties = networkState.getAnomalousProperties();

                // ROGUE_WIFI needs both location access and a Wi-Fi property; ACTIVE_MITM needs
                // any MITM property. Example: [WIFI_BSSID, HOST_CERTIFICATE] without location
                // access gives only ACTIVE_MITM.
                ArrayList<Classification> attacks = new ArrayList<>();
                // add selected classification types
                if (wifiChecker.hasRequiredLocationAccess() && !Collections.disjoint(properties, wifiAnomalousProperties)) {
                    attacks.add(Classification.ROGUE_WIFI);
                }

                if (!Collections.disjoint(properties, mitmAnomalousProperties)) {
                    attacks.add(Classification.ACTIVE_MITM);
                }

                // construct the network threat object
                NetworkThreat threat = new NetworkThreat(threatUri,
                        networkType,
                        networkName,
                        connectionId,
                        detected,
                        attacks,
                        threatDetails.getAssessmentId(),
                        threatDetails.getClientResponse().toString(),
                        threatDetails.getPolicyVersion(),
                        networkState.getNetworkType(),
                        isVpnPresent,
                        isConnected,
                        isProxyConfigured,
                        proxyAddress,
                        proxyPort,
                        proxyProtocol,
                        dnsIpAddresses,
                        vpnLocalAddress,
                        accessPointHostName,
                        networkState.getAnomalousProperties());


                // save the threat
                // attempt to put the object in the store
                String key = store.getNetworkThreatKey(threat);
                // The new threat is reported only when the key is non-empty and findThreatByGuid
                // finds an entry for it; in either failure case only a log line is written.
                if (StringUtils.isEmpty(key)) {
                    LOG.error("Unable to insert network threat");

                } else if (store.findThreatByGuid(key) == null) {
                    // should be impossible to get a valid threat uri and then not get an object
                    LOG.warn("ILesThreatData was null, but we just got a valid uri");

                } else {
                    // successful db save for a new threat

                    networkState.getAnomalousProperties();
                    networkState.getNetworkContext();

                    // report the new threat
                    threatReporter
                            .reportThreat(threatUri,
                                    networkState,
                                    hasMonitoredProperty(networkState.getAnomalousProperties()),
                                    threatDetails.getAssessmentId(), threatDetails.getClientResponse(), threatDetails.getPolicyVersion());
                }
            }

            // a threat saved for another network is reported as the previous threat
            if (previousThreat != null && !StringUtils.equals(networkName, previousThreat.getName())) {
                shouldReportResolvedThreat = true;
            }

        } else if (previousThreat != null) {

            reportExistingThreat(networkState, previousThreat);
            resolvedNotBecauseOfNetworkSwitch = true;
            shouldReportResolvedThreat = true;
        }

        //Construct ProbeResults to send to client
        NetworkStateSnapshot probeContext = buildProbeContext(networkName, networkState);
        // Re-read after the changes above: after a clean state it is null because the store was
        // cleared, after a new or repeated threat it is the stored entry. Its checkedAt and
        // snapshot stay null, unlike the previous-threat record.
        AbstractThreat resolvedThreatData = getFirstThreatData(threatStore.getThreatStore());
        NetworkStateResult newlyFoundThreat;
        if (resolvedThreatData != null) {
            NetworkStateResult.StateResultBuilder stateResultBuilder = NetworkStateResult.builder();
            stateResultBuilder.setThreatGuid(resolvedThreatData.getThreatGuid());
            stateResultBuilder.setDetectedAt(resolvedThreatData.getDetectedAt().getTime());
            stateResultBuilder.setCheckedAt(null);
            stateResultBuilder.setSnapshot(null);
            newlyFoundThreat = stateResultBuilder.build();
        } else {
            newlyFoundThreat = null;
        }
        NetworkStateResult previousThreatRecord = shouldReportResolvedThreat ? buildThreatRecord(previousThreat, !resolvedNotBecauseOfNetworkSwitch) : null;
        notifyProbeComplete(probeContext, newlyFoundThreat, previousThreatRecord);
    }

    /**
     * Returns the first entry of getResolvedThreats, or null for an empty list; the cast makes a
     * non-network entry throw ClassCastException.
     */
    private static NetworkThreatData getFirstThreatData(ThreatStore threatStore) {
        // get the list of threat data
        List<IThreatData> threats = threatStore.getResolvedThreats();

        if (threats.isEmpty()) {
            return null;
        } else {
            // returning the first object
            return (NetworkThreatData) threats.get(0);
        }
    }

    /**
     * Each helper returns null, or false for connected, when the state has no NetworkContext, so
     * such a state still yields a snapshot with name, properties and network type.
     */
    private static NetworkStateSnapshot buildProbeContext(String networkName, NetworkState networkState) {
        NetworkContext currentContext = networkState.getNetworkContext();

        NetworkStateSnapshot.SnapshotBuilder builder = NetworkStateSnapshot.builder();
        builder.setNetworkName(networkName);
        builder.setAnomalousProperties(networkState.getAnomalousProperties());
        builder.setBssid(extractBssid(currentContext));
        builder.setNetworkType(networkState.getNetworkType());
        builder.setConnected(isConnected(currentContext));
        builder.setProxyConfig(getProxyConfig(currentContext));
        builder.setVpnConfig(getVpnConfig(currentContext));
        builder.setDnsIpAddresses(getDnsAddresses(currentContext));
        builder.setAccessPointHostname(getAccessPointHostname(currentContext));
        return builder.build();
    }

    /**
     * Builds a minimal record: the snapshot has only the stored name and the given connected flag,
     * detectedAt comes from the stored threat and checkedAt is the current time; null input gives
     * null.
     */
    private static NetworkStateResult buildThreatRecord(NetworkThreatData data, boolean isConnected) {
        if (data != null) {
            NetworkStateSnapshot.SnapshotBuilder snapshotBuilder = NetworkStateSnapshot.builder();
            snapshotBuilder.setNetworkName(data.getName());
            snapshotBuilder.setConnected(isConnected);
            NetworkStateSnapshot snapshot = snapshotBuilder.build();
            NetworkStateResult.StateResultBuilder stateResultBuilder = NetworkStateResult.builder();
            stateResultBuilder.setThreatGuid(data.getThreatGuid());
            stateResultBuilder.setDetectedAt(data.getDetectedAt().getTime());
            stateResultBuilder.setCheckedAt(System.currentTimeMillis());
            stateResultBuilder.setSnapshot(snapshot);
            return stateResultBuilder.build();
        }
        return null;
    }

    private static String extractBssid(NetworkContext networkContext) {
        return networkContext != null ? networkContext.wifi_bssid : null;
    }

    /**
     * Location access chooses between all six properties and the three MITM ones.
     */
    private List<AnomalousProperties> getMonitoredProperties() {
        if (wifiChecker.hasRequiredLocationAccess()) {
            return NetworkSecurityMonitor.allAnomalousProperties;
        } else {
            return NetworkSecurityMonitor.mitmAnomalousProperties;
        }
    }

    /**
     * The store is cleared before reporting, so getFirstThreatData returns null afterwards until a
     * new threat is saved. The report's monitored flag comes from the current state, its guid,
     * assessment, client response and policy version from the cleared threat.
     */
    private void reportExistingThreat(NetworkState networkState, NetworkThreatData previousThreat) {
        // found an existing threat, report it as resolved
        String uri = previousThreat.getThreatGuid();

        // clear all threats from the db
        threatStore.getThreatStore().clearAll();

        // saved threat uri
        uri = previousThreat.getThreatGuid();
        threatReporter.reportThreat(uri,
                networkState,
                hasMonitoredProperty(networkState.getAnomalousProperties()),
                previousThreat.getAssessmentId(),
                previousThreat.getClientResponse(),
                previousThreat.getPolicyVersion());
    }

    /**
     * Either threat record may be null; called once per handled state or matching disconnect.
     */
    private void notifyProbeComplete(NetworkStateSnapshot probeContext, NetworkStateResult newlyFoundThreat, NetworkStateResult resolvedThreat) {
        ProbeResult.ProbeResultBuilder probeResultBuilder = ProbeResult.builder();
        probeResultBuilder.setSnapshot(probeContext);
        probeResultBuilder.setCurrentThreat(newlyFoundThreat);
        probeResultBuilder.setPreviousThreat(resolvedThreat);
        probeListener.onNetworkProbeComplete(probeResultBuilder.build());
    }

    private boolean hasMonitoredProperty(List<AnomalousProperties> anomalousProperties) {
        // if monitored properties are not disjoint with our properties
        return !Collections.disjoint(anomalousProperties, getMonitoredProperties());
    }

    /**
     * A missing context and a null connected field both give false.
     */
    private static boolean isConnected(NetworkContext networkContext) {
        Boolean connected = networkContext != null ? networkContext.connected : null;
        return connected != null && connected;
    }

    private static ProxyConfiguration getProxyConfig(NetworkContext networkContext) {
        return networkContext != null ? networkContext.proxy_config : null;
    }

    private static VpnConfiguration getVpnConfig(NetworkContext networkContext) {
        return networkContext != null ? networkContext.vpn_configuration : null;
    }

    private static List<String> getDnsAddresses(NetworkContext networkContext) {
        return networkContext != null ? networkContext.dns_ip_address : null;
    }

    private static String getAccessPointHostname(NetworkContext networkContext) {
        return networkContext != null ? networkContext.access_point_hostname : null;
    }


}
