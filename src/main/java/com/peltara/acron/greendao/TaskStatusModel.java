package com.peltara.acron.greendao;

/** Entity of the Acron task store (greenDAO 2.1.0 entity style). */
public class TaskStatusModel {
    private Long id;
    private long taskId;
    private java.util.Date lastExecutedAt;
    private int executionCount;
    private int failureCount;
    private boolean isExecuting;
    /** Used to resolve the task of this status. */
    private transient DaoSession daoSession;

    public TaskStatusModel() {
    }

    public TaskStatusModel(Long id, long taskId, java.util.Date lastExecutedAt, int executionCount, int failureCount, boolean isExecuting) {
        this.id = id;
        this.taskId = taskId;
        this.lastExecutedAt = lastExecutedAt;
        this.executionCount = executionCount;
        this.failureCount = failureCount;
        this.isExecuting = isExecuting;
    }

    /** Called by the DAO when the entity is loaded or inserted. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /** The task row of this status (to-one relation on taskId), or null when it is gone. */
    public TaskInfoModel getTaskInfoModel() {
        return daoSession == null ? null : daoSession.getTaskInfoModelDao().load(taskId);
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public java.util.Date getLastExecutedAt() {
        return lastExecutedAt;
    }

    public void setLastExecutedAt(java.util.Date lastExecutedAt) {
        this.lastExecutedAt = lastExecutedAt;
    }

    public int getExecutionCount() {
        return executionCount;
    }

    public void setExecutionCount(int executionCount) {
        this.executionCount = executionCount;
    }

    public int getFailureCount() {
        return failureCount;
    }

    public void setFailureCount(int failureCount) {
        this.failureCount = failureCount;
    }

    public boolean getIsExecuting() {
        return isExecuting;
    }

    public void setIsExecuting(boolean isExecuting) {
        this.isExecuting = isExecuting;
    }

}
