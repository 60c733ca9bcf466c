// Room's processor writes this class for LandingGridDao; the sources lacked it.
package com.ralnotec.sdk.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralnotec.sdk.db.tables.LandingGrid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LandingGridDao_Impl implements LandingGridDao {
  /**
   * The one database used by every operation here; each call asserts that it is not inside a
   * suspending transaction.
   */
  private final RoomDatabase db;

  /**
   * Reused adapter that binds a LandingGrid's id and byte payload to the cached insert statement.
   */
  private final EntityInsertionAdapter<LandingGrid> insertionAdapter;

  /**
   * Cached DELETE statement that deleteAll takes and gives back around each use.
   */
  private final SharedSQLiteStatement deleteStatement1;

  public LandingGridDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<LandingGrid>(db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, which lets SQLite pick a new key; any other id
        // is inserted as given and aborts on a clash.
        return "INSERT OR ABORT INTO `landinggrid` (`id`, `grid_data`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LandingGrid value) {
        stmt.bindLong(1, value.id);
        // A null payload is stored as SQL NULL; otherwise the bytes go in as a blob.
        if (value.gridData == null) stmt.bindNull(2); else stmt.bindBlob(2, value.gridData);
      }
    };
    this.deleteStatement1 = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM landinggrid";
      }
    };
  }

  @Override
  public void insert(LandingGrid value) {
    db.assertNotSuspendingTransaction();
    // Without setTransactionSuccessful, the endTransaction in the finally block rolls back, so a
    // failed insert writes nothing.
    db.beginTransaction();
    try {
      insertionAdapter.insert(value);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<LandingGrid> getAll() {
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM landinggrid", 0);
    db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(db, query, false);
    try {
      final int cId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int cGridData = CursorUtil.getColumnIndexOrThrow(cursor, "grid_data");
      // The list capacity equals the number of rows; no rows gives an empty list.
      final List<LandingGrid> result = new ArrayList<LandingGrid>(cursor.getCount());
      while (cursor.moveToNext()) {
        final LandingGrid item = new LandingGrid();
        item.id = cursor.getInt(cId);
        // getBlob returns the stored bytes, while a NULL column maps to a null array.
        item.gridData = cursor.isNull(cGridData) ? null : cursor.getBlob(cGridData);
        result.add(item);
      }
      return result;
    } finally {
      // The finally block closes the cursor and returns the pooled query whether or not reading
      // succeeded.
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
      // The statement is released after endTransaction so that a later deleteAll can acquire it
      // again.
      deleteStatement1.release(stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
