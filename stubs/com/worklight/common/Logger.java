// Stand-in for IBM MobileFirst (com.worklight), which no registry serves: its logger, which takes the context
// that it logs for.
package com.worklight.common;

import android.content.Context;

public class Logger {
    private static Context context;

    public static void setContext(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }
}
