/*
 * Writes messages at debug level and throwables at error level to Android's log.
 */
package com.ralnotec.gpsprovider.logger;

import android.util.Log;

/** The default logger: Android's log. */
public class Logger implements ILogger {
    @Override
    public void log(String tag, String message) { Log.d(tag, message); }

    /**
     * String.valueOf turns a null throwable into the text null instead of throwing.
     */
    @Override
    public void log(String tag, Throwable throwable) { Log.e(tag, String.valueOf(throwable), throwable); }
}
