/*
 * Acron calls createTaskExecutor to get the code that runs a check-in task. Each call builds a new
 * scheduler using the context given to this factory's constructor, not the one passed in.
 */
package com.peltara.devicecheckin;

import android.content.Context;

import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.devicecheckin.internal.DeviceCheckInSchedulerImpl;

/** Factory the task scheduler uses to build the executor for check-in tasks. */
public class DeviceCheckInSchedulerFactory implements TaskExecutorFactory {
    private final Context context;

    public DeviceCheckInSchedulerFactory(Context context) {
        this.context = context;
    }

    @Override
    public TaskExecutor createTaskExecutor(Context context) {
        return createScheduler();
    }

    public DeviceCheckInScheduler createScheduler() {
        return new DeviceCheckInSchedulerImpl(context);
    }
}
