/*
 * Gives typed reads and synchronously committed writes over the partner-preferences file that
 * NucleiApplication opens in startDependencies. It is a lazily created singleton that captures the
 * SharedPreferences reference on its first getInstance, so that call must come after
 * startDependencies. Doubles are kept as their long bit pattern and read back by getDouble. Unlike
 * NucleiPreferences, it has no JSON object storage.
 */
package com.ralnotec.sdk;

import android.content.SharedPreferences;

import java.util.Set;

public class PartnerPermPreferences {
	private static PartnerPermPreferences instance;
	private SharedPreferences preferences;

	private PartnerPermPreferences() {
		preferences = NucleiApplication.getInstance().getPartnerPreferences();
	}

	/**
	 * synchronized so simultaneous first calls share one instance.
	 */
	public static synchronized PartnerPermPreferences getInstance() {
		if (instance == null) {
			instance = new PartnerPermPreferences();
		}
		return instance;
	}

	public void clear() {
		// Removes every key in the partner file and commits before returning.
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

	public String getString(String key, String defaultValue) {
		return preferences.getString(key, defaultValue);
	}

	public Set<String> getStringSet(String key, Set<String> defaultValue) {
		return preferences.getStringSet(key, defaultValue);
	}

	public void remove(String key) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.remove(key);
		editor.commit();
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
		// Raw long bits, decoded by getDouble; reading such a key with getLong gives the bit
		// pattern, not the number.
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
