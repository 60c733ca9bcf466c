/*
 * Callbacks that SessionManager invokes to extend or invalidate a session.
 */
package com.syvirix;

public interface SessionExtender {
    void onSessionExtendRequest();
    void onSessionInvalidateRequest();
}
