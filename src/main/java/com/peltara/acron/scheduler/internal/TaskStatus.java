package com.peltara.acron.scheduler.internal;

import com.peltara.acron.greendao.TaskInfoModel;
import com.peltara.acron.greendao.TaskStatusModel;
import com.peltara.acron.scheduler.task.TaskInfo;

import java.util.Date;

/**
 * Execution status of one stored task, with the task it belongs to.
 */
public class TaskStatus extends TaskStatusModel {

    private final TaskInfo taskInfo;

    /** A first status of a new task: keyed by the task's id, nothing executed yet. */
    TaskStatus(TaskInfoModel taskInfoModel, Date lastExecutedAt) {
        super(taskInfoModel.getId(), taskInfoModel.getId(), lastExecutedAt, 0, 0, false);
        this.taskInfo = TaskInfoUtils.toTaskInfo(taskInfoModel);
    }

    /** A copy of a loaded status row, with its task resolved. */
    TaskStatus(TaskStatusModel model) {
        super(model.getId(), model.getTaskId(), model.getLastExecutedAt(), model.getExecutionCount(),
                model.getFailureCount(), model.getIsExecuting());
        TaskInfoModel infoModel = model.getTaskInfoModel();
        this.taskInfo = infoModel == null ? null : TaskInfoUtils.toTaskInfo(infoModel);
    }

    public TaskInfo getTaskInfo() {
        return taskInfo;
    }

    @Override
    public String toString() {
        return "TaskStatus{taskId=" + getTaskId() + ", lastExecutedAt=" + getLastExecutedAt()
                + ", executions=" + getExecutionCount() + ", failures=" + getFailureCount()
                + ", executing=" + getIsExecuting() + "}";
    }
}
