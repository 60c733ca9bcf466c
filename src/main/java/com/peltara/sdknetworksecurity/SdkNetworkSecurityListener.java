package com.peltara.sdknetworksecurity;

import com.peltara.sdkcoresecurity.SdkInitException;

/**
 * The Network-Security callback listener, this is used to receive the result of all probes. If
 * successful, it returns {@link SdkNetworkSecurityStatus} or on fail it returns {@link SdkInitException}
 */
public interface SdkNetworkSecurityListener {

    /**
     * Send a success event after a scheduled scan
     *
     * @param info {@link SdkNetworkSecurityStatus}
     */
    void onNetworkProbeSuccess(SdkNetworkSecurityStatus info);

    /**
     * Send a fail event after a scheduled scan
     *
     * @param error {@link SdkInitException}
     */
    void onNetworkProbeFail(SdkInitException error);
}
