package com.peltara.sdknetworksecurity.internal;

import com.peltara.sdknetworksecurity.SdkNetworkSecurityTrustedNetworkResult;

/** The outcome of a trusted-network change. */
public final class TrustedNetworkResultImpl implements SdkNetworkSecurityTrustedNetworkResult {
}
