/*
 * Sends text to logcat: plain messages at debug level, and anything with a throwable or sent
 * through logException at error level with its stack trace. Calls without a tag use the SDK-wide
 * tag.
 */
package com.ralnotec.sdk.utilities;

import android.util.Log;

/**
 * The SDK's log: messages go to logcat under their tag, exceptions with their stack trace.
 */
public class Logger {

    private static final String TAG = "NucleiSdk";

    public static void log(Object message) {
        log(TAG, message);
    }

    public static void log(String tag, Object message) {
        // String.valueOf turns a null message into the text "null" instead of throwing.
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String tag, String message, Throwable throwable) {
        // Despite its name, this overload logs at error level, the same as logException.
        logException(tag, message, throwable);
    }

    public static void log(Throwable throwable) {
        logException(TAG, throwable);
    }

    public static void log(String tag, Throwable throwable) {
        logException(tag, throwable);
    }

    public static void logException(Throwable throwable) {
        logException(TAG, throwable);
    }

    public static void logException(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    public static void logException(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }

    /**
     * No throwable here, so only the message is written at error level.
     */
    public static void logException(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
