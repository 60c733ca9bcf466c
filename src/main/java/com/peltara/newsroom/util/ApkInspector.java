/*
 * Checks an APK path on disk in two ways: whether a sibling .odex file with the same base name
 * exists, and whether the archive holds a classes.dex entry. Both methods log a redacted file name
 * and return false when the APK is missing. The dex check also returns false when the file is
 * unreadable or reading the zip fails.
 */
package com.peltara.newsroom.util;

import com.peltara.androidcommons.util.LogRedactor;
import com.peltara.scan.file.zip.ZipArchive;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FilenameUtils;

public class ApkInspector {

    private LogRedactor describer;
    public final static h.m.l.a.b LOG = h.m.l.a.c.g(ApkInspector.class);

    public ApkInspector(LogRedactor describer) {
        this.describer = describer;
    }

    public final boolean isOdexPresent(String apk) {
        File file = new File(apk);
        if (!file.exists()) {
            LOG.warn("[isOdex] Aborting search for ODEX. APK does not exist: {}", describer.redactFile(file));
            return false;
        }

        // Make sure the ODEX is there.
        String odexName = FilenameUtils.getBaseName(file.getName()) + ".odex";
        // For example, /data/app/foo.apk makes this look for /data/app/foo.odex in the same
        // directory.
        final File odexFile = new File(file.getParentFile(), odexName);
        return odexFile.exists();
    }

    public final boolean hasClassesDex(String apk) {
        File file = new File(apk);
        if (!file.exists()) {
            LOG.warn("[isClassesDex] APK does not exist: {}", describer.redactFile(file));
            return false;
        }
        if (!file.canRead()) {
            LOG.warn("[isClassesDex] APK is unreadable: {}", describer.redactFile(file));
            return false;
        }

        ZipArchive zipArchive = null;
        boolean hasClassesDex = false;
        try {
            zipArchive = new ZipArchive(file);
            ZipArchive.Entry nextEntry;
            while ((nextEntry = zipArchive.nextEntry()) != null) {
                // Scanning stops at the first entry whose normalized name equals classes.dex;
                // other names such as classes2.dex do not match.
                if ("classes.dex".equals(nextEntry.getNormalizedName())) {
                    hasClassesDex = true;
                    break;
                }
            }
        } catch (IOException e) {
            // A read failure is logged and returns false instead of propagating.
            LOG.warn("[isClassesDex] Failed to read zip file: " + describer.redactFile(file), e);
        } finally {
            h.m.m.b.c(zipArchive);
        }
        return hasClassesDex;
    }
}
