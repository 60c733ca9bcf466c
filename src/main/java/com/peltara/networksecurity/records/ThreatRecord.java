package com.peltara.networksecurity.records;

import com.peltara.bluffdale.enums.Response;

/**
 * What the device keeps of one kind of network threat: when it was detected, the user's response
 * and when it was last synced with the server (each null when unknown).
 */
public final class ThreatRecord {
    private final Long detectionTime;
    private final Response response;
    private final Long syncTime;

    ThreatRecord(Long detectionTime, Response response, Long syncTime) {
        this.detectionTime = detectionTime;
        this.response = response;
        this.syncTime = syncTime;
    }

    public Long getDetectionTime() {
        return detectionTime;
    }

    public Response getResponse() {
        return response;
    }

    public Long getSyncTime() {
        return syncTime;
    }
}
