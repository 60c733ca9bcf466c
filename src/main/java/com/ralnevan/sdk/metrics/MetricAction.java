package com.ralnevan.sdk.metrics;

/**
 * Kinds of metric the SDK records; the name is stored as the metric's action.
 */
public enum MetricAction {
	APP_OPENED, SN_ACK, SN_DISP, NOTIF_DISP, NOTIF_RICH_ACTION, NOTIF_RICH_SHARED, RN_DELETED, RN_INBOX_CLICKED,
	OS_NOTIF_ENABLED, OS_NOTIF_DISABLED
}
