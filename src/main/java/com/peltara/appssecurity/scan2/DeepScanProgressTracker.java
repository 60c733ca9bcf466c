/*
 * Turns scan listener callbacks into progress state on the ScanController singleton, progress
 * notifications and ScanStateChangedEvent posts. onNoResults sets the start state and shows the
 * start notification. onScanBegin for a BatchScanner, and onAppScanned during the LOCAL_SCANNING
 * phase, both pass counts through reportProgress, which stores the summary, counts and ratio and
 * updates the notification. onAppsCounted ends the cycle: it cancels any pending task, reports the
 * total to AppSecurityScanner, zeroes the progress fields, saves the scan time and shows the
 * completion notification.
 */
package com.peltara.appssecurity.scan2;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.peltara.androidcommons.events.EventBusProvider;
import com.peltara.appssecurity.api.NotificationHandler;
import com.peltara.appssecurity.api.ScanEventListener;
import com.peltara.appssecurity.events.scan.ScanStateChangedEvent;
import com.peltara.appssecurity.scan.AbstractScanListener;
import com.peltara.appssecurity.scan.ScannableApplication;
import com.peltara.appssecurity.security.AppSecurityScanner;
import com.peltara.appssecurity.scanstate.ScanController;
import com.peltara.appssecurity.scanstate.ScanController.ScanPhase;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.ScanContext;
import com.peltara.scan.Scannable;
import h.n.a.b;

import java.util.concurrent.ScheduledFuture;

/**
 * ScanListener implementation instantiated during deep scan for updating scan
 * progress.
 * 
 */
public class DeepScanProgressTracker extends AbstractScanListener {

    /**
     * Cancelled without interrupting and cleared in onAppsCounted, under a lock on the class
     * object.
     */
    private ScheduledFuture<?> pendingTask;
    private final NotificationHandler progressNotifier;
    /**
     * Obtained from EventBusProvider; each state change hands it a new ScanStateChangedEvent
     * through h.
     */
    private final b eventBus;

    public DeepScanProgressTracker(final Context context, final NotificationHandler progressNotifier,
            final ScanEventListener scanListener) {
        super(context, context.getPackageManager(), scanListener);
        this.progressNotifier = progressNotifier;
        eventBus = new EventBusProvider().getBus();
    }

    /**
     * Example: 3 of 12 gives 0.25. A zero total returns 0 instead of dividing, which would
     * otherwise produce NaN or infinity.
     */
    private static float computeProgressRatio(final int count,
            final int total) {
        return total == 0 ? 0f : count / (float) total;
    }

    /**
     * The notification percentage is read back from the controller's score, so a ratio of 0.255
     * becomes 25 through the truncating int cast.
     */
    private void reportProgress(final int total, final int count,
            final float ratio, final String name) {
        // update scan progress variables
        final ScanController scanController = ScanController.getInstance();
        scanController.setSummary(name);
        scanController.setScannedCount(count);
        scanController.setInstalledPackageCount(total);
        updateProgressFraction(ratio);

        progressNotifier.notifyDeepScanProgress(context,
                (int) (scanController.getScore() * 100));

    }

    /*
     * Stores the progress ratio and posts a scan state update.
     */
    private boolean updateProgressFraction(final float ratio) {
        ScanController.getInstance().setScore(ratio);
        eventBus.h(new ScanStateChangedEvent());
        return true;
    }

    @Override
    public void onScanBegin(final Scannable scanner, final IScannableResource res, final ScanContext sctx) {
        super.onScanBegin(scanner, res, sctx);

        // Only BatchScanner begin events update progress, and res is assumed to be a
        // ScannableApplication for the label cast.
        if (scanner instanceof BatchScanner) {
            final int count = ScanController.getInstance()
                    .getScannedCount();
            final int total = ScanController.getInstance()
                    .getInstalledPackageCount();
            final String name = ((ScannableApplication) res).getAppLabel();

            reportProgress(total, count, computeProgressRatio(count, total),
                    name);
        }

    }

    @Override
    public final void onNoResults() {
        final ScanController scanController = ScanController.getInstance();
        scanController.setAutoScan(true);
        scanController.setSummary("");
        scanController.setScore(0);

        // Start scan notification
        progressNotifier.notifyDeepScanStarted(context);
        eventBus.h(new ScanStateChangedEvent());
    }

    @Override
    public final void onAppsCounted(final int total) {
        // The lock is class-wide, so it serialises this cancellation across all tracker instances.
        synchronized (DeepScanProgressTracker.class) {
            if (pendingTask != null) {
                pendingTask.cancel(false);
                pendingTask = null;
            }
        }
        // Update AppSecurityModule with the number of packages scanned
        final ScanController scanController = ScanController.getInstance();
        final AppSecurityScanner secMod = AppSecurityScanner.getInstance();
        secMod.notifyTotalAppsScanned(total);

        scanController.resetScore();
        scanController.setAutoScan(false);
        scanController.setSummary("");
        scanController.setScore(0);
        scanController.setScannedCount(0);

        // The completion time is saved with the wall-clock time at the moment of this callback.
        scanController.saveLastScan(System.currentTimeMillis());

        // We're done scanning, remove the notification
        progressNotifier.notifyDeepScanComplete(context);
        eventBus.h(new ScanStateChangedEvent());
    }

    @Override
    public final void onAppScanned(final int total, final int progress, final ApplicationInfo app) {

        // Progress is ignored outside LOCAL_SCANNING, for example during HASHING, which
        // ScanOrchestrator sets first.
        if (ScanController.getInstance().getScanPhase() == ScanPhase.LOCAL_SCANNING) {
            reportProgress(total, progress,
                    computeProgressRatio(progress, total), app
                            .loadLabel(packageManager).toString());
        }
    }
}
