/*
 * Listens to a scan session and turns its events into one ScanMetrics object delivered to the
 * listener at session end. onSessionBegin resets the start time and counters, onResourceBegin
 * counts applications and sums their sizes, and onScanBegin and onScanEnd pair start entries in a
 * table keyed by scanner class and URI to record per-scanner durations. onSessionEnd then derives
 * the totals and calls onScanCompleteMetrics. State lives in plain instance fields that all
 * callbacks read and write.
 */
package com.peltara.appssecurity.metrics;

import com.peltara.appssecurity.api.ScanEventListener;
import com.peltara.appssecurity.database.ThreatStore;
import com.peltara.appssecurity.scan.ScannableApplication;
import com.peltara.appssecurity.hash.FileHashResource;
import com.peltara.appssecurity.scan2.BatchScanner;
import com.peltara.appssecurity.scan2.SingleResourceScanner;
import com.peltara.appssecurity.security.MediaScanFilter;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.InputStreamResource;
import com.peltara.scan.Scannable;
import com.peltara.scan.ScanContext;
import com.peltara.scan.ScanListener;
import com.peltara.scan.StreamResource;
import com.peltara.scan.traversal.ContainerScanner;

import java.util.Hashtable;

public class ScanTimingCollector implements ScanListener
{

    private static final h.m.l.a.b log = h.m.l.a.c.g(ScanTimingCollector.class);

    long scanStartTime;

    long scanEndTime;

    int resourceCount;

    /**
     * Number of FileHashResource resources ended by a ContainerScanner; getArchivePercent divides
     * it by resourceCount.
     */
    int archiveResourceCount;

    /**
     * Each SingleResourceScanner begin and end overwrites these, so the network time covers only
     * the latest such scan.
     */
    long networkStartTime;

    long networkEndTime;

    /**
     * Start values from clock.a() keyed by scannerKey, created on first use; onScanEnd removes an
     * entry once its scan ends.
     */
    Hashtable<String,Long> scannerStartTimes;

    /**
     * Passed to ScanMetrics by reference; stays null until some scan ends with a matching start
     * entry.
     */
    Hashtable<String,Long> scannerDurations;

    /**
     * Sum of getApkSize over ScannableApplication resources; onSessionBegin does not reset it, so
     * it keeps growing across sessions on one instance.
     */
    long scanSizeTotal;

    long fileSizeTotal;

    /**
     * Sum of every recorded scanner duration; also not reset per session.
     */
    long scannerDurationTotal;

    /* The listener to notify with the updated scan complete metrics */
    final ScanEventListener listener;

    /** Instance of clock used to query time */
    final h.m.g.a clock;

    /**
     * ScanTimingCollector constructor.
     *
     * @param listener receives the collected metrics
     */
    public ScanTimingCollector(ScanEventListener listener)
    {
        this(listener, new h.m.g.a(), ThreatStore.getInstance());
    }


    /**
     * Constructor taking the clock and threat store explicitly.
     *
     * @param listener receives the collected metrics
     * @param clock source of the current time
     * @param cache threat store
     */
    private ScanTimingCollector(ScanEventListener listener, h.m.g.a clock,
            ThreatStore cache)
    {
        this.listener = listener;
        this.clock = clock;
    }

    /**
     * Returns the duration of this scan
     */
    private long getScanDuration() {
        return scanEndTime - scanStartTime;
    }

    @Override
    public void onScanBegin(final Scannable scanner, final IScannableResource resource, final ScanContext context)
    {
        // MediaScanFilter scans get no start entry, so onScanEnd finds nothing to time for them.
        if (!(scanner instanceof MediaScanFilter)) {
            final String key = scannerKey(scanner, resource);
            if (scannerStartTimes == null) {
                scannerStartTimes = new Hashtable<String, Long>();
            }
            // A second begin with the same key overwrites the first start, so overlapping scans
            // that share a key keep only the latest one.
            scannerStartTimes.put(key, clock.a());
        }

        // A SingleResourceScanner also gets a table entry from the block above, in addition to
        // this network start.
        if (scanner instanceof SingleResourceScanner) {
            networkStartTime = clock.a();
        }
    }

    @Override
    public void onSessionBegin(ScanContext context) {
        // Only the start, end and the two counters are reset here; the size and duration totals
        // and both tables carry over from earlier sessions.
        scanStartTime = clock.a();
        scanEndTime = 0;

        archiveResourceCount = 0;
        resourceCount = 0;
    }

    @Override
    public void onResourceBegin(IScannableResource resource, ScanContext context) {
        if (resource instanceof InputStreamResource) {
            final StreamResource streamResource = (InputStreamResource) resource;
            fileSizeTotal += streamResource.getSize();
        }

        // Each application counts once and adds its APK size, which together form the base for the
        // per-megabyte figure and the archive percentage.
        if (resource instanceof ScannableApplication) {
            ++resourceCount;

            final ScannableApplication scanResource = (ScannableApplication) resource;
            scanSizeTotal += scanResource.getApkSize();
        }
    }

    @Override
    public void onResourceEnd(IScannableResource resource, ScanContext context) {}

    @Override
    public void onScanStep(Scannable scanner, ScanContext context, IScannableResource resource, int currentStep, int totalSteps) {}

    @Override
    public void onScanEnd(final Scannable scanner, final IScannableResource resource, final ScanContext context) {
        // Count hashed resources handled by a container scanner.
        if(resource instanceof FileHashResource && scanner instanceof ContainerScanner) {
            ++archiveResourceCount;
        }

        // Network scans are timed only through networkStartTime and networkEndTime, so returning
        // here keeps them out of the duration table.
        if (scanner instanceof SingleResourceScanner) {
            networkEndTime = clock.a();
            return;
        }

        // No start entry has ever been recorded by this collector, so this end has nothing to pair
        // with.
        if (scannerStartTimes == null) {
            log.warn("No scanner start times was instantiated for scanner type {}", scanner.getClass().getName());
            return;
        }
        final String key = ScanTimingCollector.scannerKey(scanner, resource);
        final Long scannerStartTime = scannerStartTimes.get(key);
        // An end with no matching start, such as a MediaScanFilter scan, adds no duration.
        if (scannerStartTime != null) {
            // If the stored start is 1000 and clock.a() returns 1250, a duration of 250 is stored
            // under this key and added to the total.
            final Long scannerDuration = clock.a() - scannerStartTime;

            if (scannerDurations == null) {
                scannerDurations = new Hashtable<String,Long>();
            }

            scannerDurations.put(key, scannerDuration);

            scannerDurationTotal += scannerDuration;
        }

        // The entry is removed even when no start was found, so finished keys do not build up in
        // the table.
        scannerStartTimes.remove(key);
    }

    /**
     * Builds "<scanner class name>_<uri>" from the parent's URI for MediaScanFilter, the
     * resource's own URI for BatchScanner, and the fixed text unknownScanner for any other
     * scanner, so every such scan of one class shares a single key.
     */
    private static String scannerKey(final Scannable scanner, final IScannableResource resource) {
        String resourceUri = null;

        if (scanner instanceof MediaScanFilter) {
            resourceUri = resource.getParent().getUri() ;
        } else if (scanner instanceof BatchScanner) {
            resourceUri = resource.getUri();
        } else {
            resourceUri = "unknownScanner";
        }

        return scanner.getClass().getName() + "_" + resourceUri;
    }

    @Override
    public void onSessionEnd(ScanContext context) {
        scanEndTime = clock.a();

        final long scanDuration = getScanDuration();
        final long millisecond = 1048576L;// Bytes per MB, scales the duration to the scanned size.

        // Integer arithmetic: 4000 elapsed over two APKs totalling 2097152 bytes gives 2000; zero
        // applications short-circuits to 0 before the division.
        final long additionalScanDuration = resourceCount == 0 ? 0 : (millisecond * getScanDuration()) / scanSizeTotal;
        // With 6 applications and 3 archive resources the archive percent is 25, so this value is
        // 75 and the locally scanned value is 25.
        final int previouslyLocallyScannedPercent = resourceCount == 0 ? 0 : 100 - getArchivePercent();
        final int locallyScannedPercent = getArchivePercent();

        // Gap between the last network end and start; it stays 0 if no SingleResourceScanner has
        // ever run on this instance.
        final long totalNetworkScanTime = networkEndTime - networkStartTime;
        // Half of the summed scanner durations; for example, durations of 300 and 500 give 400.
        final long averageFileScanTime = scannerDurationTotal/2;

        // Arguments follow the ScanMetrics constructor order: the per-megabyte value goes in as
        // the normalized time, and resourceCount goes in as the APK count.
        final ScanMetrics metrics = new ScanMetrics(
                scanDuration,
                additionalScanDuration,
                scanStartTime,
                scanEndTime,
                previouslyLocallyScannedPercent,
                locallyScannedPercent,
                scannerDurations,
                totalNetworkScanTime,
                averageFileScanTime,
                resourceCount);

        listener.onScanCompleteMetrics(metrics);
    }

    // Archive resource count scaled by 50 against the number of scanned applications.
    private int getArchivePercent() {
        // Returning early keeps zero applications from dividing by zero.
        if (resourceCount == 0) return 0;

        // Integer division truncates, so 1 archive resource over 3 applications gives 16, and 7
        // over 3 gives 116, which is above 100.
        final int archivePercent = (50 * archiveResourceCount) / resourceCount;
        return archivePercent;
    }
}
