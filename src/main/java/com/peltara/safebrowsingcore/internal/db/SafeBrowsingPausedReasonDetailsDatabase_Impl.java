/*
 * Room database implementation for a single table, keyed by a text reason type, that holds an
 * integer count and a text column of pause durations whose default is the empty string.
 * createOpenHelper wraps a SchemaDelegate at schema version 2 in a RoomOpenHelper. That helper
 * calls the delegate to create, drop, validate, migrate and open the schema. The delegate's onOpen
 * stores the open database and starts the invalidation tracker before it forwards the event to
 * registered callbacks. clearAllTables deletes every row inside a transaction, then checkpoints
 * the write-ahead log and vacuums the file.
 */
package com.peltara.safebrowsingcore.internal.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class SafeBrowsingPausedReasonDetailsDatabase_Impl extends SafeBrowsingPausedReasonDetailsDatabase {

    /**
     * RoomOpenHelper compares the version given here with the version stored in the database file
     * to decide whether to create the schema or migrate it.
     */
    public class SchemaDelegate extends RoomOpenHelper.Delegate {
        public SchemaDelegate(int version) {
            super(version);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void createAllTables(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `SafeBrowsingPausedReasonDetails` (`sb_paused_reason_type` TEXT NOT NULL, `count` INTEGER NOT NULL, `pause_durations_seconds` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`sb_paused_reason_type`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The identity hash written here must equal the first hash passed to RoomOpenHelper in
            // createOpenHelper, because the helper checks this row on open to detect schema
            // changes.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '23db4fe4e1a35b5eba2a0ff8842dfa1e')");
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void dropAllTables(SupportSQLiteDatabase db) {
            // Only the data table is dropped, and the master table row is left in place. Callbacks
            // are then told about the destructive migration so they can react to the lost data.
            db.execSQL("DROP TABLE IF EXISTS `SafeBrowsingPausedReasonDetails`");
            List list = SafeBrowsingPausedReasonDetailsDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    SafeBrowsingPausedReasonDetailsDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        protected final void onCreate(SupportSQLiteDatabase db) {
            List list = SafeBrowsingPausedReasonDetailsDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    SafeBrowsingPausedReasonDetailsDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onOpen(SupportSQLiteDatabase db) {
            // The database is stored and the invalidation tracker initialised before callbacks
            // run, so a callback that queries through this database sees a working instance.
            SafeBrowsingPausedReasonDetailsDatabase_Impl.this.mDatabase = db;
            SafeBrowsingPausedReasonDetailsDatabase_Impl.this.internalInitInvalidationTracker(db);
            List list = SafeBrowsingPausedReasonDetailsDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    SafeBrowsingPausedReasonDetailsDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onPostMigrate(SupportSQLiteDatabase db) {
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onPreMigrate(SupportSQLiteDatabase db) {
            // Room removes its full-text-search sync triggers before migrations run, so that
            // migration statements are not affected by them.
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        protected final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Each Column gives the name, SQL type, not-null flag, position in the primary key (1
            // for the key column, 0 for the others), default value and creation source. The "''"
            // default must stay in step with DEFAULT '' in createAllTables, or validation fails.
            HashMap hashMap = new HashMap(3);
            hashMap.put("sb_paused_reason_type", new TableInfo.Column("sb_paused_reason_type", "TEXT", true, 1, null, 1));
            hashMap.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
            hashMap.put("pause_durations_seconds", new TableInfo.Column("pause_durations_seconds", "TEXT", true, 0, "''", 1));
            HashSet foreignKeys = new HashSet(0);
            HashSet indices = new HashSet(0);
            TableInfo expected = new TableInfo("SafeBrowsingPausedReasonDetails", hashMap, foreignKeys, indices);
            TableInfo found = TableInfo.read(db, "SafeBrowsingPausedReasonDetails");
            // TableInfo equality compares columns, foreign keys and indices. On a mismatch the
            // message below lists both expected and found, and RoomOpenHelper refuses to open the
            // database.
            if (expected.equals(found)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            return new RoomOpenHelper.ValidationResult(false, "SafeBrowsingPausedReasonDetails(com.peltara.safebrowsingcore.internal.db.SafeBrowsingPausedReasonDetails).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Blocking work is rejected on the main thread before the writable database is obtained.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `SafeBrowsingPausedReasonDetails`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // These run in finally, so they happen even if the delete throws. VACUUM cannot run
            // inside a transaction, which is why it is skipped when an outer transaction is still
            // open.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    protected final InvalidationTracker createInvalidationTracker() {
        // The tracker observes only this one table. The empty maps mean there are no shadow tables
        // and no views to follow.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "SafeBrowsingPausedReasonDetails");
    }

    @Override // androidx.room.RoomDatabase
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash is the identity hash checked against the master table. The second is the
        // legacy hash used for databases written before identity hashes existed.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new SchemaDelegate(2), "23db4fe4e1a35b5eba2a0ff8842dfa1e", "f49cde896b74d64cd66426ae95c5afd4");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration helperConfiguration = builder.build();
        // Registering openHelper as the callback is what routes the SQLite create, upgrade and
        // open events into SchemaDelegate.
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }
}
