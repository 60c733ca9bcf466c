// Room's processor writes this class for CountryListDao; the sources lacked it.
package com.ralnotec.sdk.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralnotec.sdk.db.tables.CountryListDataEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CountryListDao_Impl implements CountryListDao {
  /**
   * The one database used by all three operations; each call first asserts that it is not inside a
   * suspending transaction.
   */
  private final RoomDatabase db;

  /**
   * Built once and reused, this adapter binds one entity to the cached insert statement on each
   * call.
   */
  private final EntityInsertionAdapter<CountryListDataEntity> insertionAdapter;

  /**
   * Compiled DELETE statement that deleteAll borrows with acquire and returns with release.
   */
  private final SharedSQLiteStatement deleteStatement1;

  public CountryListDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<CountryListDataEntity>(db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid. A new entity
        // with id 0 gets a fresh key, while id 5 is inserted as 5 and aborts if a row 5 already
        // exists.
        return "INSERT OR ABORT INTO `countrylist` (`id`, `country_list_data`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CountryListDataEntity value) {
        stmt.bindLong(1, value.id);
        // A null JSON string is stored as SQL NULL rather than as an empty string.
        if (value.countryListData == null) stmt.bindNull(2); else stmt.bindString(2, value.countryListData);
      }
    };
    this.deleteStatement1 = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM countrylist";
      }
    };
  }

  @Override
  public void insert(CountryListDataEntity value) {
    db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If the insert throws, setTransactionSuccessful is
    // skipped, and endTransaction in the finally block rolls the insert back.
    db.beginTransaction();
    try {
      insertionAdapter.insert(value);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<CountryListDataEntity> getAll() {
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM countrylist", 0);
    db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(db, query, false);
    try {
      final int cId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int cCountryListData = CursorUtil.getColumnIndexOrThrow(cursor, "country_list_data");
      // The list is sized to the row count; an empty table yields an empty list, never null.
      final List<CountryListDataEntity> result = new ArrayList<CountryListDataEntity>(cursor.getCount());
      while (cursor.moveToNext()) {
        final CountryListDataEntity item = new CountryListDataEntity();
        item.id = cursor.getInt(cId);
        // The isNull check keeps a NULL column as null instead of reading it as a string.
        item.countryListData = cursor.isNull(cCountryListData) ? null : cursor.getString(cCountryListData);
        result.add(item);
      }
      return result;
    } finally {
      // The cursor is closed and the pooled query released even when a column lookup throws.
      cursor.close();
      query.release();
    }
  }
  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = deleteStatement1.acquire();
    db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // The statement is returned only after the transaction ends, so the next deleteAll call can
      // reuse it.
      deleteStatement1.release(stmt);
    }
  }

  /**
   * The entity has only an int and a String column, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
