package com.peltara.acron.scheduler;

import android.content.Context;

/**
 * Makes the executor of a task; the scheduler loads it by its class name.
 */
public interface TaskExecutorFactory {

    /** The executor, or null when none can run now. */
    TaskExecutor createTaskExecutor(Context context);
}
