/*
 * Holds the outcome of one network probe: the trigger, the probing results, the anomalous
 * properties found, the network context, a connection id and a numeric network type. Getters read
 * either the stored fields or values nested in NetworkContext. When the context or the nested
 * config is absent they return null, or an empty list for DNS addresses. hasCriticalAnomalies,
 * isProxyPresent and isVpnPresent judge the state from the anomaly list alone.
 */
package com.peltara.networksecurity;

import com.peltara.androidcommons.util.CollectionUtils2;
import com.peltara.bluffdale.enums.AnomalousProperties;
import com.peltara.bluffdale.enums.NetworkType;
import com.peltara.bluffdale.enums.ProbingTrigger;
import com.peltara.bluffdale.messages.security.NetworkContext;
import com.peltara.bluffdale.messages.security.ProbingResult;
import com.peltara.bluffdale.messages.security.ProxyConfiguration;
import com.peltara.bluffdale.messages.security.VpnConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NetworkState {
    /**
     * The anomalies that make a state critical, as checked by hasCriticalAnomalies.
     */
    static final List<AnomalousProperties> CRITICAL_ANOMALIES = CollectionUtils2.listOf(new AnomalousProperties[]{AnomalousProperties.HOST_CERTIFICATE, AnomalousProperties.PROTOCOL_PARAMETERS, AnomalousProperties.ROOT_OF_TRUST});
    private final h.m.l.a.b LOG = h.m.l.a.c.g(NetworkState.class);
    final List<AnomalousProperties> anomalousProperties;
    final int connectionId;
    final NetworkContext networkContext;
    final int networkTypeCode;
    final List<ProbingResult> probingResults;
    final ProbingTrigger trigger;

    /**
     * Both lists are wrapped as read-only views, not copies. Callers cannot modify them through
     * this object, but later changes to the passed lists still show through. Passing null for
     * either list throws NullPointerException.
     */
    public NetworkState(ProbingTrigger probingTrigger, List<ProbingResult> probingResults, List<AnomalousProperties> anomalousProperties, NetworkContext networkContext, int connectionId, int networkTypeCode) {
        this.trigger = probingTrigger;
        this.probingResults = Collections.unmodifiableList(probingResults);
        this.anomalousProperties = Collections.unmodifiableList(anomalousProperties);
        this.networkContext = networkContext;
        this.connectionId = connectionId;
        this.networkTypeCode = networkTypeCode;
    }

    public String getAccessPointHostname() {
        NetworkContext networkContext = this.networkContext;
        if (networkContext != null) {
            return networkContext.access_point_hostname;
        }
        return null;
    }

    public List<AnomalousProperties> getAnomalousProperties() {
        return this.anomalousProperties;
    }

    public List<String> getDnsIpAddresses() {
        NetworkContext networkContext = this.networkContext;
        if (networkContext != null) {
            // Returns the context's own list when a context exists. With no context, a new empty
            // list is returned on each call.
            return networkContext.dns_ip_address;
        }
        return new ArrayList<>();
    }

    public NetworkContext getNetworkContext() {
        return this.networkContext;
    }

    public int getConnectionId() {
        return this.connectionId;
    }

    public NetworkType getNetworkType() {
        // Codes 1 to 16 map one to one onto the constants below. Any other value, including 0 or a
        // negative code, gives NETWORK_TYPE_UNKNOWN. For example, 13 returns NETWORK_TYPE_LTE and
        // 17 returns NETWORK_TYPE_UNKNOWN.
        switch (this.networkTypeCode) {
            case 1:
                return NetworkType.NETWORK_TYPE_GPRS;
            case 2:
                return NetworkType.NETWORK_TYPE_EDGE;
            case 3:
                return NetworkType.NETWORK_TYPE_UMTS;
            case 4:
                return NetworkType.NETWORK_TYPE_CDMA;
            case 5:
                return NetworkType.NETWORK_TYPE_EVDO_0;
            case 6:
                return NetworkType.NETWORK_TYPE_EVDO_A;
            case 7:
                return NetworkType.NETWORK_TYPE_1xRTT;
            case 8:
                return NetworkType.NETWORK_TYPE_HSDPA;
            case 9:
                return NetworkType.NETWORK_TYPE_HSUPA;
            case 10:
                return NetworkType.NETWORK_TYPE_HSPA;
            case 11:
                return NetworkType.NETWORK_TYPE_IDEN;
            case 12:
                return NetworkType.NETWORK_TYPE_EVDO_B;
            case 13:
                return NetworkType.NETWORK_TYPE_LTE;
            case 14:
                return NetworkType.NETWORK_TYPE_EHRPD;
            case 15:
                return NetworkType.NETWORK_TYPE_HSPAP;
            case 16:
                return NetworkType.NETWORK_TYPE_GSM;
            default:
                return NetworkType.NETWORK_TYPE_UNKNOWN;
        }
    }

    public List<ProbingResult> getProbingResults() {
        return this.probingResults;
    }

    public ProbingTrigger getProbingTrigger() {
        return this.trigger;
    }

    public String getProxyAddress() {
        NetworkContext networkContext = this.networkContext;
        // Null when there is no context or the context has no proxy config; the port and protocol
        // getters below make the same two checks.
        ProxyConfiguration proxyConfiguration = null;
        if (networkContext != null) {
            proxyConfiguration = networkContext.proxy_config;
        }
        if (proxyConfiguration != null) {
            return proxyConfiguration.address;
        }
        return null;
    }

    public Integer getProxyPort() {
        NetworkContext networkContext = this.networkContext;
        ProxyConfiguration proxyConfiguration = null;
        if (networkContext != null) {
            proxyConfiguration = networkContext.proxy_config;
        }
        if (proxyConfiguration != null) {
            return proxyConfiguration.port;
        }
        return null;
    }

    public String getProxyProtocol() {
        NetworkContext networkContext = this.networkContext;
        ProxyConfiguration proxyConfiguration = null;
        if (networkContext != null) {
            proxyConfiguration = networkContext.proxy_config;
        }
        if (proxyConfiguration != null) {
            return proxyConfiguration.protocol;
        }
        return null;
    }

    public String getVpnLocalAddress() {
        NetworkContext networkContext = this.networkContext;
        VpnConfiguration vpnConfiguration = null;
        if (networkContext != null) {
            vpnConfiguration = networkContext.vpn_configuration;
        }
        if (vpnConfiguration != null) {
            return vpnConfiguration.local_address;
        }
        return null;
    }

    public boolean isConnected() {
        NetworkContext networkContext = this.networkContext;
        // connected is unboxed, so a context whose connected field is null throws
        // NullPointerException; a missing context counts as not connected.
        return networkContext != null && networkContext.connected.booleanValue();
    }

    public boolean isProxyPresent() {
        List<AnomalousProperties> list = this.anomalousProperties;
        // Checks only the anomaly list, not the context's proxy config; isVpnPresent below works
        // the same way.
        return list != null && list.contains(AnomalousProperties.PROXY_PRESENT);
    }

    public boolean isVpnPresent() {
        List<AnomalousProperties> list = this.anomalousProperties;
        return list != null && list.contains(AnomalousProperties.VPN_PRESENT);
    }

    public boolean hasCriticalAnomalies() {
        // True when at least one of the three critical anomalies is present. For example,
        // [PROXY_PRESENT, ROOT_OF_TRUST] gives true, while [PROXY_PRESENT, VPN_PRESENT] and an
        // empty list both give false.
        return !Collections.disjoint(CRITICAL_ANOMALIES, this.anomalousProperties);
    }
}
