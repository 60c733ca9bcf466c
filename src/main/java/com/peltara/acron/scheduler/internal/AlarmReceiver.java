package com.peltara.acron.scheduler.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import conversion.logging.core.api.Logger2;
import conversion.logging.core.api.LoggerFactory;

/**
 * Receives alarm broadcasts and forwards them as execute-task requests
 * to the scheduler broker, using the intent action as the task tag.
 */
public class AlarmReceiver extends BroadcastReceiver {

    private final Logger2 mLogger = LoggerFactory.getLogger(AlarmReceiver.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        // Alarms without an action carry no task tag, so they are logged and dropped instead of
        // being forwarded.
        if (intent == null || intent.getAction() == null) {
            mLogger.warn("AlarmReceiver received null intent.");
            return;
        }

        final String tag = intent.getAction();

        new BrokerIntentSender();
        // The alarm's action string is passed on unchanged as the task tag extra of the execute
        // request.
        Intent execute = new Intent(SchedulerBrokerIntentService.ACTION_EXECUTE_TASK);
        execute.putExtra(SchedulerBrokerIntentService.EXTRA_TASK_TAG, tag);

        BrokerIntentSender.enqueueIntent(context, execute);
    }
}
