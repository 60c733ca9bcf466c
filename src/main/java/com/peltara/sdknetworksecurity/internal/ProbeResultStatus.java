/*
 * Adapts a probe result to the public status interface, reading each value from the wrapped result
 * on every call.
 */
package com.peltara.sdknetworksecurity.internal;

import com.peltara.sdknetworksecurity.SdkNetworkSecurityInfo;
import com.peltara.sdknetworksecurity.SdkNetworkSecurityStatus;

import shared.sdk.mitm.ProbeResult;

/** A probe result handed to the customer's listener. */
final class ProbeResultStatus implements SdkNetworkSecurityStatus {
    private final ProbeResult result;

    ProbeResultStatus(ProbeResult result) {
        this.result = result;
    }

    @Override
    public SdkNetworkSecurityInfo getNetworkInfo() {
        // A new info wrapper is built on each call, so two calls return different objects over the
        // same snapshot.
        return new ProbeResultInfo(result.getSnapshot());
    }

    @Override
    public String getCurrentThreatGuid() {
        return result.getCurrentThreat() != null ? result.getCurrentThreat().getThreatGuid() : null;
    }

    @Override
    public String getResolvedThreatGuid() {
        // The previous threat stands for the one this probe resolved.
        return result.getPreviousThreat() != null ? result.getPreviousThreat().getThreatGuid() : null;
    }
}
