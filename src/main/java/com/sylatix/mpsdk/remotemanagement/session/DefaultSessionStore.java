/*
 * Keeps one RemoteSession in memory and replaces it only when the stored one is missing, has no
 * data, is no longer valid, or has a different session code.
 */
package com.sylatix.mpsdk.remotemanagement.session;

import com.sylatix.mpsdk.utils.log.LogUtils;

import java.util.Arrays;

public class DefaultSessionStore implements SessionStore {

    private final LogUtils logger = LogUtils.getInstance("REMOTE MANAGEMENT | " + DefaultSessionStore.class.getName());
    private RemoteSession session;

    @Override
    public final void setSession(RemoteSession session) {

        // Keep the current session if it is still valid and has the same session code.
        if (this.session == null || this.session.getSessionData() == null || !this.session.isValid() ||
                !Arrays.equals(this.session.getSessionData().getSessionCode(), session.getSessionData().getSessionCode())) {

            // Keeping the existing object preserves its attempts, status and computed expiry;
            // Arrays.equals compares the two codes element by element.
            this.session = session;
        }
    }

    @Override
    public final RemoteSession getSession() {
        return session;
    }

    @Override
    public final void clear() {
        this.session = null;
    }
}
