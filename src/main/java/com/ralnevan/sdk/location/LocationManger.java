/*
 * Finds the device's location in two ways and posts it to the service's location endpoint.
 * getLastKnownLocation picks the newest cached fix across the enabled providers.
 * setupLocationListener asks the network provider for one fresh fix, and when the fix arrives on
 * the main looper it is sent from a new thread. sendLocation builds a JSON body and counts any 2xx
 * answer as success. Repeating updates are alarms that run LocationIntentService after the
 * configured interval.
 */
package com.ralnevan.sdk.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.ralnevan.sdk.Endpoint;
import com.ralnevan.sdk.SdkData;
import com.ralnevan.sdk.alarm.LocationIntentService;
import com.ralnevan.sdk.api.RalnevanLocation;
import com.ralnevan.sdk.util.HttpHelper;
import com.ralnevan.sdk.util.Logger;
import com.ralnevan.sdk.wi.AlarmScheduler;

import org.json.JSONObject;

/**
 * Reads the device's location from the platform and sends it to the Ralnevan service; the
 * repeating update runs LocationIntentService every SdkData.getLocationInterval().
 */
public class LocationManger {

	private static final String TAG = "LocationManger";

	private final Context context;

	public LocationManger(Context context) {
		this.context = context;
	}

	public static void startRepeatingUpdate(Context context) {
		// The alarm is set once, for the interval from now. AlarmScheduler.schedule uses
		// FLAG_UPDATE_CURRENT, so this replaces an earlier alarm for the same service rather than
		// adding another.
		new AlarmScheduler(context).schedule(new LocationIntentService(), SdkData.getLocationInterval(context));
	}

	public static void stopRepetitiveUpdate(Context context) {
		// Does nothing when no alarm is pending, because the pending intent is looked up with
		// FLAG_NO_CREATE.
		new AlarmScheduler(context).cancel(context, new LocationIntentService());
	}

	@SuppressLint("MissingPermission")
	public Location getLastKnownLocation() {
		LocationManager platform = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		try {
			Location best = null;
			// Only enabled providers are asked. With none enabled, or none holding a fix, the
			// method returns null.
			for (String provider : platform.getProviders(true)) {
				Location location = platform.getLastKnownLocation(provider);
				// The newest fix wins, not the most accurate one. A gps fix with time 1000 loses
				// to a network fix with time 2000.
				if (location != null && (best == null || location.getTime() > best.getTime())) {
					best = location;
				}
			}
			return best;
		} catch (SecurityException e) {
			Logger.e(TAG, "No location permission");
			return null;
		}
	}

	/**
	 * Asks the platform for one location update and sends it; the listener hears the result.
	 * cycleMinutes is how long a location is awaited.
	 */
	@SuppressLint("MissingPermission")
	public void setupLocationListener(int cycleMinutes, final RalnevanLocation.LocationUpdateListener listener) {
		final LocationManager platform = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		try {
			// A missing permission or an unusable provider shows up as a RuntimeException, which
			// is caught below. In that case the listener is told of failure and gets no location.
			platform.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, new LocationListener() {
				@Override
				public void onLocationChanged(final Location location) {
					// The post is a blocking HTTP call, so it runs on its own thread and not on
					// the main looper that delivers the fix.
					new Thread(new Runnable() {
						public void run() {
							boolean success = sendLocation(context, location);
							if (listener != null) listener.onUpdateComplete(success, location);
						}
					}).start();
				}

				@Override
				public void onStatusChanged(String provider, int status, Bundle extras) {
				}

				@Override
				public void onProviderEnabled(String provider) {
				}

				@Override
				public void onProviderDisabled(String provider) {
				}
			}, Looper.getMainLooper());
		} catch (RuntimeException e) {
			Logger.e(TAG, "Could not request location", e);
			if (listener != null) listener.onUpdateComplete(false, null);
		}
	}

	/**
	 * True when the service took the location; a device without xid sends nothing.
	 */
	public boolean sendLocation(Context context, Location location) {
		String xid = SdkData.getXid(context);
		// A missing or empty xid, or a null location, returns false without making any request.
		if (xid == null || xid.length() == 0 || location == null) {
			return false;
		}
		try {
			JSONObject body = new JSONObject();
			body.put("latitude", location.getLatitude());
			body.put("longitude", location.getLongitude());
			body.put("accuracy", location.getAccuracy());
			// The xid becomes the last path segment: <base>/location/<xid>.
			HttpHelper.Response response = HttpHelper.post(Endpoint.getInstance(context).getTwoPlusURL() + "/location/" + xid,
					body.toString(), "json");
			// Integer division maps 200 through 299 to 2, so any 2xx code counts as success.
			// HttpHelper returns 4xx and 5xx answers without throwing, and they give false here.
			return response.getHttpResponseCode() / 100 == 2;
		} catch (Exception e) {
			Logger.e(TAG, "Could not send location", e);
			return false;
		}
	}
}
