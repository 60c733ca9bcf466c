/*
 * Room database implementation backing one table, MetronTelemetryStatus, which records the
 * service, URL, message type, event GUID, response time and HTTP code of each send.
 * createOpenHelper supplies a version-1 delegate that creates, drops, opens and validates the
 * schema. The delegate checks the stored identity hash and compares the live table's columns with
 * the expected ones. Room uses this delegate through the helper built from the
 * DatabaseConfiguration. clearAllTables wipes the table, and createInvalidationTracker watches
 * that same table for changes.
 */
package com.peltara.metronclient.diagnostics.db;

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

public final class MetronTelemetryHealthStatusDatabase_Impl extends MetronTelemetryHealthStatusDatabase {
  @Override
  public void clearAllTables() {
    // Must be called off the main thread; Room's assertion rejects the main thread unless
    // main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MetronTelemetryStatus`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends so the WAL checkpoint and VACUUM can shrink the file;
      // SQLite refuses VACUUM inside a transaction, hence the inTransaction check for an enclosing
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only MetronTelemetryStatus is observed; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MetronTelemetryStatus");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate's version 1 must match the database version Room records; the two hash strings
    // passed below are checked against room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MetronTelemetryStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serviceName` TEXT NOT NULL, `url` TEXT NOT NULL, `messageType` TEXT NOT NULL, `messageEventGuid` TEXT NOT NULL, `responseTimestamp` INTEGER NOT NULL, `httpResponseCode` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash in row 42 so a later open can detect a schema mismatch;
        // it must match the first hash passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0bcf199320f7a8505edf94503b5a3f78')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `MetronTelemetryStatus`");
        // Registered callbacks learn of a destructive migration only after the table is dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The database reference and invalidation tracker are set before user onOpen callbacks
        // run, so those callbacks can already issue queries.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      // Each Column takes name, type, not-null flag, primary key position (1 for id, 0 otherwise),
      // default value and creation source. Any difference from the table read from disk yields a
      // failed result listing both the expected and found layouts.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMetronTelemetryStatus = new HashMap<String, TableInfo.Column>(7);
        _columnsMetronTelemetryStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMetronTelemetryStatus.put("serviceName", new TableInfo.Column("serviceName", "TEXT", true, 0, null, 1));
        _columnsMetronTelemetryStatus.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsMetronTelemetryStatus.put("messageType", new TableInfo.Column("messageType", "TEXT", true, 0, null, 1));
        _columnsMetronTelemetryStatus.put("messageEventGuid", new TableInfo.Column("messageEventGuid", "TEXT", true, 0, null, 1));
        _columnsMetronTelemetryStatus.put("responseTimestamp", new TableInfo.Column("responseTimestamp", "INTEGER", true, 0, null, 1));
        _columnsMetronTelemetryStatus.put("httpResponseCode", new TableInfo.Column("httpResponseCode", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMetronTelemetryStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMetronTelemetryStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMetronTelemetryStatus = new TableInfo("MetronTelemetryStatus", _columnsMetronTelemetryStatus, _foreignKeysMetronTelemetryStatus, _indicesMetronTelemetryStatus);
        final TableInfo _existingMetronTelemetryStatus = TableInfo.read(_db, "MetronTelemetryStatus");
        if (! _infoMetronTelemetryStatus.equals(_existingMetronTelemetryStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "MetronTelemetryStatus(com.peltara.metronclient.diagnostics.db.MetronTelemetryStatus).\n"
                  + " Expected:\n" + _infoMetronTelemetryStatus + "\n"
                  + " Found:\n" + _existingMetronTelemetryStatus);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0bcf199320f7a8505edf94503b5a3f78", "1c67ad8865d43744321add37eb7c6138");
    // Builds the SQLite helper under the configured database name, with the Room callback wired
    // in, using whichever helper factory the configuration provides.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
