/*
 * Turns a batch of package entries into scannable apps, hands them to the scan's shared progress,
 * and closes them. It then adds the batch size to two shared counts, and a batch that brings the
 * progress count to the total reports the scan complete.
 */
package com.peltara.sdkappsecurity.internal;

import android.content.pm.PackageInfo;

import com.peltara.androidcommons.util.IoCloser;
import com.peltara.appssecurity.scan.ScannableApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Scans one batch of installed packages against the policy's signatures. The batch that completes
 * the count reports the scan complete with every detected app.
 */
final class AppLister$2 implements Runnable
{
    final AppLister lister;
    final AtomicInteger counter;
    final List<PackageInfo> batch;

    AppLister$2(AppLister lister, AtomicInteger counter, List<PackageInfo> batch)
    {
        this.lister = lister;
        this.counter = counter;
        this.batch = batch;
    }

    @Override
    public final void run()
    {
        List<ScannableApplication> apps = new ArrayList<ScannableApplication>();
        for (PackageInfo info : batch)
        {
            apps.add(new ScannableApplication(info, lister.packageManager));
        }
        ScanProgress progress = lister.scanProgress;
        try
        {
            // The apps are closed in finally, so they are released even when processing throws. An
            // exception then skips the counting below, so that batch adds nothing to either count.
            progress.processDetectedApps(apps);
        }
        finally
        {
            for (ScannableApplication app : apps)
            {
                IoCloser.closeQuietly(app);
            }
        }
        counter.addAndGet(batch.size());
        // This uses >= rather than ==. With a total of 10 and batches of 4, 4 and 2, the counts
        // run 4, 8, 10, and the last batch reports.
        if (progress.addCompletedCount(batch.size()) >= progress.totalCount)
        {
            progress.notifier.notifyScanComplete(progress.scannedApps);
        }
    }
}
