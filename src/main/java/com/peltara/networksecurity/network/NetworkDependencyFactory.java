/*
 * Builds the network monitor's collaborators from a stored Context, with nothing cached, so each
 * call returns a new instance.
 */
package com.peltara.networksecurity.network;

import android.content.Context;
import android.net.ConnectivityManager;

/** Builds the network monitor's sources from the system's connectivity service. */
public final class NetworkDependencyFactory {
    private final Context context;

    public NetworkDependencyFactory(Context context) {
        this.context = context;
    }

    NetworkInfoSource createNetworkInfoSource() {
        return new ConnectivityNetworkInfoSource((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    /**
     * Always returns a new NoOpNetworkStatusChecker and does not use the connectivity service.
     */
    public NetworkStatusChecker createNetworkStatusChecker() {
        return new NoOpNetworkStatusChecker();
    }
}
