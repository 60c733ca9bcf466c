/*
 * Wraps the SharedPreferences from NucleiApplication.getNucleiPreferences in a lazily created
 * singleton with typed getters and setters. The reference is taken once, on the first getInstance,
 * so that call must follow NucleiApplication.startDependencies; otherwise every method fails on a
 * null preferences object. Each write opens its own editor and commits synchronously on the
 * calling thread. Doubles are kept as their 64-bit long bit pattern and objects as Gson JSON
 * strings.
 */
package com.ralnotec.sdk;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ralnotec.sdk.utilities.GsonUtil;

import java.lang.reflect.Type;
import java.util.Set;

public class NucleiPreferences {
	private static NucleiPreferences instance;
	private SharedPreferences preferences;
	private Gson gson;
	private static final String logTag = "com.ralnotec.sdk.NucleiPreferences";

	private NucleiPreferences() {
		preferences = NucleiApplication.getInstance().getNucleiPreferences();
		gson = GsonUtil.getInstance().getGson();
	}

	/**
	 * synchronized so concurrent first calls create only one instance.
	 */
	public static synchronized NucleiPreferences getInstance() {
		if (instance == null) {
			instance = new NucleiPreferences();
		}
		return instance;
	}

	public void clear() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		editor.commit();
	}

	public boolean contain(String key) {
		return preferences.contains(key);
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return preferences.getBoolean(key, defaultValue);
	}

	public double getDouble(String key, double defaultValue) {
		// Decodes the long bits written by set(String, double); a key stored under another type
		// throws ClassCastException.
		return Double.longBitsToDouble(preferences.getLong(key, Double.doubleToLongBits(defaultValue)));
	}

	public float getFloat(String key, float defaultValue) {
		return preferences.getFloat(key, defaultValue);
	}

	public int getInt(String key, int defaultValue) {
		return preferences.getInt(key, defaultValue);
	}

	public long getLong(String key, long defaultValue) {
		return preferences.getLong(key, defaultValue);
	}

	/**
	 * Returns null when the key is absent. JSON that Gson cannot map to classType is rethrown as
	 * IllegalArgumentException, and T is whatever type the caller assigns the result to.
	 */
	public <T> T getObject(String key, Type classType) {
		String obj = preferences.getString(key, null);
		if (obj == null)
			return null;
		try {
			return gson.fromJson(obj, classType);
		} catch (Exception e) {
			throw new IllegalArgumentException("Object storaged with key "
					+ key + " is instanceof other class");
		}
	}

	public String getString(String key, String defaultValue) {
		return preferences.getString(key, defaultValue);
	}

	public Set<String> getStringSet(String key, Set<String> defaultValue) {
		return preferences.getStringSet(key, defaultValue);
	}

	public void putObject(String key, Object object) {
		SharedPreferences.Editor editor = preferences.edit();
		// An empty key is ignored and nothing is written.
		if (!key.isEmpty()) {
			try {
				editor.putString(key, gson.toJson(object));
				editor.commit();
			} catch (Exception e) {
				throw new IllegalArgumentException(
						"Object can't be store dude to "
								+ e.getStackTrace());
			}
		}
	}

	public void remove(String key) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.remove(key);
		editor.commit();
	}

	public void removeObject(String key) {
		SharedPreferences.Editor editor = preferences.edit();
		if (!key.isEmpty()) {
			// Unlike remove, an empty key is skipped.
			editor.remove(key).commit();
		}
	}

	public void set(String key, boolean value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public void set(String key, String value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public void set(String key, int value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public void set(String key, long value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public void set(String key, double value) {
		SharedPreferences.Editor editor = preferences.edit();
		// SharedPreferences has no double type, so the bit pattern is stored as a long and
		// getDouble reverses it.
		editor.putLong(key, Double.doubleToRawLongBits(value));
		editor.commit();
	}

	public void set(String key, float value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putFloat(key, value);
		editor.commit();
	}

	public void set(String key, Set<String> value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putStringSet(key, value);
		editor.commit();
	}
}
