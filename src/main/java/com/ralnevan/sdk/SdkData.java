/*
 * Holds the SDK's fixed settings and wraps one key-value store with typed getters and setters.
 * Each getter and setter pair reads and writes a single private key through the inherited
 * Preferences helpers, and every getter supplies the value returned when nothing has been stored
 * yet. Those defaults carry meaning for callers: an empty app key or registration id means none is
 * set, the old-value and registered-version keys return null, both notification switches default
 * to on, and the OS and SDK version getters fall back to the running build. The url class builds
 * every endpoint from one server base.
 */
package com.ralnevan.sdk;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class SdkData extends Preferences {

	/**
	 * Every endpoint is built from SERVER_URL, so changing it moves every request. Paths ending in
	 * a slash expect a suffix to be appended, as getUserRNUrl in NotificationsUtility does with
	 * the xid.
	 */
	public static class url {
		public static final String SERVER_URL = "https://sdk.api.ralnevan.com";
		public static final String REGISTRATION_URL = SdkData.url.SERVER_URL + "/2.0/users/register";
		public static final String UPDATE_URL = SdkData.url.SERVER_URL + "/2.0/users/";
		public static final String TAGGING_URL = SdkData.url.SERVER_URL + "/2.0/tags/";
		public static final String METRICS_URL = SdkData.url.SERVER_URL + "/2.0/metrics/user/";
		public static final String LOCATION_URL = SdkData.url.SERVER_URL + "/2.0/location/";
		public static final String RICH_NOTIFICATION_DETAILS_URL = SdkData.url.SERVER_URL + "/2.0/rn/";
	}

	/**
	 * In milliseconds: 1000 * 60 * 5 = 300000, the default of getLocationTimeOut.
	 */
	public static final long DEFAULT_LOC_TIMEOUT = 1000 * 60 * 5; // 5 minutes

	/**
	 * In milliseconds: 1000 * 60 * 15 = 900000, the default of getLocationInterval.
	 */
	public static final long DEFAULT_LOC_INTERVAL = 1000 * 60 * 15; // 15
																	// minutes

	public static final long getMetricsInterval() {
		// Rebuilt on each call but constant: 1000 * 60 * 20 = 1200000 ms.
		return 1000 * 60 * 20; // 20 minutes
	}

	// Keys for shared pref
	private static final String XID = "xid";

	private static final String OLD_XID_FOR_TAGS = "OldXIDForTags";

	private static final String NOTIF_ICON = "NOTIF_ICON";

	private static final String APP_OPENED = "APP_OPENED";

	private static final String LOCATION_INTERVAL = "LOCATION_INTERVAL";

	private static final String LOCATION_TIMEOUT = "LOCATION_TIMEOUT";

	private static final String APP_KEY = "APP_KEY";

	/**
	 * The key string keeps its own spelling, and changing it would orphan registration ids already
	 * saved in the preferences.
	 */
	private static final String REGISTERATION_ID = "REGISTERATION_ID";

	private static final String SENDER_ID = "SENDER_ID";

	private static String OLD_APP_KEY = "oldAppKey";

	private static final String LOC_REPEATING_UPDATE = "locRepeatingUpdate";

	private static final String OLD_APPKEY_FOR_TAGS = "OldAppKeyForTags";

	private static final String LAST_UPDATED_OS_VER = "lastUpdatedOSVer";

	private static final String LAST_UPDATED_SDK_VER = "lastUpdatedSDKVer";

	private static final String ENABLE_NOTIF = "ENABLE_NOTIF";

	private static final String ENABLE_SDK_DEF_NOTIF = "ENABLE_SDK_DEF_NOTIF";

	private static final String REGISTERED_SDK_VER = "registeredSdkVer";

	private static final String IBEACON_UUID = "iBeaconUUID";

	private static final String CURRENT_REGIONS = "currentRegions";

	/**
	 * DeliveryChannel writes this as the registered SDK version during initialisation, and
	 * getLastUpdatedSDKVer uses it as its fallback.
	 */
	public static final String SDK_VERSION_NAME = "2.4.2.2";

	public static final int INTERNAL_ERROR_1001 = 1001;
	
	public static final int INTERNAL_ERROR_1002 = 1002;
	
	public static final boolean LOGGING = false;
	
	public static final boolean LOGGING_TO_FILE = false;

	public static void enableDefaultNotification(Context ctx, boolean shouldEnable) {
		Preferences.setBoolean(ctx, ENABLE_SDK_DEF_NOTIF, shouldEnable);
	}

	public static void enableLocRepetitiveUpdate(boolean shouldUpdate, Context ctx) {
		Preferences.setBoolean(ctx, LOC_REPEATING_UPDATE, shouldUpdate);
	}

	public static void enableNotification(Context ctx, boolean shouldEnable) {
		Preferences.setBoolean(ctx, ENABLE_NOTIF, shouldEnable);
	}

	public static String getAppKey(Context ctx) {
		// Returns an empty string rather than null when unset, and getUserRNUrl embeds whatever
		// this returns into the URL.
		return Preferences.getString(ctx, APP_KEY, "");
	}

	public static String getDeviceId(Context context) {
		// Reads the platform's ANDROID_ID secure setting rather than stored data, so no setter has
		// to run first.
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static int getLastUpdatedOSVer(Context ctx) {
		// Falls back to the running API level, so before any setLastUpdatedOSVer call the stored
		// and current versions compare equal.
		return Preferences.getInt(ctx, LAST_UPDATED_OS_VER, Build.VERSION.SDK_INT);
	}

	public static String getLastUpdatedSDKVer(Context ctx) {
		// Defaults to the current SDK_VERSION_NAME, so an install with nothing stored looks
		// already up to date.
		return Preferences.getString(ctx, LAST_UPDATED_SDK_VER, SDK_VERSION_NAME);
	}

	public static long getLocationInterval(Context ctx) {
		return Preferences.getLong(ctx, LOCATION_INTERVAL, DEFAULT_LOC_INTERVAL);
	}

	public static long getLocationTimeOut(Context ctx) {
		return Preferences.getLong(ctx, LOCATION_TIMEOUT, SdkData.DEFAULT_LOC_TIMEOUT);
	}

	@Deprecated
	public static int getNotifIcon(Context ctx) {
		// Defaults to the platform's generic app icon.
		return Preferences.getInt(ctx, NOTIF_ICON, android.R.drawable.sym_def_app_icon);
	}

	public static String getOldAppKey(Context ctx) {
		// The old-value getters return null when unset, so callers can tell "never stored" apart
		// from an empty value.
		return Preferences.getString(ctx, OLD_APP_KEY, null);
	}

	public static String getOldAppKeyForTags(Context ctx) {
		return Preferences.getString(ctx, OLD_APPKEY_FOR_TAGS, null);
	}

	public static String getOldXIDForTags(Context ctx) {
		return Preferences.getString(ctx, OLD_XID_FOR_TAGS, null);
	}

	public static String getRegisteredSdkVer(Context ctx) {
		return Preferences.getString(ctx, REGISTERED_SDK_VER, null);
	}

	public static String getRegistrationId(Context context) {
		// Returns an empty string when unset, and handleOnRegisterationEvent treats both null and
		// empty as no earlier id.
		return Preferences.getString(context, REGISTERATION_ID, "");
	}

	public static String getSenderId(Context context) {
		return Preferences.getString(context, SENDER_ID, "");
	}

	public static String getXid(Context ctx) {
		return Preferences.getString(ctx, XID, null);
	}

	public static boolean isAppOpenFirstTime(Context ctx) {
		// Defaults to true, so a fresh install reports a first open until setAppOpenFirstTime(ctx,
		// false) is written.
		return Preferences.getBoolean(ctx, APP_OPENED, true);
	}

	public static boolean isDefaultNotificationEnabled(Context ctx) {
		// Defaults to on, and handleReceivedMassages needs it on, as well as the switch below, to
		// show the default notification.
		return Preferences.getBoolean(ctx, ENABLE_SDK_DEF_NOTIF, true);
	}

	public static boolean isNotificationEnabled(Context ctx) {
		// Defaults to on, and while it is off handleReceivedMassages ignores incoming messages
		// entirely.
		return Preferences.getBoolean(ctx, ENABLE_NOTIF, true);
	}

	public static boolean isRepetitiveLocUpdateEnabled(Context ctx) {
		// Unlike the notification switches, repeating location updates default to off.
		return Preferences.getBoolean(ctx, LOC_REPEATING_UPDATE, false);
	}

	public static void setAppKey(Context ctx, String appKey) {
		Preferences.setString(ctx, APP_KEY, appKey);
	}

	public static void setAppOpenFirstTime(Context ctx, boolean appOpen) {
		Preferences.setBoolean(ctx, APP_OPENED, appOpen);
	}

	public static void setLastUpdatedOSVer(Context ctx, int ver) {
		Preferences.setInt(ctx, LAST_UPDATED_OS_VER, ver);
	}

	public static void setLastUpdatedSDKVer(Context ctx, String ver) {
		Preferences.setString(ctx, LAST_UPDATED_SDK_VER, ver);
	}

	/**
	 * The value comes first and the context second, unlike most setters here. setLocationTimeOut,
	 * enableLocRepetitiveUpdate and setNotifIcon share this order, so arguments are easy to swap
	 * by mistake.
	 */
	public static void setLocationInterval(long locationInterval, Context ctx) {
		Preferences.setLong(ctx, LOCATION_INTERVAL, locationInterval);
	}

	public static void setLocationTimeOut(long locationTimeOut, Context ctx) {
		Preferences.setLong(ctx, LOCATION_TIMEOUT, locationTimeOut);
	}

	@Deprecated
	public static void setNotifIcon(int icon, Context ctx) {
		Preferences.setInt(ctx, NOTIF_ICON, icon);
	}

	public static void setOldAppKey(Context ctx, String oldAppKey) {
		Preferences.setString(ctx, OLD_APP_KEY, oldAppKey);
	}

	public static void setOldAppKeyForTags(Context ctx, String appKey) {
		Preferences.setString(ctx, OLD_APPKEY_FOR_TAGS, appKey);
	}

	public static void setOldXIDForTags(Context ctx, String oldXIDForTags) {
		Preferences.setString(ctx, OLD_XID_FOR_TAGS, oldXIDForTags);
	}

	public static void setRegisteredSdkVer(Context ctx, String sdkVer) {
		Preferences.setString(ctx, REGISTERED_SDK_VER, sdkVer);
	}

	public static void setRegistrationId(Context context, String registrationId) {
		Preferences.setString(context, REGISTERATION_ID, registrationId);
	}

	public static void setSenderId(Context context, String senderId) {
		Preferences.setString(context, SENDER_ID, senderId);
	}

	public static void setXid(Context ctx, String xid) {
		Preferences.setString(ctx, XID, xid);
	}

	/**
	 * "UUID" when no beacon UUID is stored.
	 */
	public static String getIBeaconUUID(Context ctx) {
		return Preferences.getString(ctx, IBEACON_UUID, "UUID");
	}

	/**
	 * The geofences registered now, as the JSON the service sent.
	 */
	public static String getCurrentRegions(Context ctx) {
		return Preferences.getString(ctx, CURRENT_REGIONS, null);
	}

	/**
	 * The string is stored exactly as given, with no JSON check here, so getCurrentRegions returns
	 * whatever was last set.
	 */
	public static void setCurrentRegions(Context ctx, String regions) {
		Preferences.setString(ctx, CURRENT_REGIONS, regions);
	}

}
