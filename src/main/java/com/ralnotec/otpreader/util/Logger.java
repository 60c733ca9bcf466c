/*
 * Logging entry points for the reader classes, where log(Object) forwards to the tagged overload
 * with the Application class's simple name as tag. Helper joins that prefix and a caller tag with
 * "-", so tag "RxTimer" becomes "Application-RxTimer".
 */
package com.ralnotec.otpreader.util;

import android.app.Application;

public class Logger {

    private static final String DELIMITER = "-";
    private static final String PREFIX_TAG = Application.class.getSimpleName();
    private final Helper helper;

    public Logger() {
        helper = new Helper();
    }

    /**
     * Lets callers supply their own Helper.
     */
    public Logger(Helper helper) {
        this.helper = helper;
    }

    public void log(String tag, Object object) {
    }

    public void log(Object object) {
        log(PREFIX_TAG, object);
    }

    public void log(String tag, String message, Throwable throwable) {
    }

    public static class Helper {
        void logDebug(String tag, Object object) {
            String customTag = PREFIX_TAG + DELIMITER + tag;
            String msg = object + "";
        }

        void logDebug(String tag, String message, Throwable throwable) {
            String customTag = Application.class.getSimpleName() + DELIMITER + tag;
        }
    }
}
