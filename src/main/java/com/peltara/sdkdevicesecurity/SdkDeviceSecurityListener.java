package com.peltara.sdkdevicesecurity;

/** Receives the results of Device-Security scans (written from its callers). */
public interface SdkDeviceSecurityListener {
    void onDeviceScanComplete(SdkDeviceSecurityStatus status);

    void onAdvancedDeviceScanComplete(SdkDeviceSecurityStatus status);
}
