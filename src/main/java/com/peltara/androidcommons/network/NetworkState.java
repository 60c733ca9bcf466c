package com.peltara.androidcommons.network;

import android.net.LinkProperties;

/**
 * Provides information about the device's networks.
 */
public interface NetworkState {



    /**
     * Indicates ON or OFF toggle value.
     */
    enum ConnectionToggle {
        /**
         * Two-state setting passed to implementations at construction, such as
         * ConnectivityNetworkState.
         */
        ON,
        OFF
    }

    /**
     * @return true if a VPN address is also a routable address of a connected network.
     */
    boolean hasAddressOverlap();

    /**
     *  Return the LinkProperties for the current default route
     */
    LinkProperties getDefaultLinkProperties();
}
