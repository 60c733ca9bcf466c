/*
 * Reports the stored threat records to the listener when a scan finishes or fails. Each report
 * reads the store twice: once for package URIs, which become Apps, and once for file URIs, which
 * become Files. It sends a detection event for each entry not named in reportedNames, then an
 * advanced scan-complete status with both full lists. reportedNames is cleared after every report.
 */
package com.peltara.sdkappsecurity.internal;

import android.content.Context;

import com.peltara.androidcommons.util.UriUtils;
import com.peltara.appssecurity.security.AppIntel;
import com.peltara.appssecurity.security.reporting.DetectionEventReporter;
import com.peltara.sdkappsecurity.SdkAppSecurityStatus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import shared.libs.logging.api.Logger;
import shared.libs.logging.api.LoggerFactory;

public class ScanResultReporter
{
    private static final Logger logger = LoggerFactory.getLogger(ScanResultReporter.class);
    private final AppScanner scanner;
    public final ListenerHolder listenerHolder;
    public Set<String> reportedNames = new HashSet<String>();
    public final DetectionEventReporter scanQueue;

    public ScanResultReporter(Context context)
    {
        this(new AppScanner(context), new ListenerHolder(), new DetectionEventReporter());
    }

    private ScanResultReporter(AppScanner appScanner, ListenerHolder listenerHolder, DetectionEventReporter detecReporter)
    {
        scanner = appScanner;
        this.listenerHolder = listenerHolder;
        scanQueue = detecReporter;
    }

    private void reportResults()
    {
        List<SdkAppSecurityStatus.App> filteredApps = collectApps();

        for (SdkAppSecurityStatus.App app : filteredApps)
        {
            // Apps are matched by package name and files by file name against the same set. For
            // example, if reportedNames holds "com.a" and the store holds com.a and com.b, only
            // com.b gets a detection event, but both appear in the status.
            if (!reportedNames.contains(app.getPackageName()))
            {
                listenerHolder.getListener().onMaliciousAppDetected(app);
            }
        }

        List<SdkAppSecurityStatus.File> filteredFiles = collectFiles();

        for (SdkAppSecurityStatus.File file : filteredFiles)
        {
            if (!reportedNames.contains(file.getFileName()))
            {
                listenerHolder.getListener().onMaliciousFileDetected(file);
            }
        }

        SdkAppSecurityStatus status = new SdkAppSecurityStatusImpl(filteredApps, filteredFiles);
        listenerHolder.getListener().onAdvancedAppScanComplete(status);

        // Clearing here makes the suppression last for one report only.
        reportedNames.clear();
    }

    private static List<SdkAppSecurityStatus.App> collectApps()
    {
        List<SdkAppSecurityStatus.App> filteredApps = new ArrayList<SdkAppSecurityStatus.App>();
        List<AppIntel> data = AppScanner.getResourceData();

        for (AppIntel resInfo : data)
        {
            String resourceUri = resInfo.getUri();
            // Records whose URI is neither a package URI nor a file URI are left out of both
            // lists.
            if (UriUtils.isPackageUri(resourceUri))
            {
                filteredApps.add(AppThreatTranslator.INSTANCE.resourceDataToMaliciousApp(resInfo, true));
            }
        }

        return filteredApps;
    }

    private static List<SdkAppSecurityStatus.File> collectFiles()
    {
        List<SdkAppSecurityStatus.File> filteredFiles = new ArrayList<SdkAppSecurityStatus.File>();
        List<AppIntel> resourceData = AppScanner.getResourceData();

        for (AppIntel resInfo : resourceData)
        {
            String resourceUri = resInfo.getUri();
            if (UriUtils.isFileUri(resourceUri))
            {
                filteredFiles.add(AppThreatTranslator.INSTANCE.resourceDataToMaliciousFile(resInfo, true));
            }
        }

        return filteredFiles;
    }

    public final void onScanComplete()
    {
        reportResults();
    }

    /**
     * A failed scan is logged but still reports whatever the store holds, so the listener receives
     * the advanced completion on failure too.
     */
    public final void onScanFailed(Throwable throwable)
    {
        logger.warn("Scan failed", throwable);
        reportResults();
    }
}
