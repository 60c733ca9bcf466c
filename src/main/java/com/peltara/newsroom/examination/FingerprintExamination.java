package com.peltara.newsroom.examination;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.peltara.androidcommons.PlatformServices;
import com.peltara.commonplatform.Components;
import com.peltara.newsroom.investigation.InvestigationEntry;
import com.peltara.newsroom.util.PathUtils;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class FingerprintExamination extends ExaminationPhase {
    private static final p.d.b log = p.d.c.f(FingerprintExamination.class);

    public FingerprintExamination() {
        this(new PathUtils());
    }

    private FingerprintExamination(@SuppressWarnings("unused") PathUtils pathUtils) {
        super("Fingerprint Examination Phase");
    }

    @Override
    public final void conductExamination(InvestigationEntry investigationEntry) {
        PackageInfo packageInfo = investigationEntry.packageInfo;
        // Without PackageInfo there is nothing to fingerprint, so the entry is dropped.
        if (packageInfo == null) {
            investigationEntry.markRemove();
            return;
        }

        try {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            new StringBuilder(
                            "[Newsroom] FingerprintExaminationPhase.conductOnMaterial() "
                                    + "applicationInfo=")
                    .append(applicationInfo);
            if (applicationInfo != null) {
                String path = applicationInfo.sourceDir;
                if (path != null) {
                    byte[] sha1 = h.m.g.c.b.b(path);
                    // A null digest schedules a re-examination, but processing continues below.
                    // Arrays.equals treats two nulls as equal, so it still matches a stored null
                    // SHA-1.
                    if (sha1 == null) {
                        investigationEntry.markReexamine();
                        log.error(
                                "Couldn't compute SHA-1 for URI: "
                                        + Components.get(PlatformServices.class)
                                                .getNotifier()
                                                .redactUri(investigationEntry.uri));
                    }
                    // Skip only when it has a previous fingerprint AND all the byte arrays match
                    boolean apksBinaryEqual = false;
                    ApkProfile profile = investigationEntry.profile;
                    // Without a stored profile, the entry is never ignored and always takes the
                    // new digest.
                    if (profile != null) {
                        apksBinaryEqual = Arrays.equals(sha1, profile.getSha1());

                        boolean splitApksBinaryEqual = true;
                        // splitSourceDirs exists only from API 21. On older releases the splits
                        // count as equal, so only the base APK digest decides.
                        if (Build.VERSION.SDK_INT >= 21) {
                            splitApksBinaryEqual =
                                    PathUtils.sameFiles(
                                            PathUtils.namesOf(investigationEntry.profile.getSplits()),
                                            applicationInfo.splitSourceDirs);
                        }

                        apksBinaryEqual = apksBinaryEqual && splitApksBinaryEqual;
                    }
                    // Ignored only when both the base digest and the split files match the stored
                    // profile. Otherwise the new digest goes into the state builder for later
                    // phases.
                    if (apksBinaryEqual) {
                        new StringBuilder()
                                .append(packageInfo.packageName)
                                .append(", ignore");
                        investigationEntry.markIgnored();
                    } else {
                        new StringBuilder()
                                .append(packageInfo.packageName)
                                .append(", set new SHA1 and do not ignore");
                        investigationEntry.state.factory.setSha1(sha1);
                    }
                    // Once sourceDir is known, the method ends here. Falling through means there
                    // was no ApplicationInfo or no sourceDir, and the entry is removed.
                    return;
                }
            }
            new StringBuilder().append(packageInfo.packageName).append(", scheduleToRemove");
            investigationEntry.markRemove();
        } catch (IOException | NoSuchAlgorithmException | SecurityException e) {
            investigationEntry.markReexamine();
            log.warn(
                    "Couldn't get SHA-1 for URI: "
                            + Components.get(PlatformServices.class)
                                    .getNotifier()
                                    .redactUri(investigationEntry.uri),
                    e);
        }
    }
}
