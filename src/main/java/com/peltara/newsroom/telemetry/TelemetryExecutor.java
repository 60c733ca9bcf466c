package com.peltara.newsroom.telemetry;

import com.peltara.androidcommons.util.FileHelper;
import com.peltara.androidcommons.util.NamedThreadFactory;
import com.peltara.newsroom.util.TaskExecutor2;
import com.peltara.newsroom.util.TaskScheduler2;
import com.peltara.newsroom.telemetry.publish.Subscribable;
import com.peltara.newsroom.telemetry.publisher.Publisher;

import java.io.Closeable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** Controls the execution of telemetry reporting. */
public class TelemetryExecutor implements Closeable {
    private static final h.m.l.a.b LOG = h.m.l.a.c.g(TelemetryExecutor.class);
    private static final String THREAD_NAME = TelemetryExecutor.class.getName();
    private static final String SCHEDULED_THREAD_NAME = "Scheduled" + THREAD_NAME;

    /**
     * Holds one report-task factory per telemetry type; a later put for the same type replaces the
     * earlier one.
     */
    final ConcurrentHashMap<TelemetryType, ReportTask.Factory<?>> registrations = new ConcurrentHashMap<>();
    final TaskScheduler2 executor;

    /** Creates the default {@code TelemetryExecutor}. */
    public TelemetryExecutor() {
        // By default, one thread runs immediate tasks and one runs scheduled tasks, and both are
        // named after this class.
        this(Executors.newSingleThreadExecutor(new NamedThreadFactory(THREAD_NAME)),
                Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(SCHEDULED_THREAD_NAME)));
    }

    /** Creates a {@code TelemetryExecutor} that utilizes the provided {@code ExecutorService service}. */
    private TelemetryExecutor(ExecutorService service, ScheduledExecutorService scheduler) {
        this.executor = new TaskExecutor2(LOG, service, scheduler);
    }

    /**
     * Starts the report of a registered type; the waiter ends once its payload is published, or
     * at once (cancelled) when the type is not registered or the task is refused.
     */
    CompletionLatch report(TelemetryType type) {
        CompletionLatch latch = new CompletionLatch();
        ReportTask.Factory<?> factory = registrations.get(type);
        if (factory == null || executor.submit(factory.create(latch, executor)) == null) {
            latch.cancel();
        }
        return latch;
    }

    @Override
    public void close() {
        // Registrations are dropped before the executor is closed.
        registrations.clear();
        FileHelper.closeQuietly(executor);
    }

    // Runs the wrapped task unless the guard has been cancelled.
    static final class GuardedTask implements Runnable {
        private final Runnable task;
        private final CompletionLatch guard;

        public GuardedTask(Runnable task, CompletionLatch guard) {
            this.task = task;
            this.guard = guard;
        }

        @Override
        public final void run() {
            if (guard.isCancelled()) {
                return;
            }

            task.run();
        }
    }

    /**
     * Bundles a telemetry type with the reporter that produces its payloads and the publisher that
     * sends them.
     */
    static final class Registration<P> {
        final TelemetryType telemetry;
        final Subscribable<P> reporter;
        final Publisher<P> publisher;

        public Registration(TelemetryType telemetry, Subscribable<P> reporter, Publisher<P> publisher) {
            this.telemetry = telemetry;
            this.reporter = reporter;
            this.publisher = publisher;
        }
    }
}
