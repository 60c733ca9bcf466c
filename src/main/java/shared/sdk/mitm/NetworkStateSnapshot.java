/*
 * Holds one immutable view of a network as the probe listener sees it, filled through the nested
 * builder. A caller gets a builder from builder(), sets any subset of the nine values with chained
 * setters and calls build(). The private constructor then copies each builder field into the
 * matching final field. Nothing is validated: unset references stay null and connected stays
 * false. The lists are stored as the same objects the builder was given, so a caller that later
 * changes such a list changes what the snapshot returns.
 */
package shared.sdk.mitm;

import com.peltara.bluffdale.enums.AnomalousProperties;
import com.peltara.bluffdale.enums.NetworkType;
import com.peltara.bluffdale.messages.security.ProxyConfiguration;
import com.peltara.bluffdale.messages.security.VpnConfiguration;

import java.util.List;

/** The network a probe ran on, as the probe listener sees it. */
public final class NetworkStateSnapshot {
    private final String networkName;
    private final List<AnomalousProperties> anomalousProperties;
    private final String bssid;
    private final NetworkType networkType;
    private final boolean connected;
    private final ProxyConfiguration proxyConfig;
    private final VpnConfiguration vpnConfig;
    private final List<String> dnsIpAddresses;
    private final String accessPointHostname;

    /**
     * Private so build() is the only way in; it reads the builder's fields at that moment, so
     * later setter calls on the builder don't reach a snapshot already built.
     */
    private NetworkStateSnapshot(SnapshotBuilder builder) {
        this.networkName = builder.networkName;
        this.anomalousProperties = builder.anomalousProperties;
        this.bssid = builder.bssid;
        this.networkType = builder.networkType;
        this.connected = builder.connected;
        this.proxyConfig = builder.proxyConfig;
        this.vpnConfig = builder.vpnConfig;
        this.dnsIpAddresses = builder.dnsIpAddresses;
        this.accessPointHostname = builder.accessPointHostname;
    }

    public static SnapshotBuilder builder() {
        return new SnapshotBuilder();
    }

    public String getNetworkName() {
        return networkName;
    }

    public List<AnomalousProperties> getAnomalousProperties() {
        return anomalousProperties;
    }

    public String getBssid() {
        return bssid;
    }

    public NetworkType getNetworkType() {
        return networkType;
    }

    public boolean isConnected() {
        return connected;
    }

    public ProxyConfiguration getProxyConfig() {
        return proxyConfig;
    }

    public VpnConfiguration getVpnConfig() {
        return vpnConfig;
    }

    public List<String> getDnsIpAddresses() {
        return dnsIpAddresses;
    }

    public String getAccessPointHostname() {
        return accessPointHostname;
    }

    public static final class SnapshotBuilder {
        private String networkName;
        private List<AnomalousProperties> anomalousProperties;
        private String bssid;
        private NetworkType networkType;
        /**
         * A primitive, so a builder that never calls setConnected yields a disconnected snapshot
         * rather than a null value.
         */
        private boolean connected;
        private ProxyConfiguration proxyConfig;
        private VpnConfiguration vpnConfig;
        private List<String> dnsIpAddresses;
        private String accessPointHostname;

        /**
         * Each setter overwrites the previous value and returns the same builder, so calls can be
         * chained and repeated in any order, and the last value set wins.
         */
        public SnapshotBuilder setNetworkName(String networkName) {
            this.networkName = networkName;
            return this;
        }

        public SnapshotBuilder setAnomalousProperties(List<AnomalousProperties> anomalousProperties) {
            this.anomalousProperties = anomalousProperties;
            return this;
        }

        public SnapshotBuilder setBssid(String bssid) {
            this.bssid = bssid;
            return this;
        }

        public SnapshotBuilder setNetworkType(NetworkType networkType) {
            this.networkType = networkType;
            return this;
        }

        public SnapshotBuilder setConnected(boolean connected) {
            this.connected = connected;
            return this;
        }

        public SnapshotBuilder setProxyConfig(ProxyConfiguration proxyConfig) {
            this.proxyConfig = proxyConfig;
            return this;
        }

        public SnapshotBuilder setVpnConfig(VpnConfiguration vpnConfig) {
            this.vpnConfig = vpnConfig;
            return this;
        }

        public SnapshotBuilder setDnsIpAddresses(List<String> dnsIpAddresses) {
            this.dnsIpAddresses = dnsIpAddresses;
            return this;
        }

        public SnapshotBuilder setAccessPointHostname(String accessPointHostname) {
            this.accessPointHostname = accessPointHostname;
            return this;
        }

        /**
         * May be called more than once; each call makes a new snapshot from the builder's current
         * values, and snapshots from one builder share its list objects.
         */
        public NetworkStateSnapshot build() {
            return new NetworkStateSnapshot(this);
        }
    }
}
