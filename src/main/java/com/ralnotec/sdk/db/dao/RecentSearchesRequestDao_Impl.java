// Room's processor writes this class for RecentSearchesRequestDao; the sources lacked it.
package com.ralnotec.sdk.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralnotec.sdk.db.RecentSearchRequestDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecentSearchesRequestDao_Impl implements RecentSearchesRequestDao {
  /**
   * Database for all operations; each one asserts that no suspending transaction is active before
   * it touches the database.
   */
  private final RoomDatabase db;

  /**
   * Adapter reused for every insert; it reads the entity through its getters.
   */
  private final EntityInsertionAdapter<RecentSearchRequestDatabase> insertionAdapter;

  /**
   * Cached parameterless DELETE that clears the whole table.
   */
  private final SharedSQLiteStatement deleteStatement1;

  public RecentSearchesRequestDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<RecentSearchRequestDatabase>(db) {
      @Override
      public String createQuery() {
        // The entity's search key goes in the source_destination_category column, and its search
        // object goes in search_object. An id of 0 becomes NULL through nullif, so SQLite assigns
        // the key.
        return "INSERT OR ABORT INTO `RecentSearchRequestDatabase` (`id`, `source_destination_category`, `search_object`, `timestamp`, `category_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentSearchRequestDatabase value) {
        stmt.bindLong(1, value.getId());
        // Null string or byte values are bound as SQL NULL; timestamp and category id are bound as
        // longs.
        if (value.getSearchkey() == null) stmt.bindNull(2); else stmt.bindString(2, value.getSearchkey());
        if (value.getSearch_object() == null) stmt.bindNull(3); else stmt.bindBlob(3, value.getSearch_object());
        stmt.bindLong(4, value.getTimestamp());
        stmt.bindLong(5, value.getCategory_id());
      }
    };
    this.deleteStatement1 = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM RecentSearchRequestDatabase";
      }
    };
  }

  @Override
  public void insert(RecentSearchRequestDatabase value) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    // The insert commits only if it returns normally; otherwise the finally block rolls it back.
    try {
      insertionAdapter.insert(value);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<RecentSearchRequestDatabase> getRecentSearches(int categoryId, int limit) {
    // With categoryId 2 and limit 10, the query returns up to ten rows of category 2, with the
    // largest timestamp first.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM RecentSearchRequestDatabase WHERE category_id = ? ORDER BY timestamp DESC LIMIT ?", 2);
    query.bindLong(1, categoryId);
    query.bindLong(2, limit);
    db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(db, query, false);
    try {
      final int cId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int cSourceDestinationCategory = CursorUtil.getColumnIndexOrThrow(cursor, "source_destination_category");
      final int cSearchObject = CursorUtil.getColumnIndexOrThrow(cursor, "search_object");
      final int cTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
      final int cCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
      // Capacity matches the row count; an empty result is an empty list, never null.
      final List<RecentSearchRequestDatabase> result = new ArrayList<RecentSearchRequestDatabase>(cursor.getCount());
      while (cursor.moveToNext()) {
        final RecentSearchRequestDatabase item = new RecentSearchRequestDatabase();
        item.setId(cursor.getInt(cId));
        // The source_destination_category column is read back into the search key through its
        // setter, mirroring how insert binds it.
        item.setSearchkey(cursor.isNull(cSourceDestinationCategory) ? null : cursor.getString(cSourceDestinationCategory));
        item.setSearch_object(cursor.isNull(cSearchObject) ? null : cursor.getBlob(cSearchObject));
        item.setTimestamp(cursor.getLong(cTimestamp));
        item.setCategory_id(cursor.getInt(cCategoryId));
        result.add(item);
      }
      return result;
    } finally {
      // The cursor and the pooled query are freed in finally, even when a column lookup throws.
      cursor.close();
      query.release();
    }
  }
  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = deleteStatement1.acquire();
    db.beginTransaction();
    // The delete runs in its own transaction, and endTransaction rolls it back if
    // executeUpdateDelete throws.
    try {
      stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // The statement is returned after the transaction so that the next deleteAll can reuse it.
      deleteStatement1.release(stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
