/*
 * Room implementation of NucleiRoomDatabase that creates, validates and clears the four tables and
 * lazily builds one DAO of each kind. createOpenHelper wraps a RoomOpenHelper delegate at schema
 * version 1. Its hooks create or drop the tables, forward lifecycle events to registered callbacks
 * and compare the on-disk schema with the expected one, and the configuration's factory turns it
 * into the open helper. createInvalidationTracker registers the same four table names for change
 * tracking. clearAllTables empties them in one transaction, and each DAO accessor uses
 * double-checked locking on a volatile field.
 */
package com.ralnotec.sdk.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ralnotec.sdk.db.dao.CountryListDao;
import com.ralnotec.sdk.db.dao.CountryListDao_Impl;
import com.ralnotec.sdk.db.dao.LandingGridDao;
import com.ralnotec.sdk.db.dao.LandingGridDao_Impl;
import com.ralnotec.sdk.db.dao.RecentSearchDao;
import com.ralnotec.sdk.db.dao.RecentSearchDao_Impl;
import com.ralnotec.sdk.db.dao.RecentSearchesRequestDao;
import com.ralnotec.sdk.db.dao.RecentSearchesRequestDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NucleiRoomDatabase_Impl extends NucleiRoomDatabase {
  /**
   * Each DAO field is volatile and written at most once under the instance lock. A thread that
   * reads it as non-null without locking therefore sees a fully built DAO.
   */
  private volatile RecentSearchesRequestDao _recentSearchesRequestDao;

  private volatile RecentSearchDao _recentSearchDao;

  private volatile LandingGridDao _landingGridDao;

  private volatile CountryListDao _countryListDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version. The first hash string after the delegate is
    // the same value createAllTables stores in room_master_table, which lets RoomOpenHelper
    // compare the stored identity with the expected one on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and nullability here must agree with the TableInfo expectations in
        // onValidateSchema. For example, timestamp and category_id are INTEGER NOT NULL here and
        // are marked notNull true there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentSearchRequestDatabase` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source_destination_category` TEXT, `search_object` BLOB, `timestamp` INTEGER NOT NULL, `category_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recentsearch` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `category_data` BLOB, `key` TEXT, `timestamp` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `landinggrid` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `grid_data` BLOB)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `countrylist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `country_list_data` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for that id, so creating again overwrites the
        // stored hash instead of failing on the primary key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c7b8f4c5a1e0314c9bf58f089ca67c5a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four data tables are dropped; room_master_table stays. Registered callbacks
        // then learn of the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `RecentSearchRequestDatabase`");
        _db.execSQL("DROP TABLE IF EXISTS `recentsearch`");
        _db.execSQL("DROP TABLE IF EXISTS `landinggrid`");
        _db.execSQL("DROP TABLE IF EXISTS `countrylist`");
        // mCallbacks is null when no callbacks were registered, so every forwarding loop in this
        // delegate checks it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Only forwards the event, because table creation already happened in createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker initialised before user callbacks
        // run, so those callbacks see a database whose tracker is ready.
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
        // Removes FTS synchronisation triggers through DBUtil before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is checked in turn: build the expected TableInfo, read the real one with
        // TableInfo.read, and compare. The first mismatch returns an invalid result holding both
        // descriptions. For example, a country_list_data column stored as BLOB fails the fourth
        // check with a countrylist message.
        final HashMap<String, TableInfo.Column> _columnsRecentSearchRequestDatabase = new HashMap<String, TableInfo.Column>(5);
        // The Column arguments are name, type, notNull, primary-key position, default value and
        // created-from. The id column is key position 1, and columns with position 0 are not part
        // of the key.
        _columnsRecentSearchRequestDatabase.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRecentSearchRequestDatabase.put("source_destination_category", new TableInfo.Column("source_destination_category", "TEXT", false, 0, null, 1));
        _columnsRecentSearchRequestDatabase.put("search_object", new TableInfo.Column("search_object", "BLOB", false, 0, null, 1));
        _columnsRecentSearchRequestDatabase.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsRecentSearchRequestDatabase.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, 1));
        // The expected foreign-key and index sets are empty, so an on-disk table that has any of
        // them also fails the equals check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearchRequestDatabase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentSearchRequestDatabase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentSearchRequestDatabase = new TableInfo("RecentSearchRequestDatabase", _columnsRecentSearchRequestDatabase, _foreignKeysRecentSearchRequestDatabase, _indicesRecentSearchRequestDatabase);
        final TableInfo _existingRecentSearchRequestDatabase = TableInfo.read(_db, "RecentSearchRequestDatabase");
        if (! _infoRecentSearchRequestDatabase.equals(_existingRecentSearchRequestDatabase)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentSearchRequestDatabase(com.ralnotec.sdk.db.RecentSearchRequestDatabase).\n"
                  + " Expected:\n" + _infoRecentSearchRequestDatabase + "\n"
                  + " Found:\n" + _existingRecentSearchRequestDatabase);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentSearch = new HashMap<String, TableInfo.Column>(5);
        _columnsRecentSearch.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRecentSearch.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, 1));
        _columnsRecentSearch.put("category_data", new TableInfo.Column("category_data", "BLOB", false, 0, null, 1));
        _columnsRecentSearch.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
        _columnsRecentSearch.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentSearch = new TableInfo("recentsearch", _columnsRecentSearch, _foreignKeysRecentSearch, _indicesRecentSearch);
        final TableInfo _existingRecentSearch = TableInfo.read(_db, "recentsearch");
        if (! _infoRecentSearch.equals(_existingRecentSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "recentsearch(com.ralnotec.sdk.db.RecentSearch).\n"
                  + " Expected:\n" + _infoRecentSearch + "\n"
                  + " Found:\n" + _existingRecentSearch);
        }
        final HashMap<String, TableInfo.Column> _columnsLandinggrid = new HashMap<String, TableInfo.Column>(2);
        _columnsLandinggrid.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLandinggrid.put("grid_data", new TableInfo.Column("grid_data", "BLOB", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLandinggrid = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLandinggrid = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLandinggrid = new TableInfo("landinggrid", _columnsLandinggrid, _foreignKeysLandinggrid, _indicesLandinggrid);
        final TableInfo _existingLandinggrid = TableInfo.read(_db, "landinggrid");
        if (! _infoLandinggrid.equals(_existingLandinggrid)) {
          return new RoomOpenHelper.ValidationResult(false, "landinggrid(com.ralnotec.sdk.db.tables.LandingGrid).\n"
                  + " Expected:\n" + _infoLandinggrid + "\n"
                  + " Found:\n" + _existingLandinggrid);
        }
        final HashMap<String, TableInfo.Column> _columnsCountrylist = new HashMap<String, TableInfo.Column>(2);
        _columnsCountrylist.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCountrylist.put("country_list_data", new TableInfo.Column("country_list_data", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountrylist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountrylist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountrylist = new TableInfo("countrylist", _columnsCountrylist, _foreignKeysCountrylist, _indicesCountrylist);
        final TableInfo _existingCountrylist = TableInfo.read(_db, "countrylist");
        if (! _infoCountrylist.equals(_existingCountrylist)) {
          return new RoomOpenHelper.ValidationResult(false, "countrylist(com.ralnotec.sdk.db.tables.CountryListDataEntity).\n"
                  + " Expected:\n" + _infoCountrylist + "\n"
                  + " Found:\n" + _existingCountrylist);
        }
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "c7b8f4c5a1e0314c9bf58f089ca67c5a", "f09b99bc10f98c1dfc4396438bbe291f");
    // The helper configuration carries the context, the database name and the open callback above.
    // The factory from the DatabaseConfiguration decides which SQLite helper implementation is
    // built.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views exist, so both maps are empty, and the four table names listed
    // are the ones observers can watch.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RecentSearchRequestDatabase","recentsearch","landinggrid","countrylist");
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread, because the deletes, checkpoint and vacuum block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or, if a delete
      // throws before setTransactionSuccessful, endTransaction rolls them all back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RecentSearchRequestDatabase`");
      _db.execSQL("DELETE FROM `recentsearch`");
      _db.execSQL("DELETE FROM `landinggrid`");
      _db.execSQL("DELETE FROM `countrylist`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full write-ahead-log checkpoint moves the deleted pages into the main file before
      // vacuuming. The returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open, as with a nested call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the type converters its implementation reports needing, for Room to
   * check against the converters it was given.
   */
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecentSearchesRequestDao.class, RecentSearchesRequestDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentSearchDao.class, RecentSearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LandingGridDao.class, LandingGridDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountryListDao.class, CountryListDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * The schema declares no auto-migrations, so the spec set and the migration list below are both
   * empty.
   */
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  public List<androidx.room.migration.Migration> getAutoMigrations(
      Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * The fast path skips the lock once the DAO exists. The recheck inside synchronized(this) makes
   * two racing first callers share one instance.
   */
  @Override
  public RecentSearchesRequestDao recentSearchesRequestDao() {
    if (_recentSearchesRequestDao != null) {
      return _recentSearchesRequestDao;
    } else {
      synchronized(this) {
        if(_recentSearchesRequestDao == null) {
          _recentSearchesRequestDao = new RecentSearchesRequestDao_Impl(this);
        }
        return _recentSearchesRequestDao;
      }
    }
  }

  @Override
  public RecentSearchDao recentSearchDao() {
    if (_recentSearchDao != null) {
      return _recentSearchDao;
    } else {
      synchronized(this) {
        if(_recentSearchDao == null) {
          _recentSearchDao = new RecentSearchDao_Impl(this);
        }
        return _recentSearchDao;
      }
    }
  }

  /**
   * Same lazy pattern, under the accessor name landingGridDaoDao declared in NucleiRoomDatabase.
   */
  @Override
  public LandingGridDao landingGridDaoDao() {
    if (_landingGridDao != null) {
      return _landingGridDao;
    } else {
      synchronized(this) {
        if(_landingGridDao == null) {
          _landingGridDao = new LandingGridDao_Impl(this);
        }
        return _landingGridDao;
      }
    }
  }

  /**
   * Same lazy pattern for the country-list DAO. clearAllTables empties its table, but
   * clearAllTablesInWorkerThread leaves that table intact.
   */
  @Override
  public CountryListDao countryListDataDao() {
    if (_countryListDao != null) {
      return _countryListDao;
    } else {
      synchronized(this) {
        if(_countryListDao == null) {
          _countryListDao = new CountryListDao_Impl(this);
        }
        return _countryListDao;
      }
    }
  }
}
