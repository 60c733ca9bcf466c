/*
 * Concrete Room database for the single InstalledPackage table. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, opens and validates the schema at version 1, then
 * hands that callback to the configuration's open-helper factory. The invalidation tracker watches
 * only InstalledPackage. clearAllTables empties the table inside a transaction, and getPackageDao
 * lazily creates one PackageDaoImpl bound to this database, which every caller then shares.
 */
package com.peltara.acquisition.presence.db;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class InstalledPackageDatabase_Impl extends InstalledPackageDatabase {
  private volatile PackageDao _packageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first string passed after the delegate matches the identity_hash row written in
    // createAllTables, which RoomOpenHelper compares against the stored row when the database
    // opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT keeps deleted ids from being reused, and uri and sha1 are NOT NULL, so a
        // null digest would be rejected; InstalledPackageStore.add substitutes an empty string
        // before inserting.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InstalledPackage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uri` TEXT NOT NULL, `sha1` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ea3c8e3ecdc8d7a2e12bf710ff5bfe3b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only InstalledPackage is dropped, and each registered callback is then told about the
        // destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `InstalledPackage`");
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
        // The opened handle is stored before the invalidation tracker is initialized, so the
        // tracker and later queries both use this connection.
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
        // Expected shape of InstalledPackage: id is the INTEGER primary key at position 1, uri and
        // sha1 are non-null TEXT, and there are no foreign keys or indices. Any difference from
        // the table read from disk fails validation, and the message carries both descriptions.
        final HashMap<String, TableInfo.Column> _columnsInstalledPackage = new HashMap<String, TableInfo.Column>(3);
        _columnsInstalledPackage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsInstalledPackage.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, 1));
        _columnsInstalledPackage.put("sha1", new TableInfo.Column("sha1", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInstalledPackage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInstalledPackage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInstalledPackage = new TableInfo("InstalledPackage", _columnsInstalledPackage, _foreignKeysInstalledPackage, _indicesInstalledPackage);
        final TableInfo _existingInstalledPackage = TableInfo.read(_db, "InstalledPackage");
        if (! _infoInstalledPackage.equals(_existingInstalledPackage)) {
          return new RoomOpenHelper.ValidationResult(false, "InstalledPackage(com.peltara.acquisition.presence.InstalledPackage).\n"
                  + " Expected:\n" + _infoInstalledPackage + "\n"
                  + " Found:\n" + _existingInstalledPackage);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ea3c8e3ecdc8d7a2e12bf710ff5bfe3b", "eed32534a9b6fcd5101f8a00a251e133");
    // The open helper gets the configured file name and the callback above; with DatabaseHolder
    // this name is the class name plus the holder name.
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _builder.name(configuration.name);
    _builder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty shadow-table and view maps: InstalledPackage is the only table whose changes are
    // tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "InstalledPackage");
  }

  @Override
  public void clearAllTables() {
    // Clearing is refused on the main thread. After the transaction ends, a full WAL checkpoint
    // runs, and a VACUUM follows only when no outer transaction is still open, because VACUUM
    // cannot run inside one.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `InstalledPackage`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PackageDao getPackageDao() {
    // Double-checked locking on the volatile field. The unsynchronized read serves every call
    // after the first, and the second check under the lock stops two first callers from creating
    // two DAOs.
    if (_packageDao != null) {
      return _packageDao;
    } else {
      synchronized(this) {
        if(_packageDao == null) {
          _packageDao = new PackageDaoImpl(this);
        }
        return _packageDao;
      }
    }
  }
}
