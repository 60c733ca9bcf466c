package com.sylatix.mpsdk.utils.task;

import android.os.AsyncTask;

/**
 * Background work on Android's shared thread pool.
 */
public final class AndroidMcbpAsyncTaskFactory extends McbpTaskFactory {
    public static final AndroidMcbpAsyncTaskFactory INSTANCE = new AndroidMcbpAsyncTaskFactory();

    private AndroidMcbpAsyncTaskFactory() {
    }

    @Override
    public void execute(Runnable task) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
    }
}
