package com.ralnevan.sdk.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The app's receiver of the SDK's feedback broadcast (action com.ralnevan.sdk.NOTIFIER, sent by
 * DeliveryChannel.broadcastFeedback): a received message, the device's registration, or a push
 * channel error.
 */
public abstract class RalnevanBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null || !"com.ralnevan.sdk.NOTIFIER".equals(intent.getAction())) {
			return;
		}
		String feedback = intent.getStringExtra("FEEDBACK_KEY");
		if ("com.ralnevan.sdk.MSG_RCVD".equals(feedback)) {
			Bundle extras = intent.getBundleExtra("com.ralnevan.sdk.BUNDLE_EXTRAS");
			onMessage(context, extras != null ? extras : new Bundle());
		} else if ("com.ralnevan.sdk.REGISTERED".equals(feedback)) {
			onRegistered(context);
		} else if ("com.ralnevan.sdk.C2DM_ERROR".equals(feedback)) {
			onC2dmError(context, intent.getStringExtra("com.ralnevan.sdk.ERROR_ID_EXTRA"));
		}
	}

	public abstract void onMessage(Context context, Bundle data);

	protected void onRegistered(Context context) {
	}

	protected void onC2dmError(Context context, String errorId) {
	}
}
