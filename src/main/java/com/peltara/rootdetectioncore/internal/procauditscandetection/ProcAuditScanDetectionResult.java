/*
 * Immutable record of one scan run: the matched log text, the found PID, the logd and zygote PIDs,
 * the bounds of the full scan PID list and the scan interval. The detector fills it from scanner
 * state, and the publisher copies its fields into a ProcAuditScan message. Equality and hashing
 * cover all seven fields.
 */
package com.peltara.rootdetectioncore.internal.procauditscandetection;

import kotlin.jvm.internal.Intrinsics;

public final class ProcAuditScanDetectionResult {

    /**
     * Never null, because the constructor checks it; an empty string means nothing was found.
     */
    final String magiskLog;
    /**
     * Taken from the scanner's foundPid after findProcPid has run.
     */
    final int magiskPid;
    final int logdPid;
    final int zygotePid;
    /**
     * First entry of the full scan PID list, or -1 when that list is empty.
     */
    final int minActivePid;
    /**
     * Last entry of the full scan PID list, or -1 when that list is empty.
     */
    final int maxActivePid;
    /**
     * Copied from the config's scanIntervalInMillis.
     */
    final int scanInterval;

    public ProcAuditScanDetectionResult(String magiskLogMessage,
                                        int magiskPid,
                                        int logdPid,
                                        int zygotePid,
                                        int minActivePid,
                                        int maxActivePid,
                                        int scanInterval) {
        Intrinsics.checkNotNullParameter(magiskLogMessage, "magiskLogMessage");
        this.magiskLog = magiskLogMessage;
        this.magiskPid = magiskPid;
        this.logdPid = logdPid;
        this.zygotePid = zygotePid;
        this.minActivePid = minActivePid;
        this.maxActivePid = maxActivePid;
        this.scanInterval = scanInterval;
    }

    public final boolean isDetected() {
        // Any non-empty log counts as a detection; the publisher applies the same test before
        // reporting.
        return this.magiskLog.length() > 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof ProcAuditScanDetectionResult) {
            ProcAuditScanDetectionResult other = (ProcAuditScanDetectionResult) obj;
            // areEqual also accepts nulls, although the constructor keeps magiskLog non-null.
            if (Intrinsics.areEqual(this.magiskLog, other.magiskLog)) {
                if (this.magiskPid == other.magiskPid) {
                    if (this.logdPid == other.logdPid) {
                        if (this.zygotePid == other.zygotePid) {
                            if (this.minActivePid == other.minActivePid) {
                                if (this.maxActivePid == other.maxActivePid) {
                                    if (this.scanInterval == other.scanInterval) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.magiskLog;
        // The null branch cannot be reached for a constructed instance. The fields are folded in
        // declaration order with multiplier 31, and overflow wraps.
        int result = (str != null ? str.hashCode() : 0) * 31 + this.magiskPid;
        result = result * 31 + this.logdPid;
        result = result * 31 + this.zygotePid;
        result = result * 31 + this.minActivePid;
        result = result * 31 + this.maxActivePid;
        result = result * 31 + this.scanInterval;
        return result;
    }

    @Override
    public final String toString() {
        // The label says magiskLogMessage, which is the constructor parameter's name, not the
        // field's name.
        return "ProcAuditScanDetectionResult(magiskLogMessage="
                + this.magiskLog
                + ", magiskPid="
                + this.magiskPid
                + ", logdPid="
                + this.logdPid
                + ", zygotePid="
                + this.zygotePid
                + ", minActivePid="
                + this.minActivePid
                + ", maxActivePid="
                + this.maxActivePid
                + ", scanInterval="
                + this.scanInterval
                + ")";
    }
}
