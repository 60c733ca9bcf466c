/*
 * Gathers the SSID, the BSSID and the DHCP server host name from the WifiNetworkInfo held by the
 * platform services' app state, and returns them as a WifiConfigResult.
 */
package com.peltara.networksecurity.connector;

import android.net.wifi.WifiInfo;

import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.util.WifiNetworkInfo;
import com.peltara.commonplatform.Components;

import java.net.InetAddress;

public class WifiConfigCollector {

    private static final h.m.l.a.b LOG = h.m.l.a.c.g(WifiConfigCollector.class);

    private final WifiNetworkInfo connectivityProvider;

    public WifiConfigCollector(){
        // Takes the provider from the Components registry each time a collector is constructed.
        this(Components.get(PlatformServices.class).getAppState());
    }

    private WifiConfigCollector(WifiNetworkInfo connectivityProvider){
        this.connectivityProvider = connectivityProvider;
    }

    public final WifiConfigResult collect(){
        WifiConfigResult.Builder resultB = new WifiConfigResult.Builder();
        try {
            InetAddress host = connectivityProvider.getDhcpServerAddress();
            // getHostName may do a reverse name lookup; any exception is logged and leaves
            // hostname null.
            resultB.hostname = (null == host) ? null : host.getHostName();
        }catch (Exception e){
            LOG.error("Unable to get hostname", e);
        }

        WifiInfo wifiInfo = connectivityProvider.getConnectionInfo();
        // With no connection info, ssid and bssid stay null, and WifiConfigResult turns them into
        // empty strings.
        if (wifiInfo != null) {
            resultB.bssid = wifiInfo.getBSSID();
            resultB.ssid = wifiInfo.getSSID();
        }
        return new WifiConfigResult(resultB.ssid, resultB.bssid, resultB.hostname);
    }
}
