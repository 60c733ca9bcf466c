package com.peltara.acron.scheduler.internal;

import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.task.TaskInfo;

/**
 * Callback for task execution.
 */
interface TaskExecutionCallback {
    /**
     * Called when a task completes.
     */
    PostExecutionAction onTaskFinished(TaskInfo taskInfo, ExecutionResult result);

    /**
     * Called when a task starts.
     */
    void onTaskStarted(TaskInfo taskInfo);
}
