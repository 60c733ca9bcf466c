package com.peltara.networksecurity.connector;

/** Holds the outcome of the last server-trust check, which the HTTPS connector reads after a probe. */
class TrustStatusHolder {
    volatile ProbeResult.TrustResult trustResult = ProbeResult.TrustResult.DID_NOT_RUN;
}
