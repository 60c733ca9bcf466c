/*
 * Sets and cancels wakeup alarms through the Android AlarmManager, each firing a broadcast with a
 * given action to a given receiver class. Both public methods build their PendingIntent through
 * the same helper with request code 0 and FLAG_UPDATE_CURRENT. A cancel therefore matches the
 * alarm set for the same action and receiver, and setting again with the same pair replaces the
 * earlier alarm.
 */
package com.peltara.acron.scheduler.utils.internal;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.peltara.androidcommons.intent.PendingIntentFactory;

import conversion.logging.core.api.Logger2;
import conversion.logging.core.api.LoggerFactory;

import java.util.Date;

public class AlarmScheduler2 {
    private final Logger2 log = LoggerFactory.getLogger(AlarmScheduler2.class);
    final Context context;
    final PendingIntentFactory pendingIntentFactory;

    public AlarmScheduler2(Context context) {
        this(context, new PendingIntentFactory(context));
    }

    private AlarmScheduler2(Context context, PendingIntentFactory pendingIntentFactory) {
        this.context = context;
        this.pendingIntentFactory = pendingIntentFactory;
    }

    /**
     * Intent matching uses the action and the target component, so the action string is what tells
     * apart alarms aimed at the same receiver.
     */
    private PendingIntent createPendingIntent(String action, Class<? extends BroadcastReceiver> receiver) {
        Intent i = new Intent(context, receiver);
        i.setAction(action);

        return pendingIntentFactory.createBroadcast(0,
                i, pendingIntentFactory.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public final void cancel2(String action, Class<? extends BroadcastReceiver> receiver) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(createPendingIntent(action, receiver));
    }

    /**
     * atTimeMillis is an absolute wall-clock time in epoch milliseconds, and a null value fails
     * when it is unboxed.
     */
    public final void scheduleOneOff(String action, Long atTimeMillis, Class<? extends BroadcastReceiver> receiver) {
        new StringBuilder("Current time is  ").append(new Date());
        new StringBuilder("One-off alarm at ").append(new Date(atTimeMillis)).append(" tag: ").append(action);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // create/update intent
        PendingIntent pendingIntent = createPendingIntent(action, receiver);
        // RTC_WAKEUP wakes the device when the wall-clock time is reached.
        am.set(AlarmManager.RTC_WAKEUP, atTimeMillis, pendingIntent);
    }
}
