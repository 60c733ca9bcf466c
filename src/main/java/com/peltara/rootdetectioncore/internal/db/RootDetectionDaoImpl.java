/*
 * Implements the threat DAO over a Room database using explicitly bound SQLite statements. The
 * constructor builds two write adapters once: inserts use INSERT OR REPLACE and deletes match on
 * id. Each write runs in its own transaction. Each read acquires a pooled query, binds its
 * arguments and maps every cursor row, column by column, into a new RootDetectionThreat. It then
 * closes the cursor and releases the query in a finally block. Category is stored as its toString
 * text and turned back with Category2.valueOf. Response kind is stored as its integer code and
 * turned back with Response.fromCode.
 */
package com.peltara.rootdetectioncore.internal.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peltara.rootdetectioncore.RootDetectionStatus.Category2;

import threat.model.Response;

import java.util.ArrayList;
import java.util.List;

public final class RootDetectionDaoImpl implements RootDetectionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RootDetectionThreat> __insertionAdapterOfRootDetectionThreat;

  private final EntityDeletionOrUpdateAdapter<RootDetectionThreat> __deletionAdapterOfRootDetectionThreat;

  public RootDetectionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO and reused for every insert, so the SQL text and column order stay fixed
    // for all bind calls.
    this.__insertionAdapterOfRootDetectionThreat = new EntityInsertionAdapter<RootDetectionThreat>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a threatId of 0 into NULL, so SQLite assigns a fresh autoincrement
        // id, while a nonzero id replaces that row. OR REPLACE also fires on the unique
        // (assessment_id, root_detection_type) index. Inserting a second threat with id 0 for the
        // same pair therefore deletes the old row and stores the new one under a new id.
        return "INSERT OR REPLACE INTO `RootDetectionThreat` (`id`,`assessment_id`,`event_guid`,`root_detection_type`,`created_at`,`response_kind`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RootDetectionThreat value) {
        // Bind positions 1 to 6 must follow the column list in createQuery exactly; reordering
        // either side silently stores values in the wrong columns.
        stmt.bindLong(1, value.threatId);
        stmt.bindLong(2, value.assessmentId);
        if (value.eventGuid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.eventGuid);
        }
        // A null category throws NullPointerException here; the text bound is what the read
        // methods pass to Category2.valueOf.
        final String _tmp = value.category.toString();
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.createdAt);
        // Only the integer code is stored, so a null responseKind throws here, and
        // listByAssessment and the other reads rebuild the value with Response.fromCode.
        stmt.bindLong(6, value.responseKind.getCode());
      }
    };
    // Deletion identifies the row only by threatId; the other fields of the passed threat play no
    // part in which row is removed.
    this.__deletionAdapterOfRootDetectionThreat = new EntityDeletionOrUpdateAdapter<RootDetectionThreat>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RootDetectionThreat` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RootDetectionThreat value) {
        stmt.bindLong(1, value.threatId);
      }
    };
    // Delete-by-assessment-and-category statement; no DAO method uses it.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RootDetectionThreat where assessment_id = ? and root_detection_type = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the number of rows in the table, falling back to 0 if the cursor has no first row.
   */
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(id) FROM RootDetectionThreat";
    // The second argument is the number of bind arguments, here none; the acquired query comes
    // from a pool and must be released.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called from inside a suspending Room transaction, where this blocking query must
    // not run.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closing and releasing in finally keeps the cursor and pooled query from leaking when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every threat for the assessment, or an empty list, never null, when none match.
   */
  @Override
  public List<RootDetectionThreat> listByAssessment(long assessmentId) {
    final String _sql = "SELECT * FROM RootDetectionThreat where assessment_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, assessmentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, so the order of SELECT *
      // columns does not matter; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAssessmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "assessment_id");
      final int _cursorIndexOfEventGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "event_guid");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "root_detection_type");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfResponseKind = CursorUtil.getColumnIndexOrThrow(_cursor, "response_kind");
      // Presized to the row count so adding every row needs no regrowth.
      final List<RootDetectionThreat> _result = new ArrayList<RootDetectionThreat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RootDetectionThreat _item;
        _item = new RootDetectionThreat();
        _item.threatId = _cursor.getLong(_cursorIndexOfId);
        _item.assessmentId = _cursor.getLong(_cursorIndexOfAssessmentId);
        _item.eventGuid = _cursor.getString(_cursorIndexOfEventGuid);
        _item.category = Category2.valueOf(_cursor.getString(_cursorIndexOfCategory));
        _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.responseKind = Response.fromCode(_cursor.getInt(_cursorIndexOfResponseKind));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the delete
   * back; a threat whose id matches no row deletes nothing and raises no error.
   */
  @Override
  public void delete(RootDetectionThreat threat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRootDetectionThreat.handle(threat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the SQLite row id of the inserted or replacing row; with threatId 0 this is the newly
   * assigned id.
   */
  @Override
  public long insert(RootDetectionThreat threat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRootDetectionThreat.insertAndReturnId(threat);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the threat for this assessment and category, or null when no row matches; the unique
   * index on the pair allows at most one row.
   */
  @Override
  public RootDetectionThreat findByAssessmentAndCategory(long assessmentId, Category2 category) {
    final String _sql = "SELECT * FROM RootDetectionThreat where assessment_id = ? and root_detection_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, assessmentId);
    _argIndex = 2;
    // The category is bound as the same toString text that insert stores, so lookups match stored
    // rows only when both use that form.
    final String _tmp = category.toString();
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAssessmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "assessment_id");
      final int _cursorIndexOfEventGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "event_guid");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "root_detection_type");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfResponseKind = CursorUtil.getColumnIndexOrThrow(_cursor, "response_kind");
      final RootDetectionThreat _result;
      if (_cursor.moveToFirst()) {
        _result = new RootDetectionThreat();
        _result.threatId = _cursor.getLong(_cursorIndexOfId);
        _result.assessmentId = _cursor.getLong(_cursorIndexOfAssessmentId);
        _result.eventGuid = _cursor.getString(_cursorIndexOfEventGuid);
        _result.category = Category2.valueOf(_cursor.getString(_cursorIndexOfCategory));
        _result.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result.responseKind = Response.fromCode(_cursor.getInt(_cursorIndexOfResponseKind));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows whose response_kind differs from the given code; rows with NULL response_kind are
   * not counted, because NULL <> ? is not true in SQL.
   */
  @Override
  public int countNotOfResponseKind(Response responseKind) {
    final String _sql = "SELECT COUNT(id) FROM RootDetectionThreat where response_kind <> ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, responseKind.getCode());
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every threat of the category across all assessments, or an empty list when none match.
   */
  @Override
  public List<RootDetectionThreat> listByCategory(Category2 category) {
    final String _sql = "SELECT * FROM RootDetectionThreat where root_detection_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = category.toString();
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAssessmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "assessment_id");
      final int _cursorIndexOfEventGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "event_guid");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "root_detection_type");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfResponseKind = CursorUtil.getColumnIndexOrThrow(_cursor, "response_kind");
      final List<RootDetectionThreat> _result = new ArrayList<RootDetectionThreat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RootDetectionThreat _item;
        _item = new RootDetectionThreat();
        _item.threatId = _cursor.getLong(_cursorIndexOfId);
        _item.assessmentId = _cursor.getLong(_cursorIndexOfAssessmentId);
        _item.eventGuid = _cursor.getString(_cursorIndexOfEventGuid);
        _item.category = Category2.valueOf(_cursor.getString(_cursorIndexOfCategory));
        _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.responseKind = Response.fromCode(_cursor.getInt(_cursorIndexOfResponseKind));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
