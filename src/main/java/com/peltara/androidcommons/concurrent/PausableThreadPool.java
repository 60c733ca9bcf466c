/*
 * Runs tasks on a standard ThreadPoolExecutor but holds each worker in beforeExecute, just before
 * it runs a task, for as long as the paused flag is set. The flag starts from the constructor
 * argument. resume clears it and wakes every waiting worker through a condition on the same lock,
 * so tasks queued while paused start once resume is called.
 */
package com.peltara.androidcommons.concurrent;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import p.d.b;
import p.d.c;

/**
 * A {@link ThreadPoolExecutor} whose worker threads wait before running each task while the pool
 * is paused, until {@link #resume()} is called.
 */
public class PausableThreadPool extends ThreadPoolExecutor {
    private static final b LOG = c.f(PausableThreadPool.class);

    /**
     * Read and cleared only while holding lock. The constructor sets it before any worker thread
     * is started.
     */
    private boolean paused;
    private ReentrantLock lock = new ReentrantLock();
    private Condition pauseCondition = lock.newCondition();

    public PausableThreadPool(int corePoolSize,
                              int maximumPoolSize,
                              long keepAliveTime,
                              TimeUnit unit,
                              BlockingQueue<Runnable> workQueue,
                              ThreadFactory threadFactory,
                              boolean startPaused) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
        paused = startPaused;
    }

    public void resume() {
        lock.lock();
        try {
            paused = false;
            pauseCondition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        lock.lock();
        try {
            // The loop checks the flag again after each wake-up, so a spurious wake-up cannot let
            // a task run while the pool is still paused.
            while (paused) {
                pauseCondition.await();
            }
        } catch (InterruptedException ie) {
            // An interrupt ends the wait and the interrupt status is restored on the worker, and
            // the task then runs even if the pool is still paused.
            t.interrupt();
        } finally {
            lock.unlock();
        }
        super.beforeExecute(t, r);
    }
}
