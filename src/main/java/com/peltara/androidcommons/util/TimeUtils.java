package com.peltara.androidcommons.util;

/**
 * Time arithmetic on wall-clock milliseconds.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** True when more than the given minutes have passed since timeMillis. */
    public static boolean isOlderThanMinutes(long timeMillis, int minutes) {
        return System.currentTimeMillis() - timeMillis > minutes * 60_000L;
    }

    /** True when more than the given days have passed since timeMillis. */
    public static boolean isOlderThanDays(long timeMillis, int days) {
        return System.currentTimeMillis() - timeMillis > days * 86_400_000L;
    }
}
