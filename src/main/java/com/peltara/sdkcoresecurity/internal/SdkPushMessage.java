package com.peltara.sdkcoresecurity.internal;

/** What the SDK's product mode allows (DeviceModeChecker answers from the mode the SDK runs in). */
public interface SdkPushMessage {
    boolean isSyncEnabled();

    boolean isPingCheckinEnabled();

    boolean isConfigFetchEnabled();

    boolean isInstallMonitorEnabled();

    boolean isManifestEnabled();

    boolean isThreatSyncEnabled();

    boolean isFileSecurityEnabled();

    boolean isRiskyConfigTelemetryEnabled();

    boolean isOptionalScanEnabled();

    boolean isPolicyScanEnabled();

    // Device-Security's switch (written from RootDetectionController and ScanResultStore).
    boolean isNewsroomScanDisabled();
}
