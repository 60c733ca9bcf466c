package com.ralnevan.sdk.c2dm;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ralnevan.sdk.DeliveryChannel;
import com.ralnevan.sdk.util.Logger;

/**
 * Registration with the Google push channel: the channel's token becomes the registration id
 * (DeliveryChannel.handleOnRegisterationEvent); a failure is broadcast as C2DM_ERROR.
 */
public final class C2DMessaging {

	private C2DMessaging() {
	}

	public static void register(Context context) {
		String token = null;
		try {
			FirebaseApp.initializeApp(context);
			token = FirebaseInstanceId.getInstance().getToken();
		} catch (RuntimeException e) {
			Logger.e("C2DMessaging", "Registration failed", e);
		}
		if (token == null) {
			DeliveryChannel.broadcastFeedback(context, "com.ralnevan.sdk.C2DM_ERROR", null, "SERVICE_NOT_AVAILABLE");
		} else {
			new DeliveryChannel().handleOnRegisterationEvent(context, token);
		}
	}
}
