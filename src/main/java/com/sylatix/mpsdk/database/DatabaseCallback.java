package com.sylatix.mpsdk.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Callback for SQLite database creation and upgrade.
 */
public interface DatabaseCallback {

    /**
     * Upgrades the database.
     *
     * @param database   database instance
     * @param oldVersion older version number
     */
    void onUpgrade(SQLiteDatabase database, int oldVersion);

    /**
     * Creates the database.
     *
     * @param database database instance
     */
    void onCreate(SQLiteDatabase database);
}
