/*
 * Entry point for the greenDAO schema. The constructor registers both DAO classes so their configs
 * sit in daoConfigMap, and each newSession builds a DaoSession from that map. OpenHelper creates
 * both tables on a fresh database at SCHEMA_VERSION and leaves onUpgrade to its subclasses.
 */
package com.peltara.acron.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/** Master of the Acron schema (greenDAO 2.1.0 style): creates the tables and opens sessions. */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the helper and the master; raising it makes SQLiteOpenHelper call a
     * subclass's onUpgrade on existing databases.
     */
    public static final int SCHEMA_VERSION = 6;

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, creation fails if a table exists; onCreate passes false because
        // it runs only on a new database.
        TaskInfoModelDao.createTable(db, ifNotExists);
        TaskStatusModelDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        TaskInfoModelDao.dropTable(db, ifExists);
        TaskStatusModelDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends SQLiteOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(TaskInfoModelDao.class);
        registerDaoClass(TaskStatusModelDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default session uses a per-session identity scope, so loading the same row twice in
        // one session yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
