/*
 * Immutable value object carrying one scan result to the consumer's listener: safe flag, severity,
 * scan id and detection time, all fixed in the constructor.
 */
package com.peltara.sdkdevicesecurity.internal;

import com.peltara.sdkdevicesecurity.SdkDeviceSecurityStatus;

/**
 * Implementation detail
 * Implementation of the status of the most recent device scan.
 */
final class ScanStatus implements SdkDeviceSecurityStatus {
    private final boolean safe;
    private final Severity severity;
    private final String guid;
    private final long detectedAt;

    /**
     * guid may be null, since enterprise advanced reports pass null for it.
     */
    ScanStatus(boolean safe, Severity severity, String guid, long detectedAt) {
        this.safe = safe;
        this.severity = severity;
        this.guid = guid;
        this.detectedAt = detectedAt;
    }

    @Override
    public long getDetectedAt() {
        return detectedAt;
    }

    @Override
    public String getGuid() {
        return guid;
    }

    @Override
    public Severity getSeverity() {
        return severity;
    }

    @Override
    public boolean isSafe() {
        return safe;
    }

    /**
     * Includes only the safe flag and severity; guid and detection time are left out.
     */
    @Override
    public String toString() {
        return "SdkDeviceSecurityStatusImpl{" +
                "mIsSecure=" + safe +
                ", mSeverity=" + severity +
                '}';
    }
}
