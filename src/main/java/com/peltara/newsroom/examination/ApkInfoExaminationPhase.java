/*
 * Fills in the APK file size and display label for one investigation entry, writing both through
 * the entry's state factory. conductExamination stops without touching the factory when the entry
 * has no package info, no application info or no source directory. Otherwise it reads the length
 * of the file at sourceDir only if that file exists, then always asks the PackageManager supplied
 * at construction for the application label.
 */
package com.peltara.newsroom.examination;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

import com.peltara.androidcommons.PlatformServices;
import com.peltara.commonplatform.Components;
import com.peltara.newsroom.investigation.InvestigationEntry;

import lib.core.logging.api.AppLogger;
import lib.core.logging.api.AppLoggerFactory;

public class ApkInfoExaminationPhase
        extends ExaminationPhase {
    private static final AppLogger logger = AppLoggerFactory.getLogger(ApkInfoExaminationPhase.class);
    private final PackageManager packageManager;

    public ApkInfoExaminationPhase(PackageManager pm) {
        super("Apk Info Examination Phase");
        this.packageManager = pm;
    }

    /**
     * Returns null instead of throwing when the label lookup hits a NullPointerException, and logs
     * the entry's URI only after the platform notifier's redactUri has processed it.
     */
    private String getApplicationName(InvestigationEntry investigationMaterial) {
        String appName = null;
        try {
            CharSequence applicationLabel = this.packageManager.getApplicationLabel(investigationMaterial.packageInfo.applicationInfo);
            appName = applicationLabel.toString();
        }
        catch (NullPointerException exception) {
            logger.warn("Couldn't get application name for URI: " + com.peltara.commonplatform.Components.get(PlatformServices.class).getNotifier().redactUri(investigationMaterial.uri), exception);
        }
        return appName;
    }

    @Override
    public final void conductExamination(InvestigationEntry entry) {
        File apkFile;
        PackageInfo packageInfo = entry.packageInfo;
        if (packageInfo == null) {
            return;
        }
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        if (applicationInfo == null || applicationInfo.sourceDir == null) {
            String packageName = packageInfo.packageName;
            return;
        }

        // Debug message that is built but never logged.
        new StringBuilder("[Newsroom] ApkInfoExaminationPhase.conductOnMaterial() ").append(packageInfo.packageName);
        // A missing file leaves setSize uncalled, so the size keeps whatever value the factory
        // already held.
        if ((apkFile = new File(applicationInfo.sourceDir)).exists()) {
            long apkSize = apkFile.length();
            entry.state.factory.setSize(apkSize);
        }
        entry.state.factory.setAppName(this.getApplicationName(entry));
    }
}
