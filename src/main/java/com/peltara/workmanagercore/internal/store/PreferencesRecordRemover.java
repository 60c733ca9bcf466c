/*
 * Deletes one stored execution record by removing its key from SharedPreferences.
 */
package com.peltara.workmanagercore.internal.store;

import android.content.SharedPreferences;

import com.google.gson.Gson;

public class PreferencesRecordRemover implements ExecutionRecordRemover {
    private final SharedPreferences preferences;

    public PreferencesRecordRemover(SharedPreferences sharedPreferences, Gson gson) {
        this.preferences = sharedPreferences;
    }

    /**
     * apply() changes the in-memory preferences at once and writes to disk in the background, so
     * remove neither blocks nor reports failure.
     */
    @Override
    public void remove(String key) {
        this.preferences.edit().remove(key).apply();
    }
}
