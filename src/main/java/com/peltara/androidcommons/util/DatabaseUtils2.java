/*
 * Checks for and deletes a named app database, locating its file through Context.getDatabasePath.
 */
package com.peltara.androidcommons.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public final class DatabaseUtils2 {
    public static boolean databaseExists(Context context, String name) {
        File dbFile = context.getDatabasePath(name);
        return dbFile.exists();
    }

    // Returns true when the database is already absent
    public static boolean deleteDatabase(Context context, String name) {
        File dbFile = context.getDatabasePath(name);
        // The short-circuit skips SQLiteDatabase.deleteDatabase when no file exists.
        return !dbFile.exists() || SQLiteDatabase.deleteDatabase(dbFile);
    }
}
