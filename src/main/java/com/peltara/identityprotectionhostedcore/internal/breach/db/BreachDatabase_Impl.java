/*
 * Implements the Room database that holds one table, BreachGuidDetails, with one row per
 * breach_guid storing a viewed flag, a version number and a detail timestamp. createOpenHelper
 * wires a RoomOpenHelper delegate that creates, drops, validates and opens that schema at version
 * 3, then hands it to the configured SQLite helper factory. onOpen stores the open database and
 * starts the invalidation tracker built by createInvalidationTracker. clearAllTables is the one
 * bulk delete, and it must be called off the main thread.
 */
package com.peltara.identityprotectionhostedcore.internal.breach.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class BreachDatabase_Impl extends BreachDatabase {
  @Override
  public final void clearAllTables() {
    // Room throws here when this is called on the main thread, so callers must run the delete and
    // VACUUM on a background thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BreachGuidDetails`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when the delete failed: the full WAL checkpoint moves pending writes into the
      // main file so the VACUUM that follows can reclaim the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<>(0);
    // Observers are notified only for changes to BreachGuidDetails; there are no shadow tables or
    // views to map.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "BreachGuidDetails");
  }

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration ___dbConfig) {
    // The 3 is the schema version; opening an older file goes through Room's migration path, which
    // calls onPreMigrate, then the migrations, then onPostMigrate.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(___dbConfig, new RoomOpenHelper.Delegate(3) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // The defaults of 0 and '' let rows be inserted without a version or timestamp, and they
        // must stay identical to the default texts checked in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BreachGuidDetails` (`breach_guid` TEXT NOT NULL, `is_viewed` INTEGER NOT NULL, `breach_version` INTEGER NOT NULL DEFAULT 0, `breach_detail_timestamp` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`breach_guid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // On later opens Room compares this stored identity hash with the first hash passed to
        // RoomOpenHelper, so a schema change without updating both makes the open fail.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0781e1143677ad8fb8917025acd519e6')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Used on destructive fallback: the table is dropped and every registered callback is told
        // before createAllTables rebuilds it.
        _db.execSQL("DROP TABLE IF EXISTS `BreachGuidDetails`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected final void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // Set before the tracker is initialised and the callbacks run, since both may use the open
        // database.
        mDatabase = _db;
        BreachDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, SQL type, not-null flag, primary-key position (1 only for
        // breach_guid) and default text; any difference from the table read back from SQLite fails
        // validation.
        final HashMap<String, TableInfo.Column> _columnsBreachGuidDetails = new HashMap<>(4);
        _columnsBreachGuidDetails.put("breach_guid", new TableInfo.Column("breach_guid", "TEXT", true, 1, null, 1));
        _columnsBreachGuidDetails.put("is_viewed", new TableInfo.Column("is_viewed", "INTEGER", true, 0, null, 1));
        _columnsBreachGuidDetails.put("breach_version", new TableInfo.Column("breach_version", "INTEGER", true, 0, "0", 1));
        _columnsBreachGuidDetails.put("breach_detail_timestamp", new TableInfo.Column("breach_detail_timestamp", "TEXT", true, 0, "''", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBreachGuidDetails = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesBreachGuidDetails = new HashSet<>(0);
        final TableInfo _infoBreachGuidDetails = new TableInfo("BreachGuidDetails", _columnsBreachGuidDetails, _foreignKeysBreachGuidDetails, _indicesBreachGuidDetails);
        final TableInfo _existingBreachGuidDetails = TableInfo.read(_db, "BreachGuidDetails");
        // On a mismatch the message lists the expected and found table info, and Room refuses to
        // open the database.
        if (!_infoBreachGuidDetails.equals(_existingBreachGuidDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "BreachGuidDetails(com.peltara.identityprotectionhostedcore.internal.breach.db.BreachGuidDetails).\n"
                  + " Expected:\n" + _infoBreachGuidDetails + "\n"
                  + " Found:\n" + _existingBreachGuidDetails);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0781e1143677ad8fb8917025acd519e6", "8376084a164f0ee1d0483171d357c09b");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(___dbConfig.context);
    // A null name here gives an in-memory database.
    _sqliteConfigBuilder.name(___dbConfig.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = ___dbConfig.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
