/*
 * Runs full scans for the SECURITY category and reports their outcome. Threats are counted by a
 * lazily created ThreatWarningHandler returned as the warning sink. collectScanResults passes that
 * handler's detected and ignored counts to AppSecurityScanner, then reads its scan results and
 * flattens the removed counts into parallel arrays. onScanStart and onScanFailure forward those
 * figures to the ScanEventListener. resetCounters drops the handler, so the next getWarningSink
 * call creates one with empty counts.
 */
package com.peltara.appssecurity.scan2;

import android.content.Context;

import com.peltara.androidcommons.events.EventBusProvider;
import com.peltara.androidcommons.util.UuidGenerator;
import com.peltara.appssecurity.AppSecurity;
import com.peltara.appssecurity.api.NotificationHandler;
import com.peltara.appssecurity.api.ScanEventListener;
import com.peltara.appssecurity.database.ThreatStore;
import com.peltara.appssecurity.events.scan.ScanStateChangedEvent;
import com.peltara.appssecurity.security.AppScanner;
import com.peltara.appssecurity.security.AppSecurityScanner;
import com.peltara.appssecurity.security.ScanScope2;
import com.peltara.appssecurity.security.warning.WarningListener;
import com.peltara.newsroom.listener.ChangeBroadcaster;
import threat.model.Assessment;
import threat.model.Category;
import threat.model.Classification;
import h.n.a.b;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * An implementation of {@link AppScanner} that provides a full scan.
 */
public final class FullScanController extends AppScanner {
    /**
     * Package-private fields; warningHandler is null until getWarningSink first builds it and is
     * reset to null by resetCounters.
     */
    final b eventBus;
    final NotificationHandler notifier;
    final ScanEventListener scanListener;
    ThreatWarningHandler warningHandler = null;

    /**
     * The public constructor takes its collaborators from the ThreatStore and AppSecurity
     * singletons and a new UuidGenerator.
     */
    public FullScanController(final Context appContext) {
        this(appContext, ThreatStore.getInstance(), AppSecurity.getInstance().getNotificationProvider(),
                AppSecurity.getInstance().getEventProvider(), new UuidGenerator());
    }

    private FullScanController(final Context context, final ThreatStore sdb,
            final NotificationHandler notifier, final ScanEventListener scanListener, final UuidGenerator uuidGenerator) {
        super(context, Category.SECURITY, sdb, uuidGenerator);

        eventBus = new EventBusProvider().getBus();
        this.notifier = notifier;
        this.scanListener = scanListener;
    }

    /**
     * Calls apps security scanner update methods and retrieves the scan results
     * 
     * @return Instance of {@link ScanResultSnapshot} 
     */
    private ScanResultSnapshot collectScanResults() {
        // capturing count of threats detected from this scanner
        final HashMap<Classification, Integer> detected = ((ThreatWarningHandler) getWarningSink()).detectedCounts;
        final HashMap<Classification, Integer> ignored = ((ThreatWarningHandler) getWarningSink()).ignoredCounts;
        // updating the module status and notifying the detected and ignored
        // threat counts for this scan
        AppSecurityScanner.getInstance().updateModuleStatus(context);
        AppSecurityScanner.getInstance().notifyScannedThreatCounts(detected, ignored);

        // getting the final score of scan
        final AppSecurityScanner.ScanResults scanRes = AppSecurityScanner.getInstance().getScanResults();

        // Flattens the removed-count map into index-aligned arrays in map iteration order: {A=2,
        // B=1} becomes categories [A, B] and counts [2, 1].
        final Set<Map.Entry<Classification, Integer>> removed = scanRes.getRemovedCounts().entrySet();
        final int size = removed.size();
        final int[] counts = new int[size];
        final Classification[] categories = new Classification[size];
        int i = 0;
        for (final Map.Entry<Classification, Integer> removedCount : removed) {
            categories[i] = removedCount.getKey();
            counts[i] = removedCount.getValue();
            ++i;
        }
        return new ScanResultSnapshot(categories, counts, scanRes);
    }

    @Override
    public final void resetCounters() {
        // Dropping the handler discards its detected and ignored counts; the "package" change is
        // broadcast after the parent reset.
        warningHandler = null;
        super.resetCounters();
        ChangeBroadcaster.INSTANCE.onChange("package");
    }

    @Override
    public final void onScanStart(final ScanScope2 type) {
        // The snapshot is collected when this callback runs and is forwarded together with the
        // scope.
        final ScanResultSnapshot results = collectScanResults();
        final AppSecurityScanner.ScanResults scanRes = results.scanResults;
        final int totalapps = scanRes.getTotalApps();
        final int ignoredThreats = scanRes.getIgnoredThreats();
        final int totalIssues = scanRes.getCurrentThreats();
        final Classification[] categories = results.categories;
        final int[] counts = results.counts;

        scanListener.onFullScan(totalapps, ignoredThreats, totalIssues, categories, counts, type);
        // The notification receives the ignored-threat count and the total app count.
        notifier.notifyThreatDetectedNotification(scanRes.getIgnoredThreats(), totalapps);
        eventBus.h(new ScanStateChangedEvent());
    }

    @Override
    public final void onScanFailure(final ScanScope2 type, final Throwable throwable) {
        // The failure path sends the same snapshot plus the throwable, but posts no notification
        // and no bus event.
        final ScanResultSnapshot results = collectScanResults();
        final AppSecurityScanner.ScanResults scanRes = results.scanResults;
        final int totalapps = scanRes.getTotalApps();
        final int ignoredThreats = scanRes.getIgnoredThreats();
        final int totalIssues = scanRes.getCurrentThreats();
        final Classification[] categories = results.categories;
        final int[] counts = results.counts;

        scanListener.onFullScanFailed(totalapps, ignoredThreats, totalIssues, categories, counts, type, throwable);
    }

    @Override
    public final boolean isIgnoredAssessment(final Assessment assessment) {
        // True for any non-null SECURITY-category assessment; null gives false.
        return assessment != null && Category.SECURITY.equals(assessment.getCategory());
    }

    @Override
    public final WarningListener getWarningSink() {
        // Synchronised lazy creation, so concurrent callers of this method share one handler.
        synchronized (this) {
            if (warningHandler == null) {
                warningHandler = new ThreatWarningHandler(context);
            }
            return warningHandler;
        }
    }

    /**
     * Data class for holding scan results obtained from
     * {@link #collectScanResults()} method
     */
    static final class ScanResultSnapshot {
        /**
         * Index i of categories corresponds to index i of counts; both have the length of the
         * removed-count map.
         */
        final Classification[] categories;
        final int[] counts;
        final AppSecurityScanner.ScanResults scanResults;

        ScanResultSnapshot(
                final Classification[] categories,
                final int[] counts,
                final AppSecurityScanner.ScanResults scanResults) {

            this.categories = categories;
            this.counts = counts;
            this.scanResults = scanResults;
        }
    }
}
