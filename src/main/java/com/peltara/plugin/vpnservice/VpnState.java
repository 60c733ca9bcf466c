package com.peltara.plugin.vpnservice;

/**
 * State information about the VPN
 */
public enum VpnState {
    NotInstalled,
    Outdated,
    Stopped,
    Disconnected,
    Running,

    // Conflict states
    ConflictingAndStopped,
    ConflictingAndDisconnected,

    // Proxy state
    ProxyPresentAndDisconnected;

    // return true if vpn is in a state that needs setup
    public static boolean needsSetup(VpnState vpnState ) {
        // Only NotInstalled, Outdated, Stopped and ConflictingAndStopped need setup; any other
        // state, and null, return false.
        return vpnState == NotInstalled || vpnState == Outdated || vpnState == Stopped ||
                vpnState == ConflictingAndStopped;
    }

    // return true if vpn is in conflict state, false otherwise
    public static boolean inConflicting(VpnState vpnState) {
        // Covers both conflict states, whether stopped or disconnected; null returns false.
        return vpnState == ConflictingAndStopped || vpnState == ConflictingAndDisconnected;
    }

    public static boolean isPausedDueToProxy(VpnState vpnState) {
        return vpnState == ProxyPresentAndDisconnected;
    }
}
