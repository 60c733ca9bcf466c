package com.peltara.newsroom.telemetry;

import java.util.concurrent.TimeUnit;

/** A single-count latch that is done once counted down and that can also be cancelled. */
final class CompletionLatch implements TimedWaiter {
    private int count = 1;
    private boolean cancelled;

    private synchronized boolean isDone() {
        return count == 0;
    }

    /**
     * A single wait ends on countDown, on cancel or on timeout, whichever comes first. A timeout
     * below one millisecond converts to 0, and wait(0) blocks until notified.
     */
    @Override
    public final synchronized boolean await(long timeout, TimeUnit unit) throws InterruptedException {
        if (!isDone() && !isCancelled()) {
            wait(TimeUnit.MILLISECONDS.convert(timeout, unit));
        }

        return isDone() || isCancelled();
    }

    /**
     * Only the first call changes the count; later calls are ignored.
     */
    final synchronized void countDown() {
        if (!isDone()) {
            count--;

            if (isDone()) {
                notifyAll();
            }
        }
    }

    final synchronized void cancel() {
        if (!isCancelled()) {
            cancelled = true;
            notifyAll();
        }
    }

    public final synchronized boolean isCancelled() {
        return cancelled;
    }
}
