/*
 * NetworkMonitor that does nothing. Listener, init, refresh and captive portal calls are ignored,
 * and the identity is always NetworkIdentity.EMPTY. isActive and needsRecheck are false, so
 * NetworkSecurityStatusChecker.probeIfConnected never probes with it.
 */
package com.peltara.networksecurity.internal;

import com.peltara.networksecurity.network.NetworkEvent;
import com.peltara.networksecurity.network.NetworkIdentity;
import com.peltara.networksecurity.network.NetworkMonitor;

final class NoOpNetworkMonitor implements NetworkMonitor {
    @Override
    public final void addListener(NetworkEvent networkEvent) {

    }

    @Override
    public final void removeListener(NetworkEvent event) {

    }

    @Override
    public final void init(NetworkEvent networkEvent) {

    }

    @Override
    public final void refresh() {

    }

    @Override
    public final NetworkIdentity getIdentity(int connectionTypeCode) {
        return NetworkIdentity.EMPTY;
    }

    @Override
    public final boolean isActive() {
        // Returning false makes every caller that gates on isActive skip its work.
        return false;
    }

    @Override
    public final boolean needsRecheck() {
        return false;
    }

    @Override
    public final void onCaptivePortalResult(boolean hasPortal) {

    }
}
