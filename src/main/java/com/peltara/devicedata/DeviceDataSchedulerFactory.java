/*
 * Creates DeviceDataSchedulerImpl instances; DeviceDataSchedulerImpl names this class in each
 * TaskInfo it schedules.
 */
package com.peltara.devicedata;

import android.content.Context;

import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.devicedata.sender.DeviceDataSchedulerImpl;

public class DeviceDataSchedulerFactory implements TaskExecutorFactory {

    private final Context context;

    public DeviceDataSchedulerFactory(Context context) {
        this.context = context;
    }

    /**
     * Ignores the context argument and builds the scheduler from the context given to the
     * constructor.
     */
    @Override
    public TaskExecutor createTaskExecutor(Context context) {
        return createScheduler();
    }

    /**
     * Returns a new scheduler on every call.
     */
    public DeviceDataScheduler createScheduler() {
        return new DeviceDataSchedulerImpl(context);
    }
}
