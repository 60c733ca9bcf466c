package com.peltara.acron.scheduler;

/**
 * Hands out the task scheduler.
 */
public interface TaskSchedulerAccessor {

    TaskScheduler get();

    void initialize();
}
