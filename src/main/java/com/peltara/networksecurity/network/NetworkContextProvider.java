/*
 * Holds only the Context. getNetworkContext hands off to a new NetworkContextBuilder, and
 * getNetworkId queries ConnectivityManager and the Wi-Fi connection directly, with no shared state
 * between them.
 */
package com.peltara.networksecurity.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;

import com.peltara.androidcommons.util.WifiNetworkInfo;
import com.peltara.bluffdale.messages.security.NetworkContext;

/** The network in use, read afresh on each call, and its system id (a Wi-Fi network's id, -1 otherwise). */
public class NetworkContextProvider {
    private final Context context;

    public NetworkContextProvider(Context context) {
        this.context = context;
    }

    public NetworkContext getNetworkContext() {
        return new NetworkContextBuilder(context).build();
    }

    public int getNetworkId() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // -1 covers three cases: no active network, an active network that is not Wi-Fi, and Wi-Fi
        // for which the Wi-Fi manager gives no connection info.
        if (info == null || info.getType() != ConnectivityManager.TYPE_WIFI) {
            return -1;
        }
        WifiInfo wifi = new WifiNetworkInfo(context).getConnectionInfo();
        return wifi != null ? wifi.getNetworkId() : -1;
    }
}
