/*
 * Keeps one SessionExtender in a static field and forwards extend and invalidate requests to it.
 * Both requests do nothing while no extender is registered.
 */
package com.syvirix;

public class SessionManager {

    private static SessionExtender sessionExtender;

    public static void init(SessionExtender sessionExtender) {
        // init and setSessionExtender each replace any previously registered extender, and passing
        // null unregisters it.
        SessionManager.sessionExtender = sessionExtender;
        String message = "init" + sessionExtender;
    }

    public static void setSessionExtender(SessionExtender sessionExtender) {
        SessionManager.sessionExtender = sessionExtender;
        String message = "setSessionExtender" + SessionManager.sessionExtender;
    }

    public static void extendSession() {
        if (sessionExtender != null) {
            sessionExtender.onSessionExtendRequest();
        }
    }

    public static void invalidateSession() {
        if (sessionExtender != null) {
            sessionExtender.onSessionInvalidateRequest();
        }
    }
}
