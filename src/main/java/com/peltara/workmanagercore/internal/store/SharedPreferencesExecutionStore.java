/*
 * Keeps each name's run count and last run timestamp as two SharedPreferences entries whose keys
 * add a fixed suffix to the name. For example, "sync" is stored as "sync.executionCount" and
 * "sync.lastExecutionTimestamp". Absent entries read as 0, and remove deletes both entries in one
 * edit.
 */
package com.peltara.workmanagercore.internal.store;

import android.content.SharedPreferences;

public class SharedPreferencesExecutionStore implements ExecutionStore {
    private SharedPreferences preferences;
    
    public SharedPreferencesExecutionStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Every method builds its keys through these two overridable methods, so a subclass that
     * renames keys keeps reads, writes and removal consistent.
     */
    protected String executionCountKey(String key) {
        return key + ".executionCount";
    }

    protected String lastExecutionTimestampKey(String key) {
        return key + ".lastExecutionTimestamp";
    }
    
    @Override
    public void incrementExecutionCount(String key) {
        String keyPrefix = this.executionCountKey(key);
        // A missing count reads as 0, so the first increment stores 1.
        int existing = this.preferences.getInt(keyPrefix, 0);
        this.preferences.edit().putInt(this.executionCountKey(key), existing + 1).apply();
    }
    
    @Override
    public long getLastExecutionTimestamp(String key) {
        return this.preferences.getLong(this.lastExecutionTimestampKey(key), 0);
    }

    @Override
    public void setLastExecutionTimestamp(String key, long report) {
        this.preferences.edit().putLong(this.lastExecutionTimestampKey(key), report).apply();
    }

    @Override
    public int getExecutionCount(String key) {
        return this.preferences.getInt(this.executionCountKey(key), 0);
    }

    @Override
    public void remove(String key) {
        this.preferences.edit()
            .remove(this.lastExecutionTimestampKey(key))
            .remove(this.executionCountKey(key))
            .apply();
    }

}
