/*
 * Built by DaoMaster.newSession from the registered configs. Each config is cloned so the identity
 * scope belongs to this session alone. A DAO is then made for each table and registered under its
 * entity class, so the session's generic calls can find it.
 */
package com.peltara.acron.greendao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/** Session of the Acron schema (greenDAO 2.1.0 style): holds one DAO per table. */
public class DaoSession extends AbstractDaoSession {
    private final TaskInfoModelDao taskInfoModelDao;
    private final TaskStatusModelDao taskStatusModelDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Clone before initIdentityScope, so the scope is set on this session's copy and not on
        // the shared config. get returns null for a class DaoMaster did not register, and the
        // clone then throws NullPointerException.
        DaoConfig infoConfig = daoConfigMap.get(TaskInfoModelDao.class).clone();
        infoConfig.initIdentityScope(type);
        DaoConfig statusConfig = daoConfigMap.get(TaskStatusModelDao.class).clone();
        statusConfig.initIdentityScope(type);
        taskInfoModelDao = new TaskInfoModelDao(infoConfig, this);
        taskStatusModelDao = new TaskStatusModelDao(statusConfig, this);
        registerDao(TaskInfoModel.class, taskInfoModelDao);
        registerDao(TaskStatusModel.class, taskStatusModelDao);
    }

    public TaskInfoModelDao getTaskInfoModelDao() {
        return taskInfoModelDao;
    }

    public TaskStatusModelDao getTaskStatusModelDao() {
        return taskStatusModelDao;
    }
}
