package com.peltara.fsm.core;

/**
 * Path strings as the monitor keeps them: normalized paths have no repeated or trailing separator
 * (but "/" stays "/"); a prefix form ends in one separator, so "/a/" covers "/a/b" but not "/ab".
 */
public final class PathUtil {
    private PathUtil() {
    }

    public static String normalize(String path) {
        String normalized = path.replaceAll("/{2,}", "/");
        while (normalized.length() > 1 && normalized.endsWith("/")) {
            normalized = normalized.substring(0, normalized.length() - 1);
        }
        return normalized;
    }

    public static String toPrefix(String path) {
        String normalized = normalize(path);
        return normalized.endsWith("/") ? normalized : normalized + "/";
    }

    public static String fromPrefix(String prefix) {
        return normalize(prefix);
    }
}
