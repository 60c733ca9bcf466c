/*
 * Holds one RemoteSession that the request queue reads and clears.
 */
package com.sylatix.mpsdk.remotemanagement.session;

public interface SessionStore {

    void setSession(RemoteSession session);

    RemoteSession getSession();

    /**
     * Clears/resets current session.
     */
    void clear();
}
