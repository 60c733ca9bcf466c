package com.peltara.sdkappsecurity.internal;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Lists installed packages and scans them in batches on a fixed pool. It blocks until every batch
 * has finished or the thread is interrupted.
 */
final class AppScanner$1 implements Runnable
{
    final AppScanner appScanner;

    AppScanner$1(AppScanner appscanner)
    {
        appScanner = appscanner;
    }

    public final void run()
    {
        appScanner.cleanupStaleResources();
        AppLister lister = new AppLister(appScanner.context);

        // Collect installed packages that are not excluded and not installed from the Play Store
        List<PackageInfo> packages = new ArrayList<PackageInfo>();
        // GET_SIGNATURES makes each PackageInfo carry its signatures. Packages rejected by
        // isExcluded, or installed by com.android.vending, are skipped. A null installer name is
        // kept because equals is called on the literal.
        for (PackageInfo info : lister.packageManager.getInstalledPackages(PackageManager.GET_SIGNATURES))
        {
            if (!AppLister.isExcluded(info) && !"com.android.vending".equals(lister.installerSource.getInstallerPackageName(info.packageName)))
            {
                packages.add(info);
            }
        }

        ScanProgress progress = lister.scanProgress;
        int size = packages.size();
        int index = 0;
        // A negative total means no run has set the counts yet. A later run keeps the earlier
        // counts.
        if (progress.totalCount < 0)
        {
            progress.totalCount = size;
            progress.completedCount = 0;
        }

        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();
        // Core and maximum sizes are equal, so the pool never grows past twice baseThreadCount.
        // The unbounded queue holds the remaining batches.
        int poolSize = AppLister.baseThreadCount * 2;
        ThreadPoolExecutor executor = new ThreadPoolExecutor(poolSize, poolSize, 60L, TimeUnit.SECONDS, queue,
                new AppLister$1(lister));
        AtomicInteger counter = new AtomicInteger();

        // Submit the packages in batches of 10
        while (index < packages.size())
        {
            List<PackageInfo> batch = new ArrayList<PackageInfo>();
            // Batches hold at most 10 packages, so 25 packages give batches of 10, 10 and 5.
            for (; batch.size() < 10 && index < packages.size(); index++)
            {
                batch.add(packages.get(index));
            }
            if (!batch.isEmpty())
            {
                executor.execute(new AppLister$2(lister, counter, batch));
            }
        }
        executor.shutdown();

        boolean terminated;
        do
        {
            try
            {
                // Waits in 10-second steps. After shutdown(), tasks already queued still run; an
                // interrupt only stops this wait.
                terminated = executor.awaitTermination(10L, TimeUnit.SECONDS);
            }
            catch (InterruptedException exception)
            {
                return;
            }
        } while (!terminated);
    }
}
