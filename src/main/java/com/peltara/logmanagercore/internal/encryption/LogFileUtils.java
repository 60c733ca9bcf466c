/*
 * Derives sibling paths from a log file's name: adding ".lck" gives its lock marker and ".tmp" its
 * temporary copy, so app.log pairs with app.log.lck and app.log.tmp.
 */
package com.peltara.logmanagercore.internal.encryption;

import java.io.File;

public final class LogFileUtils {

    private static String lockSuffix = ".lck";
    private static String tempSuffix = ".tmp";

    public static boolean isLocked(File file) {
        File lockfile = new File(file.getParent() + File.separator
                + file.getName() + lockSuffix);
        return lockfile.exists();
    }

    /**
     * Returns whether the rename onto the original path succeeded.
     */
    public static boolean replaceWith(File parent, File tempFile) {
        parent.delete();
        return tempFile.renameTo(parent);
    }

    public static File tempFileFor(File file) {
        return new File(file.getParent() + File.separator
                + file.getName() + tempSuffix);
    }

}
