package com.pelvinex.cbp.sdk;

import android.util.Log;

/** The Visa payment SDK's logger, writing to the Android log. */
public final class Logger2 {
    private Logger2() {
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
