package com.peltara.networksecurity.reporting;

import com.peltara.bluffdale.enums.Response;
import com.peltara.networksecurity.NetworkState;

import shared.sdk.logging.api.Logger2;
import shared.sdk.logging.api.LoggerFactory;

/**
 * Reports a network threat's state (open while the network still shows a monitored anomaly,
 * resolved otherwise) with its assessment. The server's network-threat event message is in no
 * source, so the report goes to the SDK's log.
 */
public class ThreatReporter {
    private static final Logger2 LOG = LoggerFactory.getLogger(ThreatReporter.class);

    public void reportThreat(String threatGuid, NetworkState state, boolean open, Long assessmentId,
                             Response clientResponse, Long policyVersion) {
        LOG.info("Network threat " + threatGuid + (open ? " open" : " resolved") + " anomalies="
                + state.getAnomalousProperties() + " assessment=" + assessmentId + " response="
                + clientResponse + " policy=" + policyVersion);
    }
}
