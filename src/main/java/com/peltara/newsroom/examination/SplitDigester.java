/*
 * Computes the SHA-1 of one split APK of an installed package and holds the ApkInspector that
 * AppBundleSplitPhase uses for its odex and classes.dex checks. A null or failed digest marks the
 * entry for re-examination and returns null.
 */
package com.peltara.newsroom.examination;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import lib.core.security.digest.FileDigest;

import com.peltara.androidcommons.PlatformServices;
import com.peltara.commonplatform.Components;
import com.peltara.newsroom.investigation.InvestigationEntry;
import com.peltara.newsroom.util.ApkInspector;

public class SplitDigester
{
    private final p.d.b logger = p.d.c.f(SplitDigester.class);
    /**
     * Package-private so that AppBundleSplitPhase can reach the inspector directly through its
     * digester.
     */
    ApkInspector splitInspector;


    public SplitDigester()
    {
        super();
        this.splitInspector = new ApkInspector(Components.get(PlatformServices.class).getNotifier());

    }

    private SplitDigester(ApkInspector inspector)
    {
        super();
        this.splitInspector = inspector;

    }

    /**
     * True below API 21, for null info, or when no public split paths are listed. Callers check it
     * before indexing splitPublicSourceDirs.
     */
    static boolean lacksSplitSupport(ApplicationInfo info) {
        return Build.VERSION.SDK_INT < 21 || info == null || info.splitPublicSourceDirs == null;
    }

    /**
     * The index must lie within splitPublicSourceDirs; an out-of-range index throws
     * ArrayIndexOutOfBoundsException, which the catch below does not cover.
     */
    final byte[] getSplitSha1(InvestigationEntry entry, int index) {
        byte[] sha1 = null;
        PackageInfo packageInfo = entry.packageInfo;
        if (packageInfo == null) return sha1;
        ApplicationInfo info = packageInfo.applicationInfo;
        if (SplitDigester.lacksSplitSupport(info)) return sha1;
        try {
            sha1 = FileDigest.sha1(info.splitPublicSourceDirs[index]);
            if (sha1 == null) {
                entry.markReexamine();
            }
        }
        catch (NoSuchAlgorithmException | IOException | SecurityException exception) {
            entry.markReexamine();
            logger.error("During App Bundle examination, couldn't get SHA-1 for URI: " + Components.get(PlatformServices.class).getNotifier().redactUri(entry.uri), exception);
        }
        return sha1;
    }
}
