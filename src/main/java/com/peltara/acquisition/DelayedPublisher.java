/*
 * Holds a pending value and passes it to a SuppressionCallback from a job on a task executor once
 * the smoothing gate lets that job through. schedulePublish gives publishDelay to
 * publishWait.scheduleExpiry, then submits a new PublishJob. That job blocks on smoothingGate,
 * takes and clears the value under lock, cancels both publish schedulers and publishes outside the
 * lock. publishGate, publishWait and timeoutWait share one single-thread scheduled executor; the
 * first two use smoothingGate and the third uses timeoutGate, which TimeoutJob waits on before
 * setting ready.
 */
package com.peltara.acquisition;

import com.peltara.androidcommons.util.NamedThreadFactory;
import com.peltara.acquisition.scheduling.DeadlineScheduler;
import com.peltara.acquisition.scheduling.Gate;
import com.peltara.acquisition.suppression.SuppressionCallback;
import com.peltara.newsroom.util.TaskExecutor2;
import com.peltara.newsroom.util.TaskScheduler2;

import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Hands the pending value to a callback once the smoothing gate opens,
 * after a publish delay.
 */
public class DelayedPublisher<T> {
    private static final h.m.l.a.b LOG = h.m.l.a.c.g(DelayedPublisher.class);

    /**
     * 3 minutes, or 180000 ms; Builder also uses it as the default publishDelay.
     */
    public static final long DEFAULT_SMOOTHING_TIME = TimeUnit.MILLISECONDS.convert(3L, TimeUnit.MINUTES);
    /**
     * 30 minutes, or 1800000 ms.
     */
    private static final long DEFAULT_TIMEOUT = TimeUnit.MILLISECONDS.convert(30L, TimeUnit.MINUTES);

    public final long smoothingTime;
    /** Delay scheduled before a publish job runs. */
    public final long publishDelay;

    /** Drives execution of our tasks. */
    private final TaskScheduler2 executor;
    /** Thread gate for smoothing time */
    private final Gate smoothingGate;
    /** Gate for the wait that precedes sending new updates */
    public final DeadlineScheduler publishGate;
    /** Gate for the wait of the publish delay */
    public final DeadlineScheduler publishWait;

    public DelayedPublisher<T>.PublishJob publishJob;

    private final Gate timeoutGate;
    public final long timeout;
    public boolean ready;
    public final DeadlineScheduler timeoutWait;
    public final TaskScheduler2 timeoutExecutor;
    public DelayedPublisher<T>.TimeoutJob timeoutJob;

    /** Guards the pending value and the cancelled flag */
    public final Object lock;
    /**
     * Read and set to null by PublishJob under lock. If it is still null when a job runs, null is
     * passed to the callback.
     */
    public T value;
    public final SuppressionCallback<T> callback;

    public DelayedPublisher(
            SuppressionCallback<T> callback, ExecutorService executorService, ScheduledExecutorService scheduledExecutorService, long timeout, long smoothingTime, long publishDelay) {
        this.callback = callback;
        this.smoothingTime = smoothingTime;
        this.publishDelay = publishDelay;
        executor = new TaskExecutor2(LOG, executorService, scheduledExecutorService);
        smoothingGate = new Gate();
        // One thread runs all three DeadlineSchedulers.
        ScheduledExecutorService gateExecutor = Executors.newSingleThreadScheduledExecutor();
        publishGate = new DeadlineScheduler(smoothingGate, gateExecutor);
        publishWait = new DeadlineScheduler(smoothingGate, gateExecutor);
        timeoutGate = new Gate();
        this.timeout = timeout;
        ready = true;
        timeoutWait = new DeadlineScheduler(timeoutGate, gateExecutor);
        // The timeout work runs on its own pair of named single-thread executors, apart from the
        // publish executor.
        timeoutExecutor = new TaskExecutor2(LOG, Executors.newSingleThreadExecutor(new NamedThreadFactory("TimeoutCalculatorThread")), Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("ScheduledTimeoutCalculatorThread")));
        lock = new Object();
    }


    public final void schedulePublish() {
        // The publish delay is passed to the scheduler before the job is submitted.
        publishWait.scheduleExpiry(publishDelay);
        publishJob = new PublishJob();
        this.executor.submit(publishJob);

        Date date = new Date(System.currentTimeMillis() + publishDelay);
        DateFormat.getTimeInstance(DateFormat.LONG).format(date);
    }

    public final class PublishJob implements Runnable {
        private boolean cancelled;

        PublishJob() {
        }

        /**
         * Sets the flag of the given job, not this one, under the outer lock, so run sees it at
         * its locked check.
         */
        public void cancel(DelayedPublisher.PublishJob job) {
            synchronized(job.outer().lock) {
                h.m.l.a.b logger = LOG;
                job.cancelled = true;
            }
        }

        public final void run() {
            try {
                // Blocks until smoothingGate opens; an interrupt here ends the job without
                // publishing.
                smoothingGate.await();
                T delta;
                synchronized(lock) {
                if (cancelled) {
                    h.m.l.a.b logger = LOG;
                    return;
                }
                if (value == null) {
                    h.m.l.a.b logger = LOG;
                }
                    delta = value;
                    value = null;
                    // Once the value is taken, both publish schedulers are cancelled.
                    publishWait.cancel();
                    publishGate.cancel();
                }

                h.m.l.a.b logger = LOG;
                // Runs after the lock is released, so other threads can set a new value while the
                // callback runs.
                callback.publish(delta);
                publishJob = null;
            } catch (InterruptedException ex) {
                LOG.warn("PublishJob interrupted before publication occurred");
                // Restores the interrupt status that catching InterruptedException cleared.
                Thread.currentThread().interrupt();
            }

        }

        private DelayedPublisher<T> outer() {
            return DelayedPublisher.this;
        }
    }

    public final class TimeoutJob implements Runnable {
        private boolean cancelled;

        public void cancel(DelayedPublisher.TimeoutJob job) {
            h.m.l.a.b logger = LOG;
            // Sets the flag without taking lock.
            job.cancelled = true;
        }

        public final void run() {
            try {
                timeoutGate.await();
                if (!cancelled) {
                    // Sets ready only if the job was not cancelled before timeoutGate opened.
                    ready = true;
                }

            } catch (InterruptedException ex) {
                LOG.warn("TimeoutCalculator interrupted before standard smoothing time");
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Holds the settings for instances of DelayedPublisher.
     */
    public static final class Builder<T> {
        public final SuppressionCallback<T> callback;
        public ExecutorService executor;
        public ScheduledExecutorService scheduledExecutor;
        public long timeout;
        public long smoothingTime;
        public long publishDelay;

        public Builder(SuppressionCallback<T> callback) {
            this.callback = callback;
            timeout = DelayedPublisher.DEFAULT_TIMEOUT;
            smoothingTime = DelayedPublisher.DEFAULT_SMOOTHING_TIME;
            // The publish delay defaults to the smoothing time, 3 minutes.
            publishDelay = DelayedPublisher.DEFAULT_SMOOTHING_TIME;
        }
    }

}
