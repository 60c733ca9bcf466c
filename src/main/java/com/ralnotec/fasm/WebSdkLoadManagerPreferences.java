/*
 * Typed get and set wrappers over the SharedPreferences owned by WebSDKLoadManager, plus JSON
 * storage of objects through a shared Gson instance. The lazily created singleton takes those
 * preferences from WebSDKLoadManager.getInstance(), so WebSDKLoadManager.init must have run before
 * the first getInstance here. Each write opens its own editor and commits synchronously. Doubles
 * have no native preference type and are kept as their 64-bit pattern in a long slot.
 */
package com.ralnotec.fasm;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ralnotec.sdk.utilities.GsonUtil;

import java.lang.reflect.Type;
import java.util.Set;

public class WebSdkLoadManagerPreferences {
    private static final String TAG = WebSdkLoadManagerPreferences.class.getName();
    private static WebSdkLoadManagerPreferences instance;
    private SharedPreferences preferences;
    private Gson gson;

    private WebSdkLoadManagerPreferences() {
        preferences = WebSDKLoadManager.getInstance().getPreferences();
        gson = GsonUtil.getInstance().getGson();
    }

    /**
     * Synchronized so concurrent first calls build one instance. The preferences object is
     * captured then and is not refreshed if WebSDKLoadManager is later released and initialized
     * again.
     */
    public static synchronized WebSdkLoadManagerPreferences getInstance() {
        if (instance == null)
            instance = new WebSdkLoadManagerPreferences();
        return instance;
    }

    /**
     * Removes every key in the shared file, including any that WebSDKLoadManager code writes
     * there.
     */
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

    /**
     * Returns null when the key is absent. Otherwise it decodes the stored JSON as typeOfT and
     * turns any Gson failure into IllegalArgumentException.
     */
    public <T> T getObject(final String key, Type typeOfT) {
        final String jsonPersistVehicleString = preferences.getString(key, null);
        if (jsonPersistVehicleString == null)
            return null;
        T object;
        try {
            object = gson.fromJson(jsonPersistVehicleString, typeOfT);
        } catch (Exception ex) {
            throw new IllegalArgumentException("Object storaged with key " + key + " is instanceof other class");
        }
        return object;
    }

    /**
     * The default is converted the same way, so a missing key returns defaultValue exactly; for
     * example, 1.5 is stored as the long 0x3FF8000000000000 and reads back as 1.5.
     */
    public double getDouble(String key, double defaultValue) {
        return Double.longBitsToDouble(preferences.getLong(key, Double.doubleToLongBits(defaultValue)));
    }

    public float getFloat(final String key, final float valueToReturnIfNotPreviouslyStored) {
        return preferences.getFloat(key, valueToReturnIfNotPreviouslyStored);
    }

    public int getInt(final String key, final int valueToReturnIfNotPreviouslyStored) {
        return preferences.getInt(key, valueToReturnIfNotPreviouslyStored);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public String getString(final String key, final String valueToReturnIfNotPreviouslyStored) {
        return preferences.getString(key, valueToReturnIfNotPreviouslyStored);
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        return preferences.getStringSet(key, defValues);
    }

    /**
     * Serializes value with Gson and commits it under key; an empty key writes nothing. A
     * serialization failure is rethrown as IllegalArgumentException.
     */
    public void putObject(final String key, Object value) {

        final SharedPreferences.Editor editor = preferences.edit();

        if (!key.isEmpty()) {
            try {

                editor.putString(key, gson.toJson(value));

                editor.commit();
            } catch (Exception ex) {
                throw new IllegalArgumentException("Object can't be store dude to " + ex.getStackTrace());
            }
        }

    }

    public void remove(final String key) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * Like remove, but skips empty keys.
     */
    public void removeObject(final String key) {
        final SharedPreferences.Editor editor = preferences.edit();
        if (!key.isEmpty()) {
            editor.remove(key).commit();
        }
    }

    public void set(String key, boolean value) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void set(final String key, final String value) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void set(final String key, final int value) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void set(final String key, final long value) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * getDouble reads this back from the same long slot; getLong on such a key returns the bit
     * pattern, not the number.
     */
    public void set(String key, double value) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, Double.doubleToRawLongBits(value));
        editor.commit();
    }

    public void set(final String key, final float value) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public void set(String key, Set<String> values) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putStringSet(key, values);
        editor.commit();
    }
}
