/*
 * Deletes the stored record under one key; PreferencesRecordRemover backs it with
 * SharedPreferences.
 */
package com.peltara.workmanagercore.internal.store;

public interface ExecutionRecordRemover {
    void remove(String executionKey);
}
