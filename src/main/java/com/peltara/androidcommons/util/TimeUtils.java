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
}
