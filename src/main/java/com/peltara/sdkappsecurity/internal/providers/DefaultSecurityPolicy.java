/*
 * Answers every auto-scan settings query with a fixed value, so no stored preference changes the
 * result: the AV flag, auto-scan and install checks report on, while unregistered modes and the
 * threat network report off.
 */
package com.peltara.sdkappsecurity.internal.providers;

import com.peltara.appssecurity.api.AutoScanSettings;

public final class DefaultSecurityPolicy implements AutoScanSettings {
    public final boolean isAVEnabledAndNotSetToOff() {
        return true;
    }

    @Override
    public final boolean isUnregistered() {
        return false;
    }

    @Override
    public final boolean isUnregisteredAutoScan() {
        return false;
    }

    @Override
    public final boolean isUnregisteredAutoScanWeeklyScanEnabled() {
        return false;
    }

    @Override
    public final boolean shouldAutoScan() {
        return true;
    }

    @Override
    public final boolean shouldAutoScanInstallCheck() {
        return true;
    }

    @Override
    public final boolean isMobileThreatNetworkEnabled() {
        return false;
    }
}
