/*
 * Records, in a synced_threats table, which threat guids have already been synced for each sync
 * type. createTable builds the table, and isSynced looks for a row matching both the guid and the
 * status name.
 */
package com.peltara.threatcore.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

/**
 * A store of threats that have been synced, keyed by guid and sync type.
 */
public final class SyncedThreatStore {

    static final h.m.l.a.b log = h.m.l.a.c.g(SyncedThreatStore.class);

    final SQLiteDatabase db;

    public SyncedThreatStore(SQLiteDatabase mDb) {
        db = mDb;
    }

    /**
     * If table creation fails, the error is logged and swallowed; the transaction is marked
     * successful only after execSQL succeeds, so otherwise endTransaction rolls it back.
     */
    public static final void createTable(SQLiteDatabase db) {
        try {
            db.beginTransaction();
            db.execSQL(
                    "\n                CREATE TABLE synced_threats (\n                    _id INTEGER PRIMARY KEY autoincrement,\n                    sync_type TEXT NOT NULL,\n                    guid TEXT NOT NULL)\n            "
            );
            db.setTransactionSuccessful();
        } catch (SQLiteException e) {
            log.error("Failed to create table: ".concat(String.valueOf(e)));
            return;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Matches sync_type against the enum's name(), so stored values must use that exact spelling;
     * returns true when at least one row matches.
     */
    public final boolean isSynced(String guid, ThreatStatus syncType) {
        String[] projection = new String[] { "guid" };
        String selection = "guid=? AND sync_type=?";
        String[] selectionArgs = new String[]{ guid, syncType.name() };

        Cursor cursor =
                db.query("synced_threats", projection, selection, selectionArgs, null, null, null);
        boolean isPresent = cursor.getCount() > 0;
        cursor.close();
        return isPresent;
    }

    public static final void initialize() {
    }
}
