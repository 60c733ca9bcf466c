package com.peltara.micropush.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * Ensures that we don't process the same micropush twice
 */
final class JtiReplayChecker implements com.peltara.micropush.ReplayGuard {

    final SharedPreferences preferences;

    JtiReplayChecker(@NonNull Context context) {
        this(context.getSharedPreferences("micropushJtiSharedPrefs", 0));
    }

    private JtiReplayChecker(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Ensures the micropush is fresh by the given jti. If the jti is less than or equal to the
     * last one we've seen, it will return false
     *
     * @param jti The jti from the current micropush
     * @return Whether the micropush matches the jti for freshness
     */
    @Override
    public final boolean isFresh(long jti) {
        // Reads the key that PreferencesTokenStore writes. With nothing recorded, the floor is 0,
        // so only positive jtis pass. For example, if the last recorded jti is 41, then 42 is
        // fresh and 41 is not.
        return jti > preferences.getLong("micropushJtiPrefsKey", 0L);
    }
}
