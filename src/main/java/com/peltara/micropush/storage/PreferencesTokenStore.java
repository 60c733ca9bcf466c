/*
 * Keeps command state in two SharedPreferences files. The last accepted jti goes under the same
 * file name and key that JtiReplayChecker reads, and a static token goes in the app's default
 * preferences. Writes use apply, so they are asynchronous, and clear wipes only the jti file and
 * leaves the token.
 */
package com.peltara.micropush.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

public class PreferencesTokenStore implements com.peltara.micropush.CommandStateStore {
    private final SharedPreferences jtiPrefs;
    private final SharedPreferences tokenPrefs;

    public PreferencesTokenStore(@NonNull Context context) {
        this(context.getSharedPreferences("micropushJtiSharedPrefs", 0),
                PreferenceManager.getDefaultSharedPreferences(context));
    }

    private PreferencesTokenStore(@NonNull SharedPreferences jtiPreferences,
                                  @NonNull SharedPreferences tokenPreferences) {
        jtiPrefs = jtiPreferences;
        tokenPrefs = tokenPreferences;
    }


    @Override
    public void recordJti(long jti) {
        jtiPrefs.edit().putLong("micropushJtiPrefsKey", jti).apply();
    }

    @Override
    public long getLastJti() {
        // Gives 0 when no jti was recorded, so any jti above zero then counts as fresh.
        return jtiPrefs.getLong("micropushJtiPrefsKey", 0L);
    }

    @Override
    public String getToken() {
        // Empty string when no token has been set.
        return tokenPrefs.getString("SmsStaticToken", "");
    }

    @Override
    public void clear() {
        jtiPrefs.edit().clear().apply();
    }

    @Override
    public void setToken(@NonNull String token) {
        tokenPrefs.edit().putString("SmsStaticToken", token).apply();
    }
}
