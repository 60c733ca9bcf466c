package com.peltara.rootdetectioncore.engine;

import java.util.HashMap;
import java.util.Map;

/**
 * The quick (local) root check's rules. The scanner hands over hashed values (SHA-256 hex through
 * h.m.g.c.b.e): a device property as "hash(key):hash(value)" and a file as the hash of its absolute
 * path. A match returns the name of the rule that matched, no match returns null.
 */
public final class RootDetector {

    // Properties of a debuggable, insecure or test-signed build.
    private static final String[][] PROPERTY_RULES = {
            {"ro.debuggable", "1"},
            {"ro.secure", "0"},
            {"ro.build.tags", "test-keys"},
            {"service.adb.root", "1"},
            {"ro.build.selinux", "0"},
    };

    // Where su, Superuser, Magisk, Xposed and busybox are installed on rooted devices.
    private static final String[] FILE_RULES = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/sbin/su",
            "/vendor/bin/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
            "/system/bin/failsafe/su", "/system/sd/xbin/su", "/system/xbin/daemonsu",
            "/system/app/Superuser.apk", "/system/app/SuperSU.apk", "/system/app/Kinguser.apk",
            "/sbin/magisk", "/sbin/.magisk", "/system/bin/magisk", "/data/adb/magisk",
            "/system/xbin/busybox", "/system/bin/busybox", "/system/framework/XposedBridge.jar",
            "/dev/.flashfire",
    };

    private static final Map<String, String> PROPERTIES = new HashMap<>();
    private static final Map<String, String> FILES = new HashMap<>();

    static {
        for (String[] rule : PROPERTY_RULES) {
            PROPERTIES.put(h.m.g.c.b.e(rule[0]) + ':' + h.m.g.c.b.e(rule[1]), "property:" + rule[0]);
        }
        for (String path : FILE_RULES) {
            FILES.put(h.m.g.c.b.e(path), "file:" + path);
        }
    }

    public static String matchProperty(final String hashedProperty) {
        return hashedProperty == null ? null : PROPERTIES.get(hashedProperty);
    }

    public static String matchFile(final String hashedPath) {
        return hashedPath == null ? null : FILES.get(hashedPath);
    }
}
