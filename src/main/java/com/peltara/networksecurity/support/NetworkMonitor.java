package com.peltara.networksecurity.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.peltara.androidcommons.util.VersionChecks;

import java.net.InetAddress;

/**
 * Looks up the link properties of the active VPN network to recognise the device's own addresses on it.
 */
public class NetworkMonitor {
    private static final h.m.l.a.b log = h.m.l.a.c.g(NetworkMonitor.class);
    final ConnectivityManager connectivityManager;
    final VersionChecks platform;

    public NetworkMonitor(Context context) {
        this((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE), new VersionChecks());
    }

    private NetworkMonitor(ConnectivityManager connectivityManager, VersionChecks platformUtil) {
        this.connectivityManager = connectivityManager;
        this.platform = platformUtil;
    }

    /**
     * Determine if a network is probably a VPN
     */
    private boolean isVpnNetwork(Network network) {
        NetworkCapabilities networkCapabilities = null;
        // Capabilities are only queried on Lollipop or later. On earlier versions no network
        // counts as a VPN.
        if (platform.isLollipopOrLater()) {
            try {
                networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            } catch (SecurityException e) {
                //note an error and don't crash
                log.error("Security Exception, {}", e);
            }
        }
        return networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }


    /**
     * Determines if this component is currently active.
     * @return true if enabled.
     */
    public final boolean isEnabled() {
        // Disabled before Lollipop, matching the version checks in isVpnNetwork and
        // findVpnLinkProperties.
        return !platform.isPreLollipop();
    }

    /**
     * Determine if an address is associated with our NetworkMonitor
     *
     * @param address The address to inspect.
     * @return True if owned by our NetworkMonitor.
     */
    public final boolean isOwnAddress(InetAddress address) {
        // Returns false when disabled, when address is null or when no VPN link properties are
        // found.
        if (isEnabled() && address != null) {
            LinkPropertiesHolder holder = findVpnLinkProperties();
            if (holder == null) {
                return false;
            }
            final LinkProperties props = holder.linkProperties;
            for (LinkAddress a : props.getLinkAddresses()) {
                // Exact InetAddress equality is required; any other address on the link does not
                // match.
                if (address.equals(a.getAddress())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Find a link properties that we use. It is our best guess of which is ours.
     * @return The LinkProperties
     */
    public final LinkPropertiesHolder findVpnLinkProperties() {
        if (platform.isLollipopOrLater()) {
            Network[] networks = connectivityManager.getAllNetworks();
            if (networks != null) {
                // If we have multiple active VPN networks, just return the first one we encounter.
                for (Network n : networks) {
                    if (isVpnNetwork(n)) {
                        LinkProperties linkProperties = connectivityManager.getLinkProperties(n);
                        if (linkProperties != null) {
                            return new LinkPropertiesHolder(linkProperties);
                        }
                    }
                }
            }
        }
        // Null before Lollipop, when getAllNetworks returns null, or when no VPN network has link
        // properties.
        return null;
    }

    public static final class LinkPropertiesHolder {
        public final LinkProperties linkProperties;

        public LinkPropertiesHolder(LinkProperties linkProperties) {
            this.linkProperties = linkProperties;
        }
    }

}
