/*
 * Read-only SdkNetworkSecurityInfo view over a NetworkStateSnapshot: every getter returns null
 * when the snapshot is null, the proxy getters also when there is no proxy config, and the VPN
 * address when there is no VPN config. The proxy and VPN flags come from the anomalous property
 * list, not from the config objects.
 */
package com.peltara.sdknetworksecurity.internal;

import com.peltara.bluffdale.enums.AnomalousProperties;
import com.peltara.bluffdale.enums.NetworkType;
import com.peltara.sdknetworksecurity.SdkNetworkSecurityInfo;
import shared.sdk.mitm.NetworkStateSnapshot;

import java.util.List;

final class ProbeResultInfo implements SdkNetworkSecurityInfo {
    private final NetworkStateSnapshot probeResult;

    ProbeResultInfo(NetworkStateSnapshot probeResult) {
        super();
        this.probeResult = probeResult;
    }

    /**
     * Three-valued: null when there is no snapshot or no property list, otherwise whether the list
     * holds the property. Example: [VPN_PRESENT] makes isOnVpn true and hasProxyConfigured false.
     */
    private Boolean hasAnomalousProperty(AnomalousProperties property) {
        return (!hasResult() || probeResult.getAnomalousProperties() == null) ? null : probeResult
                .getAnomalousProperties().contains(property);
    }

    private boolean hasResult() {
        return this.probeResult != null;
    }

    /**
     * Guards the three proxy getters, so a snapshot without proxy config yields nulls instead of a
     * NullPointerException.
     */
    private boolean hasProxyDetails() {
        return hasResult() && probeResult.getProxyConfig() != null;
    }

    @Override
    public final String getAccessPointHostName() {
        return hasResult() ? probeResult.getAccessPointHostname() : null;
    }

    @Override
    public final List<AnomalousProperties> getAnomalousProperties() {
        return hasResult() ? probeResult.getAnomalousProperties() : null;
    }

    @Override
    public final String getBssid() {
        return hasResult() ? probeResult.getBssid() : null;
    }

    @Override
    public final List<String> getDnsIpAddresses() {
        return hasResult() ? probeResult.getDnsIpAddresses() : null;
    }

    @Override
    public final String getNetworkName() {
        return hasResult() ? probeResult.getNetworkName() : null;
    }

    @Override
    public final NetworkType getNetworkType() {
        return hasResult() ? probeResult.getNetworkType() : null;
    }

    @Override
    public final String getProxyAddress() {
        return hasProxyDetails() ? probeResult.getProxyConfig().address : null;
    }

    @Override
    public final Integer getProxyPort() {
        return hasProxyDetails() ? probeResult.getProxyConfig().port : null;
    }

    @Override
    public final String getProxyProtocol() {
        return hasProxyDetails() ? probeResult.getProxyConfig().protocol : null;
    }

    @Override
    public final String getVpnLocalAddress() {
        return hasResult() && probeResult.getVpnConfig() != null ? probeResult.getVpnConfig().local_address : null;
    }

    @Override
    public final Boolean hasProxyConfigured() {
        return hasAnomalousProperty(AnomalousProperties.PROXY_PRESENT);
    }

    /**
     * Returns whatever the snapshot holds; only a null snapshot gives null.
     */
    @Override
    public final Boolean isConnected() {
        return hasResult() ? probeResult.isConnected() : null;
    }

    @Override
    public final Boolean isOnVpn() {
        return hasAnomalousProperty(AnomalousProperties.VPN_PRESENT);
    }
}
