package com.cyralia.c;

import android.util.Log;

/**
 * Traces the keyboard's steps: each call logs the method that made it.
 */
public final class Logger2 {

    private Logger2() {
    }

    public static void log() {
        StackTraceElement[] st = new Throwable().getStackTrace();
        if (st.length > 1) {
            Log.d("iMobileKey", st[1].getClassName() + "." + st[1].getMethodName());
        }
    }
}
