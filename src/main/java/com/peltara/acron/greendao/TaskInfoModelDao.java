/*
 * Maps TaskInfoModel to the SQLite table "tasks" for greenDAO's AbstractDao. createTable and
 * dropTable manage the schema, bindValues writes an entity into an insert or update statement, and
 * the two readEntity methods rebuild an entity from a cursor row. All of them share one column
 * order: createTable's column list, the bind indexes (column position plus one) and the cursor
 * offsets must stay aligned. Adding a column therefore means changing each of them and the
 * Properties entries together. Dates are kept as epoch milliseconds and booleans as 1 or 0.
 */
package com.peltara.acron.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.f;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.j.f_2;

/** DAO of table "tasks" (greenDAO 2.1.0 DAO style). */
public class TaskInfoModelDao extends AbstractDao<TaskInfoModel, Long> {

    /**
     * The SQL strings below write the table name as a literal, so renaming the table means
     * changing those strings as well.
     */
    public static final String TABLENAME = "tasks";

    /**
     * The first argument of each entry counts up from 0 in the same order as the columns of
     * createTable and the cursor offsets of readEntity.
     */
    public static class Properties {
        public static final f Id = new f(0, Long.class, "id", true, "_id");
        public static final f Tag = new f(1, String.class, "tag", false, "TAG");
        public static final f ScheduledAt = new f(2, java.util.Date.class, "scheduledAt", false, "SCHEDULED_AT");
        public static final f Extra = new f(3, String.class, "extra", false, "EXTRA");
        public static final f FactoryClass = new f(4, String.class, "factoryClass", false, "FACTORY_CLASS");
        public static final f MinLatency = new f(5, Long.class, "minLatency", false, "MIN_LATENCY");
        public static final f MaxDelay = new f(6, Long.class, "maxDelay", false, "MAX_DELAY");
        public static final f Interval = new f(7, Long.class, "interval", false, "INTERVAL");
        public static final f InitialBackoff = new f(8, Long.class, "initialBackoff", false, "INITIAL_BACKOFF");
        public static final f HasLateConstraints = new f(9, Boolean.class, "hasLateConstraints", false, "HAS_LATE_CONSTRAINTS");
        public static final f HasEarlyConstraints = new f(10, Boolean.class, "hasEarlyConstraints", false, "HAS_EARLY_CONSTRAINTS");
        public static final f IsPeriodic = new f(11, Boolean.class, "isPeriodic", false, "IS_PERIODIC");
        public static final f IsPersisted = new f(12, Boolean.class, "isPersisted", false, "IS_PERSISTED");
        public static final f HasConstraints = new f(13, Boolean.class, "hasConstraints", false, "HAS_CONSTRAINTS");
        public static final f BatteryStatus = new f(14, Integer.class, "batteryStatus", false, "BATTERY_STATUS");
        public static final f NetworkType = new f(15, Integer.class, "networkType", false, "NETWORK_TYPE");
        public static final f RequiresCharging = new f(16, Boolean.class, "requiresCharging", false, "REQUIRES_CHARGING");
        public static final f RequiresIdle = new f(17, Boolean.class, "requiresIdle", false, "REQUIRES_IDLE");
        public static final f BackoffPolicySet = new f(18, Boolean.class, "backoffPolicySet", false, "BACKOFF_POLICY_SET");
        public static final f BackoffPolicy = new f(19, Integer.class, "backoffPolicy", false, "BACKOFF_POLICY");
    }

    private DaoSession daoSession;

    public TaskInfoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * With ifNotExists true the statement gets IF NOT EXISTS and does nothing on an existing
     * table; with false SQLite raises an error if the table is already there. The four nullable
     * columns are the ones bindValues may leave unbound; every other column is NOT NULL, matching
     * the primitive fields.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"tasks\" (\"_id\" INTEGER PRIMARY KEY, \"TAG\" TEXT, \"SCHEDULED_AT\" INTEGER, \"EXTRA\" TEXT, \"FACTORY_CLASS\" TEXT, \"MIN_LATENCY\" INTEGER NOT NULL, \"MAX_DELAY\" INTEGER NOT NULL, \"INTERVAL\" INTEGER NOT NULL, \"INITIAL_BACKOFF\" INTEGER NOT NULL, \"HAS_LATE_CONSTRAINTS\" INTEGER NOT NULL, \"HAS_EARLY_CONSTRAINTS\" INTEGER NOT NULL, \"IS_PERIODIC\" INTEGER NOT NULL, \"IS_PERSISTED\" INTEGER NOT NULL, \"HAS_CONSTRAINTS\" INTEGER NOT NULL, \"BATTERY_STATUS\" INTEGER NOT NULL, \"NETWORK_TYPE\" INTEGER NOT NULL, \"REQUIRES_CHARGING\" INTEGER NOT NULL, \"REQUIRES_IDLE\" INTEGER NOT NULL, \"BACKOFF_POLICY_SET\" INTEGER NOT NULL, \"BACKOFF_POLICY\" INTEGER NOT NULL);");
    }

    /**
     * With ifExists false, dropping a missing table raises an SQLite error.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tasks\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TaskInfoModel entity) {
        // Clears every parameter first because a reused statement keeps earlier bindings; without
        // this, a null tag or date would write the previous entity's value instead of NULL.
        stmt.clearBindings();
        // The primitive id is always bound, so the row is written under the id the entity holds
        // rather than one SQLite picks.
        stmt.bindLong(1, entity.getId());
        String v1 = entity.getTag();
        if (v1 != null) {
            stmt.bindString(2, v1);
        }
        java.util.Date v2 = entity.getScheduledAt();
        if (v2 != null) {
            // For example, a date 1000 ms after the epoch is bound as 1000 and read back as new
            // Date(1000).
            stmt.bindLong(3, v2.getTime());
        }
        String v3 = entity.getExtra();
        if (v3 != null) {
            stmt.bindString(4, v3);
        }
        String v4 = entity.getFactoryClass();
        if (v4 != null) {
            stmt.bindString(5, v4);
        }
        // From here each bind index is one more than the column position: MIN_LATENCY is column 5
        // (cursor offset + 5) and bind index 6.
        stmt.bindLong(6, entity.getMinLatency());
        stmt.bindLong(7, entity.getMaxDelay());
        stmt.bindLong(8, entity.getInterval());
        stmt.bindLong(9, entity.getInitialBackoff());
        // Booleans are bound as 1 or 0 because SQLite has no boolean type.
        stmt.bindLong(10, entity.getHasLateConstraints() ? 1L : 0L);
        stmt.bindLong(11, entity.getHasEarlyConstraints() ? 1L : 0L);
        stmt.bindLong(12, entity.getIsPeriodic() ? 1L : 0L);
        stmt.bindLong(13, entity.getIsPersisted() ? 1L : 0L);
        stmt.bindLong(14, entity.getHasConstraints() ? 1L : 0L);
        stmt.bindLong(15, entity.getBatteryStatus());
        stmt.bindLong(16, entity.getNetworkType());
        stmt.bindLong(17, entity.getRequiresCharging() ? 1L : 0L);
        stmt.bindLong(18, entity.getRequiresIdle() ? 1L : 0L);
        stmt.bindLong(19, entity.getBackoffPolicySet() ? 1L : 0L);
        stmt.bindLong(20, entity.getBackoffPolicy());
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // Reads the key at the given offset and boxes it; a NULL column gives null.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public TaskInfoModel readEntity(Cursor cursor, int offset) {
        // Builds a new model with values passed in constructor order; offset is where this table's
        // columns start in the cursor, so with offset 0 the TAG value comes from column 1.
        // Nullable columns are checked with isNull first since getLong and getString results are
        // not used to signal NULL here, and booleans read with getShort are true for any nonzero
        // value.
        return new TaskInfoModel(
            cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.getLong(offset + 5),
            cursor.getLong(offset + 6),
            cursor.getLong(offset + 7),
            cursor.getLong(offset + 8),
            cursor.getShort(offset + 9) != 0,
            cursor.getShort(offset + 10) != 0,
            cursor.getShort(offset + 11) != 0,
            cursor.getShort(offset + 12) != 0,
            cursor.getShort(offset + 13) != 0,
            cursor.getInt(offset + 14),
            cursor.getInt(offset + 15),
            cursor.getShort(offset + 16) != 0,
            cursor.getShort(offset + 17) != 0,
            cursor.getShort(offset + 18) != 0,
            cursor.getInt(offset + 19));
    }

    @Override
    public void readEntity(Cursor cursor, TaskInfoModel entity, int offset) {
        // Refills an existing entity in place, in the same column order as the other readEntity;
        // both must change together when a column is added.
        entity.setId(cursor.getLong(offset + 0));
        entity.setTag(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setScheduledAt(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setExtra(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFactoryClass(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMinLatency(cursor.getLong(offset + 5));
        entity.setMaxDelay(cursor.getLong(offset + 6));
        entity.setInterval(cursor.getLong(offset + 7));
        entity.setInitialBackoff(cursor.getLong(offset + 8));
        entity.setHasLateConstraints(cursor.getShort(offset + 9) != 0);
        entity.setHasEarlyConstraints(cursor.getShort(offset + 10) != 0);
        entity.setIsPeriodic(cursor.getShort(offset + 11) != 0);
        entity.setIsPersisted(cursor.getShort(offset + 12) != 0);
        entity.setHasConstraints(cursor.getShort(offset + 13) != 0);
        entity.setBatteryStatus(cursor.getInt(offset + 14));
        entity.setNetworkType(cursor.getInt(offset + 15));
        entity.setRequiresCharging(cursor.getShort(offset + 16) != 0);
        entity.setRequiresIdle(cursor.getShort(offset + 17) != 0);
        entity.setBackoffPolicySet(cursor.getShort(offset + 18) != 0);
        entity.setBackoffPolicy(cursor.getInt(offset + 19));
    }

    @Override
    protected Long updateKeyAfterInsert(TaskInfoModel entity, long rowId) {
        // Copies the SQLite row id into the entity; for an INTEGER PRIMARY KEY table the row id is
        // the _id value, so the returned key matches the stored one.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TaskInfoModel entity) {
        // A null entity gives a null key; otherwise the primitive id is boxed, so an entity whose
        // id was never set yields 0, not null.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public f_2<TaskInfoModel> queryBuilder() {
        return new f_2<>(this);
    }


}
