/*
 * Turns the apps collected during a scan into a completion status and hands it to the listener
 * chain. notifyScanComplete passes each pending app and its matched assessments through
 * AppThreatTranslator to build an App. It wraps those Apps with an empty file list and sends the
 * result to ListenerHolder's listener, which buffers it or posts it to the main thread.
 * ScanProgress also uses joinResourceHashes, so detection events and the completion status carry
 * the same signer string.
 */
package com.peltara.sdkappsecurity.internal;

import android.content.Context;

import com.peltara.appssecurity.scan.ScannableApplication;
import com.peltara.sdkappsecurity.SdkAppSecurityStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.codec.HexCodec;
import shared.libs.logging.api.Logger;
import shared.libs.logging.api.LoggerFactory;
import threat.model.Assessment;

class AppScanNotifier
{
    private static final Logger logger = LoggerFactory.getLogger(AppScanNotifier.class);

    private final AppScanner scanner;
    final ListenerHolder listenerHolder;

    AppScanNotifier(Context context)
    {
        this(new AppScanner(context), new ListenerHolder());
    }

    private AppScanNotifier(AppScanner appscanner, ListenerHolder listenerholder)
    {
        scanner = appscanner;
        listenerHolder = listenerholder;
    }

    /**
     * Hex-encodes each signature hash and joins them with ';'. Two hashes give "hexA;hexB", one
     * gives just its hex, and none gives an empty string. The flag suppresses the delimiter before
     * the first entry only.
     */
    static String joinResourceHashes(ScannableApplication scannableapplication)
    {
        StringBuilder stringbuilder = new StringBuilder();
        boolean lastArgDelimiter = true;
        byte[][] signatures = scannableapplication.getSignatureHashes();
        int signaturesBytesCount = signatures.length;

        for (int index = 0; index < signaturesBytesCount; index++)
        {
            byte[] byteMd5 = signatures[index];
            if (!lastArgDelimiter)
            {
                stringbuilder.append(";");
            }

            stringbuilder.append(HexCodec.toHex(byteMd5));
            lastArgDelimiter = false;
        }

        return stringbuilder.toString();
    }

    final void notifyScanComplete(List<ScanProgress.PendingApp> list)
    {
        List<SdkAppSecurityStatus.App> maliciousApps = new ArrayList<SdkAppSecurityStatus.App>();

        // A null list still produces a completion callback, with no apps and no files.
        if (list != null)
        {
            for (ScanProgress.PendingApp pendingApp : list)
            {
                ScannableApplication app = pendingApp.app;
                List<Assessment> assessments = pendingApp.resources;

                maliciousApps.add(AppThreatTranslator.INSTANCE
                                  .constructMaliciousApp(app.getPackageName(), app.getAppLabel(), app.getUri(),
                                                         joinResourceHashes(app), app.getApkPath(),
                                                         app.getVersionName(), null, System.currentTimeMillis(),
                                                         assessments, true));

            }
        }

        SdkAppSecurityStatus status = new SdkAppSecurityStatusImpl(maliciousApps, Collections.<SdkAppSecurityStatus.File>emptyList());
        listenerHolder.getListener().onAppScanComplete(status);
    }

}
