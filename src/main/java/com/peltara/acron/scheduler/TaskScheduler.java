/*
 * Declares scheduling, cancelling, pending and history checks and a dump, keyed by tag or
 * TaskInfo; AcronTaskSchedulerFactory obtains an implementation from AcronRuntime.
 */
package com.peltara.acron.scheduler;

import com.peltara.acron.scheduler.task.TaskInfo;

/**
 * Schedules tasks and runs them through their executors.
 */
public interface TaskScheduler {

    void cancel(String taskTag);

    void cancelAll();

    void dump(String prefix);

    long getLastExecutedTimestamp(String tag);

    boolean isPendingTask(TaskInfo taskInfo);

    boolean isTaskExecutedInInterval(TaskInfo taskInfo, float intervalFactory);

    boolean safelyCancelPending(String tag);

    void schedule(TaskInfo taskInfo);

    void scheduleIfNotPending(TaskInfo taskInfo);

    boolean scheduleImmediately(TaskInfo taskInfo);
}
