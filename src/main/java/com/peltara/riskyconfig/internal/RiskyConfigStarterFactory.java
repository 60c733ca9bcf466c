/*
 * The scheduler uses this factory to create a fresh executor whenever a scheduled
 * risky-configuration task runs.
 */
package com.peltara.riskyconfig.internal;

import android.content.Context;

import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskExecutorFactory;

public class RiskyConfigStarterFactory implements TaskExecutorFactory {
    @Override
    public TaskExecutor createTaskExecutor(Context context) {
        return new RiskyConfigTaskExecutor(context);
    }
}
