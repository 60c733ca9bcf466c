/*
 * Lists the currently connected networks and the active network through ConnectivityManager,
 * picking the per-network query on API 23 and later and the older all-info query below that. The
 * state machine's refresh consumes the connected list, and its reconciliation and mobile checks
 * use the active network.
 */
package com.peltara.networksecurity.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

final class ConnectivityNetworkInfoSource implements NetworkInfoSource {
    /**
     * Supplied by the caller and used for every query. Nothing here checks it for null.
     */
    final ConnectivityManager connectivityManager;

    ConnectivityNetworkInfoSource(ConnectivityManager connectivityManager2) {
        this.connectivityManager = connectivityManager2;
    }

    @Override
    public final List<NetworkInfo> getConnectedNetworks() {
        List<NetworkInfo> result = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 23) {
            Network[] allNetworks = this.connectivityManager.getAllNetworks();
            if (allNetworks != null) {
                for (Network network : allNetworks) {
                    NetworkInfo networkInfo = this.connectivityManager.getNetworkInfo(network);
                    if (networkInfo != null && networkInfo.isConnected()) {
                        result.add(networkInfo);
                    }
                }
            }
        } else {
            NetworkInfo[] networks = this.connectivityManager.getAllNetworkInfo();
            int length = networks.length;
            for (int i = 0; i < length; i++) {
                NetworkInfo network2 = networks[i];
                if (network2.isConnected()) {
                    result.add(network2);
                }
            }
        }
        return result;
    }

    @Override
    public final NetworkInfo getActiveNetworkInfo() {
        return this.connectivityManager.getActiveNetworkInfo();
    }
}
