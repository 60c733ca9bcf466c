/*
 * Opens the single SQLite database that holds task info and task status rows, and hands out
 * greenDAO DAOs for both tables. getInstance builds one shared helper from the application
 * context. The first DAO request opens a writable database and a DaoSession, and every later
 * request reuses that session. Schema upgrades run the migrator once per version step, while
 * downgrades discard all tables and recreate them.
 */
package com.peltara.acron.scheduler.internal;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.peltara.acron.greendao.DaoMaster;
import com.peltara.acron.greendao.DaoSession;
import com.peltara.acron.greendao.TaskInfoModelDao;
import com.peltara.acron.greendao.TaskStatusModelDao;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;

import conversion.logging.facade.api.Logger2;
import conversion.logging.facade.api.LoggerFactory;
import de.greenrobot.dao.DaoException;

/**
 * Database helper for managing task info and status.
 */
final class AcronDatabaseHelper extends DaoMaster.OpenHelper {

    /**
     * Guards creation of the shared instance; a static object is needed because getInstance is
     * static and no instance exists yet to lock on.
     */
    private static final Object lock = new Object();

    private static AcronDatabaseHelper instance;

    private DaoSession session;

    private final Logger2 logger = LoggerFactory.getLogger(AcronDatabaseHelper.class);

    private final DatabaseMigrator migrator = new DatabaseMigrator();

    public static AcronDatabaseHelper getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new AcronDatabaseHelper(Components.get(Component.class).application());
            }
            return instance;
        }
    }

    private AcronDatabaseHelper(Context context) {
        super(context, "acron.db", null);
    }

    /**
     * Synchronized so two threads cannot both see a null session and open two. An open failure
     * seen as NullPointerException or SQLException is rethrown as DaoException, which the task
     * store's callers already catch.
     */
    private synchronized DaoSession getSession() {
        if (session == null) {
            try {
                SQLiteDatabase db = getWritableDatabase();
                DaoMaster master = new DaoMaster(db);
                session = master.newSession();
            } catch (NullPointerException | SQLException e) {
                throw new DaoException("Cannot open SQLite db.", e);
            }
        }
        return session;
    }

    final synchronized void clearAll() {
        // Delete all tasks and statuses
        try {
            // Statuses are removed before task info; both calls share one try, so a failure on the
            // first skips the second and is only logged.
            getTaskStatusDao().deleteAll();
            getTaskInfoDao().deleteAll();
        } catch (DaoException e) {
            logger.error("cannot clear all data", e);
        }
    }

    final synchronized TaskStatusModelDao getTaskStatusDao() {
        return getSession().getTaskStatusModelDao();
    }

    final synchronized TaskInfoModelDao getTaskInfoDao() {
        return getSession().getTaskInfoModelDao();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        super.onCreate(db);
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        new StringBuilder("Downgrading schema from version ").append(oldVersion).append(" to ").append(newVersion);
        // Drop all tables and recreate them.
        DaoMaster.dropAllTables(db, true);
        // Recreating after the drop leaves an empty schema, so all stored tasks and statuses are
        // lost on downgrade.
        onCreate(db);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        new StringBuilder("Upgrading schema from version ").append(oldVersion).append(" to ").append(newVersion);
        // Apply each migration after the old version up to and including the new version.
        for (int version = oldVersion + 1; version <= newVersion; ++version) {
            // Example: upgrading from 2 to 5 calls migrate with 3, 4 and 5 in that order.
            migrator.migrate(db, version);
        }
    }
}
