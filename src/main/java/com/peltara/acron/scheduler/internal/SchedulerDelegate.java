package com.peltara.acron.scheduler.internal;

import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.acron.scheduler.utils.Dumper;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Interface to an underlying scheduler such as android.app.job.JobScheduler.
 */
interface SchedulerDelegate extends Dumper {

    /**
     * Called when a task known to the delegate is missing from local storage.
     */
    void cancelMissingTask(String tag, long taskId);

    /**
     * Receives a status whose TaskInfo the broker has already checked as non-null.
     */
    boolean scheduleDelegateTask(TaskStatus status);

    /**
     * The tag may be null when only the id is known.
     */
    void cancelDelegateTask(String tag, long taskId);

    void resetExecutingTasks(List<TaskStatus> failedTasks);

    PostExecutionAction handleTaskCompletion(TaskStatus status,
                                             PostExecutionAction action);

    /**
     * After a boot, this receives the whole stored status list, not only failed tasks.
     */
    void resumeTasks(List<TaskStatus> failedTasks);

    boolean isReady();

    Map<Constraint, Boolean> getConstraintStates();

    /**
     * Hands the stored tasks to the delegate.
     */
    void restoreTasks(List<TaskInfo> pendingTasks);

    Set<Long> getDelegateTaskIds();
}
