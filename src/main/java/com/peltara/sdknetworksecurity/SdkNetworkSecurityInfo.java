/*
 * A read-only view of the network a probe ran on: its identity, addressing, proxy and VPN
 * settings, and the anomalies found.
 */
package com.peltara.sdknetworksecurity;

import com.peltara.bluffdale.enums.AnomalousProperties;
import com.peltara.bluffdale.enums.NetworkType;

import java.util.List;

/** The network a Network-Security probe ran on, as the SDK's customer sees it. */
public interface SdkNetworkSecurityInfo {
    String getAccessPointHostName();

    List<AnomalousProperties> getAnomalousProperties();

    String getBssid();

    List<String> getDnsIpAddresses();

    String getNetworkName();

    NetworkType getNetworkType();

    String getProxyAddress();

    /**
     * The boxed return types here and below let an implementation return null, so callers should
     * check before unboxing.
     */
    Integer getProxyPort();

    String getProxyProtocol();

    String getVpnLocalAddress();

    Boolean hasProxyConfigured();

    Boolean isConnected();

    Boolean isOnVpn();
}
