package com.peltara.networksecurity.internal;

import com.peltara.networksecurity.network.NetworkEvent;
import com.peltara.networksecurity.network.NetworkIdentity;
import com.peltara.networksecurity.network.NetworkMonitor;

/**
 * Monitor that ignores every event. It reports not connected, so probeIfConnected never probes.
 * Reporting is off, and it returns NetworkIdentity.EMPTY instead of null.
 */
final class NoOpNetworkMonitor implements NetworkMonitor {
    @Override
    public final void onNetworkConnected(NetworkEvent networkEvent) {

    }

    @Override
    public final void onNetworkDisconnected(NetworkEvent event) {

    }

    @Override
    public final void onNetworkChanged(NetworkEvent networkEvent) {

    }

    @Override
    public final void reset() {

    }

    @Override
    public final NetworkIdentity getNetworkIdentity(int connectionTypeCode) {
        return NetworkIdentity.EMPTY;
    }

    @Override
    public final boolean isConnected() {
        return false;
    }

    @Override
    public final boolean isReportingEnabled() {
        return false;
    }

    @Override
    public final void setCaptivePortalDetected(boolean hasPortal) {

    }
}
