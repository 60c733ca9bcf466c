/*
 * Builds and inspects simple scheme-prefixed strings for package, file, manifest and sms sources.
 * The builders just join prefix and value, and the checks are prefix tests that return false for
 * null.
 */
package com.peltara.androidcommons.util;

import java.io.File;

public final class UriUtils {

    private static final String PACKAGE_URI_PREFIX = "package://";
    private static final String FILE_URI_PREFIX = "file://";
    private static final String MANIFEST_URI_PREFIX = "manifest://";
    private static final String SMS_URI_PREFIX = "sms://";

    public static String packageUri(String packageName) {
        return PACKAGE_URI_PREFIX + packageName;
    }

    public static String fileUri(String fileName) {
        return FILE_URI_PREFIX + fileName;
    }

    public static String manifestUri(long id) {
        return MANIFEST_URI_PREFIX + id;
    }

    public static String stripScheme(String uri) {
        // Manifest strings are not accepted here and give null, like any other unrecognised input,
        // including null.
        if (!(isPackageUri(uri) || isFileUri(uri) || isSmsUri(uri))) {
            return null;
        }

        int idx = uri.indexOf("://");

        if (idx != -1) {
            return uri.substring(idx + 3);
        }

        return null;
    }

    public static String getFileName(String uri) {
        String fileName = uri;

        if (uri != null) {
            // Keeps the text after the last separator, so "a/b.txt" gives "b.txt". Null input and
            // input without a separator come back unchanged.
            int index = uri.lastIndexOf(File.separatorChar);

            if (index >= 0) {
                fileName = uri.substring(index + 1);
            }
        }

        return fileName;
    }

    public static boolean isPackageUri(String uri) {
        return uri != null && uri.startsWith(PACKAGE_URI_PREFIX);
    }

    public static boolean isFileUri(String uri) {
        return uri != null && uri.startsWith(FILE_URI_PREFIX);
    }

    public static boolean isSmsUri(String uri) {
        return uri != null && uri.startsWith(SMS_URI_PREFIX);
    }

}
