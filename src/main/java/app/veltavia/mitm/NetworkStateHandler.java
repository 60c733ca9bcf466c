/*
 * Reacts to network security results by keeping at most one stored MITM threat, keyed by network
 * name. It reports threat activation and clearing through TlsEventReporter and pushes a
 * ProbeResult to the registered probe listeners. Every callback does nothing unless the device is
 * enrolled. onNewNetworkState treats a state as a threat when it carries any of three anomalous
 * properties, replaces a threat stored for another network, and clears the stored threat once
 * those properties are gone; onNetworkDisconnected clears a threat stored for the network being
 * left. Threat state lives in ThreatStateStore, so it persists between callbacks, and every clear
 * both wipes the store and sends a CLEARED report.
 */
package app.veltavia.mitm;

import android.content.Context;

import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.device.ClockSource;
import com.peltara.androidcommons.util.CollectionUtils2;
import com.peltara.bluffdale.enums.AnomalousProperties;
import com.peltara.bluffdale.enums.MiTMThreatState;
import com.peltara.bluffdale.enums.NetworkType;
import com.peltara.bluffdale.enums.ProbingTrigger;
import com.peltara.bluffdale.messages.security.NetworkContext;
import com.peltara.bluffdale.messages.security.ProxyConfiguration;
import com.peltara.bluffdale.messages.security.VpnConfiguration;
import com.peltara.commonplatform.Components;
import com.peltara.enrollment.EnrollmentComponent;
import com.peltara.enrollment.EnrollmentStatus;
import com.peltara.networksecurity.NetworkSecurityListener;
import com.peltara.networksecurity.NetworkState;
import com.peltara.networksecurity.network.NetworkIdentity;
import com.peltara.networksecurity.assessment.ThreatDetails;
import com.peltara.networksecurity.assessment.ThreatDetailsProvider;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

import shared.sdk.mitm.NetworkStateResult;
import shared.sdk.mitm.NetworkStateSnapshot;
import shared.sdk.mitm.ProbeResult;
import app.core.logging.api.Logger2;
import app.core.logging.api.LoggerFactory;

/**
 * Handles network state and triggers error report if MiTM threat detected
 *
 */
class NetworkStateHandler implements NetworkSecurityListener {

    /**
     * Only these three properties make a state count as an active threat. Others, such as
     * VPN_PRESENT or PROXY_PRESENT, still appear in the snapshot but never create or keep a stored
     * threat.
     */
    private static final List<AnomalousProperties> ANOMALOUS_PROPERTIES = CollectionUtils2.listOf(
            new AnomalousProperties[]{AnomalousProperties.HOST_CERTIFICATE,
            AnomalousProperties.LINK_PROFILE, AnomalousProperties.PROTOCOL_PARAMETERS});

    private final Logger2 LOG = LoggerFactory.getLogger(NetworkStateHandler.class);

    private final ThreatStateStore threatStore;
    private final ProbeListeners probeNotifier;
    private final TlsEventReporter threatReporter;
    private final EnrollmentStatus enrollmentInfo;
    /**
     * Supplies the assessment id, client response and policy version recorded with each newly
     * stored threat.
     */
    private final ThreatDetailsProvider policy;
    /**
     * Used here only as the wall clock for detection and check timestamps.
     */
    private final ClockSource settingsProvider;

    /**
     * Creates a new instance with the default threat store and threat reporter.
     * 
     * @param context application context
     */
    NetworkStateHandler(final Context context) {
        // This ProbeListeners is a separate instance, but dispatch goes through the static
        // listener set shared with MitmController.
        this(new ThreatStateStore(context),
                new TlsEventReporter(),
                new ProbeListeners(),
                Components.get(EnrollmentComponent.class).getEnrollmentStatus(),
                new ThreatDetailsProvider(),
                Components.get(PlatformServices.class).getSessionStore());
    }

    private NetworkStateHandler(final ThreatStateStore threatStore,
                                final TlsEventReporter threatReporter,
                                final ProbeListeners probeNotifier,
                                final EnrollmentStatus enrollmentInfo,
                                final ThreatDetailsProvider policy,
                                final ClockSource settingsProvider) {
        this.threatStore = threatStore;
        this.threatReporter = threatReporter;
        this.probeNotifier = probeNotifier;
        this.enrollmentInfo = enrollmentInfo;
        this.policy = policy;
        this.settingsProvider = settingsProvider;
    }

    /**
     * @param storedThreat the stored threat, may be null
     * @return A {@link NetworkStateResult} that might be delivered to any existing objects that
     *         implement {@link app.core.safewifi.ProbeListener}, or null without a stored threat.
     */
    private NetworkStateResult buildProbeResult(final ThreatStateStore.StoredThreat storedThreat) {
        // Rebuilds the snapshot entirely from what was persisted with the threat, not from the
        // current network. checkedAt is the current wall-clock time, while detectedAt is the
        // stored detection time, which loadThreat returns as null if it was saved as -1.
        if (storedThreat != null) {
            final NetworkStateSnapshot snapshot =
                NetworkStateSnapshot.builder()
                    .setNetworkName(storedThreat.networkName)
                    .setBssid(getBssid(storedThreat.networkContext))
                    .setAnomalousProperties(storedThreat.anomalousProperties)
                    .setNetworkType(storedThreat.networkType)
                    .setConnected(isConnected(storedThreat.networkContext))
                    .setProxyConfig(getProxyConfig(storedThreat.networkContext))
                    .setVpnConfig(getVpnConfig(storedThreat.networkContext))
                    .setDnsIpAddresses(getDnsServers(storedThreat.networkContext))
                    .setAccessPointHostname(getAccessPointHostname(storedThreat.networkContext))
                    .build();

            return NetworkStateResult.builder()
                        .setThreatGuid(storedThreat.guid)
                        .setDetectedAt(storedThreat.detectionTimestamp)
                        .setCheckedAt(settingsProvider.getWallClockMillis())
                        .setSnapshot(snapshot)
                        .build();
        } else {
            return null;
        }
    }

    /**
     * This and the other NetworkContext accessors below return null, or false for connected, when
     * the context is absent, so snapshots can be built from threats or states that carry no
     * context.
     */
    private static String getBssid(final NetworkContext context) {
        if(context != null) {
            return context.wifi_bssid;
        } else {
            return null;
        }
    }

    /**
     * Wipes the store before sending, so the next loadThreat returns null. The CLEARED report
     * reuses the stored guid, assessment id, client response and policy version, so it matches the
     * earlier ACTIVE report.
     */
    private void reportCleared(final NetworkState networkState, final ThreatStateStore.StoredThreat storedThreat)
    {
        threatStore.clearThreat();
        threatReporter.reportNetworkState(enrollmentInfo.getDeviceGuid(),
                storedThreat.guid, networkState, MiTMThreatState.CLEARED, storedThreat.assessmentId,
                storedThreat.clientResponse, storedThreat.policyVersion);
    }

    private boolean isEnrolled() {
        return enrollmentInfo.isEnrolled();
    }

    /**
     * A context whose connected flag is null counts as disconnected.
     */
    private static boolean isConnected(final NetworkContext context) {
        if(context != null && context.connected != null) {
            return context.connected;
        } else {
            return false;
        }
    }

    private static ProxyConfiguration getProxyConfig(final NetworkContext context) {
        if(context != null) {
            return context.proxy_config;
        } else {
            return null;
        }
    }

    private static VpnConfiguration getVpnConfig(final NetworkContext context) {
        if(context != null) {
            return context.vpn_configuration;
        } else {
            return null;
        }
    }

    private static List<String> getDnsServers(final NetworkContext context) {
        if(context != null) {
            return context.dns_ip_address;
        } else {
            return null;
        }
    }

    private static String getAccessPointHostname(final NetworkContext context) {
        if(context != null) {
            return context.access_point_hostname;
        } else {
            return null;
        }
    }

    @Override
    public void onProbingStarted(NetworkIdentity networkIdentification, ProbingTrigger trigger) {}

    @Override
    public void onNetworkDisconnected(NetworkIdentity networkIdentification) {

        // An unenrolled device neither touches the threat store nor notifies listeners.
        if (!isEnrolled()) {
            LOG.warn("Network Security [safe-wifi] onNetworkDisconnected: ignored since VeltaVia is NOT initialized");
            return;
        }

        networkIdentification.getName();
        final String networkName = networkIdentification.getName();
        ThreatStateStore.StoredThreat storedThreat = threatStore.loadThreat();
        // A threat stored for a different network is left untouched and nothing is reported.
        // StringUtils.equals treats two null names as equal.
        storedThreat = storedThreat != null && StringUtils.equals(networkName, storedThreat.networkName)
                ? storedThreat : null;

        if (null != storedThreat) {
            // The CLEARED report is built from a new NetworkState with trigger NETWORK_CHANGED and
            // empty lists, not from the stored threat's state.
            final NetworkState networkState = new NetworkState(ProbingTrigger.NETWORK_CHANGED,
                    Collections.emptyList(), Collections.emptyList(),
                    null, -1, 0);
            reportCleared(networkState, storedThreat);

            final NetworkContext networkContext = networkState.getNetworkContext();
            // The snapshot describes the network being left, with no anomalous properties, and
            // takes its other fields from the new state built above.
            final NetworkStateSnapshot snapshot =
                NetworkStateSnapshot.builder()
                    .setNetworkName(networkName)
                    .setAnomalousProperties(Collections.<AnomalousProperties>emptyList())
                    .setBssid(getBssid(networkContext))
                    .setNetworkType(networkState.getNetworkType())
                    .setConnected(isConnected(networkContext))
                    .setProxyConfig(getProxyConfig(networkContext))
                    .setVpnConfig(getVpnConfig(networkContext))
                    .setDnsIpAddresses(getDnsServers(networkContext))
                    .setAccessPointHostname(getAccessPointHostname(networkContext))
                    .build();

            // previousThreat is null and currentThreat carries the cleared threat as it was
            // persisted, read from the local copy because reportCleared has already wiped the
            // store.
            final ProbeResult
                eventResult =
                ProbeResult.builder()
                            .setSnapshot(snapshot)
                            .setPreviousThreat(null)
                            .setCurrentThreat(buildProbeResult(storedThreat))
                            .build();

            // Delivery is posted to the main looper, so listeners run after this method returns.
            probeNotifier.newDispatcher().onNetworkProbeComplete(eventResult);
        }
    }

    @Override
    public void onNewNetworkState(final NetworkState networkState) {

        if (!isEnrolled()) {
            LOG.warn("Network Security [safe-wifi] onNewNetworkState: ignored since VeltaVia is NOT initialized");
            return;
        }

        final NetworkContext networkContext = networkState.getNetworkContext();
        final NetworkContext networkContextMessage = networkState.getNetworkContext();
        // A VPN_PRESENT property replaces the network name with "VPN", so matching by name treats
        // every VPN state as one network; a state with no context gets the name "Unknown".
        final String name =
            networkState.getAnomalousProperties().contains(AnomalousProperties.VPN_PRESENT) ? "VPN" :
            (networkContextMessage != null ? networkContextMessage.network_name : "Unknown");
        final String bssid = getBssid(networkContext);
        final List<AnomalousProperties> anomalousProperties = networkState.getAnomalousProperties();
        // This is the threat stored before this state is processed; it is matched by name below
        // and may later be reported as the current threat.
        final ThreatStateStore.StoredThreat storedThreat = threatStore.loadThreat();
        boolean eventRelevant = false;

        // Collections.disjoint returns false when at least one of the three threat properties is
        // present.
        if (!Collections.disjoint(networkState.getAnomalousProperties(), ANOMALOUS_PROPERTIES)) {
            // MiTM threat is active
            if (storedThreat == null || !StringUtils.equals(name, storedThreat.networkName)) {
                // Existing threat was for a different network -> clear it
                if (storedThreat != null) {
                    // Replacing a threat for another network first clears it, which sends a
                    // CLEARED report for the old guid.
                    reportCleared(networkState, storedThreat);
                    eventRelevant = true;
                }

                // Retrieve policy data
                final String guid = UUID.randomUUID().toString();
                // Each newly stored threat gets a fresh guid and fresh policy details. When the
                // stored threat already matches this name, nothing is saved or reported, so
                // repeated states on one network keep the original guid and detection time.
                final ThreatDetails policyResult = policy.getThreatDetails();

                // Store the new threat
                threatStore.saveThreat(new ThreatStateStore.StoredThreat(name, guid, policyResult.getAssessmentId(),
                        policyResult.getClientResponse(), policyResult.getPolicyVersion(),
                        settingsProvider.getWallClockMillis(),
                        networkState.getNetworkType(), networkState.getNetworkContext(),
                        networkState.getAnomalousProperties()));
                // The ACTIVE report uses the new guid, which TlsEventReporter also uses as the
                // detection event's guid.
                threatReporter.reportNetworkState(
                        enrollmentInfo.getDeviceGuid(), guid, networkState, MiTMThreatState.ACTIVE,
                        policyResult.getAssessmentId(), policyResult.getClientResponse(),
                        policyResult.getPolicyVersion());
            }

            // The event is relevant if the old WiFi and the new WiFi are different
            if (storedThreat != null && !StringUtils.equals(name, storedThreat.networkName)) {
                // When no threat was stored before, eventRelevant stays false, so listeners see
                // the new threat only through previousThreat below, with currentThreat null.
                eventRelevant = true;
            }
        } else if (storedThreat != null) {
            // MiTM is NOT active anymore
            reportCleared(networkState, storedThreat);
            // Any non-threat state clears a stored threat, whichever network the stored threat
            // named.
            eventRelevant = true;
        }

        // The snapshot always describes the incoming state; a null network type becomes
        // NETWORK_TYPE_UNKNOWN.
        final NetworkStateSnapshot snapshot =
            NetworkStateSnapshot.builder()
                .setNetworkName(name)
                .setBssid(bssid)
                .setAnomalousProperties(anomalousProperties)
                .setNetworkType(networkState.getNetworkType() != null ? networkState.getNetworkType() : NetworkType.NETWORK_TYPE_UNKNOWN)
                .setConnected(isConnected(networkContext))
                .setProxyConfig(getProxyConfig(networkContext))
                .setVpnConfig(getVpnConfig(networkContext))
                .setDnsIpAddresses(getDnsServers(networkContext))
                .setAccessPointHostname(getAccessPointHostname(networkContext))
                .build();

        // Read again after any save or clear. SharedPreferences.apply updates the in-memory values
        // at once, so this returns the new threat or null.
        final ThreatStateStore.StoredThreat newThreat = threatStore.loadThreat();
        // Only the guid and detection time of the threat now stored are passed on, with checkedAt
        // and snapshot left null.
        final NetworkStateResult previousResult =
            newThreat != null ?
            NetworkStateResult.builder()
                    .setThreatGuid(newThreat.guid)
                    .setDetectedAt(newThreat.detectionTimestamp)
                    .setCheckedAt(null)
                    .setSnapshot(null)
                    .build() :
            null;

        // Example: a threat is stored for CafeNet and a new state for Home carries LINK_PROFILE.
        // CafeNet's threat is cleared, and a threat for Home is saved and reported ACTIVE. The
        // snapshot names Home, previousThreat holds Home's new guid, and currentThreat holds
        // CafeNet's persisted details.
        final ProbeResult eventResult =
            ProbeResult.builder()
                        .setSnapshot(snapshot)
                        .setPreviousThreat(previousResult)
                        .setCurrentThreat(eventRelevant ? buildProbeResult(storedThreat) : null)
                        .build();

        // Listeners are notified for every state on an enrolled device, even when the store did
        // not change.
        probeNotifier.newDispatcher().onNetworkProbeComplete(eventResult);
    }
}
