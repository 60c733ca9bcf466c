/*
 * Two independent paths, neither keeping state between calls. reportProbingResult builds one
 * NetworkConnectionState from its arguments and sends it through the MetronComponent found at call
 * time. reportNetworkThreat writes one info line with the guid, classification, detection and sync
 * times and response.
 */
package com.peltara.networksecurity.reporting;

import com.peltara.bluffdale.enums.AnomalousProperties;
import com.peltara.bluffdale.enums.MiTMThreatState;
import com.peltara.bluffdale.enums.ProbingTrigger;
import com.peltara.bluffdale.enums.Response;
import com.peltara.bluffdale.messages.security.NetworkContext;
import com.peltara.bluffdale.messages.security.ProbingResult;
import com.peltara.bluffdale.messages.types.NetworkConnectionState;
import com.peltara.change.events.threat.Classification;
import com.peltara.commonplatform.Components;
import com.peltara.metronclient.MetronComponent;

import java.util.Collections;
import java.util.List;

import shared.sdk.logging.api.Logger2;
import shared.sdk.logging.api.LoggerFactory;

/**
 * Reports network threats to the server: a probing result goes out through Metron as a
 * NetworkConnectionState; a gateway change or port scan, whose event message is in no source, goes
 * to the SDK's log, as ThreatReporter does.
 */
public class NetworkEventReporter {
    private static final Logger2 LOG = LoggerFactory.getLogger(NetworkEventReporter.class);

    public void reportProbingResult(String threatGuid, List<ProbingResult> probingResults, ProbingTrigger trigger,
            List<AnomalousProperties> anomalies, NetworkContext networkContext, boolean cleared,
            Long detectionTime, Response response, Long syncTime) {
        // threat_state is a one-element list: CLEARED when cleared is true, ACTIVE otherwise. The
        // lists and context are passed to the builder as given.
        NetworkConnectionState state = new NetworkConnectionState.Builder()
                .threat_guid(threatGuid)
                .probing_results(probingResults)
                .trigger(trigger)
                .anomalous_properties(anomalies)
                .network_context(networkContext)
                .threat_state(Collections.singletonList(cleared ? MiTMThreatState.CLEARED : MiTMThreatState.ACTIVE))
                .client_response(response)
                .build();
        // The MetronComponent is looked up on every report, so it must be registered with
        // Components before the first probing result is sent.
        Components.get(MetronComponent.class).metronSender().send(state);
    }

    public void reportNetworkThreat(String threatGuid, Classification classification, Long detectionTime,
            Response response, Long syncTime) {
        // The line is built by concatenation at info level, so null arguments appear as "null",
        // for example "detected=null" when no detection time is known.
        LOG.info("Network threat " + threatGuid + " " + classification + " detected=" + detectionTime
                + " response=" + response + " synced=" + syncTime);
    }
}
