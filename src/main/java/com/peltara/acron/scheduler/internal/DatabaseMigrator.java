package com.peltara.acron.scheduler.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.peltara.acron.greendao.DaoMaster;
import com.peltara.acron.greendao.TaskInfoModelDao;
import com.peltara.acron.greendao.TaskStatusModelDao;
import com.peltara.acron.scheduler.TaskExecutorFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * A database migration strategy
 * when bumping the database version, add a migration case
 */
class DatabaseMigrator {

  private final h.m.l.a.b log = h.m.l.a.c.g(DatabaseMigrator.class);

  /**
   * Upgrade an existing database to a newer version.
   */
  public final void migrate(SQLiteDatabase db, int oldVersion) {
    switch (oldVersion) {
      // do not upgrade from old versions (2)
      case 2:
        // drop all tables and recreate
        DaoMaster.dropAllTables(db, true);
        TaskInfoModelDao.createTable(db, false);
        TaskStatusModelDao.createTable(db, false);
        break;
      case 3:
        // remove persisted task whose factory fails to load
      case 4:
      case 5:
      case 6:
        List<String> taskToRemove = new ArrayList<>();
        Cursor cursor = db.query("tasks", null, null, null, null, null, null);
        if (cursor != null) {
          while (cursor.moveToNext()) {
            int idIndex = cursor.getColumnIndex(TaskInfoModelDao.Properties.Id.e);
            String oldFactory =
                cursor.getString(cursor.getColumnIndex(TaskInfoModelDao.Properties.FactoryClass.e));
            try {
              Class<?> actual = Class.forName(oldFactory);
              if (!TaskExecutorFactory.class.isAssignableFrom(actual)) {
                taskToRemove.add(cursor.getString(idIndex));
              }
            } catch (ClassNotFoundException e) {
              // factory class cannot be loaded
              taskToRemove.add(cursor.getString(idIndex));
            }
          }
          cursor.close();
        }

        for (String id : taskToRemove) {
          db.delete(
              "tasks",
              TaskInfoModelDao.Properties.Id.e + "=?",
              new String[] {id});
        }
        break;
      default:
        log.warn("unknown migrate version: {} doing nothing", oldVersion);
    }
  }
}
