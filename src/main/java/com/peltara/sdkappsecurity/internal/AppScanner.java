/*
 * Runs the security scan of installed apps and turns stored threat records into the SDK's App and
 * File views. A scan first prunes stored threats whose resource can no longer be resolved. It then
 * starts a full scan whose scope depends on whether initialization triggered it.
 * PreRegistrationScanTask prunes and then scans non-store packages in parallel batches. SyncTask
 * and CleanupTask set up and tear down the manifest helper's newsroom manager.
 */
package com.peltara.sdkappsecurity.internal;

import android.content.Context;
import android.os.Build;

import com.peltara.androidcommons.util.ComponentToggler;
import com.peltara.androidcommons.util.IoCloser;
import com.peltara.androidcommons.util.VersionChecks;
import com.peltara.appssecurity.database.ThreatStore;
import com.peltara.appssecurity.security.AppIntel;
import com.peltara.appssecurity.security.ScanScope2;
import com.peltara.appssecurity.security.warning.Incident;
import com.peltara.appssecurity.support.PackageInspector;
import com.peltara.scan.IScannableResource;
import com.peltara.sdkappsecurity.SdkAppSecurityStatus;
import com.peltara.sdkappsecurity.internal.manifest.NewsroomManagerProvider;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.io.Closeable;
import java.util.List;

import shared.libs.logging.api.Logger;
import shared.libs.logging.api.LoggerFactory;
import threat.model.Assessment;
import threat.model.Category;

public class AppScanner
{
    private static final Logger logger = LoggerFactory.getLogger(AppScanner.class);
    /**
     * This severity and category are passed together to listThreatsForType in getResourceData.
     * Stale cleanup and ScanResultReporter therefore see the same subset of stored threats.
     */
    private static final Assessment.Severity detectedFilter = Assessment.Severity.MODERATE;
    private static final Category resourceKind = Category.SECURITY;

    private final VersionChecks sdkGate;
    private final PackageInspector appResourceStore;
    final Context context;
    final ComponentToggler installedAppLister;
    final NewsroomManagerProvider manifestHelper;

    ScanReceiver scanState;

    AppScanner(Context context)
    {
        this(context, PackageInspector.getInstance(), new ComponentToggler(context), new VersionChecks(), new NewsroomManagerProvider());
    }

    private AppScanner(Context context, PackageInspector appResourceStore, ComponentToggler installedAppLister, VersionChecks versionChecks, NewsroomManagerProvider manifestHelper)
    {
        this.context = context;
        this.appResourceStore = appResourceStore;
        this.installedAppLister = installedAppLister;
        this.sdkGate = versionChecks;
        this.manifestHelper = manifestHelper;
    }

    /**
     * Returns null when the incident, its resource or that resource's URI is missing, or when the
     * store has no threat for the URI; only the last case is logged. Otherwise the stored record
     * is translated with the given known flag.
     */
    public static SdkAppSecurityStatus.App toMaliciousApp(Incident warning, boolean isKnown)
    {
        if (warning == null || warning.getResource() == null || warning.getResource().getUri() == null)
        {
            return null;
        }
        else
        {
            String uri = warning.getResource().getUri();
            ThreatStore appStore = ThreatStore.getInstance();
            AppIntel data = appStore.getThreat(uri);

            if (data == null)
            {
                logger.error("Resource data with " + uri + " not found");
                return null;
            }

            return AppThreatTranslator.INSTANCE.resourceDataToMaliciousApp(data, isKnown);
        }
    }

    static List<AppIntel> getResourceData()
    {
        return ThreatStore.getInstance().listThreatsForType(resourceKind, detectedFilter);
    }

    /**
     * Follows the same lookup and null rules as toMaliciousApp, but translates the stored record
     * into a File instead of an App.
     */
    public static SdkAppSecurityStatus.File toMaliciousFile(Incident warning, boolean isKnown)
    {
        if (warning == null || warning.getResource() == null || warning.getResource().getUri() == null)
        {
            return null;
        }
        else
        {
            String uri = warning.getResource().getUri();
            ThreatStore appStore = ThreatStore.getInstance();
            AppIntel data = appStore.getThreat(uri);

            if (data == null)
            {
                logger.error("Resource data with " + uri + " not found");
                return null;
            }

            return AppThreatTranslator.INSTANCE.resourceDataToMaliciousFile(data, isKnown);
        }
    }

    /**
     * Stale threats are removed before the new scan, so its results are not mixed with records for
     * resources that are gone. InternalScanFacade.InitAction.INIT selects the automatic scope; any
     * other value is treated as user initiated.
     */
    final void startScan(int scanKind)
    {

        cleanupStaleResources();

        // start new scan
        ScanScope2 scope;
        if (scanKind == InternalScanFacade.InitAction.INIT) {
            scope = ScanScope2.SDK_AUTOMATIC_SCAN;
        } else {
            scope = ScanScope2.SDK_USER_INITIATED_SCAN;
        }
        AppSecurityFullScanFactory.getInstance2().executeFullScan(context, scope);
    }

    /**
     * Removes stored threat data for resources that can no longer be found.
     */
    protected final void cleanupStaleResources()
    {
        // A resource counts as stale only when the package inspector returns null for its URI;
        // resources that still resolve keep their threat record.
        List<AppIntel> data = getResourceData();
        for (AppIntel resInfo : data)
        {
            String resourceUri = resInfo.getUri();
            IScannableResource res = appResourceStore.getScannableResource(resourceUri);
            if (res == null)
            {
                ThreatStore.getInstance().removeThreat(resourceUri);
            }

            // Defensively close resource.
            if (res instanceof Closeable) {
                IoCloser.closeQuietly((Closeable) res);
            }
        }
    }

    /**
     * Three things must all hold: the host app's own application info exists, its targetSdkVersion
     * is at least 26 (Oreo), and the version gate's runtime check passes. For example,
     * targetSdkVersion 25 returns false even on an Oreo or later device.
     */
    final boolean isScanEnabled()
    {
        // The app's own package info must be available
        if (appResourceStore.getApplicationInfo2(context.getPackageName()) == null)
        {
            return false;
        }
        // Gate on targetSdkVersion >= O and the version check
        return (appResourceStore.getApplicationInfo2(context.getPackageName()).targetSdkVersion >= Build.VERSION_CODES.O && this.sdkGate.isOreoOrLater());
    }

    final class PreRegistrationScanTask implements Runnable
    {

        public final void run()
        {
            AppScanner.this.cleanupStaleResources();
            AppLister lister = new AppLister(AppScanner.this.context);

            // Collect installed packages that are not excluded and not installed from the Play Store
            List<PackageInfo> packages = new ArrayList<PackageInfo>();
            for (PackageInfo info : lister.packageManager.getInstalledPackages(PackageManager.GET_SIGNATURES))
            {
                // Drops packages excluded by AppLister and those whose installer is the Play Store
                // package, so only apps from other installers are scanned.
                if (!AppLister.isExcluded(info) && !"com.android.vending".equals(lister.installerSource.getInstallerPackageName(info.packageName)))
                {
                    packages.add(info);
                }
            }

            ScanProgress progress = lister.scanProgress;
            int size = packages.size();
            int index = 0;
            // Totals are set only while no count is recorded (ScanProgress starts both at -1). A
            // later run with an existing count keeps the earlier total and completion.
            if (progress.totalCount < 0)
            {
                progress.totalCount = size;
                progress.completedCount = 0;
            }

            LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();
            // Core and maximum sizes are equal, so the pool never grows beyond twice
            // AppLister.baseThreadCount. The queue is unbounded, so extra batches wait for a free
            // thread.
            int poolSize = AppLister.baseThreadCount * 2;
            ThreadPoolExecutor executor = new ThreadPoolExecutor(poolSize, poolSize, 60L, TimeUnit.SECONDS, queue,
                    new AppLister$1(lister));
            AtomicInteger counter = new AtomicInteger();

            // Submit the packages in batches of 10
            while (index < packages.size())
            {
                // Packages are split into batches of at most 10, each run as one task that shares
                // the counter. For example, 23 packages give batches of 10, 10 and 3.
                List<PackageInfo> batch = new ArrayList<PackageInfo>();
                for (; batch.size() < 10 && index < packages.size(); index++)
                {
                    batch.add(packages.get(index));
                }
                if (!batch.isEmpty())
                {
                    executor.execute(new AppLister$2(lister, counter, batch));
                }
            }
            // After shutdown, queued batches still finish but no new ones are accepted. The loop
            // below waits in 10-second steps until every batch has run.
            executor.shutdown();

            boolean terminated;
            do
            {
                try
                {
                    terminated = executor.awaitTermination(10L, TimeUnit.SECONDS);
                }
                catch (InterruptedException exception)
                {
                    // An interrupt ends the wait and returns at once, while batches already
                    // submitted may still be running in the pool.
                    return;
                }
            } while (!terminated);
        }
    }

    final class SyncTask implements Runnable
    {

        public final void run()
        {
            // initialize is called before registerApkListener, so the manager is set up before the
            // APK listener is registered on it.
            NewsroomManagerProvider appscannermanifesthelper = AppScanner.this.manifestHelper;
            appscannermanifesthelper.newsroomManager.initialize();
            appscannermanifesthelper.newsroomManager.registerApkListener();
        }
    }

    final class CleanupTask implements Runnable
    {

        /**
         * Unlike SyncTask, this starts a sync without calling initialize() first.
         */
        public final void run()
        {
            // Calls only destroy on the newsroom manager that SyncTask sets up.
            AppScanner.this.manifestHelper.newsroomManager.destroy();
        }
    }
}
