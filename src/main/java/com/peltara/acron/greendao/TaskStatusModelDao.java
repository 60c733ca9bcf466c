/*
 * Maps TaskStatusModel to the SQLite table "task_statuses" under the same column-order rule as
 * TaskInfoModelDao: createTable's columns, the bind indexes (position plus one) and the cursor
 * offsets must stay aligned. Unlike the task DAO, the key is a nullable Long. attachEntity hands
 * each entity it attaches the DaoSession, so that its getTaskInfoModel can load the task whose id
 * is in TASK_ID.
 */
package com.peltara.acron.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.f;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.j.f_2;

/** DAO of table "task_statuses" (greenDAO 2.1.0 DAO style). */
public class TaskStatusModelDao extends AbstractDao<TaskStatusModel, Long> {

    public static final String TABLENAME = "task_statuses";

    public static class Properties {
        public static final f Id = new f(0, Long.class, "id", true, "_id");
        public static final f TaskId = new f(1, Long.class, "taskId", false, "TASK_ID");
        public static final f LastExecutedAt = new f(2, java.util.Date.class, "lastExecutedAt", false, "LAST_EXECUTED_AT");
        public static final f ExecutionCount = new f(3, Integer.class, "executionCount", false, "EXECUTION_COUNT");
        public static final f FailureCount = new f(4, Integer.class, "failureCount", false, "FAILURE_COUNT");
        public static final f IsExecuting = new f(5, Boolean.class, "isExecuting", false, "IS_EXECUTING");
    }

    private DaoSession daoSession;

    public TaskStatusModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TASK_ID holds the id of a row in "tasks", but the schema declares no foreign key, so the
        // table itself does nothing when that task row is deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"task_statuses\" (\"_id\" INTEGER PRIMARY KEY, \"TASK_ID\" INTEGER NOT NULL, \"LAST_EXECUTED_AT\" INTEGER, \"EXECUTION_COUNT\" INTEGER NOT NULL, \"FAILURE_COUNT\" INTEGER NOT NULL, \"IS_EXECUTING\" INTEGER NOT NULL);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"task_statuses\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TaskStatusModel entity) {
        stmt.clearBindings();
        // A null id leaves parameter 1 NULL, and SQLite then assigns the next row id for the
        // INTEGER PRIMARY KEY. TaskStatus's first constructor instead sets the id to its task's
        // id, so such a status is stored under the same key as its task.
        Long v0 = entity.getId();
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }
        stmt.bindLong(2, entity.getTaskId());
        java.util.Date v2 = entity.getLastExecutedAt();
        if (v2 != null) {
            stmt.bindLong(3, v2.getTime());
        }
        stmt.bindLong(4, entity.getExecutionCount());
        stmt.bindLong(5, entity.getFailureCount());
        // Stored as 1 or 0 and read back as true for any nonzero value.
        stmt.bindLong(6, entity.getIsExecuting() ? 1L : 0L);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public TaskStatusModel readEntity(Cursor cursor, int offset) {
        // Offset 0 is checked with isNull because the key is a boxed Long in this entity.
        return new TaskStatusModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.getLong(offset + 1),
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)),
            cursor.getInt(offset + 3),
            cursor.getInt(offset + 4),
            cursor.getShort(offset + 5) != 0);
    }

    @Override
    public void readEntity(Cursor cursor, TaskStatusModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.getLong(offset + 1));
        entity.setLastExecutedAt(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setExecutionCount(cursor.getInt(offset + 3));
        entity.setFailureCount(cursor.getInt(offset + 4));
        entity.setIsExecuting(cursor.getShort(offset + 5) != 0);
    }

    @Override
    protected Long updateKeyAfterInsert(TaskStatusModel entity, long rowId) {
        // Sets the SQLite row id as the entity key, which is the value SQLite chose when the id
        // was bound as NULL.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TaskStatusModel entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public f_2<TaskStatusModel> queryBuilder() {
        return new f_2<>(this);
    }

    /** Drops every cached entity of this table, so that the next read loads from the database. */
    public void detachAll() {
        // With no identity scope configured nothing is cached, so the call does nothing.
        if (identityScope != null) {
            identityScope.clear();
        }
    }

    @Override
    protected void attachEntity(TaskStatusModel entity) {
        // The base attach runs first; the session set after it is what getTaskInfoModel needs,
        // since that method returns null without one.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

}
