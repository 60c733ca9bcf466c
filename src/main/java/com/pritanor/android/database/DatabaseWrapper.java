/*
 * Every query, insert, update and delete goes through getDatabase. A failed open is logged on each
 * call and becomes a value callers test for: a null cursor, row id -1, or 0 rows changed.
 */
package com.pritanor.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pritanor.android.logger.Logger2;

/**
 * The SDK's tables reach their database through this: it opens the helper's database on each
 * call, and yields null (and no rows changed) when the database cannot be opened.
 */
public final class DatabaseWrapper {

    private final SQLiteOpenHelper helper;

    public DatabaseWrapper(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase getDatabase() {
        try {
            // The writable handle serves reads too. SQLiteOpenHelper keeps the opened database, so
            // only the first call pays for opening it.
            return helper.getWritableDatabase();
        } catch (Throwable e) {
            Logger2.INSTANCE.logException(e);
            return null;
        }
    }

    public Cursor rawQuery(String query, String[] selectionArgs) {
        SQLiteDatabase db = getDatabase();
        // The caller must close the cursor. Null means the database could not be opened, which is
        // not the same as an empty result.
        return db != null ? db.rawQuery(query, selectionArgs) : null;
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        SQLiteDatabase db = getDatabase();
        // -1 is also what SQLiteDatabase.insert returns when the insert fails, so callers check a
        // single value for both cases.
        return db != null ? db.insert(table, nullColumnHack, values) : -1;
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        SQLiteDatabase db = getDatabase();
        return db != null ? db.update(table, values, whereClause, whereArgs) : 0;
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        SQLiteDatabase db = getDatabase();
        return db != null ? db.delete(table, whereClause, whereArgs) : 0;
    }
}
