/*
 * Opens the card database file through one process-wide SQLiteOpenHelper and hands table creation
 * and upgrades to every registered DatabaseCallback, in registration order. A callback registered
 * after SQLiteOpenHelper has already run onCreate or onUpgrade misses that step, so callbacks need
 * registering before the database is first opened.
 */
package com.sylatix.mpsdk.database2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sylatix.mpsdk.database.DatabaseCallback;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The card database's open helper: one per process; the database that registers itself creates and upgrades the tables.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    static final String DATABASE_NAME = "mcbp_card.db";
    /**
     * Raising this value makes SQLiteOpenHelper run onUpgrade on the next open.
     */
    static final int DATABASE_VERSION = 132096;
    private static DatabaseHelper instance;
    private final CopyOnWriteArrayList<DatabaseCallback> callbacks = new CopyOnWriteArrayList<>();

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the singleton does not hold an activity; later
            // calls ignore their context argument.
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    public void registerCallback(DatabaseCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (DatabaseCallback callback : callbacks) {
            callback.onCreate(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (DatabaseCallback callback : callbacks) {
            // Callbacks get only the old version; the new one is always DATABASE_VERSION.
            callback.onUpgrade(db, oldVersion);
        }
    }
}
