package com.peltara.newsroom.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Executor to schedule and manage Runnables.
 *
 * It offers two groups of executors, one for running immediate tasks: executor.
 * And a second group for running delayed jobs: scheduler.
 *
 */
public class TaskExecutor2 implements TaskScheduler2 {
    private final h.m.l.a.b LOG;
    private final ExecutorService executor;
    private final ScheduledExecutorService scheduler;

    public TaskExecutor2(h.m.l.a.b logger, ExecutorService executor,
                         ScheduledExecutorService scheduler) {
        LOG = logger;
        this.executor = executor;
        this.scheduler = scheduler;
    }

    private void logSubmitError(String uri, Exception e) {
        LOG.error("error submitting task " + uri + ": " + e, e);
    }

    @Override
    public void close() {
        // shutdown refuses new tasks but lets queued ones finish. After it, schedule and submit
        // return null.
        executor.shutdown();
        scheduler.shutdown();
    }

    @Override
    public Future<?> schedule(long delay, Runnable task) {
        // The shutdown check covers the usual case; the catch below covers rejections that happen
        // anyway. Callers must handle a null Future.
        if (scheduler.isShutdown()) {
            // return no result
            return null;
        }
        try {
            SafeRunnable safeTask = new SafeRunnable(task);
            // The delay is in minutes: schedule(5, t) runs t about five minutes from now.
            return scheduler.schedule(safeTask, delay, TimeUnit.MINUTES);
        } catch (RejectedExecutionException e) {
            logSubmitError(task.toString(), e);
            return null;
        }
    }

    @Override
    public Future<?> submit(Runnable task) {
        if (executor.isShutdown()) {
            // return no result
            return null;
        }
        try {
            SafeRunnable safeTask = new SafeRunnable(task);
            // The Future wraps SafeRunnable, so get() returns normally even when the task threw a
            // RuntimeException.
            return executor.submit(safeTask);
        } catch (RejectedExecutionException e) {
            logSubmitError(task.toString(), e);
            return null;
        }
    }

    /**
     * Wrapper of a Runnable that controls exceptions.
     */
    /* package */ final class SafeRunnable implements Runnable {
        private final Runnable task;

        public SafeRunnable(Runnable runner) {
            task = runner;
        }

        /**
         * Wraps {@code Runnable.run()} with a try/catch so that we can log
         * any un-handled runtime exceptions.
         */
        @Override
        public final void run() {
            try {
                task.run();
            } catch (RuntimeException re) {
                LOG.error("error running task " + task.toString() + ": " + re, re);
            }
        }
    }
}
