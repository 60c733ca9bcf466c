package com.peltara.sdknetworksecurity;

/** The result of one Network-Security probe: the network and the threat found or resolved on it. */
public interface SdkNetworkSecurityStatus {
    SdkNetworkSecurityInfo getNetworkInfo();

    /** Guid of the network threat now open, null when the network is safe. */
    String getCurrentThreatGuid();

    /** Guid of the network threat this probe resolved, null when none. */
    String getResolvedThreatGuid();
}
