/*
 * Runs every four hours as the "queue_processor_starter" periodic task, which
 * QueueScheduler.schedule registers, and on each run hands every queue name held in the store to
 * QueueProcessor.scheduleRetry with a backoff count of 0. PersistentQueue.enqueue reaches the same
 * entry point through processQueue for a single queue after a request is stored.
 */
package com.peltara.persistentqueue.internal;

import android.content.Context;

import com.google.gson.Gson;
import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.commonplatform.Components;
import com.peltara.persistentqueue.internal.codec.gson.GsonRequestSerializer;
import com.peltara.persistentqueue.internal.storage.PersistedRequestStore;

import h.m.l.a.b;
import h.m.l.a.c;

import java.util.concurrent.TimeUnit;

public class QueueProcessingScheduler implements TaskExecutor {

    /**
     * Public so QueueScheduler can register starterTask through this accessor.
     */
    public final TaskSchedulerAccessor taskSchedulerAccessor;

    private static final long             periodMillis        = TimeUnit.HOURS.toMillis(4);
    /**
     * The scheduler builds the executor from the factory class named here, so the factory must
     * stay public, static and constructible without arguments.
     */
    public static final TaskInfo        starterTask = new TaskInfo.Builder("queue_processor_starter", QueueProcessingSchedulerFactory.class)
            .setPeriodic(periodMillis)
            .build();

    private final QueueProcessor          processor;
    private final PersistedRequestStore store;
    private final b logger = c.g(QueueProcessingScheduler.class);

    public QueueProcessingScheduler(final Context context) {
        this(
                Components.get(AcronComponent.class).taskSchedulerAccessor(),
                new PersistedRequestStore(context, new GsonRequestSerializer(new Gson())),
                new QueueProcessor(context)
        );
    }

    private QueueProcessingScheduler(final TaskSchedulerAccessor accessor,
                                     final PersistedRequestStore store,
                                     final QueueProcessor processor) {
        this.taskSchedulerAccessor = accessor;
        this.store = store;
        this.processor = processor;
    }

    /**
     * A backoff count of 0 gives a zero-latency job.
     */
    public final void processQueue(final String queueName) {
        processor.scheduleRetry(queueName, 0);
    }

    @Override
    public ExecutionResult onRunTask(final ExecutionParams executionParams) {
        // Covers queues that still hold requests but have no pending job, for example after
        // scheduleRetry returned early because the client was unavailable.
        for (String queueName : store.getQueueNames()) {
            processor.scheduleRetry(queueName, 0);
        }
        return ExecutionResult.RESULT_SUCCESS;
    }

    @Override
    public ExecutionResult onTaskConditionChanged(final ExecutionParams executionParams) {
        return null;
    }

    /**
     * Each created executor builds its own store and QueueProcessor from the given context.
     */
    public static class QueueProcessingSchedulerFactory implements TaskExecutorFactory {
        @Override
        public TaskExecutor createTaskExecutor(final Context context) {
            return new QueueProcessingScheduler(context);
        }
    }

}
