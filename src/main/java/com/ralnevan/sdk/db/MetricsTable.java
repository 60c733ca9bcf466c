package com.ralnevan.sdk.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * Table class.
 */
public class MetricsTable implements Table {

    /**
     * The constant TABLE_NAME.
     */
    public static final String TABLE_NAME = "stats";

    /**
     * The constant COLUMN_ROWID.
     */
    public static final String COLUMN_ROWID = "_id";

    /**
     * The constant COLUMN_ACTION.
     */
    public static final String COLUMN_ACTION = "action";

    /**
     * The constant COLUMN_BODY.
     */
    public static final String COLUMN_BODY = "value";

    /**
     * The constant COLUMN_TS.
     */
    public static final String COLUMN_TS = "timestamp";

    /**
     * action must be non-null; value and timestamp may be null, and timestamps are stored as ISO
     * 8601 text. "if not exists" lets onCreate run against an existing table.
     */
    private static final String DATABASE_CREATE = "create table if not exists "
            + TABLE_NAME + " (" + COLUMN_ROWID + " integer primary key "
            + "autoincrement, " + COLUMN_ACTION + " text not null, "
            + COLUMN_BODY + " text, " + COLUMN_TS + " text"
            + ");";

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
        // Any version change drops and recreates the table, so all stored metrics are lost
        // whatever the two version numbers are.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(database);
    }
}
