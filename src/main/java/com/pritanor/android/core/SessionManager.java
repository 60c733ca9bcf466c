package com.pritanor.android.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the SDK may work in this app: kept in the SDK's preferences ("smt_sdk_enabled"), on
 * until disabled.
 */
public final class SessionManager {

    static final String PREFS_NAME = "smt_preferences";
    static final String KEY_ENABLED = "smt_sdk_enabled";

    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void enable() {
        preferences.edit().putBoolean(KEY_ENABLED, true).apply();
    }

    public void disable() {
        preferences.edit().putBoolean(KEY_ENABLED, false).apply();
    }
}
