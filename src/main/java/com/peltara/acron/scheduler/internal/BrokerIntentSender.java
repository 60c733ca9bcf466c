/*
 * Builds action intents that either execute a task by id or cancel one by tag, and enqueues them
 * on SchedulerBrokerIntentService through JobIntentService. Both builders go through
 * enqueueIntent, which always passes the same job id for that service class.
 */
package com.peltara.acron.scheduler.internal;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.peltara.androidcommons.logging.SilentThrowable;

import shaded.logging.core.api.Logger2;
import shaded.logging.core.api.LoggerFactory;

/**
 * Helper class for sending intents to the JobIntentService
 */
public class BrokerIntentSender {
    private final Logger2 log = LoggerFactory.getLogger(BrokerIntentSender.class);
    private static final Class<?> serviceClass = SchedulerBrokerIntentService.class;

    static void enqueueExecuteTask(Context context, long id) {
        Intent intent = new Intent(
                        "com.peltara.acron.scheduler.internal.action.EXECUTE_TASK");
        intent.putExtra("TASK_ID", id);
        enqueueIntent(context, intent);
    }

    static void enqueueCancelTask(Context context,
                                  String tag) {

        Intent cancelIntent = new Intent(
            "com.peltara.acron.scheduler.internal.action.CANCEL_TASK");
        cancelIntent.putExtra("TASK_TAG", tag);
        enqueueIntent(context, cancelIntent);
    }

    static void enqueueIntent(Context context, Intent intent) {
        SilentThrowable silentThrowable = SilentThrowable.INSTANCE;
        // JobIntentService needs a stable job id per service class, and hashing the class's simple
        // name gives the same value on every call, so execute and cancel intents share one job
        // queue.
        JobIntentService.enqueueWork(context, serviceClass, serviceClass.getSimpleName().hashCode(), intent);
    }
}
