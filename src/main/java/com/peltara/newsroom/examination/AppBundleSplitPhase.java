/*
 * Builds one AppBundleSplitProfile per entry in the package's splitPublicSourceDirs and hands the
 * resulting list to the entry's state factory. SplitDigester supplies each split's SHA-1 and,
 * through its ApkInspector, whether an odex file or a classes.dex is present. When the platform is
 * below API 21 or no split paths exist, the loop is skipped and an empty list is still stored.
 */
package com.peltara.newsroom.examination;

import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.io.FilenameUtils;

import com.peltara.newsroom.investigation.InvestigationEntry;

import lib.core.logging.api.AppLogger;
import lib.core.logging.api.AppLoggerFactory;

public class AppBundleSplitPhase extends ExaminationPhase {
    private final AppLogger logger;
    private SplitDigester digester;

    public AppBundleSplitPhase(SplitDigester digester) {
        super("AppBundleSplit Examination Phase");
        this.logger = AppLoggerFactory.getLogger(AppBundleSplitPhase.class);
        this.digester = digester;
    }

    @Override
    public final void conductExamination(InvestigationEntry entry) {
        SplitDigester digester = this.digester;
        ArrayList<AppBundleSplitProfile> appBundleSplits = new ArrayList<>();
        ApplicationInfo applicationInfo = entry.packageInfo != null ? entry.packageInfo.applicationInfo : null;
        
        // The loop runs zero times whenever lacksSplitSupport is true; that same check also guards
        // the indexing of splitPublicSourceDirs below.
        int splitCount = SplitDigester.lacksSplitSupport(applicationInfo) ? 0 : applicationInfo.splitPublicSourceDirs.length;
        for (int i = 0; i < splitCount; ++i) {
            byte[] sha = digester.getSplitSha1(entry, i);
            // Stays 0 when the split file no longer exists.
            long fileLength = 0L;
            if (!SplitDigester.lacksSplitSupport(applicationInfo)) {
                File fileObject = new File(applicationInfo.splitPublicSourceDirs[i]);
                if (fileObject.exists()) {
                    fileLength = fileObject.length();
                }
            }
            Long size = fileLength;
 
            // Split names are only available from API 26 on; otherwise the file's base name is used.
            boolean splitApiUnavailable = Build.VERSION.SDK_INT >= 26 && applicationInfo != null
                    && applicationInfo.splitNames != null ? false : true;
            String key = "";
            if (splitApiUnavailable) {
                if (!SplitDigester.lacksSplitSupport(applicationInfo)) {
                    key = FilenameUtils.getBaseName(applicationInfo.splitPublicSourceDirs[i]);
                    if (key == null) {
                        key = "";
                    }
                }
            } else {
                // Assumes splitNames is at least as long as splitPublicSourceDirs, with the same
                // index naming the same split.
                key = applicationInfo.splitNames[i];
            }
            String publicSourceDir = SplitDigester.lacksSplitSupport(applicationInfo) ? "" : applicationInfo.splitPublicSourceDirs[i];
            // Empty string when splitSourceDirs is unavailable, checked separately from the public
            // path check above.
            String sourcePath = Build.VERSION.SDK_INT < 21 || applicationInfo == null || applicationInfo.splitSourceDirs == null ? "" : applicationInfo.splitSourceDirs[i];
            boolean odex = SplitDigester.lacksSplitSupport(applicationInfo) ? false : digester.splitInspector.isOdexPresent(applicationInfo.splitPublicSourceDirs[i]);
            boolean classesDex = SplitDigester.lacksSplitSupport(applicationInfo) ? false : digester.splitInspector.hasClassesDex(applicationInfo.splitPublicSourceDirs[i]);
        
            // Builder fields are assigned directly; build maps sourceDir and publicSourceDir onto
            // the profile's split source fields.
            AppBundleSplitProfile.Builder builder = new AppBundleSplitProfile.Builder();
            builder.sha1 = sha;
            builder.size = size;
            builder.splitName = key;
            builder.publicSourceDir = publicSourceDir;
            builder.sourceDir = sourcePath;
            builder.odex = odex;
            builder.classesDex = classesDex;
            appBundleSplits.add(builder.build());
        }
        entry.state.factory.setSplits(appBundleSplits);
        

    }
}
