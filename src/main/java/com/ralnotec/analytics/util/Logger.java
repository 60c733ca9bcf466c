/*
 * Static logging helpers gated by one debug flag set through setShouldDebug; the exception
 * overloads all funnel into the three-argument log, and logTime reports the milliseconds elapsed
 * since its previous call.
 */
package com.ralnotec.analytics.util;

public class Logger {

    private static final String TAG = Logger.class.getName();

    /**
     * Defaults to false until setShouldDebug is called, so logging is off by default.
     */
    private static boolean shouldDebug;
    /**
     * Shared by every caller of logTime and starting at 0, so the first reported difference equals
     * the current epoch time in milliseconds.
     */
    private static long previousTime;

    public static void log(Object msg) {
        log(TAG, msg);
    }

    public static void log(String TAG, Object msg) {
        if (shouldDebug)
            String.valueOf(msg);
    }

    public static void logException(String TAG, String message, Throwable throwable) {
        log(TAG, message, throwable);
    }

    public static void log(String TAG, String message, Throwable throwable) {
        if (shouldDebug)
            ;
    }

    public static void logTime(String tag) {
        long currentTime = System.currentTimeMillis();
        // The message string is built even when debugging is off, since the flag is checked only
        // inside log.
        Logger.log("=== Time Logger: " + tag + ", currentTime: " + currentTime + " ms, Difference: " + (currentTime - previousTime));
        previousTime = currentTime;
    }


    public static void logException(Throwable throwable) {
        logException(TAG, throwable);
    }

    public static void logException(String TAG, Throwable throwable) {
        logException(TAG, "", throwable);
    }

    public static void setShouldDebug(boolean shouldDebug) {
        Logger.shouldDebug = shouldDebug;
    }
}
