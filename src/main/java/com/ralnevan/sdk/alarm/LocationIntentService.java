package com.ralnevan.sdk.alarm;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;

import com.ralnevan.sdk.location.LocationManger;

/**
 * Run by the repeating location alarm: sends the device's last known location.
 */
public class LocationIntentService extends IntentService {

	public LocationIntentService() {
		super("LocationIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		LocationManger locationManger = new LocationManger(this);
		Location location = locationManger.getLastKnownLocation();
		if (location != null) {
			locationManger.sendLocation(this, location);
		}
	}
}
