package com.peltara.acron.scheduler;

import com.peltara.acron.scheduler.internal.AcronRuntime;

/**
 * Creates the task scheduler of the process's Acron runtime.
 */
public class AcronTaskSchedulerFactory {
    public TaskScheduler create() {
        return AcronRuntime.getInstance().createScheduler();
    }
}
