/*
 * build() reads connectivity, Wi-Fi and telephony state at each call and assembles one
 * NetworkContext from it. It returns early only when there is no active NetworkInfo. Otherwise it
 * fills in the name and type from NetworkIdentityResolver, then adds fields from the active
 * network's LinkProperties and from a VPN lookup. Those added fields are left unset when their
 * source yields nothing.
 */
package com.peltara.networksecurity.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.NetworkInfo;
import android.net.ProxyInfo;
import android.net.wifi.WifiInfo;
import android.telephony.TelephonyManager;

import com.peltara.androidcommons.util.WifiNetworkInfo;
import com.peltara.bluffdale.enums.NetworkConnectionType;
import com.peltara.bluffdale.messages.security.NetworkContext;
import com.peltara.bluffdale.messages.security.ProxyConfiguration;
import com.peltara.bluffdale.messages.security.VpnConfiguration;
import com.peltara.networksecurity.support.NetworkMonitor;

/**
 * Describes the network in use for a probe: its name and connection type, the Wi-Fi BSSID, the
 * HTTP proxy and DNS servers of its link, and the local address of an active VPN. Null when the
 * device has no active network.
 */
public final class NetworkContextBuilder {
    private final Context context;

    public NetworkContextBuilder(Context context) {
        this.context = context;
    }

    public NetworkContext build() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            return null;
        }
        // Any type other than TYPE_WIFI, ethernet included, is reported as a mobile carrier
        // connection.
        boolean wifi = info.getType() == ConnectivityManager.TYPE_WIFI;
        WifiNetworkInfo wifiInfo = new WifiNetworkInfo(context);
        NetworkIdentity identity = new NetworkIdentityResolver(wifiInfo,
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE), context).resolveIdentity(info.getType());
        // The access point host name is always sent as the empty string, and connected mirrors
        // NetworkInfo.isConnected() at the time of the call.
        NetworkContext.Builder builder = new NetworkContext.Builder()
                .network_name(identity.getName())
                .network_type(wifi ? NetworkConnectionType.NETWORK_CONNECTION_TYPE_WIFI
                        : NetworkConnectionType.NETWORK_CONNECTION_TYPE_MOBILE_CARRIER)
                .connected(info.isConnected())
                .access_point_hostname("");
        if (wifi) {
            WifiInfo connection = wifiInfo.getConnectionInfo();
            // The BSSID is set only on Wi-Fi, and it stays null when the Wi-Fi manager gives no
            // connection info.
            builder.wifi_bssid(connection != null ? connection.getBSSID() : null);
        }
        // These link properties come from getActiveNetwork(), a separate call from
        // getActiveNetworkInfo() above. When they are null, neither the proxy nor the DNS servers
        // are set.
        LinkProperties link = cm.getLinkProperties(cm.getActiveNetwork());
        if (link != null) {
            ProxyInfo proxy = link.getHttpProxy();
            // A proxy with no host is not reported, and a reported proxy is always labelled with
            // protocol "http".
            if (proxy != null && proxy.getHost() != null) {
                builder.proxy_config(new ProxyConfiguration.Builder().address(proxy.getHost())
                        .port(proxy.getPort()).protocol("http").build());
            }
            builder.dns_ip_address(LinkPropertiesReader.getDnsServerAddresses(new NetworkMonitor.LinkPropertiesHolder(link)));
        }
        // The VPN is looked up apart from the active network, so its local address is added
        // whenever one is found, whether the active network is Wi-Fi or mobile.
        NetworkMonitor.LinkPropertiesHolder vpn = new NetworkMonitor(context).findVpnLinkProperties();
        if (vpn != null) {
            builder.vpn_configuration(new VpnConfiguration.Builder()
                    .local_address(LinkPropertiesReader.getFirstLinkAddress(vpn)).build());
        }
        return builder.build();
    }
}
