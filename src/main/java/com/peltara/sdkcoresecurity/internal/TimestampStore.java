/*
 * Stores the policy's last-update timestamp as a long under one key in a named preferences store,
 * and accepts every schedule request.
 */
package com.peltara.sdkcoresecurity.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltara.androidcommons.util.PreferencesProvider;
import com.peltara.policymanager.PolicyTimestampStore;

public class TimestampStore implements PolicyTimestampStore {
    private final h.m.l.a.b log = h.m.l.a.c.g(TimestampStore.class);

    final PreferencesProvider prefs;

    public TimestampStore(Context context) {
        this(new PreferencesProvider(context, "appdefense-settingsprovider"));
    }

    private TimestampStore(PreferencesProvider preferencesProvider) {
        prefs = preferencesProvider;
    }

    @Override
    public boolean requestSchedule(boolean scheduleRequested) {
        // Returns true whatever the argument, so this store never refuses a schedule.
        return true;
    }

    @Override
    public void setLastUpdated(long timestamp) {
        SharedPreferences.Editor editor = prefs.getEditor();
        editor.putLong("timestamp", timestamp);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after sees the new value, but a crash before the write can lose it.
        editor.apply();
    }

    @Override
    public long getLastUpdated() {
        // Returns 0 when no timestamp has been stored yet.
        return prefs.getPreferences().getLong("timestamp", 0);
    }
}
