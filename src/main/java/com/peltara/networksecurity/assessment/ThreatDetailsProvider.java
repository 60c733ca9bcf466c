package com.peltara.networksecurity.assessment;

import com.peltara.bluffdale.enums.Response;
import com.peltara.threatcore.model.NetworkThreat;

/**
 * Gives the assessment of a network threat. No network policy is delivered to the device, so a
 * threat carries the default (unassessed) id and policy version and the client alerts.
 */
public class ThreatDetailsProvider {
    public ThreatDetails getThreatDetails() {
        return new ThreatDetails(NetworkThreat.DEFAULT_ASSESSMENT_ID, Response.ALERT, NetworkThreat.DEFAULT_POLICY_VERSION);
    }
}
