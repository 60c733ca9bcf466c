/*
 * Stores scheduled tasks and their execution status in the two greenDAO tables reached through the
 * shared database helper, converting between TaskInfo and the stored models with TaskInfoUtils.
 * Each task row is paired with one status row found by the task id. Saving a task writes the task
 * row first and then creates or refreshes its status; execution results and the executing flag
 * later touch only the status row. Every public method is synchronized on the store, so nested
 * calls such as saveTask reading the status reenter the same lock. Database errors become
 * TaskSaveException or TaskFetchException on save and fetch paths and are only logged elsewhere.
 */
package com.peltara.acron.scheduler.internal;

import android.database.sqlite.SQLiteException;

import com.peltara.acron.greendao.TaskInfoModel;
import com.peltara.acron.greendao.TaskInfoModelDao;
import com.peltara.acron.greendao.TaskStatusModel;
import com.peltara.acron.greendao.TaskStatusModelDao;
import com.peltara.acron.scheduler.task.TaskInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import conversion.logging.facade.api.Logger2;
import conversion.logging.facade.api.LoggerFactory;
import de.greenrobot.dao.DaoException;
import de.greenrobot.dao.j.f_2;

/**
 * Loads and updates the local DB for changes to {@link TaskInfo} and {@link TaskStatus}.
 */
class DatabaseTaskStore implements TaskStore {
    private final Logger2 logger = LoggerFactory.getLogger(DatabaseTaskStore.class);
    /**
     * Comes from the process-wide helper by default, so every store created that way works on the
     * same session and DAOs.
     */
    private final AcronDatabaseHelper databaseHelper;

    public DatabaseTaskStore() {
        this(AcronDatabaseHelper.getInstance());
    }

    private DatabaseTaskStore(AcronDatabaseHelper helper) {
        this.databaseHelper = helper;
    }

    @Override
    public synchronized long saveTask(TaskInfo taskInfo) throws TaskSaveException {
        if (taskInfo == null) {
            throw new TaskSaveException("TaskInfo can not be null");
        }
        // Update tasks table
        TaskInfoModel taskInfoModel;
        try {
            taskInfoModel = TaskInfoUtils.toModel(taskInfo);
            // insertOrReplaceInTx replaces a row with the same key, so saving a task again
            // overwrites its stored config instead of adding a second row.
            databaseHelper.getTaskInfoDao().insertOrReplaceInTx(taskInfoModel);
        } catch (DaoException | SQLiteException e) {
            logger.error("TaskInfo cannot be saved because of database issue.", e);
            throw new TaskSaveException("Failed to update task in database", e);
        }
        // Update statuses
        TaskStatusModel taskStatusModel;
        try {
            // Clear cached task status entities before reading.
            databaseHelper.getTaskStatusDao().detachAll();
            // getTaskStatus throws TaskFetchException when no status row exists, which is the
            // normal case on a first save and falls through to creating a fresh status below.
            taskStatusModel = getTaskStatus(taskInfo.getId());
        } catch (DaoException | SQLiteException e) {
            logger.error("Could not clear cached task status because of database issue.", e);
            throw new TaskSaveException("Failed to clear cached task status in database", e);
        } catch (TaskFetchException taskFetchException) {
            new StringBuilder("TaskStatus fetch exception = ").append(taskFetchException);
            taskStatusModel = null;
        }
        // A new status starts from the task's scheduled time; an existing one keeps its counters
        // and only takes the newly saved task's scheduled time as its last execution time.
        if (taskStatusModel == null) {
            taskStatusModel = new TaskStatus(taskInfoModel, taskInfoModel.getScheduledAt());
        } else {
            taskStatusModel.setLastExecutedAt(taskInfo.getScheduledAt());
        }
        try {
            databaseHelper.getTaskStatusDao().insertOrReplaceInTx(taskStatusModel);
        } catch (DaoException | SQLiteException e) {
            logger.error("Task status cannot be saved because of database issue.", e);
            throw new TaskSaveException("Failed to update task status in database", e);
        }
        return taskInfo.getId();
    }

    @Override
    public synchronized TaskStatus saveExecutionResult(String taskTag, boolean success)
            throws TaskFetchException {
        // The tag is turned into the numeric id used by both tables; a missing task or missing
        // status is rethrown as TaskFetchException, so a result is written only when both rows
        // exist.
        final long taskId = TaskInfoUtils.getTaskId(taskTag);
        TaskInfo taskInfo;
        try {
            taskInfo = getTaskInfo(taskId);
        } catch (TaskFetchException taskFetchException) {
            throw new TaskFetchException("TaskInfo fetch exception " + taskFetchException);
        }
        if (taskInfo == null) {
            logger.warn("saveExecutionResult: No task found for task tag " + taskTag);
            return null;
        }
        TaskStatus taskStatusModel;
        try {
            taskStatusModel = getTaskStatus(taskInfo.getId());
        } catch (TaskFetchException taskFetchException) {
            throw new TaskFetchException("TaskStatus fetch exception = " + taskFetchException);
        }
        // Example: a status at 3 executions and 2 failures becomes 4/3 after a failed run and 4/0
        // after a successful one; the executing flag is cleared either way and the last execution
        // time becomes now.
        taskStatusModel.setLastExecutedAt(new Date());
        taskStatusModel.setExecutionCount(taskStatusModel.getExecutionCount() + 1);
        taskStatusModel.setIsExecuting(false);
        if (success) {
            // On successful execution, reset failure count
            taskStatusModel.setFailureCount(0);
        } else {
            taskStatusModel.setFailureCount(taskStatusModel.getFailureCount() + 1);
        }
        try {
            databaseHelper.getTaskStatusDao().insertOrReplaceInTx(taskStatusModel);
        } catch (DaoException | SQLiteException e) {
            logger.error("Exception while saving execution result: unable to open database " +
                    "or database internal error.", e);
            throw new TaskFetchException("Exception while saving execution result: unable to "
                    + "open database ordatabase internal error.", e);
        }
        new StringBuilder("Added/Updated task status for ").append(taskInfo.getTag()).append(" execution/failure: ")
                .append(taskStatusModel.getExecutionCount()).append("/").append(taskStatusModel.getFailureCount());
        // Returns the updated status so the caller sees the new counts without another query.
        return taskStatusModel;
    }

    @Override
    public synchronized TaskInfo getTaskInfo(final long taskId) throws TaskFetchException {
        TaskInfo taskInfo = null;
        try {
            f_2<TaskInfoModel> queryBuilder = databaseHelper.getTaskInfoDao().queryBuilder();
            queryBuilder.l(TaskInfoModelDao.Properties.Id.a(taskId));
            TaskInfoModel taskInfoModel = queryBuilder.c().d().g();
            // A missing row is reported by the TaskFetchException below rather than a null return,
            // since that throw is outside the database catch.
            if (taskInfoModel != null) {
                taskInfo = TaskInfoUtils.toTaskInfo(taskInfoModel);
            } else {
                throw new TaskFetchException("taskInfoModel should not be null");
            }
        } catch (DaoException | SQLiteException e) {
            logger.error("Exception: unable to open database or task is not unique with task id-"
                    + taskId, e);
            throw new TaskFetchException("Exception: unable to open database or task is not" +
                    " unique with task id-" + taskId, e);
        }
        return taskInfo;
    }

    @Override
    public synchronized void clearAll() {
        databaseHelper.clearAll();
    }

    @Override
    public synchronized void saveFailureCount(final TaskStatus taskStatus) {
        // Writes the given status back with its failure count set to zero; the caller's object is
        // changed in place, and a database error is only logged.
        TaskStatus taskStatusModel = taskStatus;
        taskStatusModel.setFailureCount(0);
        try {
            databaseHelper.getTaskStatusDao().insertOrReplaceInTx(taskStatusModel);
        } catch (DaoException | SQLiteException e) {
            logger.error("Exception while saving failure count: unable to open database or " +
                    "database internal error.", e);
        }
    }

    @Override
    public synchronized void markExecuting(String tag) {
        long taskId = TaskInfoUtils.getTaskId(tag);
        TaskStatus taskStatus = null;
        try {
            taskStatus = getTaskStatus(taskId);
        } catch (TaskFetchException taskFetchException) {
            new StringBuilder("TaskStatus fetch exception = ").append(taskFetchException);
        }
        // A status that cannot be fetched makes this a no-op, so such a task is never flagged as
        // executing.
        if (taskStatus == null) {
            return;
        }
        taskStatus.setIsExecuting(true);
        try {
            // The flag stays set until saveExecutionResult clears it after the run.
            databaseHelper.getTaskStatusDao().updateInTx(taskStatus);
        } catch (DaoException | SQLiteException e) {
            logger.error("Update executing status exception: cannot open database.", e);
        } catch (RuntimeException e) {
            logger.error("Runtime exception while updating task status.", e);
        }
    }

    @Override
    public synchronized int countTasks() {
        int count = 0;
        try {
            // Loads every task row and counts the list; a database error yields 0, the same answer
            // as an empty table.
            count = databaseHelper.getTaskInfoDao().queryBuilder().c().d().f().size();
        } catch (DaoException | SQLiteException e) {
            logger.error("Unable to get Tasks count: cannot open database", e);
        }
        return count;
    }

    @Override
    public synchronized void removeTask(long taskId) {
        TaskStatusModel taskStatusModel = null;
        try {
            // When the status cannot be fetched this stays null; any failure the null causes in
            // the delete below is caught and logged, and the task row is still deleted by key
            // afterwards.
            taskStatusModel = getTaskStatus(taskId);
        } catch (TaskFetchException taskFetchException) {
            new StringBuilder("TaskStatusModel fetch exception = ").append(taskFetchException);
        }
        try {
            // delete TaskStatus given instance
            databaseHelper.getTaskStatusDao().deleteInTx(taskStatusModel);
        } catch (DaoException | SQLiteException | NullPointerException e) {
            logger.error("Removing task status exception: cannot open database or key is null", e);
        }
        try {
            // delete TaskInfo given key
            databaseHelper.getTaskInfoDao().deleteByKeyInTx(taskId);
        } catch (DaoException | SQLiteException e) {
            logger.error("Removing task info exception: cannot open database or key is null", e);
        }
    }

    @Override
    public synchronized TaskStatus getTaskStatus(long taskId) throws TaskFetchException {
        TaskStatusModel taskStatusModel;
        try {
            // A null model from queryTaskStatus and a failing query both surface as
            // TaskFetchException, so this method never returns null.
            taskStatusModel = queryTaskStatus(taskId);
        } catch (TaskFetchException taskFetchException) {
            throw new TaskFetchException("Error in getting TaskStatusModel");
        }
        if (taskStatusModel == null) {
            throw new TaskFetchException("TaskStatusModel should not be null");
        }
        return new TaskStatus(taskStatusModel);
    }

    @Override
    public synchronized Map<String, TaskInfo> getTaskInfoMap() {
        // Keyed by tag, so if two rows share a tag the later one in the list replaces the earlier;
        // a database error or an empty table both give an empty map rather than an exception.
        Map<String, TaskInfo> taskInfoHashMap = new HashMap<>();
        List<TaskInfoModel> taskInfoModelList;
        try {
            f_2<TaskInfoModel> queryBuilder = databaseHelper.getTaskInfoDao()
                    .queryBuilder();
            queryBuilder.j(TaskInfoModelDao.Properties.Id);
            taskInfoModelList = queryBuilder.c().d().f();
        } catch (DaoException | SQLiteException e) {
            logger.error("Exception for getting list of taskInfo: unable to open database.", e);
            return taskInfoHashMap;
        }
        if (taskInfoModelList == null || taskInfoModelList.isEmpty()) {
            return taskInfoHashMap;
        }
        for (TaskInfoModel model : taskInfoModelList) {
            taskInfoHashMap.put(model.getTag(), TaskInfoUtils.toTaskInfo(model));
        }
        return taskInfoHashMap;
    }

    @Override
    public synchronized List<TaskStatus> getTaskStatusList() {
        // Never returns null: a database error or an empty table gives an empty list, and null
        // entries in the query result are skipped.
        List<TaskStatus> statusTasks = new ArrayList<>();
        List<TaskStatusModel> taskStatusList;
        try {
            f_2<TaskStatusModel> queryBuilder = databaseHelper.getTaskStatusDao()
                    .queryBuilder();
            taskStatusList = queryBuilder.c().d().f();
        } catch (DaoException | SQLiteException e) {
            logger.error("Exception for getting list of task status: unable to open database.", e);
            return statusTasks;
        }
        if (taskStatusList == null || taskStatusList.isEmpty()) {
            return statusTasks;
        }
        for (TaskStatusModel model : taskStatusList) {
            if (model != null) {
                statusTasks.add(new TaskStatus(model));
            }
        }
        return statusTasks;
    }

    @Override
    public synchronized void dump(String prefix) {
        // Calling getTaskInfoMap, countTasks and getTaskStatus from here works because Java
        // monitors are reentrant for the thread already holding the store's lock; a task whose
        // status cannot be fetched is dumped with a null status.
        Map<String, TaskInfo> taskInfoMap = getTaskInfoMap();
        new StringBuilder().append(prefix).append("TaskStore DUMP begins");
        new StringBuilder().append(prefix).append("TaskStore has ").append(countTasks()).append(" task(s) stored:");
        for (TaskInfo taskInfo : taskInfoMap.values()) {
            new StringBuilder().append(prefix).append(" task id ").append(taskInfo.getId()).append(" : ").append(taskInfo);
            TaskStatus taskStatus = null;
            try {
                taskStatus = getTaskStatus(taskInfo.getId());
            } catch (TaskFetchException taskFetchException) {
                new StringBuilder("TaskStatus fetch exception = ").append(taskFetchException);
            }
            new StringBuilder().append(prefix).append(" TaskStatus ").append(taskStatus);
        }
        new StringBuilder().append(prefix).append("Task Store DUMP ends");
    }

    private synchronized TaskStatusModel queryTaskStatus(long taskId)
            throws TaskFetchException {
        // Unlike the public fetchers this may return null, leaving the missing-row decision to
        // getTaskStatus; only database failures are thrown.
        TaskStatusModel taskStatusModel = null;
        try {
            f_2<TaskStatusModel> queryBuilder = databaseHelper.getTaskStatusDao()
                    .queryBuilder();
            queryBuilder.l(TaskStatusModelDao.Properties.TaskId.a(taskId));
            taskStatusModel = queryBuilder.c().d().g();
        } catch (DaoException | SQLiteException e) {
            logger.error("Exception while getting task status: cannot open database or "
                    + "task status is not unique with task id : " + taskId, e);
            throw new TaskFetchException("Exception while getting task status: cannot open "
                    + "database or task status is not unique with task id : " + taskId, e);
        }
        return taskStatusModel;
    }
}
