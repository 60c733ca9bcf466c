package com.peltara.sdknetworksecurity;

import com.peltara.sdknetworksecurity.internal.NetworkProbeManager;
import com.peltara.sdknetworksecurity.internal.TrustedNetworkResultImpl;

import java.util.Collections;
import java.util.List;

/**
 * Provides APIs and Listeners to help customers interact,
 * scheduleNetworkScan/obtain information about and manage the Network-Security Component.
 */
public class SdkNetworkSecurity {
    /**
     * Set only by initializeWithConfig. executeNetworkProbe refuses to run while it is null, and
     * every probe result is delivered to whatever listener it holds at that moment.
     */
    public static SdkNetworkSecurityListener sSdkNetworkSecurityListener;

    /**
     * Add a trusted Network
     */
    public static SdkNetworkSecurityTrustedNetworkResult addTrustedNetwork(SdkNetworkSecurityStatus type, String network) {
        return new TrustedNetworkResultImpl();
    }

    /**
     * Remove a trusted Network
     */
    public static SdkNetworkSecurityTrustedNetworkResult removeTrustedNetwork(SdkNetworkSecurityStatus type) {
        return new TrustedNetworkResultImpl();
    }

    /**
     * Get list of trusted Networks
     * */
    public static List<SdkNetworkSecurityStatus> getTrustedNetworksList() {
        return Collections.emptyList();
    }

    /**
     * Allows for Triggering a Network-Security scan.
     */
    public static void executeNetworkProbe() {
        // Throws while no listener is set. Otherwise the manager itself ignores the call until it
        // has been initialized.
        if (sSdkNetworkSecurityListener == null)
            throw new IllegalArgumentException("Unable to execute Network-Security probe because 'SdkNetworkSecurityListener' is null");
        else
            NetworkProbeManager.instance.triggerProbe();
    }

    /**
     * Allows Initialization of Network-Security at runtime
     * @param sdkNetworkSecurityConfig - the Network-Security config
     * @param networkSecurityListener - Listener to receive latest network scan results
     */
    public static void initializeWithConfig(SdkNetworkSecurityConfig sdkNetworkSecurityConfig,
                                            SdkNetworkSecurityListener networkSecurityListener) {

        if (networkSecurityListener == null)
            throw new IllegalArgumentException("Unable to initialize Network-Security because 'SdkNetworkSecurityListener' is null");
        else {
            try {
                // The listener is stored before initialize() runs, so it stays set even if
                // initialize() throws.
                sSdkNetworkSecurityListener = networkSecurityListener;
                NetworkProbeManager.instance.initialize();
            } catch (IllegalStateException e) {
                throw new IllegalStateException("Cannot initialize Network-Security because Core-Security is uninitialized");
            }
        }
    }
}
