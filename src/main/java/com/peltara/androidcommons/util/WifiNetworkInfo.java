/*
 * Reads Wi-Fi details: a DHCP-related address of the current network and the current connection
 * info. On Android R and later the address comes from the default network's LinkProperties,
 * supplied by the NetworkState. Earlier releases read WifiManager's DhcpInfo. The public
 * constructor obtains WifiManager from the application context and the NetworkState from the
 * Components registry.
 */
package com.peltara.androidcommons.util;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.LinkProperties;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.network.NetworkState;
import com.peltara.commonplatform.Components;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class WifiNetworkInfo {

    private static final h.m.l.a.b LOG = h.m.l.a.c.g(WifiNetworkInfo.class);

    /**
     * May be null if the system offers no Wi-Fi service, and both methods check it before use.
     */
    final WifiManager wifiManager;
    final ConnectivityHelper wifiState;
    final VersionChecks versionChecks;
    final NetworkState linkPropertiesSource;

    public WifiNetworkInfo(Context context) {
        this(context, new ConnectivityHelper(context));
    }

    private WifiNetworkInfo(Context context, ConnectivityHelper wifiState) {
        this((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE),
             new NetworkStateChecker(context), wifiState, new VersionChecks(),
             Components.get(PlatformServices.class).getNetworkState());
    }

    private WifiNetworkInfo(WifiManager wifiManager,
                            NetworkStateChecker stateChecker,
                            ConnectivityHelper wifiState,
                            VersionChecks versionChecks,
                            NetworkState linkPropertiesSource) {
        this.wifiManager = wifiManager;
        this.wifiState = wifiState;
        this.versionChecks = versionChecks;
        this.linkPropertiesSource = linkPropertiesSource;
    }

    public InetAddress getDhcpServerAddress() throws UnknownHostException {
        if (versionChecks.isROrLater()) {
            LinkProperties linkProperties = linkPropertiesSource.getDefaultLinkProperties();
            if (linkProperties != null) {
                // Null LinkProperties fall through to the null return at the end.
                return linkProperties.getDhcpServerAddress();
            }
        } else {
            if (wifiManager != null) {
                DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                if (dhcpInfo != null) {
                    // DhcpInfo packs the IPv4 address lowest byte first, so a gateway of
                    // 0x0101A8C0 becomes the bytes C0 A8 01 01, which is 192.168.1.1.
                    return InetAddress.getByAddress(new byte[] {
                        (byte) (dhcpInfo.gateway & 0xFF), (byte) ((dhcpInfo.gateway >> 8) & 0xFF),
                        (byte) ((dhcpInfo.gateway >> 16) & 0xFF),
                        (byte) ((dhcpInfo.gateway >> 24) & 0xFF)
                    });
                }
            }
        }
        return null;
    }

    public WifiInfo getConnectionInfo() {
        // Returns info only while wifiState reports a Wi-Fi connection and the manager exists, and
        // returns null otherwise.
        return wifiState.isWifiConnected() && wifiManager != null ? wifiManager.getConnectionInfo()
                                                                  : null;
    }
}
