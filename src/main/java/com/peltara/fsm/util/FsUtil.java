package com.peltara.fsm.util;

import java.io.Closeable;
import java.io.IOException;

/** Small helpers of the file-system monitor's readers. */
public final class FsUtil {
    private FsUtil() {
    }

    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** Closes and drops any IOException; null is ignored. */
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /** Number of names in a path or prefix: "/" is 0, "/a/b" and "/a/b/" are 2. */
    public static int depth(String path) {
        int depth = 0;
        for (String name : path.split("/")) {
            if (!name.isEmpty()) {
                depth++;
            }
        }
        return depth;
    }

    /** The path as the log may show it: only with debug logging on. */
    public static String describe(org.slf4j.Logger log, String path) {
        return log.isDebugEnabled() ? path : "* Path hidden *";
    }
}
