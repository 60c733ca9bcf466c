package com.ralnevan.sdk.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * Persistent queue of registration tasks. Each row holds a non-null task and optional extra text;
 * autoincrement ids rise in insertion order.
 */
public class RegistrationTasksTable implements TasksTable {

    public static final String TABLE_NAME = "RegistrationQueue";

    /**
     * SQL create statement
     */
    private static final String DATABASE_CREATE = "create table if not exists "
            + TABLE_NAME + " (" + "_id" + " integer primary key "
            + "autoincrement , " + "task" + " text not null, "
            + "extra" + " text " + ");";

    /**
     * On create.
     *
     * @param database the Database
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    /**
     * On upgrade.
     *
     * @param database   the Database
     * @param oldVersion the oldVersion
     * @param newVersion the newVersion
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion,
                          int newVersion) {
        String message = "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data";
        // Any upgrade drops the table, discarding queued registration tasks.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(database);
    }
}
