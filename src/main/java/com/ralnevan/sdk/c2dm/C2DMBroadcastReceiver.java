package com.ralnevan.sdk.c2dm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralnevan.sdk.DeliveryChannel;

/**
 * Receives what the Google push channel delivers: a message (com.google.android.c2dm.intent.RECEIVE)
 * or a new registration id (com.google.android.c2dm.intent.REGISTRATION, extra registration_id),
 * and hands it to DeliveryChannel.
 */
public class C2DMBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
			new DeliveryChannel().handleReceivedMassages(context, intent);
		} else if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
			String registrationId = intent.getStringExtra("registration_id");
			if (registrationId != null) {
				new DeliveryChannel().handleOnRegisterationEvent(context, registrationId);
			} else {
				DeliveryChannel.broadcastFeedback(context, "com.ralnevan.sdk.C2DM_ERROR", null, intent.getStringExtra("error"));
			}
		}
	}
}
