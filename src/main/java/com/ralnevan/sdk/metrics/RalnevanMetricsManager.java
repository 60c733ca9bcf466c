/*
 * Writes each metric with the current time to the local metrics table, then sets the metrics
 * service's alarm so the stored rows are sent later.
 */
package com.ralnevan.sdk.metrics;

import android.content.Context;

import com.ralnevan.sdk.alarm.MetricsIntentService;
import com.ralnevan.sdk.db.MetricsDataAccess;
import com.ralnevan.sdk.wi.AlarmScheduler;

import java.util.Date;

/**
 * Stores metrics for the metrics service, which delivers them on its next alarm.
 */
public final class RalnevanMetricsManager {

	private RalnevanMetricsManager() {
	}

	public static void addMetric(Context context, MetricAction action, String value) {
		// Each add resets that alarm to the full interval from now, so a steady stream of metrics
		// keeps pushing the run back.
		new MetricsDataAccess(context).addMetric(action.name(), value, new Date());
		new AlarmScheduler(context).schedule(new MetricsIntentService());
	}

	public static void removeAllMetrics(Context context) {
		new MetricsDataAccess(context).removeAllMetrics();
	}
}
