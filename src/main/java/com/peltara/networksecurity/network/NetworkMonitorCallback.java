/*
 * A ConnectivityManager.NetworkCallback that turns platform network events into a refresh of the
 * shared state machine obtained from NetworkMonitorProvider. Available, link-change and lost
 * events all follow the same path: skip networks carrying an address listed in
 * ConnectivityReceiver.IGNORED_ADDRESSES, otherwise call refresh(). The state machine then
 * recomputes everything from a fresh snapshot rather than from the event's own data. The built
 * NetworkRequest is stored alongside the callback for whoever registers it.
 */
package com.peltara.networksecurity.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.peltara.androidcommons.util.VersionChecks;

public class NetworkMonitorCallback extends ConnectivityManager.NetworkCallback {
    public static final h.m.l.a.b LOG = h.m.l.a.c.g(NetworkMonitorCallback.class);
    private final NetworkMonitorProvider monitorProvider;
    public final ConnectivityManager connectivityManager;
    public final NetworkRequest networkRequest;
    public final VersionChecks utils;

    NetworkMonitorCallback(Context context) {
        // The request removes capability 15 and limits transports to types 0, 1 and 4, so which
        // networks match depends on those platform constants.
        this(context, new NetworkMonitorProvider(context), new VersionChecks(), new NetworkRequest.Builder().removeCapability(15).addTransportType(0).addTransportType(1).addTransportType(4).build());
    }

    private NetworkMonitorCallback(Context context, NetworkMonitorProvider networkMonitorProvider, VersionChecks utils2, NetworkRequest networkRequest2) {
        // "connectivity" is the platform connectivity service name. The cast assumes the Context
        // returns a ConnectivityManager for it.
        this.connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        this.utils = utils2;
        this.networkRequest = networkRequest2;
        this.monitorProvider = networkMonitorProvider;
    }

    /**
     * getNetworkCapabilities can throw SecurityException when the app lacks the needed permission.
     * It is caught here so that a logging step never stops the refresh that has already run.
     */
    private void logCapabilities(String what, Network network) {
        try {
            NetworkCapabilities nc = this.connectivityManager.getNetworkCapabilities(network);
            StringBuilder networkcapabilities = new StringBuilder();
            networkcapabilities.append(what).append(network).append(" network capabilities: ").append(nc);
        } catch (SecurityException se) {
            LOG.warn("Security Exception, {}", se);
        }
    }

    // Networks whose link carries one of the receiver's ignored addresses are skipped
    private static boolean isIgnoredAddress(LinkProperties lp) {
        // A null LinkProperties or a null address list counts as not ignored. A network whose
        // properties are already gone therefore still triggers a refresh.
        if (!(lp == null || lp.getLinkAddresses() == null)) {
            for (LinkAddress linkAddress : lp.getLinkAddresses()) {
                if (ConnectivityReceiver.IGNORED_ADDRESSES.contains(linkAddress.getAddress().getHostAddress())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onAvailable(Network network) {
        // The lookup happens before the refresh, because the ignore check needs the network's
        // current link addresses.
        if (!isIgnoredAddress(this.connectivityManager.getLinkProperties(network))) {
            this.monitorProvider.get().refresh();
            logCapabilities("NetworkMonitoring onAvailable ", network);
        }
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        // The LinkProperties passed by the platform are used directly here instead of querying the
        // manager again.
        if (!isIgnoredAddress(linkProperties)) {
            StringBuilder networkmonitoring = new StringBuilder();
            networkmonitoring.append("NetworkMonitoring onLinkPropertiesChanged ").append(network).append(linkProperties.toString());
            this.monitorProvider.get().refresh();
        }
    }

    @Override
    public void onLost(Network network) {
        // After a network is lost, getLinkProperties may return null. In that case
        // isIgnoredAddress returns false and the lost event still refreshes the state machine.
        if (!isIgnoredAddress(this.connectivityManager.getLinkProperties(network))) {
            this.monitorProvider.get().refresh();
            logCapabilities("NetworkMonitoring onLost  ", network);
        }
    }
}
