package com.peltara.networksecurity.detection;

import com.peltara.networksecurity.connector.ProbeResult;
import com.peltara.networksecurity.deviceconfig.MitmConfig;
import com.peltara.networksecurity.deviceconfig.MitmEndpoint;

/**
 *
 * Class to contain all the information used by MITM detectors to perform analysis.
 */
public final class DetectionContext {

    ProbeResult connectionInfo;
    MitmEndpoint endpoint;
    boolean hasTrustedSubject;

    public DetectionContext(ProbeResult connectionInfo, MitmEndpoint endpoint, MitmConfig config, boolean hasTrustedSubject) {
        // Checks in this package read these fields directly. connectionInfo is null when the
        // detector received no probe result.
        this.connectionInfo = connectionInfo;
        this.endpoint = endpoint;
        this.hasTrustedSubject = hasTrustedSubject;
    }
}
