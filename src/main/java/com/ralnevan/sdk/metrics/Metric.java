/*
 * Holds one metric row as a mutable bean with an action name, a value and a time. Each field stays
 * null until it is set.
 */
package com.ralnevan.sdk.metrics;

import java.util.Date;

/**
 * One stored metric: its action name, value and time.
 */
public class Metric {
	/**
	 * RalnevanMetricsManager stores MetricAction names in this field.
	 */
	private String action;
	private String value;
	private Date timeStamp;

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public Date getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}
}
