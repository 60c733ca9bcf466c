/*
 * Hands the task scheduler the shared FsmScanTaskExecutor singleton, which stays null until
 * FsmScanTaskExecutor.createInstance has run.
 */
package com.peltara.filesecurity.internal;

import android.content.Context;

import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskExecutorFactory;

public class FailedToWatchProcessorFactory implements TaskExecutorFactory {
    @Override
    public TaskExecutor createTaskExecutor(Context context) {
        return FsmScanTaskExecutor.getInstance();
    }
}
