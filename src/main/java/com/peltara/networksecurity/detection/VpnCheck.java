package com.peltara.networksecurity.detection;

import android.content.Context;

import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.network.NetworkState;
import com.peltara.bluffdale.enums.AnomalousProperties;
import com.peltara.commonplatform.Components;
import com.peltara.networksecurity.support.NetworkMonitor;

import java.net.InetAddress;
import java.util.HashSet;
import java.util.Set;

/**
 * VPN check evaluates the local addresses on the established connection.
 */
public class VpnCheck implements MitmCheck {

    private h.m.l.a.b log = h.m.l.a.c.g(VpnCheck.class);

    private final NetworkMonitor vpnDetector;
    private final NetworkState policy;

    /**
     * VPN check constructor.
     *
     * @param context Android context used to create the network monitor.
     */
    public VpnCheck(Context context) {
        // The network state is fetched once here and kept for the life of the check.
        this(new NetworkMonitor(context), Components.get(PlatformServices.class).getNetworkState());
    }

    /**
     * VPN check constructor with its dependencies.
     *
     * @param vpnDetector VPN Detector
     * @param policy the network state.
     */
    private VpnCheck(NetworkMonitor vpnDetector, NetworkState policy){
        this.vpnDetector = vpnDetector;
        this.policy = policy;
    }

    /**
     * Determines whether the VPN check should be skipped.
     *
     * @param context - contextual data for probing and analysis.
     *
     * @return true for HTTP endpoints, in which case the check is skipped.
     */
    @Override
    public final boolean appliesTo(DetectionContext context) {
        // Only an exact "http" protocol skips this check. "https" and an empty protocol both run
        // it.
        return "http".equals(context.endpoint.getProtocol());
    }

    /**
     * Looks at the local address of the established connection to determine if there's a VPN present.
     *
     * @param context Probing contextual data for the current MITM detection.
     *
     * @return A set holding VPN_PRESENT when a VPN is detected, else an empty set.
     */
    @Override
    public final Set<AnomalousProperties> check(DetectionContext context) {
        Set<AnomalousProperties> anomalies = new HashSet<AnomalousProperties>();
        InetAddress localAddress = context.connectionInfo.localAddress;

        // VPN_PRESENT is reported only when the monitor claims the local address and the network
        // state reports no address overlap. Otherwise the set stays empty.
        if (vpnDetector.isOwnAddress(localAddress) && !policy.hasAddressOverlap()) {
            anomalies.add(AnomalousProperties.VPN_PRESENT);
        }

        return anomalies;
    }
}
