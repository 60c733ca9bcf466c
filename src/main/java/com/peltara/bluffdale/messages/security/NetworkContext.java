/*
 * Gathers one network's identity and settings into an immutable message: scalar fields, two nested
 * messages for proxy and VPN settings, a repeated list of DNS addresses and an access point host.
 * The Builder collects values and build() runs the private constructor, which freezes the DNS
 * list. Builder(NetworkContext) copies a message back and gives the builder its own copy of the
 * list, so builder edits stay off the source. The nested ProxyConfiguration is built separately
 * with its own Builder and then set here.
 */
package com.peltara.bluffdale.messages.security;

import com.peltara.bluffdale.enums.NetworkConnectionType;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

/** Wire message: the network a probe ran on: its name, connection type, Wi-Fi BSSID, proxy, VPN, DNS servers and access point host. */
public final class NetworkContext extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String network_name;
    @ProtoField(tag = 2, type = Message.Datatype.ENUM)
    public final NetworkConnectionType network_type;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String wifi_bssid;
    @ProtoField(tag = 4, type = Message.Datatype.BOOL)
    public final Boolean connected;
    /**
     * Tags 5 and 6 carry no type, so they are embedded messages, and leaving either null omits it
     * from the encoding.
     */
    @ProtoField(tag = 5)
    public final ProxyConfiguration proxy_config;
    @ProtoField(tag = 6)
    public final VpnConfiguration vpn_configuration;
    /**
     * This is a repeated string field. Its list passes through checkForNulls when set and
     * immutableCopyOf on build, so null elements are refused and the built list cannot be changed.
     */
    @ProtoField(tag = 7, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
    public final List<String> dns_ip_address;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String access_point_hostname;

    private NetworkContext(Builder builder) {
        this.network_name = builder.network_name;
        this.network_type = builder.network_type;
        this.wifi_bssid = builder.wifi_bssid;
        this.connected = builder.connected;
        this.proxy_config = builder.proxy_config;
        this.vpn_configuration = builder.vpn_configuration;
        // The copy made here freezes the list, so adding to the builder's list after build() does
        // not alter this message.
        this.dns_ip_address = immutableCopyOf(builder.dns_ip_address);
        this.access_point_hostname = builder.access_point_hostname;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<NetworkContext> {
        public String network_name;
        public NetworkConnectionType network_type;
        public String wifi_bssid;
        public Boolean connected;
        public ProxyConfiguration proxy_config;
        public VpnConfiguration vpn_configuration;
        public List<String> dns_ip_address;
        public String access_point_hostname;

        public Builder() {
        }

        public Builder(NetworkContext message) {
            super(message);
            if (message == null) return;
            this.network_name = message.network_name;
            this.network_type = message.network_type;
            this.wifi_bssid = message.wifi_bssid;
            this.connected = message.connected;
            this.proxy_config = message.proxy_config;
            this.vpn_configuration = message.vpn_configuration;
            // copyOf gives the new builder a list of its own. The message's list is read-only, so
            // editing that list in place would fail.
            this.dns_ip_address = copyOf(message.dns_ip_address);
            this.access_point_hostname = message.access_point_hostname;
        }

        public Builder network_name(String network_name) {
            this.network_name = network_name;
            return this;
        }

        public Builder network_type(NetworkConnectionType network_type) {
            this.network_type = network_type;
            return this;
        }

        public Builder wifi_bssid(String wifi_bssid) {
            this.wifi_bssid = wifi_bssid;
            return this;
        }

        public Builder connected(Boolean connected) {
            this.connected = connected;
            return this;
        }

        public Builder proxy_config(ProxyConfiguration proxy_config) {
            this.proxy_config = proxy_config;
            return this;
        }

        public Builder vpn_configuration(VpnConfiguration vpn_configuration) {
            this.vpn_configuration = vpn_configuration;
            return this;
        }

        public Builder dns_ip_address(List<String> dns_ip_address) {
            // Passing null clears the field. A list holding a null element is rejected here rather
            // than at build time.
            this.dns_ip_address = checkForNulls(dns_ip_address);
            return this;
        }

        public Builder access_point_hostname(String access_point_hostname) {
            this.access_point_hostname = access_point_hostname;
            return this;
        }

        @Override
        public NetworkContext build() {
            return new NetworkContext(this);
        }
    }
}
