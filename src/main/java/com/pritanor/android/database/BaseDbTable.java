/*
 * Base for table helpers: it holds the DatabaseWrapper and forwards raw queries and whole-table
 * deletes to it, leaving schema creation to each subclass's createTable.
 */
package com.pritanor.android.database;

import android.database.Cursor;

public abstract class BaseDbTable {
    private final DatabaseWrapper dbWrapper;

    public BaseDbTable(DatabaseWrapper wrapper) {
        this.dbWrapper = wrapper;
    }

    /** Creates the subclass's table if it doesn't exist yet. */
    public abstract void createTable();

    public final Cursor rawQuery(String query, String[] selectionArg) {
        return this.dbWrapper.rawQuery(query, selectionArg);
    }

    public final void clearTable(String tableName) {
        this.dbWrapper.delete(tableName, null, null);
    }

    /**
     * Same as rawQuery with null arguments, for queries that contain no ? placeholders.
     */
    public final Cursor rawQueryWithoutArgs(String query) {
        return this.dbWrapper.rawQuery(query, null);
    }
}
