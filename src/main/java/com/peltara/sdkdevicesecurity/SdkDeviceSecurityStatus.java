package com.peltara.sdkdevicesecurity;

/** The status of a device scan (written from its callers). */
public interface SdkDeviceSecurityStatus {
    long getDetectedAt();

    String getGuid();

    Severity getSeverity();

    boolean isSafe();

    enum Severity {
        NONE,
        HIGH
    }
}
