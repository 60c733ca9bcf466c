package com.peltara.sdkcoresecurity.internal;

/** What the SDK's product mode allows (DeviceModeChecker answers from the mode the SDK runs in). */
public interface SdkPushMessage {
    boolean supportsConsumerOrEnterprise();

    boolean isEnterprise();

    boolean isEnterpriseProduct();

    boolean isEnterpriseOrConsumer();

    boolean isEnterpriseMode();

    boolean hasEnterpriseMode();

    boolean isConsumerOrEnterpriseProduct();

    boolean runsAsEnterprise();

    boolean enterpriseOnly();

    boolean requiresEnterprise();

    // Device-Security's feature switches (written from RootDetectionController, ScanResultStore and
    // DeviceSecurityModule).
    boolean isNewsroomScanDisabled();

    boolean isOptionalScanEnabled();

    boolean isPolicyScanEnabled();

    boolean isRiskyConfigTelemetryEnabled();
}
