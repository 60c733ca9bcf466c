/*
 * Scans user-installed packages, taking either all of them or only those that no stored AppIntel
 * record matches by URI and encoded APK hash, and hands them to a cloud uploader and then to a
 * local batch scanner. scan publishes a hashing phase, picks the package list, wraps it in an
 * AppManifest, brackets the work with the ScanContext begin and end callbacks, and closes the
 * manifest. Whether the full list is used depends on the time since the last recorded full scan.
 * That time is kept under full_scan_timestamp in private shared preferences, and user-initiated
 * scopes use a shorter interval.
 */
package com.peltara.sdkappsecurity.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.peltara.androidcommons.device.ByteEncoder;
import com.peltara.androidcommons.device.ClockSource;
import com.peltara.androidcommons.events.EventBusProvider;
import com.peltara.androidcommons.util.ConnectivityHelper;
import com.peltara.androidcommons.util.IoCloser;
import com.peltara.androidcommons.util.UriUtils;
import com.peltara.appssecurity.AppSecurity;
import com.peltara.appssecurity.database.ThreatStore;
import com.peltara.appssecurity.scan.AppManifest;
import com.peltara.appssecurity.scan.ManifestFactory;
import com.peltara.appssecurity.scan.PackageScanner;
import com.peltara.appssecurity.scan.ScannableApplication;
import com.peltara.appssecurity.scan2.BatchScanner;
import com.peltara.appssecurity.scan2.SingleResourceScanner;
import com.peltara.appssecurity.security.AppIntel;
import com.peltara.appssecurity.security.ScanScope2;
import com.peltara.appssecurity.scanstate.ScanController;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.scan.ScanContext;
import com.peltara.scan.ScanException;
import com.peltara.sdkcoresecurity.SdkCoreComponents;
import com.peltara.sdkcoresecurity.internal.ProductType2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class InstalledAppScanner extends PackageScanner {
    private static final h.m.l.a.b LOGGER = h.m.l.a.c.g(InstalledAppScanner.class);
    /**
     * Runs the local scan of the manifest on every call to scan.
     */
    protected final BatchScanner notifier;
    /**
     * Uploads the manifest for cloud scanning, but only when every condition checked in scan
     * holds.
     */
    protected final SingleResourceScanner uploader;
    private final ManifestFactory resultProcessor;
    private final ConnectivityHelper deviceInfo;
    private final com.peltara.commonsecurity.config.SecurityConfig securityConfig;
    private final ProductType2 deploymentMode;
    private final ScanScope2 scanType;
    private final SharedPreferences prefs;
    private final ByteEncoder hasher;
    /**
     * AppIntel records are fetched once, when the scanner is built; isKnownApp compares each
     * package's URI and encoded APK hash against them.
     */
    private final List<AppIntel> knownApps;
    private final ClockSource clock;

    private InstalledAppScanner(Context context, BatchScanner notifier, SingleResourceScanner uploader, ManifestFactory resultProcessor,
                               com.peltara.commonsecurity.config.SecurityConfig securityConfig, ProductType2 deploymentMode, ScanScope2 scanType,
                               ByteEncoder hasher, List<AppIntel> knownApps, ClockSource clock, SharedPreferences prefs) {
        super(context);
        this.notifier = notifier;
        this.uploader = uploader;
        this.resultProcessor = resultProcessor;
        this.deviceInfo = new ConnectivityHelper(context);
        this.securityConfig = securityConfig;
        this.deploymentMode = deploymentMode;
        this.scanType = scanType;
        this.prefs = prefs;
        this.hasher = hasher;
        this.knownApps = knownApps;
        this.clock = clock;
    }

    /**
     * Every collaborator comes from process singletons and component registries, so those must be
     * set up before a scanner is built; the scope only decides the full-scan interval.
     */
    public InstalledAppScanner(Context context, ScanScope2 scope) {
        this(
            context,
            new BatchScanner(),
            new SingleResourceScanner(),
            new ManifestFactory(),
            AppSecurity.getInstance().getCommonSecurity(),
            Components.get(SdkCoreComponents.class).getScanScheduler(),
            scope,
            new ByteEncoder(),
            ThreatStore.getInstance().listAllThreats(),
            new ClockSource(),
            Components.get(Component.class)
                .application()
                .getSharedPreferences("app_scan_prefs", Context.MODE_PRIVATE)
        );
    }

    @Override
    public void scan(ScanContext scanContext) throws ScanException {
        // Resets progress and enters the hashing phase before the package list is built, because
        // building the unknown-package list may compute APK hashes.
        ScanController.getInstance().setScannedCount(0);
        ScanController.getInstance().setScanPhase(ScanController.ScanPhase.HASHING);
        ScanController.getInstance().notifyStateChanged();
        new EventBusProvider().getBus().h(new com.peltara.appssecurity.events.scan.ScanStateChangedEvent());
        // A due full scan covers every user app; otherwise only apps not matching a stored hash.
        List<PackageInfo> packages;
        if (shouldRunFullScan()) {
            packages = getUserInstalledPackages();
        }
        else {
            packages = getUnknownPackages();
        }
        // If building the manifest throws, the try is never entered, so no begin or end callback
        // runs and nothing is closed.
        AppManifest manifest = resultProcessor.createFromPackages(packages);
        try {
            scanContext.onResourceBegin(manifest, scanContext);
            scanContext.onScanBegin(this, manifest, scanContext);

            // Upload needs cloud scanning enabled, a connection, a registered device, a deployment
            // mode other than ON_DEVICE, and at least one package; if any check fails, the scan
            // stays local.
            if (securityConfig.isCloudScanEnabled() && deviceInfo.isConnected()) {
                boolean hasRegistered = !AppSecurity.getInstance().getSettingsProvider().isUnregistered();
                boolean isOnDevice = deploymentMode == ProductType2.ON_DEVICE;
                boolean isEmpty = packages.isEmpty();

                if (hasRegistered && !isOnDevice && !isEmpty) {
                    uploader.scanSingle(scanContext, manifest);
                    // The timestamp is written only after an upload during a due full scan, so
                    // when the upload is skipped the next scan again counts as full.
                    if (shouldRunFullScan()) {
                        prefs.edit().putLong("full_scan_timestamp", clock.getWallClockMillis()).apply();
                    }
                }
            }

            // Local scanning runs whether or not the upload happened.
            ScanController.getInstance().setScanPhase(ScanController.ScanPhase.LOCAL_SCANNING);
            notifier.setResourceAndScan(scanContext, manifest);

        }
        finally {
            // End callbacks run in reverse order of the begin calls, and the manifest is closed
            // even when a callback or scanner throws.
            scanContext.onScanEnd(this, manifest, scanContext);
            scanContext.onResourceEnd(manifest, scanContext);
            IoCloser.closeQuietly(manifest);
        }
    }

    private List<PackageInfo> getUserInstalledPackages() {
        List<PackageInfo> list = new ArrayList<>();
        // GET_PERMISSIONS asks for permission data in each returned PackageInfo.
        for (PackageInfo info : this.mPm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
            // Packages flagged as system apps or as updated system apps are dropped.
            boolean isSystemApp = (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            boolean isBundledApp = (info.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
            if (!isSystemApp && !isBundledApp) {
                list.add(info);
            }
        }
        Collections.sort(list, new InstallTimeComparator());
        return list;
    }

    // Orders packages by last update time, most recent first.
    static final class InstallTimeComparator implements Comparator {
        /**
         * The arguments are read swapped: if a was updated at 200 and b at 100, mills1 is 100,
         * which is less than 200, so -1 puts a first.
         */
        @Override
        public final int compare(Object object, Object object2) {
            PackageInfo info = (PackageInfo)object;
            long mills1 = ((PackageInfo)object2).lastUpdateTime;
            long mills2 = info.lastUpdateTime;
            if(mills1 < mills2) {
                return -1;
            }
            if(mills1 == mills2) {
                return 0;
            }
            return 1;
        }
    }

    /**
     * With no stored timestamp the default 0 makes the elapsed time the whole wall-clock value, so
     * a first scan counts as due.
     */
    private boolean isFullScanDue(long waitTime) {
        return (clock.getWallClockMillis() - prefs.getLong("full_scan_timestamp", 0)) > waitTime;
    }

    /**
     * Only the first AppIntel with the package's URI is checked, and a package is known when that
     * record's name equals its encoded APK hash; a package with no matching URI counts as unknown.
     */
    private boolean isKnownApp(PackageInfo info) {
        String packageUri = UriUtils.packageUri(info.packageName);
        for (AppIntel knownApp : knownApps) {
            if (packageUri.equals(knownApp.getUri())) {
                ScannableApplication app = new ScannableApplication(info, mPm);
                return knownApp.getName().equals(hasher.encode(app.getApkHash()));
            }
        }
        return false;
    }

    /**
     * Keeps the newest-first order produced by getUserInstalledPackages.
     */
    private List<PackageInfo> getUnknownPackages() {
        List<PackageInfo> list = new ArrayList<>();
        for (PackageInfo info : getUserInstalledPackages()) {
            if (!isKnownApp(info)) {
                list.add(info);
            }
        }
        return list;
    }

    // User-initiated scans allow a full scan once a day, others once a week.
    private boolean shouldRunFullScan() {
        long scanInterval;
        // 86,400,000 ms is 24 hours and 604,800,000 ms is 7 days; any other scope, including null,
        // gets the weekly interval.
        if (ScanScope2.SDK_USER_INITIATED_SCAN.equals(scanType)) {
            scanInterval = 86400000L;
        }
        else {
            scanInterval = 604800000L;
        }
        return isFullScanDue(scanInterval);
    }

}
