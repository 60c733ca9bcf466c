/*
 * Keeps one token string per auth id in a private SharedPreferences file. Writes use apply, so the
 * in-memory value changes at once while the disk write is queued.
 */
package com.peltara.restclient.internal;

import android.content.Context;
import android.content.SharedPreferences;

/** Service tokens by auth id, kept in the "auth_token_shared_prefs" file. */
public final class AuthTokenStore {
    private final SharedPreferences prefs;

    public AuthTokenStore(Context context) {
        prefs = context.getSharedPreferences("auth_token_shared_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Returns null when no token is kept for this id, which tells the token manager to fetch one.
     */
    public String get(String authId) {
        return prefs.getString(authId, null);
    }

    public void put(String authId, String token) {
        prefs.edit().putString(authId, token).apply();
    }

    public void remove(String authId) {
        prefs.edit().remove(authId).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
