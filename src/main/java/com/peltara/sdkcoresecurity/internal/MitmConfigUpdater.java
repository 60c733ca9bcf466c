/*
 * Handles a device config update in two steps. It first notifies the security state store, then
 * passes the update on to the network-security config source when that source is a
 * MitmConfigManager.
 */
package com.peltara.sdkcoresecurity.internal;

import com.peltara.commonplatform.Components;
import com.peltara.deviceconfig.ConfigUpdateListener;
import com.peltara.networksecurity.NetworkSecurityComponent;
import com.peltara.networksecurity.deviceconfig.MitmConfigSource;

public final class MitmConfigUpdater implements ConfigUpdateListener {
    private static final h.m.l.a.b LOG = h.m.l.a.c.g(MitmConfigUpdater.class);

    @Override
    public final void onConfigUpdated() {
        Components.get(SecurityComponent.class).getStateStore().notifyConfigUpdated();

        MitmConfigSource configSource = Components.get(NetworkSecurityComponent.class).getDeviceConfig();

        // instanceof is false for null as well, so a missing source or a source of another type
        // only logs an error; the state store has already been notified in either case.
        if (configSource instanceof MitmConfigManager) {
            MitmConfigManager mitmConfigManager = (MitmConfigManager) configSource;
            mitmConfigManager.onDeviceConfigUpdated();
        } else {
            LOG.error("Mitm config provider type mismatch");
        }
    }
}
