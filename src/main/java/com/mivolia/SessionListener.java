/*
 * Callbacks through which session and SDK events reach the host; SessionManager stores one
 * listener instance.
 */
package com.mivolia;

import android.os.Bundle;

import org.json.JSONObject;

public interface SessionListener {
    void onSessionExtendRequest();
    void onSessionInvalidateRequest();
    void onNotification(String name, Bundle bundle);
    void onUserDataChanged(JSONObject data);
    void onMessage(String from);
    void onError(String error);
}
