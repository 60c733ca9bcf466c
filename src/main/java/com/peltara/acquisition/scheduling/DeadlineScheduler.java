package com.peltara.acquisition.scheduling;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Utility for scheduling "deadlines", or points in time at which the gate is opened again.
 */
public final class DeadlineScheduler
{
    /**
     * Concurrency lock.
     */
    final Object lock = new Object();

    /**
     * The gate, which is closed while a deadline is pending.
     */
    final Gate gate;

    private final List<ScheduledFuture<?>> pending = new ArrayList<ScheduledFuture<?>>();

    /**
     * The current absolute deadline.
     */
    long deadlineMillis = 0;

    private final ScheduledExecutorService executor;

    /**
     * Constructs a new {@link DeadlineScheduler}.
     */
    public DeadlineScheduler(final Gate applicationGate, final ScheduledExecutorService executor)
    {
        this.gate = applicationGate;
        this.executor = executor;
    }

    /**
     * Cancels any pending deadlines, and opens the gate.
     */
    public final void cancel()
    {
        synchronized (lock)
        {
            // discard any pending timers, and reset deadline data.
            for (ScheduledFuture<?> f : pending)
            {
                // Passing false lets a task that is already running finish; it then sees the
                // deadline reset to 0 and only reopens the open gate.
                f.cancel(false);
            }
            pending.clear();
            gate.open();
            deadlineMillis = 0;
        }
    }

    /**
     * Schedules an expiry action with a deadline on the specified delay.
     * <p>
     * The current time is computed. The supplied delay will be added to the current time, and serves as an absolute deadline for
     * opening the gate. The deadline is only ever moved later, never earlier.
     * 
     * @param delay
     *            The delay with which to schedule an expiration
     */
    public final void scheduleExpiry(final long delay)
    {
        synchronized (lock)
        {
            gate.close();
            // Max keeps a later, shorter delay from pulling the deadline in: with 5000 ms left and
            // a new 1000 ms delay, the deadline stays 5000 ms away.
            this.deadlineMillis = Math.max(this.deadlineMillis, System.currentTimeMillis() + delay);
            // Every call adds a timer. Timers that fire before a deadline pushed out later see
            // millis below it and leave the gate closed.
            pending.add(executor.schedule(new ExpiryTask(), delay, TimeUnit.MILLISECONDS));
        }
    }

    /**
     * Opens the gate once the current deadline has passed.
     */
    final class ExpiryTask implements Runnable
    {
        @Override
        public final void run()
        {
            synchronized (lock)
            {
                long millis = System.currentTimeMillis();
                // Compares against the absolute deadline rather than relying on the timer's own
                // delay, since later calls may have moved it out.
                if (millis >= deadlineMillis)
                {
                    gate.open();
                }
            }
        }
    }
}
