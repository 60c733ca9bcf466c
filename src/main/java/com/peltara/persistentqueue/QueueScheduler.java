package com.peltara.persistentqueue;

import android.content.Context;

import com.peltara.persistentqueue.internal.QueueProcessingScheduler;

/**
 * Utility class to control scheduling of queue processing
 *
 */
public class QueueScheduler {

    private final QueueProcessingScheduler scheduler;

    public QueueScheduler(Context context) {
        this(new QueueProcessingScheduler(context));
    }

    private QueueScheduler(final QueueProcessingScheduler scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * Schedules the periodic task that starts queue processing.
     */
    public void schedule() {
        // A full QueueProcessingScheduler is built here only to reach its task scheduler accessor.
        // The periodic starter task is shared by all queues.
        scheduler.taskSchedulerAccessor.get().schedule(QueueProcessingScheduler.starterTask);
    }
}
