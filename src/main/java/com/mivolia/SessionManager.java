/*
 * Holds a single process-wide SessionListener; extendSession forwards to it and does nothing until
 * setListener supplies a non-null one.
 */
package com.mivolia;

public class SessionManager {

    private static SessionListener listener;


    public static void extendSession() {
        if (listener != null) {
            listener.onSessionExtendRequest();
        }
    }

    public static SessionListener getListener() {
        return listener;
    }

    public static void setListener(SessionListener sessionListener) {
        listener = sessionListener;
    }
}
