package com.ralnevan.sdk;

import android.content.Context;

/**
 * Where the Ralnevan service is: SdkData.url.SERVER_URL unless the preference "serverUrl" names
 * another base (a test points it at a local server).
 */
public class Endpoint {

	private final Context context;

	private Endpoint(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static Endpoint getInstance(Context context) {
		return new Endpoint(context);
	}

	public String getServerURL() {
		return Preferences.getString(context, "serverUrl", SdkData.url.SERVER_URL);
	}

	public String getTwoPlusURL() {
		return getServerURL() + "/2.0";
	}
}
