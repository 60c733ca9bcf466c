package com.peltara.newsroom.telemetry;

import java.util.concurrent.TimeUnit;

/** Waits for completion of a task for a specified amount of time. */
public interface TimedWaiter {

    /**
     * Waits for completion for at most a specified period of time.
     *
     * @param timeout the timeout interval
     * @param unit the time unit of the timeout parameter
     * @return true if the awaited work has finished or was cancelled
     * @throws InterruptedException if interrupted while waiting
     */
    boolean await(long timeout, TimeUnit unit) throws InterruptedException;
}
