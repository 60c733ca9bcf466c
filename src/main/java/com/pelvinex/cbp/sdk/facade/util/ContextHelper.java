package com.pelvinex.cbp.sdk.facade.util;

import android.content.Context;

/** The card SDK's application context, kept when the SDK is set up (EvdeliaSdk.getInstance). */
public final class ContextHelper {
    private static Context applicationContext;

    private ContextHelper() {
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
