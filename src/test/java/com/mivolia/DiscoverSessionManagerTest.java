/*
 * Checks SessionManager's static listener slot. extendSession with no listener returns without
 * effect, and once a listener is set each call reaches its onSessionExtendRequest.
 */
package com.mivolia;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.json.JSONObject;
import org.junit.Test;

/** The host hands the Discover SDK its session listener through SessionManager. */
public class DiscoverSessionManagerTest {
    @Test
    public void extendReachesTheListenerOnlyOnceSet() {
        final int[] extended = new int[1];
        // The slot is static and shared, so it is reset to null first to start from a known state.
        SessionManager.setListener(null);
        SessionManager.extendSession();
        SessionManager.setListener(new SessionListener() {
            @Override public void onSessionExtendRequest() { extended[0]++; }
            @Override public void onSessionInvalidateRequest() { }
            @Override public void onNotification(String name, Bundle bundle) { }
            @Override public void onUserDataChanged(JSONObject data) { }
            @Override public void onMessage(String from) { }
            @Override public void onError(String error) { }
        });
        SessionManager.extendSession();
        // A count of 1 shows that the call made while no listener was set was not replayed later.
        assertEquals(1, extended[0]);
    }
}
