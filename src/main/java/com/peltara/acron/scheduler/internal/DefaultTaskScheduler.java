/*
 * Implements the scheduler facade in two styles: schedule, cancel and cancel-all requests are sent
 * asynchronously as intents through BrokerIntentSender, while status queries and
 * scheduleImmediately read or change the task store from the runtime on the calling thread. Every
 * method except scheduleIfNotPending is synchronized on the scheduler.
 */
package com.peltara.acron.scheduler.internal;

import android.content.Context;
import android.content.Intent;

import com.peltara.acron.scheduler.TaskScheduler;
import com.peltara.acron.scheduler.task.TaskInfo;

import org.apache.commons.lang3.StringUtils;

import conversion.logging.facade.api.Logger2;
import conversion.logging.facade.api.LoggerFactory;

/**
 * {@link TaskScheduler} implementation that schedules tasks by enqueueing intents.
 */
class DefaultTaskScheduler implements TaskScheduler {

    private final Logger2 log = LoggerFactory.getLogger(DefaultTaskScheduler.class);

    final AcronRuntime storeProvider;

    final Context context;

    private final BrokerIntentSender intentSender;

    DefaultTaskScheduler(AcronRuntime storeProvider, Context context,
                         BrokerIntentSender intentSender) {
        this.storeProvider = storeProvider;
        this.context = context;
        this.intentSender = intentSender;
    }

    @Override
    public synchronized void cancel(String taskTag) {
        // Null or empty tags are ignored, so no cancel intent is sent for them.
        if (StringUtils.isEmpty(taskTag)) {
            return;
        }
        BrokerIntentSender.enqueueCancelTask(context, taskTag);
    }

    @Override
    public synchronized void cancelAll() {
        BrokerIntentSender.enqueueIntent(context,
                new Intent("com.peltara.acron.scheduler.internal.action.CANCEL_ALL"));
    }

    @Override
    public synchronized void dump(String prefix) {

        storeProvider.getTaskStore().dump(prefix);
    }

    @Override
    public synchronized long getLastExecutedTimestamp(String tag) {
        TaskStatus status = storeProvider.getTaskStore().getStatus(tag);
        return status == null
                ? 0 // No execution found
                : status.getLastExecutedAt().getTime();
    }

    @Override
    public synchronized boolean isPendingTask(TaskInfo taskInfo) {
        return TaskInfoUtils.hasMatchingConfig(taskInfo, storeProvider.getTaskStore().
                getTasks().get(taskInfo.getTag()));
    }

    @Override
    public synchronized boolean isTaskExecutedInInterval(TaskInfo taskInfo, float intervalFactory) {
        TaskStatus status = storeProvider.getTaskStore().getStatus(taskInfo.getTag());
        // Example: with a max time between executions of 60000 ms and a factor of 1.5 the limit is
        // 90000 ms, so a run 80000 ms ago counts as inside the interval; the absolute value lets a
        // last execution stamped in the future count by its distance from now. A tag with no
        // status always gives false.
        return status != null && (Math.abs(System.currentTimeMillis() -
                status.getLastExecutedAt().getTime()) < (long) (taskInfo.getMaxTimeBetweenExecution() * intervalFactory));
    }

    @Override
    public synchronized boolean safelyCancelPending(String tag) {
        // The result reports only whether the store knew the tag when asked; the cancel itself
        // happens later, when the intent is processed.
        if (storeProvider.getTaskStore().getTasks().containsKey(tag)) {
            BrokerIntentSender.enqueueCancelTask(context, tag);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public synchronized void schedule(final TaskInfo taskInfo) {
        new StringBuilder("Scheduler: Async schedule task ").append(taskInfo.getTag());
        Context context = this.context;
        Intent addTaskIntent = new Intent("com.peltara.acron.scheduler.internal.action.ADD_TASK");
        addTaskIntent.putExtra("TASK_INFO", taskInfo);
        BrokerIntentSender.enqueueIntent(context, addTaskIntent);
    }

    @Override
    public void scheduleIfNotPending(final TaskInfo taskInfo) {
        // Schedules only when isPendingTask finds no stored task with a matching config for the
        // same tag; otherwise the request is dropped.
        if (isPendingTask(taskInfo)) {
            taskInfo.getTag();
        } else {
            schedule(taskInfo);
        }
    }


    @Override
    public synchronized boolean scheduleImmediately(final TaskInfo taskInfo) {
        new StringBuilder("Scheduler: Sync schedule task ").append(taskInfo.getTag());
        // Runs the store's schedule on the calling thread and returns its result, unlike schedule,
        // which only enqueues an intent.
        return storeProvider.getTaskStore().schedule(taskInfo);
    }
}
