package com.peltara.networksecurity.network;

import android.net.NetworkInfo;

import java.util.List;

/** The device's connected networks and its active one. */
interface NetworkInfoSource {
    List<NetworkInfo> getConnectedNetworks();

    NetworkInfo getActiveNetworkInfo();
}
