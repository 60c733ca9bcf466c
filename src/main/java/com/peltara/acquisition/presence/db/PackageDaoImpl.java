/*
 * Implements PackageDao over Room for the InstalledPackage table, mapping the PackageRecord fields
 * rowId, uri and digest to the columns id, uri and sha1. The constructor prepares an insertion
 * adapter and a reusable delete statement, both bound to the given database. insert and deleteAll
 * run them inside a transaction, and getAll reads every row through a cursor that it closes in a
 * finally block.
 */
package com.peltara.acquisition.presence.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peltara.acquisition.smoothing.PackageRecord;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PackageDaoImpl implements PackageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PackageRecord> __insertionAdapterOfInstalledPackage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PackageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInstalledPackage = new EntityInsertionAdapter<PackageRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a rowId of 0, as on a newly constructed record, into NULL so SQLite
        // assigns the next id, while OR REPLACE makes an existing id overwrite its row. Example:
        // rowId 0 inserts a fresh row; rowId 5 replaces row 5.
        return "INSERT OR REPLACE INTO `InstalledPackage` (`id`,`uri`,`sha1`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackageRecord value) {
        stmt.bindLong(1, value.rowId);
        if (value.uri == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uri);
        }
        if (value.digest == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.digest);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM InstalledPackage";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PackageRecord apk) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted record; InstalledPackageStore.add treats -1 as a failed
      // insert.
      final long _result = __insertionAdapterOfInstalledPackage.insertAndReturnId(apk);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PackageRecord> getAll() {
    final String _sql = "SELECT * FROM InstalledPackage";
    // The query takes zero bind arguments; the pooled query object is released in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfDigest = CursorUtil.getColumnIndexOrThrow(_cursor, "sha1");
      final List<PackageRecord> _result = new ArrayList<PackageRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PackageRecord _item;
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        final String _tmpDigest;
        _tmpDigest = _cursor.getString(_cursorIndexOfDigest);
        // The constructor takes only uri and digest, so rowId is assigned afterwards from the id
        // column.
        _item = new PackageRecord(_tmpUri,_tmpDigest);
        final long _tmpRowId;
        _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
        _item.rowId = _tmpRowId;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired outside the transaction and released in finally, so later
    // calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
