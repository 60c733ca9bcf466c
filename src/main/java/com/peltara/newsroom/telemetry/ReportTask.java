package com.peltara.newsroom.telemetry;

import com.peltara.newsroom.util.TaskScheduler2;
import com.peltara.newsroom.telemetry.publish.Consumer2;
import com.peltara.newsroom.telemetry.publish.Subscribable;

/**
 * A task that subscribes a callback to a reporter.
 */
final class ReportTask<P> implements Runnable {
    private final Subscribable<P> reporter;
    private final Consumer2<P> callback;

    /**
     * run only subscribes. Publishing happens later, each time the reporter hands a payload to the
     * callback.
     */
    protected ReportTask(Subscribable<P> reporter, Consumer2<P> callback) {
        this.reporter = reporter;
        this.callback = callback;
    }

    @Override
    public final void run() {
        reporter.subscribe(callback);
    }

    /** Creates report tasks for a {@code Registration}. */
    static final class Factory<P> {
        final TelemetryExecutor.Registration<P> registration;

        Factory(TelemetryExecutor.Registration<P> registration) {
            this.registration = registration;
        }

        /**
         * Each call builds a new callback bound to the given latch and scheduler.
         */
        public final ReportTask<P> create(final CompletionLatch latch, final TaskScheduler2 scheduler) {
            // This is the callback given to reporter.subscribe
            Consumer2<P> callback = new Consumer2<P>() {
                @Override
                public final void accept(P obj) {
                    // Once the latch is cancelled, further payloads are dropped and nothing is
                    // scheduled.
                    if (latch.isCancelled()) {
                        return;
                    }

                    // perform some work actually publishing
                    PublishTask<P> runnable = new PublishTask<>(registration, obj, latch);

                    // A null result from submit means the scheduler did not accept the task.
                    // Cancelling then releases anyone blocked in await.
                    if (scheduler.submit(new TelemetryExecutor.GuardedTask(runnable, latch)) == null) { // no task future was created
                        latch.cancel(); // cancel the latch so waiters are released
                    }
                }
            };

            return new ReportTask<>(registration.reporter, callback);
        }
    }
}
