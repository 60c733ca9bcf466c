/*
 * Defines the SQLite table "TagQueue" for queued tag tasks, each row holding an autoincrement _id,
 * a required task text and an optional extra text. Because the create statement uses "if not
 * exists", onCreate can run against a database that already has the table. onUpgrade drops the
 * table, discarding any queued tasks, and then recreates it empty.
 */
package com.ralnevan.sdk.db;

import android.database.sqlite.SQLiteDatabase;

public class TagTasksTable implements TasksTable {
    public static final String TABLE_NAME = "TagQueue";
    /**
     * SQL create statement
     */
    private static final String DATABASE_CREATE = "create table if not exists "
            + TABLE_NAME + " (" + "_id" + " integer primary key "
            + "autoincrement , " + "task" + " text not null, "
            + "extra" + " text " + ");";


    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion,
                          int newVersion) {
        String message = "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data";
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(database);
    }
}
