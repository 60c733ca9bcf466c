package com.peltara.newsroom.storage;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore {
    // type of preference storage to use
    private static final int MODE_PRIVATE = 0;

    // file name to store within the context
    private static final String PREFERENCES_FILE = "newsroom";

    // persistance keys for state data stored across restarts
    private static final String PERSISTANCE_KEY_OS_VERSION = "stored_os_version";

    public final SharedPreferences prefs;

    public PrefsStore(Context context) {
        this(context.getSharedPreferences(PREFERENCES_FILE, MODE_PRIVATE));
    }

    private PrefsStore(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    public final void saveOsVersion(int version) {
        // apply() writes to disk asynchronously; reads through prefs see the new value at once.
        prefs.edit().putInt(PERSISTANCE_KEY_OS_VERSION, version).apply();
    }

    public final void clear() {
        // Removes every key in the "newsroom" file, not only the OS version.
        prefs.edit().clear().apply();
    }
}
