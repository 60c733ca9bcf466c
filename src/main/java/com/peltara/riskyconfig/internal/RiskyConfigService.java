/*
 * Starts and stops the risky-configuration check for an Application context. start registers the
 * consumer's listener, schedules the recurring task unless an equal one is already pending, and
 * then starts the state observer. stop reverses this: it clears the listener, detaches the
 * observer, and cancels both the scheduled and the immediate task by name. The task executor is
 * used here only for its task builder and scheduler accessor.
 */
package com.peltara.riskyconfig.internal;

import android.app.Application;
import android.content.Context;

import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.riskyconfig.RiskyConfigParams;
import com.peltara.riskyconfig.RiskyConfigScheduler;

public class RiskyConfigService implements RiskyConfigScheduler {
    private final h.m.l.a.b log = h.m.l.a.c.g(RiskyConfigService.class);
    private final RiskyConfigListenerHolder listenerHolder;
    private final StateObserver stateObserver;
    private final RiskyConfigTaskExecutor taskExecutor;

    /**
     * The context is cast to Application, so passing an Activity or other non-Application context
     * throws ClassCastException.
     */
    public RiskyConfigService(Context context) {
        this(new RiskyConfigTaskExecutor(context), new StateObserver((Application) context), new RiskyConfigListenerHolder());
    }

    private RiskyConfigService(RiskyConfigTaskExecutor taskExecutor, StateObserver stateObserver, RiskyConfigListenerHolder listenerHolder) {
        this.taskExecutor = taskExecutor;
        this.stateObserver = stateObserver;
        this.listenerHolder = listenerHolder;
    }

    public void start(RiskyConfigParams params) {
        this.listenerHolder.setListener(params.getListener());
        // When the period is zero, the builder carries no extras, so the executor's read of the
        // local-detection flag falls back to false.
        RiskyConfigTaskExecutor riskyConfigTaskExecutor = this.taskExecutor;
        TaskInfo.Builder builder = new TaskInfo.Builder("RiskyConfig.SCHEDULED_TASK", RiskyConfigStarterFactory.class);
        // Periodic settings and extras only apply when a period is given
        TaskInfo.Builder scheduledBuilder = params.getPeriodInMs() != 0
                ? builder.setPeriodic(params.getPeriodInMs()).setPersisted(true).setBackoffCriteria(3600000, 0).setExtras(RiskyConfigTaskExecutor.createExtras(params.isLocalDetectionEnabled()))
                : builder;
        TaskInfo info = riskyConfigTaskExecutor.taskInfoBuilder.build(scheduledBuilder);
        // Checking for a pending task avoids replacing a task that is already queued when start is
        // called again with the same settings.
        if (!riskyConfigTaskExecutor.taskScheduler.get().isPendingTask(info)) {
            riskyConfigTaskExecutor.taskScheduler.get().schedule(info);
            params.getPeriodInMs();
        }
        this.stateObserver.start(params);
        params.getPeriodInMs();
    }

    public void stop() {
        // Clearing the listener first means any task run that is still in progress reports through
        // the discarding listener.
        this.listenerHolder.clearListener();
        StateObserver stateObserver = this.stateObserver;
        stateObserver.enabled = false;
        Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = stateObserver.lifecycleCallbacks;
        if (activityLifecycleCallbacks != null) {
            stateObserver.application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
        }
        stateObserver.contentResolver.unregisterContentObserver(stateObserver);
        RiskyConfigTaskExecutor riskyConfigTaskExecutor = this.taskExecutor;
        // These names must match the ones used when the tasks are built in start and in
        // scheduleImmediate.
        riskyConfigTaskExecutor.taskScheduler.get().cancel("RiskyConfig.SCHEDULED_TASK");
        riskyConfigTaskExecutor.taskScheduler.get().cancel("RiskyConfig.IMMEDIATE_TASK");
    }
}
