/*
 * Holds the string keys that SDK components share for the notifier broadcast action and its intent
 * extras, grouped by purpose into nested interfaces. Interface fields are implicitly public,
 * static and final, so each key is a compile-time constant.
 */
package com.ralnevan.sdk;

/**
 * Names of the SDK's intent actions and extras, grouped as the SDK's callers implement them.
 */
public interface Constants {

	String NOTIFIER_ACTION = "com.ralnevan.sdk.NOTIFIER";

	interface Extra {
		String BUNDLE_EXTRAS = "com.ralnevan.sdk.BUNDLE_EXTRAS";
		String ERROR_ID_EXTRA = "com.ralnevan.sdk.ERROR_ID_EXTRA";
	}

	interface Feedback {
		/**
		 * Unlike every other key here, this one carries no package prefix.
		 */
		String FEEDBACK_KEY = "FEEDBACK_KEY";
		String MSG_RCVD = "com.ralnevan.sdk.MSG_RCVD";
		String REGISTERED = "com.ralnevan.sdk.REGISTERED";
		String C2DM_ERROR = "com.ralnevan.sdk.C2DM_ERROR";
	}

	interface RalnevanNotificationsExtra {
		String NOTIFICATION_TITLE = "com.ralnevan.sdk.NOTIFICATION_TITLE";
		String NOTIFICATION_CONTENT = "com.ralnevan.sdk.NOTIFICATION_CONTENT";
		String NOTIF_ID = "com.ralnevan.sdk.NOTIF_ID";
		String NOTIF_ACTION_TYPE = "com.ralnevan.sdk.NOTIF_ACTION_TYPE";
		String NOTIF_ACTION_DATA = "com.ralnevan.sdk.NOTIF_ACTION_DATA";
	}
}
