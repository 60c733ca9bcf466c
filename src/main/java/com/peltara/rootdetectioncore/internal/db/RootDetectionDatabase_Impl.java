/*
 * Supplies the concrete Room database, which creates, validates, clears and opens the single
 * RootDetectionThreat table and hands out one DAO. createOpenHelper wraps a RoomOpenHelper
 * delegate at schema version 2 in the configured SQLite open-helper factory. The delegate creates
 * the table and its unique index and forwards create, open and destructive-migration events to the
 * registered callbacks. It also checks the live table against the expected column and index
 * layout. The two hash strings passed with the delegate are matched by RoomOpenHelper against the
 * one stored in room_master_table to detect a changed schema.
 */
package com.peltara.rootdetectioncore.internal.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class RootDetectionDatabase_Impl extends RootDetectionDatabase {
  private volatile RootDetectionDao _rootDetectionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // event_guid is NOT NULL, so inserting a threat with a null eventGuid fails with a
        // constraint error. response_kind has no NOT NULL, matching the column the version 2
        // migration adds, so fresh and upgraded files validate alike.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RootDetectionThreat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `assessment_id` INTEGER NOT NULL, `event_guid` TEXT NOT NULL, `root_detection_type` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `response_kind` INTEGER)");
        // The unique pair index enforces one threat per assessment and category; together with
        // INSERT OR REPLACE it turns a repeated insert into a replacement.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RootDetectionThreat_assessment_id_root_detection_type` ON `RootDetectionThreat` (`assessment_id`, `root_detection_type`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aa5a6f7e722623b7b50d18985c530f21')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // A destructive migration drops only the threat table, so all stored threats are lost
        // before callbacks hear of it.
        _db.execSQL("DROP TABLE IF EXISTS `RootDetectionThreat`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Forwards first creation to the registered callbacks, which include the
        // RootDetectionStatusCallback added in getInstance, starting the copy of legacy statuses.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and invalidation tracking are set up before user callbacks run
        // onOpen, so those callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The notNull flags and primary-key position here must match the CREATE TABLE statement
        // column for column: id is key position 1, and response_kind is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsRootDetectionThreat = new HashMap<String, TableInfo.Column>(6);
        _columnsRootDetectionThreat.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRootDetectionThreat.put("assessment_id", new TableInfo.Column("assessment_id", "INTEGER", true, 0, null, 1));
        _columnsRootDetectionThreat.put("event_guid", new TableInfo.Column("event_guid", "TEXT", true, 0, null, 1));
        _columnsRootDetectionThreat.put("root_detection_type", new TableInfo.Column("root_detection_type", "TEXT", true, 0, null, 1));
        _columnsRootDetectionThreat.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsRootDetectionThreat.put("response_kind", new TableInfo.Column("response_kind", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRootDetectionThreat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRootDetectionThreat = new HashSet<TableInfo.Index>(1);
        _indicesRootDetectionThreat.add(new TableInfo.Index("index_RootDetectionThreat_assessment_id_root_detection_type", true, Arrays.asList("assessment_id", "root_detection_type")));
        final TableInfo _infoRootDetectionThreat = new TableInfo("RootDetectionThreat", _columnsRootDetectionThreat, _foreignKeysRootDetectionThreat, _indicesRootDetectionThreat);
        final TableInfo _existingRootDetectionThreat = TableInfo.read(_db, "RootDetectionThreat");
        // A mismatch returns an invalid result carrying both layouts, which makes opening the
        // database fail instead of running on an unexpected schema.
        if (! _infoRootDetectionThreat.equals(_existingRootDetectionThreat)) {
          return new RoomOpenHelper.ValidationResult(false, "RootDetectionThreat(com.peltara.rootdetectioncore.internal.db.RootDetectionThreat).\n"
                  + " Expected:\n" + _infoRootDetectionThreat + "\n"
                  + " Found:\n" + _existingRootDetectionThreat);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "aa5a6f7e722623b7b50d18985c530f21", "6b45b710a461015a99107aa49b7151c1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RootDetectionThreat");
  }

  /**
   * Must not run on the main thread. Rows are deleted inside a transaction, then the write-ahead
   * log is fully checkpointed. VACUUM runs only when no outer transaction is active, since SQLite
   * refuses it inside one.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RootDetectionThreat`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking on the volatile field creates one DAO per database, even when threads
   * ask for it at the same time.
   */
  @Override
  public RootDetectionDao rootDetectionDao() {
    if (_rootDetectionDao != null) {
      return _rootDetectionDao;
    } else {
      synchronized(this) {
        if(_rootDetectionDao == null) {
          _rootDetectionDao = new RootDetectionDaoImpl(this);
        }
        return _rootDetectionDao;
      }
    }
  }
}
