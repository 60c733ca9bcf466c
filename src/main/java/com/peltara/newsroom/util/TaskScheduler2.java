package com.peltara.newsroom.util;

import java.io.Closeable;
import java.util.concurrent.Future;

/**
 * Executor to schedule and manage Runnables.
 *
 * It offers two groups of executors, one for running immediate tasks: executor.
 * And a second group for running delayed jobs: scheduler.
 *
 */
public interface TaskScheduler2 extends Closeable {
    /**
     * Executes the given task some time in the future.
     *
     * @param waitTime Number of time units from now to delay execution.
     * @param task Runnable to run delayed
     */
    Future<?> schedule(long waitTime, Runnable task);

    /**
     * Executes the given task some time in the future.
     *
     * @param task Runnable to run
     */
    Future<?> submit (Runnable task);
}
