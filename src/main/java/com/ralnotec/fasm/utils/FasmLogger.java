/*
 * Static logging entry points that prefix a fixed TAG to each caller tag. The debug variants and
 * the three-argument logException build their tag only after checking that the WebSDKLoadManager
 * singleton exists and that its callback's shouldEnableLogs returns true; the remaining variants
 * build theirs unconditionally.
 */
package com.ralnotec.fasm.utils;

import android.util.Log;

import com.ralnotec.fasm.WebSDKLoadManager;

public class FasmLogger {
    public static final String TAG = "FasmLogger";

    /**
     * Passes TAG itself as the caller tag, so the combined tag contains TAG twice.
     */
    public static void logD(final Object message) {
        logD(TAG, message);
    }

    public static void logD(final String callerTag,
                            final Object message) {
        if (WebSDKLoadManager.getInstance() != null) {
            if (WebSDKLoadManager.getInstance().getCallback().shouldEnableLogs()) {
                String TAG_CALLER_CONCAT = TAG + " " + callerTag;
                // Concatenating with "" turns any object into a string, including null (which
                // becomes "null"), without calling toString on a null reference.
                String messageString = "" + message;
            }
        }
    }

    public static void logD(final String callerTag,
                            final String message,
                            final Throwable ex) {
        if (WebSDKLoadManager.getInstance() != null) {
            if (WebSDKLoadManager.getInstance().getCallback().shouldEnableLogs()) {
                String TAG_CALLER_CONCAT = TAG + " " + callerTag;
            }
        }
    }

    /**
     * Delegates with TAG as the caller tag. BasicUtils sends its checksum failures here.
     */
    public static void logException(final Throwable ex) {
        logException(TAG, ex);
    }

    public static void logException(final String callerTag,
                                    final Throwable ex) {
        String TAG_CALLER_CONCAT = TAG + " " + callerTag;
        String exceptionString = Log.getStackTraceString(ex);
    }

    public static void logException(final String callerTag,
                                    final String message) {
        String TAG_CALLER_CONCAT = TAG + " " + callerTag;
    }

    public static void logW(final String callerTag,
                            final String message,
                            final Throwable ex) {
        String TAG_CALLER_CONCAT = TAG + " " + callerTag;

        if (WebSDKLoadManager.getInstance() == null
                || !WebSDKLoadManager.getInstance().getCallback().shouldEnableLogs()) {
            String exceptionString = Log.getStackTraceString(ex);
        }
    }

    /**
     * Whatever the logging switch says, the throwable is always forwarded to the single-argument
     * logException.
     */
    public static void logException(final String callerTag, final String message, final Throwable ex) {
        if (WebSDKLoadManager.getInstance() != null) {
            if (WebSDKLoadManager.getInstance().getCallback().shouldEnableLogs()) {
                String TAG_CALLER_CONCAT = TAG + " " + callerTag;
            }
        }
        logException(ex);
    }

    public static void logI(final String callerTag, final String message) {
        String TAG_CALLER_CONCAT = TAG + " " + callerTag;
    }
}
