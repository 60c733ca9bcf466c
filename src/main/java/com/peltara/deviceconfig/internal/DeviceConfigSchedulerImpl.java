/*
 * Schedules device config fetch tasks with the acron task scheduler under two tags. One is a
 * persisted daily periodic task and the other a one-shot immediate task, and both need a network
 * and back off by two minutes. Both tasks name DeviceConfigUpdateFactory, which returns the
 * executor held by DeviceConfigComponent. cancel removes both tags.
 */
package com.peltara.deviceconfig.internal;

import android.content.Context;

import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.acron.scheduler.TaskScheduler;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.acron.utils.TaskInfoBuilderFactory;
import com.peltara.androidcommons.util.VersionChecks;
import com.peltara.commonplatform.Components;
import com.peltara.deviceconfig.DeviceConfigComponent;
import com.peltara.deviceconfig.DeviceConfigScheduler;

import h.m.l.a.b;
import h.m.l.a.c;

import java.util.concurrent.TimeUnit;

public final class DeviceConfigSchedulerImpl implements DeviceConfigScheduler {

    private static final String FETCH_SCHEDULED_TASK_TAG = "DeviceConfigScheduler.FETCH_CONFIG_SCHEDULED";
    private static final String FETCH_IMMEDIATE_TASK_TAG = "DeviceConfigScheduler.FETCH_CONFIG_IMMEDIATE";

    static final long BACKOFF_MS = TimeUnit.MINUTES.toMillis(2);
    private static final long PERIOD_MS = TimeUnit.DAYS.toMillis(1);
    private static final long MAX_LATENCY_MS = TimeUnit.SECONDS.toMillis(10);

    private final TaskSchedulerAccessor taskSchedulerAccessor;
    private final TaskInfoBuilderFactory taskInfoBuilderFactory;
    private final VersionChecks connectivityChecker;
    private final b log = c.g(DeviceConfigScheduler.class);

    private DeviceConfigSchedulerImpl(TaskSchedulerAccessor taskSchedulerAccessor, TaskInfoBuilderFactory taskInfoBuilderFactory, VersionChecks connectivityChecker) {
        this.taskSchedulerAccessor = taskSchedulerAccessor;
        this.taskInfoBuilderFactory = taskInfoBuilderFactory;
        this.connectivityChecker = connectivityChecker;
    }

    /**
     * Needs AcronComponent registered in Components before construction.
     */
    public DeviceConfigSchedulerImpl() {
        this(Components.get(AcronComponent.class).taskSchedulerAccessor(),
                new TaskInfoBuilderFactory(),
                new VersionChecks());

    }

    @Override
    public final void schedule() {
        TaskScheduler taskScheduler = taskSchedulerAccessor.get();

        TaskInfo.Builder builder = taskInfoBuilderFactory.newTaskInfoBuilder(FETCH_SCHEDULED_TASK_TAG, DeviceConfigUpdateFactory.class)
                .setRequiredNetworkType(1)
                .setBackoffCriteria(BACKOFF_MS, 1)
                .setPeriodic(PERIOD_MS)
                .setPersisted(true);

        // On API levels above 30, the required network type set in the builder chain is replaced.
        if(connectivityChecker.isApiAbove30()) {
            builder.setRequiredNetworkType(0);
        }

        TaskInfo taskInfo = builder.build();

        // An existing periodic task is left alone when it is already pending and the scheduler
        // reports it ran within 1.5 of its interval; in every other case the task is scheduled
        // again.
        if(taskScheduler.isPendingTask(taskInfo) && taskScheduler.isTaskExecutedInInterval(taskInfo, 1.5f)) {
            return;
        }

        taskScheduler.schedule(taskInfo);
    }

    @Override
    public final void cancel() {
        // Each tag is cancelled through its own accessor lookup, so an immediate fetch that is
        // already queued is dropped along with the periodic one.
        taskSchedulerAccessor.get().cancel(FETCH_SCHEDULED_TASK_TAG);
        taskSchedulerAccessor.get().cancel(FETCH_IMMEDIATE_TASK_TAG);
    }

    @Override
    public final void scheduleImmediate() {
        // Unlike schedule, this task is neither periodic nor persisted, and it is scheduled
        // without the pending check.
        TaskInfo.Builder builder = taskInfoBuilderFactory.newTaskInfoBuilder(FETCH_IMMEDIATE_TASK_TAG, DeviceConfigUpdateFactory.class)
                .setRequiredNetworkType(1)
                .setBackoffCriteria(BACKOFF_MS, 1);

        // The ten-second maximum latency is applied only on API levels above 30.
        if(connectivityChecker.isApiAbove30()) {
            builder.setMaxLatency(MAX_LATENCY_MS);
        }

        taskSchedulerAccessor.get().schedule(builder.build());
    }

    /**
     * Looks up the executor from DeviceConfigComponent on every createTaskExecutor call and
     * ignores the Context it is given.
     */
    public static class DeviceConfigUpdateFactory implements TaskExecutorFactory {
        @Override
        public TaskExecutor createTaskExecutor(Context context) {
            return Components.get(DeviceConfigComponent.class).getTaskExecutor();
        }
    }
}
