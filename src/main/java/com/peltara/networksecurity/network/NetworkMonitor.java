package com.peltara.networksecurity.network;

/** Tracks the state of the device's monitored networks (mobile, Wi-Fi, VPN) and tells its listeners. */
public interface NetworkMonitor {
    void addListener(NetworkEvent listener);

    void removeListener(NetworkEvent listener);

    /** Whether the network in use (mobile when mobile is active, else Wi-Fi) is active. */
    boolean isActive();

    /** Re-reads the connected networks and reports the changes. */
    void refresh();

    void onCaptivePortalResult(boolean behindPortal);

    /** Registers the listener and reads the networks for the first time. */
    void init(NetworkEvent listener);

    NetworkIdentity getIdentity(int networkType);

    boolean needsRecheck();
}
