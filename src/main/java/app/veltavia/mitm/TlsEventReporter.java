/*
 * Turns a network state and a threat state into telemetry messages sent through the platform's
 * MetronEventSender. Each reportNetworkState call sends a NetworkConnectionState built from the
 * state's probing results, trigger, anomalous properties and context, tagged with the threat guid
 * and policy data. An ACTIVE state adds an AnomalousTLSDetectionEvent listing threat classes
 * mapped from the anomalous properties. A CLEARED state adds an AnomalousTLSRemediationEvent. Both
 * events use the threat guid as their event guid.
 */
package app.veltavia.mitm;

import com.peltara.androidcommons.util.AnalyticsTracker2;
import com.peltara.bluffdale.enums.AnomalousProperties;
import com.peltara.bluffdale.enums.MiTMThreatState;
import com.peltara.bluffdale.enums.ProbingTrigger;
import com.peltara.bluffdale.enums.Response;
import com.peltara.bluffdale.enums.ThreatClass;
import com.peltara.bluffdale.messages.security.AnomalousTLSDetectionEvent;
import com.peltara.bluffdale.messages.security.AnomalousTLSRemediationEvent;
import com.peltara.bluffdale.messages.security.NetworkContext;
import com.peltara.bluffdale.messages.security.ProbingResult;
import com.peltara.bluffdale.messages.security.TLSEventContext;
import com.peltara.bluffdale.messages.types.NetworkConnectionState;
import com.peltara.commonplatform.Components;
import com.peltara.metronclient.MetronComponent;
import com.peltara.metronclient.MetronEventSender;
import com.peltara.networksecurity.NetworkState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.logging.api.Logger2;
import app.core.logging.api.LoggerFactory;

public class TlsEventReporter {
    private static final Logger2 LOG = LoggerFactory.getLogger(TlsEventReporter.class);

    private final MetronEventSender metronClient;
    /**
     * Maps each of eleven anomalous properties to the threat class named in detection events. It
     * is filled once in the static block below and only read after that.
     */
    private static final Map<AnomalousProperties, ThreatClass> THREAT_CLASS_MAP =
            new HashMap<AnomalousProperties, ThreatClass>();

    static {
        THREAT_CLASS_MAP.put(AnomalousProperties.HOST_CERTIFICATE,
                ThreatClass.ANOMALOUS_HOST_CERTIFICATE);
        THREAT_CLASS_MAP.put(AnomalousProperties.LINK_PROFILE,
                ThreatClass.ANOMALOUS_LINK_PROFILE);
        THREAT_CLASS_MAP.put(AnomalousProperties.PROTOCOL_PARAMETERS,
                ThreatClass.ANOMALOUS_PROTOCOL_PARAMETERS);
        THREAT_CLASS_MAP.put(AnomalousProperties.ROOT_OF_TRUST,
                ThreatClass.ANOMALOUS_ROOT_OF_TRUST);
        THREAT_CLASS_MAP.put(AnomalousProperties.PINNED_CONNECTION,
                ThreatClass.ANOMALOUS_PINNED_CERT);
        THREAT_CLASS_MAP.put(AnomalousProperties.PROXY_PRESENT,
                ThreatClass.ANOMALOUS_PROXY_PRESENT);
        THREAT_CLASS_MAP.put(AnomalousProperties.IP_ENDPOINT,
                ThreatClass.ANOMALOUS_IP_ENDPOINT);
        THREAT_CLASS_MAP.put(AnomalousProperties.VPN_PRESENT,
                ThreatClass.ANOMALOUS_VPN_PRESENT);
        THREAT_CLASS_MAP.put(AnomalousProperties.WIFI_BSSID,
                ThreatClass.ANOMALOUS_WIFI_BSSID);
        THREAT_CLASS_MAP.put(AnomalousProperties.WIFI_SSID,
                ThreatClass.ANOMALOUS_WIFI_SSID);
        THREAT_CLASS_MAP.put(AnomalousProperties.WIFI_AP_HOST, ThreatClass.ANOMALOUS_WIFI_AP_HOST);

    }

    public TlsEventReporter() {
        this(Components.get(MetronComponent.class).metronSender());
    }

    private TlsEventReporter(final MetronEventSender metronClient) {
        this.metronClient = metronClient;
    }

    private void sendDetectionEvent(final String deviceGuid, final String guid, final List<ProbingResult> probingResults,
            final List<AnomalousProperties> anomalousProperties, final NetworkContext networkContext) {
        final AnomalousTLSDetectionEvent.Builder eventBuilder = new AnomalousTLSDetectionEvent.Builder();
        eventBuilder.device_guid(deviceGuid);
        eventBuilder.event_guid(guid);
        // The timestamp is taken when the event is sent, not the detection time stored with the
        // threat.
        eventBuilder.timestamp(AnalyticsTracker2.toTimestamp(new Date()));

        final List<ThreatClass> threatClassList = new ArrayList<ThreatClass>();
        // Properties are mapped in list order. For example, [HOST_CERTIFICATE, VPN_PRESENT] yields
        // ANOMALOUS_HOST_CERTIFICATE, then ANOMALOUS_VPN_PRESENT.
        for (final AnomalousProperties property : anomalousProperties) {
            if (THREAT_CLASS_MAP.containsKey(property)) {
                threatClassList.add(THREAT_CLASS_MAP.get(property));
            } else {
                // A property with no mapping is logged and left out, so the class list can be
                // shorter than the property list, or empty.
                LOG.warn("Network Security [safe-wifi] Did not find mapping for anomalousProperty(" + property.toString() + ") to ThreatClass");
            }
        }
        eventBuilder.threat_classes(threatClassList);

        final TLSEventContext.Builder contextBuilder = new TLSEventContext.Builder();
        contextBuilder.probing_results(probingResults);
        // The context is set only when present; otherwise the builder's field stays unset.
        if (networkContext != null) {
            contextBuilder.network_context(networkContext);
        }
        eventBuilder.context(contextBuilder.build());

        metronClient.send(eventBuilder.build());
    }

    /**
     * deviceGuid goes only into the detection and remediation events; the connection state message
     * carries the threat guid but not the device guid.
     */
    public final void reportNetworkState(final String deviceGuid, final String guid, final NetworkState networkState,
            final MiTMThreatState threatState, final Long assessmentId, final Response clientResponse,
            final Long policyVersion) {
        final List<ProbingResult> probingResults = networkState.getProbingResults();
        final ProbingTrigger trigger = networkState.getProbingTrigger();
        final List<AnomalousProperties> anomalousProperties = networkState.getAnomalousProperties();
        final NetworkContext networkContext = networkState.getNetworkContext();

        final NetworkConnectionState.Builder networkStateBuilder = new NetworkConnectionState.Builder();
        // threat_state is sent as a one-element list holding the given state.
        networkStateBuilder
                .probing_results(probingResults)
                .trigger(trigger)
                .anomalous_properties(anomalousProperties)
                .threat_state(Collections.singletonList(threatState))
                .threat_guid(guid)
                .assessment_id(assessmentId)
                .client_response(clientResponse)
                .client_policy_version(policyVersion);
        if (networkContext != null) {
            networkStateBuilder.network_context(networkContext);
        }
        // This message is sent for every threat state, before any detection or remediation event.
        metronClient.send(networkStateBuilder.build());

        // ACTIVE and CLEARED cannot both hold, so at most one further event follows.
        if (threatState == MiTMThreatState.ACTIVE) {
            sendDetectionEvent(deviceGuid, guid, probingResults, anomalousProperties, networkContext);
        }

        if (threatState == MiTMThreatState.CLEARED) {
            final AnomalousTLSRemediationEvent.Builder remediationEventBuilder
                    = new AnomalousTLSRemediationEvent.Builder();
            remediationEventBuilder.device_guid(deviceGuid);
            // NetworkStateHandler passes the stored threat's guid here, the same guid used in its
            // ACTIVE report, so the detection and remediation events share an event guid.
            remediationEventBuilder.event_guid(guid);
            remediationEventBuilder.timestamp(AnalyticsTracker2.toTimestamp(new Date()));
            metronClient.send(remediationEventBuilder.build());
        }
    }
}
