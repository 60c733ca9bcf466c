package com.ralnevan.sdk.wi;

import android.content.Context;
import android.content.Intent;

import com.ralnevan.sdk.SdkData;
import com.ralnevan.sdk.alarm.MetricsIntentService;
import com.ralnevan.sdk.alarm.RegistrationIntentService;
import com.ralnevan.sdk.alarm.TagIntentService;

import android.app.IntentService;

/**
 * Schedules the SDK's queue services: started now when work was just queued, and kept alive by
 * alarms (metrics every SdkData.getMetricsInterval()).
 */
public class AlarmScheduler extends AbstractAlarmScheduler {

	public AlarmScheduler(Context context) {
		super(context);
	}

	/**
	 * Starts the service now to work off its queue.
	 */
	public void start(IntentService service) {
		context.startService(new Intent(context, service.getClass()));
	}

	/**
	 * Sets the service's next regular run.
	 */
	public void schedule(IntentService service) {
		schedule(service, SdkData.getMetricsInterval());
	}

	@Override
	public void ensureAlive(boolean immediately) {
		if (immediately) {
			start(new RegistrationIntentService());
			start(new TagIntentService());
			start(new MetricsIntentService());
		} else {
			schedule(new MetricsIntentService());
		}
	}
}
