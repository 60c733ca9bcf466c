package com.ralnevan.sdk.api;

import android.content.Context;

import com.ralnevan.sdk.Preferences;
import com.ralnevan.sdk.SdkData;

/**
 * How the SDK's default notification looks and sounds. Sound, vibration and lights are off unless
 * stored on; a stored pattern is a comma-separated list of numbers.
 */
public final class NotificationsPreference {

	private NotificationsPreference() {
	}

	public static int getIcon(Context context) {
		return SdkData.getNotifIcon(context);
	}

	public static void setIcon(Context context, int icon) {
		SdkData.setNotifIcon(icon, context);
	}

	public static boolean isSoundEnabled(Context context) {
		return Preferences.getBoolean(context, "NOTIF_SOUND_ENABLED", false);
	}

	/**
	 * The raw resource of the sound, or null for the system default.
	 */
	public static Integer getSound(Context context) {
		int sound = Preferences.getInt(context, "NOTIF_SOUND", 0);
		return sound == 0 ? null : sound;
	}

	public static boolean isVibrateEnabled(Context context) {
		return Preferences.getBoolean(context, "NOTIF_VIBRATE_ENABLED", false);
	}

	public static long[] getVibrationPattern(Context context) {
		String[] parts = split(Preferences.getString(context, "NOTIF_VIBRATE_PATTERN", null));
		if (parts == null) return null;
		try {
			long[] pattern = new long[parts.length];
			for (int i = 0; i < parts.length; i++) pattern[i] = Long.parseLong(parts[i].trim());
			return pattern;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public static boolean isLightsEnabled(Context context) {
		return Preferences.getBoolean(context, "NOTIF_LIGHTS_ENABLED", false);
	}

	/**
	 * ARGB colour, on ms, off ms.
	 */
	public static int[] getLights(Context context) {
		String[] parts = split(Preferences.getString(context, "NOTIF_LIGHTS", null));
		if (parts == null) return null;
		try {
			int[] lights = new int[parts.length];
			for (int i = 0; i < parts.length; i++) lights[i] = (int) Long.parseLong(parts[i].trim());
			return lights;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static String[] split(String value) {
		return value == null || value.trim().length() == 0 ? null : value.split(",");
	}
}
