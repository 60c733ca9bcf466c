/*
 * Answers questions about the device's networks from ConnectivityManager. On API 23 and later it
 * reads NetworkCapabilities; on older releases it reads the NetworkInfo type or state. Before
 * Lollipop, address and link queries return null or false. hasAddressOverlap walks every network.
 * It gathers global-scope addresses from connected wifi or cellular networks that have a default
 * route, plus every link address of connected VPN networks. It reports true as soon as a VPN
 * address also appears in the first set.
 */
package com.peltara.androidcommons.network.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.RouteInfo;
import android.os.Build;
import android.system.OsConstants;

import androidx.annotation.Nullable;

import com.peltara.androidcommons.network.NetworkState;
import com.peltara.androidcommons.util.NetworkStateChecker;
import com.peltara.androidcommons.util.VersionChecks;

import h.m.l.a.b;
import h.m.l.a.c;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class ConnectivityNetworkState implements NetworkState {

    private final b logger = c.g(ConnectivityNetworkState.class);

    private final VersionChecks versionInfo;
    private final ConnectivityManager connectivityManager;

    public ConnectivityNetworkState(Context context, ConnectionToggle toggle) {
        this(new VersionChecks(),
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE),
                toggle,
                new NetworkStateChecker(context));
    }

    private ConnectivityNetworkState(VersionChecks versionInfo,
                                     ConnectivityManager connectivityManager,
                                     ConnectionToggle ipv6Toggle,
                                     NetworkStateChecker networkStateChecker) {
        this.versionInfo = versionInfo;
        this.connectivityManager = connectivityManager;
    }

    /**
     * @return true if the supplied network is wifi
     */
    private boolean isWifi(@Nullable Network network) {
        // A null network answers false without querying ConnectivityManager; isCellular and
        // isConnected do the same.
        if(network == null) {
            return false;
        }

        if (versionInfo.isApiAtLeast(23)) {
            final NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        } else {
            final NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
            return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        }
    }

    /**
     * @return true if the supplied network is cellular
     */
    private boolean isCellular(@Nullable Network network) {
        if(network == null) {
            return false;
        }

        if (versionInfo.isApiAtLeast(23)) {
            final NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
        } else {
            final NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
            return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
        }
    }

    /**
     * @return true if the supplied network is connected
     */
    private boolean isConnected(@Nullable Network network) {
        if(network == null) {
            return false;
        }

        if (versionInfo.isApiAtLeast(23)) {
            final NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            // On API 23 and later, connected means the network declares the INTERNET capability,
            // which does not prove the connection has been validated.
            return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        } else {
            final NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
            return networkInfo != null && networkInfo.isConnected();
        }
    }

    /**
     * @return the routable local ip address for this LinkProperties
     */
    @Nullable
    private List<InetAddress> getAddresses(@Nullable Network network) {
        // Returns null before Lollipop and for a network that is not connected. It returns an
        // empty list when the link properties are missing, the network is neither wifi nor
        // cellular, or there is no default route.
        if (!versionInfo.isApiAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            return null;
        }
        if(!isConnected(network)) {
            return null;
        }

        List<InetAddress> addresses = new ArrayList<>();
        final LinkProperties linkProperties = connectivityManager.getLinkProperties(network);

        if (linkProperties != null && (isWifi(network) || isCellular(network))) {
            for (RouteInfo routeInfo : linkProperties.getRoutes()) {
                // Addresses are added once per default route, so a link with both an IPv4 and an
                // IPv6 default route lists each address twice. hasAddressOverlap only tests
                // membership, so repeats do not change its answer.
                if (routeInfo.isDefaultRoute()) {
                    for (LinkAddress address : linkProperties.getLinkAddresses()) {
                        // Global scope leaves out link-local and loopback addresses such as fe80::
                        // ones.
                        if(address.getScope() == OsConstants.RT_SCOPE_UNIVERSE) {
                            addresses.add(address.getAddress());
                        }
                    }
                }
            }
        }

        return addresses;
    }

    @Nullable
    @Override
    public LinkProperties getDefaultLinkProperties() {
        // API 23 and later asks directly for the active network; older releases have to scan.
        if (versionInfo.isApiAtLeast(23)) {
            // API 23 has API methods to retrieve the default network
            final Network activeNetwork = connectivityManager.getActiveNetwork();
            return connectivityManager.getLinkProperties(activeNetwork);
        } else if (versionInfo.isApiAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            // API 21 and 22 does not have API method to retrieve the default network. We iterate
            // through to find the default network.
            final Network[] networks = connectivityManager.getAllNetworks();

            if (networks != null) {
                for (Network network : networks) {
                    final LinkProperties linkProperties = connectivityManager.getLinkProperties(network);

                    if (linkProperties != null) {
                        for (RouteInfo routeInfo : linkProperties.getRoutes()) {
                            if (routeInfo.isDefaultRoute()) {
                                // Returns the first network, in getAllNetworks order, that has any
                                // default route, so with a VPN and wifi both up the answer depends
                                // on that order.
                                return linkProperties;
                            }
                        }
                    }
                }
            }
        }
        // Also reached before Lollipop, and when no network has a default route.
        return null;
    }


    @Override
    public boolean hasAddressOverlap() {
        // Before Lollipop the overlap is never checked and the answer is false.
        if (!versionInfo.isApiAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            return false;
        } else {
            final Network[] networks = connectivityManager.getAllNetworks();

            List<InetAddress> vpnAddresses = new ArrayList<>();
            List<InetAddress> otherAddresses = new ArrayList<>();

            if (networks != null) {
                for (Network network : networks) {
                    if(isConnected(network)) {
                        // Only wifi and cellular networks add addresses here, because getAddresses
                        // filters on those transports.
                        List<InetAddress> routableAddresses = getAddresses(network);
                        if (routableAddresses != null) {
                            otherAddresses.addAll(routableAddresses);
                        }

                        final LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
                        if (linkProperties != null) {
                            // VPN addresses are taken from every link address, with no scope
                            // filter and no need for a default route.
                            if(isVpn(network)) {
                                for (LinkAddress address : linkProperties.getLinkAddresses()) {
                                    vpnAddresses.add(address.getAddress());
                                }
                            }
                        }
                    }
                }
            }

            for(InetAddress vpn : vpnAddresses) {
                if(otherAddresses.contains(vpn)) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * @return true if the supplied network is a VPN.
     */
    public boolean isVpn(@Nullable Network network) {
        if(network == null) {
            return false;
        }

        // The branch order is the reverse of the other checks, but the split is the same: API 23
        // (M) and later reads capabilities, older releases read the NetworkInfo type.
        if (!versionInfo.isApiAtLeast(Build.VERSION_CODES.M)) {
            final NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
            return (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_VPN);
        } else {
            final NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(network);
            return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        }
    }

}
