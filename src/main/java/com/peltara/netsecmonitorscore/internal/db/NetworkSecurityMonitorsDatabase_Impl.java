/*
 * Concrete Room implementation of the threat database. createOpenHelper wraps a version-2 delegate
 * that creates the AdvancedNetworkThreat table and Room's master table. The delegate also
 * validates the on-disk schema on open and forwards create, open and destructive-migration events
 * to registered callbacks. The configured factory then builds the helper. The invalidation tracker
 * watches the single AdvancedNetworkThreat table, clearAllTables empties it, and threatDao lazily
 * creates one shared DAO.
 */
package com.peltara.netsecmonitorscore.internal.db;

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

public final class NetworkSecurityMonitorsDatabase_Impl extends NetworkSecurityMonitorsDatabase {
  private volatile ThreatDao _threatDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 2 must match the end version of MIGRATION_1_2. RoomOpenHelper compares the two hash
    // strings passed at the end with the identity hash stored in the database.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // This column list must match onValidateSchema exactly. The last four columns are
        // nullable, like the ones MIGRATION_1_2 adds, so upgraded and newly created databases have
        // the same shape.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdvancedNetworkThreat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `threat_guid` TEXT NOT NULL, `monitor_type` TEXT NOT NULL, `network_type` TEXT NOT NULL, `classification` TEXT NOT NULL, `network_id` INTEGER NOT NULL, `detected_at` INTEGER NOT NULL, `closed_at` INTEGER NOT NULL, `assessment_id` INTEGER, `client_response` TEXT, `policy_version` INTEGER, `network_name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash that later opens compare against; it must equal the first hash
        // string passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e04a11d7de12e832ecb9cacd4cfc09f4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The drop happens before callbacks are told of the destructive migration, so they see the
        // database without the table.
        _db.execSQL("DROP TABLE IF EXISTS `AdvancedNetworkThreat`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before any user callback runs, so a
        // callback that queries through this database finds them ready.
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
        // Runs before any Migration, such as MIGRATION_1_2, is applied.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes a name, a type, a not-null flag, a primary-key position (1 only for
        // id) and a default. The first eight are not-null and the last four are nullable, matching
        // the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsAdvancedNetworkThreat = new HashMap<String, TableInfo.Column>(12);
        _columnsAdvancedNetworkThreat.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAdvancedNetworkThreat.put("threat_guid", new TableInfo.Column("threat_guid", "TEXT", true, 0, null, 1));
        _columnsAdvancedNetworkThreat.put("monitor_type", new TableInfo.Column("monitor_type", "TEXT", true, 0, null, 1));
        _columnsAdvancedNetworkThreat.put("network_type", new TableInfo.Column("network_type", "TEXT", true, 0, null, 1));
        _columnsAdvancedNetworkThreat.put("classification", new TableInfo.Column("classification", "TEXT", true, 0, null, 1));
        _columnsAdvancedNetworkThreat.put("network_id", new TableInfo.Column("network_id", "INTEGER", true, 0, null, 1));
        _columnsAdvancedNetworkThreat.put("detected_at", new TableInfo.Column("detected_at", "INTEGER", true, 0, null, 1));
        _columnsAdvancedNetworkThreat.put("closed_at", new TableInfo.Column("closed_at", "INTEGER", true, 0, null, 1));
        _columnsAdvancedNetworkThreat.put("assessment_id", new TableInfo.Column("assessment_id", "INTEGER", false, 0, null, 1));
        _columnsAdvancedNetworkThreat.put("client_response", new TableInfo.Column("client_response", "TEXT", false, 0, null, 1));
        _columnsAdvancedNetworkThreat.put("policy_version", new TableInfo.Column("policy_version", "INTEGER", false, 0, null, 1));
        _columnsAdvancedNetworkThreat.put("network_name", new TableInfo.Column("network_name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvancedNetworkThreat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdvancedNetworkThreat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdvancedNetworkThreat = new TableInfo("AdvancedNetworkThreat", _columnsAdvancedNetworkThreat, _foreignKeysAdvancedNetworkThreat, _indicesAdvancedNetworkThreat);
        // Reads the live table from the database. Any difference in columns, foreign keys or
        // indices fails validation with both descriptions in the message, and RoomOpenHelper then
        // refuses to open the database.
        final TableInfo _existingAdvancedNetworkThreat = TableInfo.read(_db, "AdvancedNetworkThreat");
        if (! _infoAdvancedNetworkThreat.equals(_existingAdvancedNetworkThreat)) {
          return new RoomOpenHelper.ValidationResult(false, "AdvancedNetworkThreat(com.peltara.netsecmonitorscore.AdvancedNetworkThreat).\n"
                  + " Expected:\n" + _infoAdvancedNetworkThreat + "\n"
                  + " Found:\n" + _existingAdvancedNetworkThreat);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e04a11d7de12e832ecb9cacd4cfc09f4", "4f665b801aaed80fc2df3d4cbf8c8b25");
    // The helper gets the database file name and this callback; the configured factory decides
    // which SQLite implementation backs it.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so only writes to AdvancedNetworkThreat notify
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AdvancedNetworkThreat");
  }

  @Override
  public void clearAllTables() {
    // Calling this from the main thread fails the assertion before any work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, and endTransaction sits in finally, so the transaction
      // is closed even if the delete throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AdvancedNetworkThreat`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint moves write-ahead-log content into the main file before VACUUM, so freed
      // pages can be reclaimed. VACUUM is skipped while an outer transaction is still open,
      // because SQLite cannot vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ThreatDao threatDao() {
    // Double-checked locking: the volatile field lets the fast path read without a lock, and the
    // second check inside synchronized means racing threads create only one DAO.
    if (_threatDao != null) {
      return _threatDao;
    } else {
      synchronized(this) {
        if(_threatDao == null) {
          _threatDao = new AdvancedNetworkThreatDaoImpl(this);
        }
        return _threatDao;
      }
    }
  }
}
