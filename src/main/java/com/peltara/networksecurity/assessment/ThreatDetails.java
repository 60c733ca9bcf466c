/*
 * Holds three values fixed at construction and read back through getters, with no checks, so any
 * of them may be null.
 */
package com.peltara.networksecurity.assessment;

import com.peltara.bluffdale.enums.Response;

/** The assessment a new network threat is stored and reported with. */
public final class ThreatDetails {
    /**
     * The id and the policy version are boxed Long rather than long, so an absent value can be
     * carried as null.
     */
    private final Long assessmentId;
    private final Response clientResponse;
    private final Long policyVersion;

    public ThreatDetails(Long assessmentId, Response clientResponse, Long policyVersion) {
        this.assessmentId = assessmentId;
        this.clientResponse = clientResponse;
        this.policyVersion = policyVersion;
    }

    public Long getAssessmentId() {
        return assessmentId;
    }

    public Response getClientResponse() {
        return clientResponse;
    }

    public Long getPolicyVersion() {
        return policyVersion;
    }
}
