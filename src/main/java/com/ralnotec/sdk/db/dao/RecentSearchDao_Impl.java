// Room's processor writes this class for RecentSearchDao; the sources lacked it.
package com.ralnotec.sdk.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralnotec.sdk.db.RecentSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecentSearchDao_Impl implements RecentSearchDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<RecentSearch> insertionAdapter;

  /**
   * Prepared statement for the category-and-key delete, with two parameters bound on each call.
   */
  private final SharedSQLiteStatement deleteStatement1;
  /**
   * Separate parameterless statement that clears the whole table.
   */
  private final SharedSQLiteStatement deleteStatement2;

  public RecentSearchDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<RecentSearch>(db) {
      @Override
      public String createQuery() {
        // The five columns are bound in this order; nullif(?, 0) lets SQLite assign the id when
        // the entity's id is 0.
        return "INSERT OR ABORT INTO `recentsearch` (`id`, `category_id`, `category_data`, `key`, `timestamp`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentSearch value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.categoryId);
        // The byte payload and the key each become SQL NULL when they are null.
        if (value.categoryData == null) stmt.bindNull(3); else stmt.bindBlob(3, value.categoryData);
        if (value.key == null) stmt.bindNull(4); else stmt.bindString(4, value.key);
        stmt.bindLong(5, value.timestamp);
      }
    };
    this.deleteStatement1 = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM recentsearch WHERE category_id = ? AND `key` = ?";
      }
    };
    this.deleteStatement2 = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM recentsearch";
      }
    };
  }

  @Override
  public void insert(RecentSearch value) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapter.insert(value);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<RecentSearch> getRecentSearches(int categoryId, int limit) {
    // Two arguments are bound. With categoryId 3 and limit 5, the query returns at most five rows
    // of category 3, newest timestamp first. In SQLite, a limit of 0 returns no rows and a
    // negative limit returns all matching rows.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM recentsearch WHERE category_id = ? ORDER BY timestamp DESC LIMIT ?", 2);
    query.bindLong(1, categoryId);
    query.bindLong(2, limit);
    db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(db, query, false);
    try {
      final int cId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int cCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
      final int cCategoryData = CursorUtil.getColumnIndexOrThrow(cursor, "category_data");
      final int cKey = CursorUtil.getColumnIndexOrThrow(cursor, "key");
      final int cTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
      // The list is sized to the rows the cursor holds; a category with no rows yields an empty
      // list.
      final List<RecentSearch> result = new ArrayList<RecentSearch>(cursor.getCount());
      while (cursor.moveToNext()) {
        final RecentSearch item = new RecentSearch();
        item.id = cursor.getInt(cId);
        item.categoryId = cursor.getInt(cCategoryId);
        // NULL columns become null fields; the int and long columns are read directly.
        item.categoryData = cursor.isNull(cCategoryData) ? null : cursor.getBlob(cCategoryData);
        item.key = cursor.isNull(cKey) ? null : cursor.getString(cKey);
        item.timestamp = cursor.getLong(cTimestamp);
        result.add(item);
      }
      return result;
    } finally {
      // The finally block closes the cursor and returns the query to its pool.
      cursor.close();
      query.release();
    }
  }
  @Override
  public void delete(int categoryId, String key) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = deleteStatement1.acquire();
    db.beginTransaction();
    // The two arguments are bound inside the transaction. The transaction commits only if
    // executeUpdateDelete returns normally.
    try {
      stmt.bindLong(1, categoryId);
      stmt.bindString(2, key);
      stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Releasing the statement after the transaction lets later delete calls reuse it.
      deleteStatement1.release(stmt);
    }
  }
  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // Uses the second cached statement, so it never conflicts with the keyed delete's bindings.
    final SupportSQLiteStatement stmt = deleteStatement2.acquire();
    db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteStatement2.release(stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
