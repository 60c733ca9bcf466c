/*
 * Holds one scan session's timings and counts in final fields, built by
 * ScanTimingCollector.onSessionEnd and passed to ScanEventListener.onScanCompleteMetrics. The
 * constructor only stores its arguments and computes nothing. Seven values have getters; network
 * scan time, file scan time and the APK count appear only in toString.
 */
package com.peltara.appssecurity.metrics;

import java.util.Hashtable;

public class ScanMetrics
{

    private final long totalScanTime;

    /**
     * Scan duration scaled per megabyte of APK size; for example, 4000 elapsed over 2097152 bytes
     * gives 1048576 * 4000 / 2097152 = 2000, and no scanned applications gives 0.
     */
    private final long normalizedScanTime;

    private final long scanStartTime;

    private final long scanCompleteTime;

    /**
     * Set by the collector to 100 minus percentLocallyScanned when applications were scanned, else
     * 0; a local value of 25 gives 75 here.
     */
    private final int percentPreviouslyScanned;

    private final int percentLocallyScanned;

    /**
     * Per-scanner durations keyed by scanner class name and resource URI. The reference is stored
     * as given, so the getter returns the collector's own table, and it is null when no duration
     * was recorded.
     */
    private final Hashtable<String,Long> localResourceTimes;

    private final long networkScanTime;

    private final long totalFileScanTime;

    /**
     * Count of ScannableApplication resources seen during the session.
     */
    private final long apksScanned;

    public ScanMetrics(long totalScanTime, long normalizedScanTime, long scanStartTime, long scanCompleteTime, int percentPreviouslyScanned, int percentLocallyScanned, 
            Hashtable<String,Long> localResourceTimes, long networkScanTime, long totalFileScanTime, long apksScanned)
    {
        this.totalScanTime = totalScanTime;
        this.normalizedScanTime = normalizedScanTime;
        this.scanStartTime = scanStartTime;
        this.scanCompleteTime = scanCompleteTime;
        this.percentPreviouslyScanned = percentPreviouslyScanned;
        this.percentLocallyScanned = percentLocallyScanned;
        this.localResourceTimes = localResourceTimes;
        this.networkScanTime = networkScanTime;
        this.totalFileScanTime = totalFileScanTime;
        this.apksScanned = apksScanned;
    }

    public long getNormalizedScanTime()
    {
        return normalizedScanTime;
    }

    public Hashtable<String, Long> getLocalResourceTimes()
    {
        return localResourceTimes;
    }

    public int getPercentLocallyScanned()
    {
        return percentLocallyScanned;
    }

    public int getPercentPreviouslyScanned()
    {
        return percentPreviouslyScanned;
    }

    public long getScanCompleteTime()
    {
        return scanCompleteTime;
    }

    public long getScanStartTime()
    {
        return scanStartTime;
    }

    public long getTotalScanTime()
    {
        return totalScanTime;
    }

    @Override
    public String toString()
    {
        long totalScanTime = getTotalScanTime();
        long normalizedScanTime = getNormalizedScanTime();
        long scanStartTime = getScanStartTime();
        long scanCompleteTime = getScanCompleteTime();
        int percentPreviouslyScanned = getPercentPreviouslyScanned();
        int percentLocallyScanned = getPercentLocallyScanned();

        String networkScanTimeText = "Network scan time [" + networkScanTime + "]";
        String totalFileScanTimeText = "Total file scan time [" + totalFileScanTime + "]";
        String localResourcesText = "Local resources scanned [" + getLocalResourceTimes() + "]";
        String apksScannedText = "Total APKs scanned [" + apksScanned + "]";

        // The last four parts come straight from fields that have no getters; a null duration
        // table prints as "null".
        return "Total scan time [" + totalScanTime + "]"
                + " Normalized scan time [" + normalizedScanTime + "]"
                + " Scan start time [" + scanStartTime + "]"
                + " Scan complete time [" + scanCompleteTime + "]"
                + " Percent previously scanned ["+percentPreviouslyScanned+"]"
                + " Percent locally scanned ["+percentLocallyScanned+"]"
                + networkScanTimeText + totalFileScanTimeText + localResourcesText + apksScannedText;
    }
}
