package com.peltara.sdkappsecurity.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * What the installed-app scan (AppScanner$1) works with: the package manager that lists the apps
 * and names their installers, and the scan's progress, which reports detections.
 */
class AppLister
{
    /** Half the pool the scan runs its batches on. */
    static final int baseThreadCount = Math.max(1, Runtime.getRuntime().availableProcessors() / 2);

    final Context context;
    final PackageManager packageManager;
    final PackageManager installerSource;
    final ScanProgress scanProgress;

    AppLister(Context context)
    {
        this.context = context;
        this.packageManager = context.getPackageManager();
        this.installerSource = packageManager;
        this.scanProgress = new ScanProgress(context);
    }

    /** System apps and updated system apps are not scanned. */
    static boolean isExcluded(PackageInfo info)
    {
        ApplicationInfo app = info.applicationInfo;
        return app == null || (app.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
    }
}
