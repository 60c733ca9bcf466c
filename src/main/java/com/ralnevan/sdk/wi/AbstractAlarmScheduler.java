package com.ralnevan.sdk.wi;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Runs the SDK's services from alarms: each service has one pending intent (request code 0,
 * matched by its class).
 */
public abstract class AbstractAlarmScheduler {

	protected final Context context;

	protected AbstractAlarmScheduler(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	protected PendingIntent pendingIntent(Context context, IntentService service, int flags) {
		return PendingIntent.getService(context, 0, new Intent(context, service.getClass()), flags | PendingIntent.FLAG_IMMUTABLE);
	}

	/**
	 * Cancels the alarm of the service, if one is set.
	 */
	public void cancel(Context context, IntentService service) {
		PendingIntent pending = pendingIntent(context, service, PendingIntent.FLAG_NO_CREATE);
		if (pending != null) {
			((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pending);
			pending.cancel();
		}
	}

	/**
	 * Sets the service's alarm to go off after delayMillis, replacing an earlier one.
	 */
	public void schedule(IntentService service, long delayMillis) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayMillis,
				pendingIntent(context, service, PendingIntent.FLAG_UPDATE_CURRENT));
	}

	public abstract void ensureAlive(boolean immediately);
}
