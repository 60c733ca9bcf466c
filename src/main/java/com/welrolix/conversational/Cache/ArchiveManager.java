/*
 * Static shortcuts that start an AsyncTask to write a JSONArray to a path or to read that path
 * back; both return at once.
 */
package com.welrolix.conversational.Cache;

import org.json.JSONArray;

public class ArchiveManager {

    public static void Archive(String path, JSONArray array) {
        new ArchiveTask(path).execute(array);
    }

    public static void Unarchive(String path, OnUnarchived onUnarchived) {
        new UnarchiveTask(path, onUnarchived).execute();
    }

}
