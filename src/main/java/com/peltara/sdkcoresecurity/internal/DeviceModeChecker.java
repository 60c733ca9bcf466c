/*
 * Reports which SDK features are switched on, using a ProductType2 read once at construction from
 * SdkCoreComponents' getScanScheduler. ENTERPRISE turns on every is...Enabled check here.
 * CONSUMER_SECURITY turns on only sync, install monitoring and file security. Any other value,
 * including null, turns them all off.
 */
package com.peltara.sdkcoresecurity.internal;

import com.peltara.commonplatform.Components;
import com.peltara.sdkcoresecurity.SdkCoreComponents;

final class DeviceModeChecker implements SdkPushMessage {
    private ProductType2 mode;

    public DeviceModeChecker() {
        // The mode is captured once, so this instance does not see later changes in
        // SdkCoreComponents.
        this(Components.get(SdkCoreComponents.class).getScanScheduler());
    }

    private DeviceModeChecker(ProductType2 mode) {
        this.mode = mode;
    }

    @Override
    public final boolean isSyncEnabled() {
        // equals is called on the constant, so a null mode gives false rather than throwing; the
        // == checks below also give false for null.
        return ProductType2.CONSUMER_SECURITY.equals(mode)
                || ProductType2.ENTERPRISE.equals(mode);
    }

    @Override
    public final boolean isPingCheckinEnabled() {
        return mode == ProductType2.ENTERPRISE;
    }

    @Override
    public final boolean isConfigFetchEnabled() {
        return mode == ProductType2.ENTERPRISE;
    }

    @Override
    public final boolean isInstallMonitorEnabled() {
        return mode == ProductType2.ENTERPRISE
                || mode == ProductType2.CONSUMER_SECURITY;
    }

    @Override
    public final boolean isManifestEnabled() {
        return mode == ProductType2.ENTERPRISE;
    }

    @Override
    public final boolean isThreatSyncEnabled() {
        return mode == ProductType2.ENTERPRISE;
    }

    @Override
    public final boolean isFileSecurityEnabled() {
        return mode == ProductType2.ENTERPRISE
                || mode == ProductType2.CONSUMER_SECURITY;
    }

    @Override
    public final boolean isRiskyConfigTelemetryEnabled() {
        return mode == ProductType2.ENTERPRISE;
    }

    @Override
    public final boolean isOptionalScanEnabled() {
        return mode == ProductType2.ENTERPRISE;
    }

    @Override
    public final boolean isPolicyScanEnabled() {
        return mode == ProductType2.ENTERPRISE;
    }

    // No source sets Device-Security's newsroom switch: the newsroom scan runs.
    @Override
    public final boolean isNewsroomScanDisabled() {
        return false;
    }
}
