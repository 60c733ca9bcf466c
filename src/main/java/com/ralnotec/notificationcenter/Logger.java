/*
 * Sends notification-center messages to Android's log: plain values at debug level, and throwables
 * at error level with their stack trace.
 */
package com.ralnotec.notificationcenter;

import android.util.Log;

/**
 * The notification center's log, to logcat.
 */
public class Logger {

    private static final String TAG = "NotificationCenter";

    public static void log(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void log(Throwable throwable) {
        logException(TAG, throwable);
    }

    /**
     * String.valueOf makes the log message the throwable's toString, or "null" for a null
     * throwable.
     */
    public static void logException(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }
}
