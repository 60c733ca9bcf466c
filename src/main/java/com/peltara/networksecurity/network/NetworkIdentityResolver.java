/*
 * Maps a network type number to a NetworkIdentity holding that type and a display name. Mobile
 * takes its name from the telephony operator, wifi from the SSID of the current connection, and
 * VPN gets a fixed name.
 */
package com.peltara.networksecurity.network;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.telephony.TelephonyManager;

import com.peltara.androidcommons.util.WifiNetworkInfo;

final class NetworkIdentityResolver {
    final Context context;
    final TelephonyManager telephonyManager;
    final WifiNetworkInfo deviceUtil;

    NetworkIdentityResolver(WifiNetworkInfo deviceUtil, TelephonyManager telephonyManager, Context context) {
        this.deviceUtil = deviceUtil;
        this.telephonyManager = telephonyManager;
        this.context = context;
    }

    /**
     * Type 17 returns at once with the literal name "VPN". Type 0 asks TelephonyManager for the
     * operator name. Type 1 wraps the current WifiInfo in a new WifiIdentity each call, so a fresh
     * SSID is read every time. Any other type keeps the empty initial name.
     */
    final NetworkIdentity resolveIdentity(int type) {
        String name = "";
        switch (type) {
            case 17:
                NetworkIdentity result = new NetworkIdentity(17, "VPN");
                return result;
            case 0:
                name = this.telephonyManager.getNetworkOperatorName();
                break;
            case 1:
                WifiInfo wifiInfo = this.deviceUtil.getConnectionInfo();
                name = new WifiIdentity(wifiInfo, this.context).getNetworkName();
                break;
        }
        return new NetworkIdentity(type, name);
    }
}
