/*
 * Decides at construction whether network callbacks can be used. It builds a
 * NetworkMonitorCallback only when the platform is not pre-Lollipop, since
 * ConnectivityManager.NetworkCallback arrived with API 21. It also exposes the
 * ConnectivityReceiver class and a ComponentToggler for the broadcast receiver path.
 */
package com.peltara.networksecurity.network;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.peltara.androidcommons.util.ComponentToggler;

public final class NetworkMonitorInitializer {
    /**
     * Null on pre-Lollipop devices, so any code that reads it has to handle the absent callback.
     */
    public final NetworkMonitorCallback callback;
    public static final Class<? extends BroadcastReceiver> receiverClass = ConnectivityReceiver.class;
    public final ComponentToggler utils;

    public NetworkMonitorInitializer(Context context) {
        this(new ComponentToggler(context), new NetworkMonitorDependencies(context));
    }

    private NetworkMonitorInitializer(ComponentToggler toggler, NetworkMonitorDependencies vCallback) {
        NetworkMonitorCallback networkMonitorCallback;
        this.utils = toggler;
        // The version test is made once here. If the device reports pre-Lollipop, no callback
        // object is ever created.
        if (!vCallback.utils.isPreLollipop()) {
            networkMonitorCallback = new NetworkMonitorCallback(vCallback.context);
        } else {
            networkMonitorCallback = null;
        }
        this.callback = networkMonitorCallback;
    }
}
