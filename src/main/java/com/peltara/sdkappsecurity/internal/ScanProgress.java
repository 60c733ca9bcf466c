/*
 * Tracks progress of a batched app scan and matches each scanned app's signatures against policy
 * assessments. processDetectedApps parses every signature hash through the policy data source and
 * collects the assessments found for each parsed checksum. Apps with at least one match are
 * announced through the notifier's listener and kept in scannedApps. The counters start at -1 to
 * mark that no total has been set yet.
 */
package com.peltara.sdkappsecurity.internal;

import android.content.Context;

import com.peltara.appssecurity.scan.ScannableApplication;
import com.peltara.commonplatform.Components;
import com.peltara.policymanager.PolicyComponent;
import com.peltara.policymanager.PolicyDataSource;

import java.util.ArrayList;
import java.util.List;

import shared.libs.logging.api.Logger;
import shared.libs.logging.api.LoggerFactory;
import app.scan.index.Signature2;
import threat.model.Assessment;

public class ScanProgress
{
    private static final Logger logger = LoggerFactory.getLogger(ScanProgress.class);

    /**
     * -1 means unset. AppScanner's PreRegistrationScanTask sets the total and resets
     * completedCount to 0 only while totalCount is negative.
     */
    int totalCount = -1;
    int completedCount = -1;
    List<PendingApp> scannedApps;
    private PolicyDataSource policyClient;
    AppScanNotifier notifier;

    public static final class PendingApp
    {
        ScannableApplication app;
        List<Assessment> resources;

        PendingApp(ScannableApplication scannableapplication)
        {
            app = scannableapplication;
            resources = new ArrayList<Assessment>();
        }
    }

    ScanProgress(Context context)
    {
        this(Components.get(PolicyComponent.class).getPolicyConfig(), new AppScanNotifier(context), new ArrayList<PendingApp>());
    }

    private ScanProgress(PolicyDataSource policyDataSource, AppScanNotifier appscannotifier, List<PendingApp> list)
    {
        policyClient = policyDataSource;
        notifier = appscannotifier;
        scannedApps = list;
    }

    /**
     * Synchronized so concurrent callers can add counts without losing updates. For example, 20
     * completed plus 3 returns 23.
     */
    final synchronized int addCompletedCount(int val)
    {
        completedCount = completedCount + val;
        return completedCount;
    }

    final void processDetectedApps(List<ScannableApplication> apps)
    {
        //process detected apps
        for (ScannableApplication app : apps)
        {
            ScanProgress.PendingApp pendingapp = new ScanProgress.PendingApp(app);
            byte[][] signatures = app.getSignatureHashes();
            int signaturesBytesCount = signatures.length;

            for (int index = 0; index < signaturesBytesCount; index++)
            {
                byte[] byteMd5 = signatures[index];

                // One hash can parse into several signatures, each looked up by checksum. A null
                // parse result means there is nothing to look up for that hash, and null snapshots
                // are skipped.
                Signature2 parsedSignatures[] = policyClient.parseSignatures(byteMd5);

                if (parsedSignatures != null)
                {
                    for (Signature2 signature : parsedSignatures)
                    {
                        Assessment assessment = policyClient.getSnapshot(signature.getChecksum());
                        if (assessment != null)
                        {
                            pendingapp.resources.add(assessment);
                        }
                    }
                }
            }

            // Apps with no matching assessment are neither announced nor kept, so scannedApps
            // holds only detected apps.
            if (!pendingapp.resources.isEmpty())
            {
                AppScanNotifier appNotifier = notifier;
                ScannableApplication detectedApp = pendingapp.app;
                List<Assessment> assessments = pendingapp.resources;

                if (detectedApp != null && assessments != null)
                {
                    // The App built here uses the same arguments as in
                    // AppScanNotifier.notifyScanComplete, apart from a fresh
                    // System.currentTimeMillis() value.
                    appNotifier.listenerHolder.getListener().onMaliciousAppDetected(AppThreatTranslator.INSTANCE
                            .constructMaliciousApp(detectedApp.getPackageName(), detectedApp.getAppLabel(), detectedApp.getUri(),
                                                   AppScanNotifier.joinResourceHashes(detectedApp), detectedApp.getApkPath(),
                                                   detectedApp.getVersionName(), null, System.currentTimeMillis(),
                                                   assessments, true));
                }

                scannedApps.add(pendingapp);
            }
        }
    }
}
