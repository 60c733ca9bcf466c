package com.peltara.acron.scheduler.internal;

import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.acron.scheduler.utils.Dumper;

import java.util.List;
import java.util.Map;

/**
 * Persistent store of scheduled tasks and their execution status.
 */
interface TaskStore extends Dumper {

    long saveTask(TaskInfo taskInfo) throws TaskSaveException;

    TaskStatus saveExecutionResult(String taskTag, boolean success) throws TaskFetchException;

    TaskInfo getTaskInfo(long taskId) throws TaskFetchException;

    void clearAll();

    void saveFailureCount(TaskStatus taskStatus);

    void markExecuting(String tag);

    int countTasks();

    void removeTask(long taskId);

    TaskStatus getTaskStatus(long taskId) throws TaskFetchException;

    Map<String, TaskInfo> getTaskInfoMap();

    List<TaskStatus> getTaskStatusList();

    /** A task or its status could not be read from the store. */
    class TaskFetchException extends Exception {
        TaskFetchException(String message) {
            super(message);
        }

        TaskFetchException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /** A task or its status could not be written to the store. */
    class TaskSaveException extends Exception {
        TaskSaveException(String message) {
            super(message);
        }

        TaskSaveException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
