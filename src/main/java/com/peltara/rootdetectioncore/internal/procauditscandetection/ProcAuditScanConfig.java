/*
 * Immutable holder for the four settings one scan run needs. The detector builds it from
 * ProcAuditScanExtendedRules and hands it to the scanner. Equality covers all four fields.
 */
package com.peltara.rootdetectioncore.internal.procauditscandetection;

public final class ProcAuditScanConfig {
    /**
     * Passed to getQuickScanPidList as its second argument, after the logd offset, so the order is
     * the reverse of this constructor's parameters.
     */
    final int zygotePidOffset;
    final int logdPidOffset;
    /**
     * Used as the interval for both the quick and the full findProcPid search, and copied into the
     * result's scanInterval.
     */
    final int scanIntervalInMillis;
    /**
     * When true, the full PID list is searched, but only after the quick list yields an empty log.
     */
    final boolean shouldDoFullScan;

    public ProcAuditScanConfig(
            int zygotePidOffset,
            int logdPidOffset,
            int scanIntervalInMillis,
            boolean shouldDoFullScan) {
        this.zygotePidOffset = zygotePidOffset;
        this.logdPidOffset = logdPidOffset;
        this.scanIntervalInMillis = scanIntervalInMillis;
        this.shouldDoFullScan = shouldDoFullScan;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof ProcAuditScanConfig) {
            ProcAuditScanConfig other = (ProcAuditScanConfig) obj;
            if (this.zygotePidOffset == other.zygotePidOffset) {
                if (this.logdPidOffset == other.logdPidOffset) {
                    if (this.scanIntervalInMillis == other.scanIntervalInMillis) {
                        if (this.shouldDoFullScan == other.shouldDoFullScan) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is mixed in with multiplier 31, and overflow wraps. Example with (1, 2, 3,
        // true): 1*31+2=33, 33*31+3=1026, 1026*31=31806, plus 1 gives 31807.
        int result = this.zygotePidOffset * 31 + this.logdPidOffset;
        result = result * 31 + this.scanIntervalInMillis;
        result = result * 31;
        result += this.shouldDoFullScan ? 1 : 0;
        return result;
    }

    @Override
    public final String toString() {
        return "ProcAuditScanConfig(zygotePidOffset="
                + this.zygotePidOffset
                + ", logdPidOffset="
                + this.logdPidOffset
                + ", scanIntervalInMillis="
                + this.scanIntervalInMillis
                + ", shouldDoFullScan="
                + this.shouldDoFullScan
                + ")";
    }
}
