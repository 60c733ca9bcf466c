/*
 * Holds the data and server URL of one remote management session, with an attempt counter and a
 * status set by callers. Validity depends on the data's expiry timestamp and, after refreshExpiry
 * has run, also on a local expiry fixed at that moment.
 */
package com.sylatix.mpsdk.remotemanagement.session;

import com.sylatix.mpsdk.componentinterface.crypto.SessionData;
import com.sylatix.mpsdk.utils.TimeUtils;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.util.Date;
import java.util.regex.Pattern;

public class RemoteSession {

    private final LogUtils logger = LogUtils.getInstance("REMOTE MANAGEMENT | " + RemoteSession.class.getName());

    private int attempts;
    private int status;
    private String serverUrl;
    private SessionData sessionData;

    private String formattedExpiry;
    private boolean expiryComputed = false;

    public RemoteSession(SessionData data, String serverUrl) {
        sessionData = data;
        expiryComputed = false;

        // Default to https when no scheme is given.
        if (!Pattern.matches("(\\W*((?i)https?(?-i))\\W*:\\/\\/?).*$", serverUrl)) {
            // A URL that starts with http or https in any case, optionally after non-word
            // characters, followed by a colon and one or two slashes, is kept; anything else, such
            // as a bare host name, gets this prefix.
            serverUrl = "https://" + serverUrl;
        }

        this.serverUrl = serverUrl;
        this.attempts = 0;
        this.status = 0;
    }

    public final int getAttempts() {
        return attempts;
    }

    public final String getServerUrl() {
        return serverUrl;
    }

    public final SessionData getSessionData() {
        return sessionData;
    }

    public final int getStatus() {
        return status;
    }

    public final void refreshExpiry() {
        if(!expiryComputed) {
            // Computed only on the first call: with getValidForSeconds of 300, the expiry is now
            // plus 300000 ms, and later calls keep that value.
            long expiry = new Date().getTime() + sessionData.getValidForSeconds() * 1000;
            formattedExpiry = TimeUtils.getFormattedDate(new Date(expiry));
            expiryComputed = true;
        }
    }

    public final boolean isValid() {
        SessionData data = sessionData;
        if (data == null || !TimeUtils.isBefore(data.getExpiryTimestamp())) {
            return false;
        }

        // Until refreshExpiry has run, only the data's own timestamp counts.
        return !expiryComputed || TimeUtils.isBefore(formattedExpiry);
    }

    public final void incrementAttempts() {
        attempts++;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

}
