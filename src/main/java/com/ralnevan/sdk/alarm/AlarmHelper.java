/*
 * Cancels the alarms of four repeating services (metrics, tags, registration and location) by
 * handing one new instance of each to AlarmScheduler.cancel. The class holds no state and cannot
 * be instantiated.
 */
package com.ralnevan.sdk.alarm;

import android.content.Context;

import com.ralnevan.sdk.wi.AlarmScheduler;

/**
 * Stops the SDK's repeating work, e.g. when its storage fails.
 */
public final class AlarmHelper {

	private AlarmHelper() {
	}

	public static void disableSdkAlarms(Context context) {
		AlarmScheduler scheduler = new AlarmScheduler(context);
		scheduler.cancel(context, new MetricsIntentService());
		scheduler.cancel(context, new TagIntentService());
		scheduler.cancel(context, new RegistrationIntentService());
		scheduler.cancel(context, new LocationIntentService());
	}
}
