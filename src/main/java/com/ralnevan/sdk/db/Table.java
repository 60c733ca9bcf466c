package com.ralnevan.sdk.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * A table of the SDK's database: creates itself and rebuilds itself on a version change.
 */
public interface Table {

	void onCreate(SQLiteDatabase database);

	void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion);
}
