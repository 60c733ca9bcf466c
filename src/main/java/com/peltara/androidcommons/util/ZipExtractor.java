/*
 * Copies single files out of zip archives and locates the app's data directory. extractIfNeeded
 * finds an entry by the last segment of its path and can skip it when the target is not older. It
 * writes the entry through extractEntry and copyStream, then stamps the target with the entry's
 * time so a later timed check can skip it. getInstance creates one shared instance lazily and is
 * synchronized, so concurrent first calls get the same object.
 */
package com.peltara.androidcommons.util;

import android.content.Context;
import android.os.Build;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipExtractor {
    private static final h.m.l.a.b LOG = h.m.l.a.c.g(ZipExtractor.class);
    private static ZipExtractor instance = null;

    public static void extractEntry(ZipFile zipFile, ZipEntry zipEntry, File dest)
            throws IOException {
        InputStream is = zipFile.getInputStream(zipEntry);
        // copyStream takes over the entry stream and closes it.
        copyStream(is, dest);
    }

    public static synchronized ZipExtractor getInstance() {
        if (instance == null) {
            instance = new ZipExtractor();
        }
        return instance;
    }

    public static void copyStream(InputStream is, File targetLibrary) throws IOException {
        // The target is created or truncated. Reads of up to 4096 bytes are written through an
        // 8192-byte buffered stream.
        OutputStream output = new BufferedOutputStream(new FileOutputStream(targetLibrary), 8192);
        byte[] buffer = new byte[4096];
        try {
            while (true) {
                int readCount = is.read(buffer, 0, 4096);
                if (readCount == -1) {
                    break;
                }
                output.write(buffer, 0, readCount);
            }
        } finally {
            // Both streams are closed even when a read or write fails, and closing the buffered
            // stream flushes its last bytes.
            if (is != null) {
                is.close();
            }

            output.close();
        }
    }

    /**
     * Get the app's data directory, the parent of its files directory
     *
     * @return the data directory
     */
    public File getDataDirectory(Context context) {
        final File dataPathDirectory;
        try {
            // Any failure here, such as getFilesDir returning null, is rethrown as an
            // IllegalStateException whose message includes the files directory.
            dataPathDirectory = new File(getDataPath(context));
        } catch (Exception ex) {
            final File filesDir = context.getFilesDir();
            final String errorMsg = "Null dataPathDirectory error. getFilesDir:" + filesDir;
            throw new IllegalStateException(errorMsg, ex);
        }
        return dataPathDirectory;
    }

    /**
     * Extract if needed
     *
     * @param source zip archive to extract from
     * @param name name of file
     * @param target output file
     * @param shouldCheckModifyTimes indicate if we should skip extraction when the target is not
     * older than the entry in the zip file.
     * @return true if written, false if target exists and is not older than the entry
     *
     * @throws IOException if the named entry is not found
     */
    public boolean extractIfNeeded(File source,
                                   String name,
                                   File target,
                                   boolean shouldCheckModifyTimes) throws IOException {
        final ZipFile file = new ZipFile(source);
        try {
            // look for the entry whose file name matches
            Enumeration<? extends ZipEntry> entries = file.entries();

            ZipEntry zipEntry;
            while (entries.hasMoreElements()) {
                zipEntry = entries.nextElement();
                // Only the last segment of the entry path is compared, so "lib/arm64/libx.so"
                // matches the name "libx.so", and the first such entry in archive order wins.
                final String[] fileNameSplitByDivider = zipEntry.getName().split("/");
                final String currentFileName =
                        fileNameSplitByDivider[fileNameSplitByDivider.length - 1];
                if (currentFileName.equals(name)) {
                    long srcLastModified = zipEntry.getTime();
                    long dstLastModified = target.exists() ? target.lastModified() : 0;

                    // The entry is extracted unless all of these hold: timing is checked, the
                    // entry has a time, and the target exists and is not older. An entry time of
                    // 1000 against a target time of 1000 returns false, while against 999 the
                    // entry is extracted.
                    if (!shouldCheckModifyTimes
                        || srcLastModified == 0
                        || !target.exists()
                        || srcLastModified > dstLastModified) {
                        if (!target.getParentFile().exists()) {
                            if (!target.getParentFile().mkdirs()) {
                                throw new FileNotFoundException(String.format("Couldn't create parent dirs for: %s",
                                                                              target));
                            }
                        }
                        extractEntry(file, zipEntry, target);
                        // Copying the entry's time onto the target makes an unchanged entry
                        // compare equal next time. Failing to set the time is only logged.
                        if (srcLastModified != 0 && !target.setLastModified(srcLastModified)) {
                            LOG.error("Couldn't set last modified time");
                        }
                        return true;
                    } else {
                        return false;
                    }
                }
            }
            // Reached only when no entry's last segment equals name.
            throw new IOException("Couldn't find " + name + " within " + source);
        } finally {
            // The archive is closed on every path, including the early returns.
            IoCloser.closeQuietly(file);
        }
    }

    public String getDataPath(Context context) {
        // The parent of the files directory, normally the app's private data directory.
        return context.getFilesDir().getParent();
    }

    public boolean isJellyBeanOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
