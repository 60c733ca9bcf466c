/*
 * The wifi form of a network identity, built around a WifiInfo that may be null when the
 * connection has dropped. Each accessor logs a warning and falls back on null: a null BSSID, the
 * superclass network id, or an empty name. The name is the SSID with one pair of surrounding
 * double quotes removed.
 */
package com.peltara.networksecurity.network;

import android.content.Context;
import android.net.wifi.WifiInfo;

import com.peltara.bluffdale.enums.NetworkConnectionType;

final class WifiIdentity extends NetworkIdentityBase {
    final WifiInfo wifiInfo;

    WifiIdentity(WifiInfo wifiInfo2, Context context) {
        super(context);
        this.wifiInfo = wifiInfo2;
    }

    @Override
    final NetworkConnectionType getConnectionType() {
        return NetworkConnectionType.NETWORK_CONNECTION_TYPE_WIFI;
    }

    @Override
    final String getBssid() {
        String str;
        if (this.wifiInfo == null) {
            LOG.warn("Could not determine BSSID for Wifi connection. Connexion might have dropped.");
            str = null;
        } else {
            str = this.wifiInfo.getBSSID();
        }
        return str;
    }

    @Override
    public final int getNetworkId() {
        if (this.wifiInfo != null) {
            return this.wifiInfo.getNetworkId();
        }
        LOG.warn("Could not determine Network ID for Wifi connection. Connexion might have dropped.");
        return super.getNetworkId();
    }

    @Override
    public final String getNetworkName() {
        if (this.wifiInfo == null) {
            LOG.warn("Could not determine network name for Wifi connection. Connection might have dropped.");
            return "";
        }
        String name = this.wifiInfo.getSSID();
        // The platform reports SSIDs that decode as text inside double quotes. Example: "\"Home\""
        // becomes "Home". An SSID without both quotes, or a null one, is returned unchanged.
        return (name == null || !name.startsWith("\"") || !name.endsWith("\"")) ? name : name.substring(1, name.length() - 1);
    }
}
