package com.peltara.devicecheckin;

import com.peltara.acron.scheduler.TaskExecutor;

/** Schedules device check-ins and runs them as the task executor. */
public interface DeviceCheckInScheduler extends TaskExecutor {
    /** Periodic check-in at the consumer period. */
    void schedule();

    /** Periodic check-in at the enterprise period. */
    void scheduleEnterprise();

    /** One check-in as soon as the network allows. */
    void scheduleImmediate();

    /** Cancels the periodic check-in. */
    void cancel();
}
