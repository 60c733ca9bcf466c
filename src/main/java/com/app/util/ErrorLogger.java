package com.app.util;

import android.util.Log;

/** The app's error log: an exception that a screen caught and carries on after. */
public class ErrorLogger {
    private static final String TAG = "iMobile";

    public static void log(Throwable e) {
        Log.e(TAG, Log.getStackTraceString(e));
    }
}
