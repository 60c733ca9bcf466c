/*
 * Wraps one private SharedPreferences file with static typed getters and setters keyed by string.
 * Each call looks the file up again through the given Context.
 */
package com.ralnevan.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to the SDK's own shared preferences file; SdkData and the API classes keep their
 * keys here.
 */
public class Preferences {

	private static final String PREFS_NAME = "RalnevanPreferences";

	/**
	 * Context.getSharedPreferences returns the same cached object for a name within a process, so
	 * this lookup on each call does not reread the file.
	 */
	private static SharedPreferences prefs(Context ctx) {
		return ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Reading a key with a type other than the one it was stored with throws ClassCastException,
	 * so each key must keep one type.
	 */
	public static String getString(Context ctx, String key, String defaultValue) {
		return prefs(ctx).getString(key, defaultValue);
	}

	public static void setString(Context ctx, String key, String value) {
		// commit() writes synchronously and blocks the calling thread until it is done. Its
		// boolean result is dropped, so a failed write goes unnoticed here.
		prefs(ctx).edit().putString(key, value).commit();
	}

	public static boolean getBoolean(Context ctx, String key, boolean defaultValue) {
		return prefs(ctx).getBoolean(key, defaultValue);
	}

	public static void setBoolean(Context ctx, String key, boolean value) {
		prefs(ctx).edit().putBoolean(key, value).commit();
	}

	public static int getInt(Context ctx, String key, int defaultValue) {
		return prefs(ctx).getInt(key, defaultValue);
	}

	public static void setInt(Context ctx, String key, int value) {
		prefs(ctx).edit().putInt(key, value).commit();
	}

	public static long getLong(Context ctx, String key, long defaultValue) {
		return prefs(ctx).getLong(key, defaultValue);
	}

	public static void setLong(Context ctx, String key, long value) {
		prefs(ctx).edit().putLong(key, value).commit();
	}
}
