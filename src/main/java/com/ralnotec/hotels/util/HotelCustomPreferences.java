/*
 * Key-value storage over the private SharedPreferences file "pref_hotel". It stores primitives
 * directly and other objects as Gson JSON strings. Every put goes through one editor held by the
 * instance and is committed synchronously straight away. Reads with an empty key skip storage and
 * return the default.
 */
package com.ralnotec.hotels.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ralnotec.sdk.NucleiApplication;

import java.lang.reflect.Type;

public class HotelCustomPreferences {
    /**
     * Lazily created by getInstance. The constructor is public, so other callers can still build
     * separate instances over the same file.
     */
    private static HotelCustomPreferences customPreference;
    private SharedPreferences sharedPreferences;
    private Gson gson;
    /**
     * Created once in the constructor and reused by every put method.
     */
    private SharedPreferences.Editor editor;

    public static HotelCustomPreferences getInstance() {
        if (customPreference == null)
            customPreference = new HotelCustomPreferences();

        return customPreference;
    }

    public HotelCustomPreferences() {
        sharedPreferences = NucleiApplication.getInstanceContext()
                .getSharedPreferences("pref_hotel", Context.MODE_PRIVATE);
        gson = new Gson();
        editor = sharedPreferences.edit();
    }

    public void clearAll() {
        // Uses a fresh editor, and commits synchronously so the file is empty on return.
        sharedPreferences.edit().clear().commit();
    }

    public void commit() {
        editor.commit();
    }

    public Boolean getBoolean(String key) {
        // Returns false both for a missing key and for an empty key. A null key throws
        // NullPointerException from isEmpty.
        return (!key.isEmpty()) ? sharedPreferences.getBoolean(key, false) : false;
    }

    public Integer getInt(String key) {
        return (!key.isEmpty()) ? sharedPreferences.getInt(key, 0) : 0;
    }

    public long getLong(String key) {
        return (!key.isEmpty()) ? sharedPreferences.getLong(key, 0) : 0;
    }

    /**
     * Returns null when nothing is stored under the key. Any Gson failure, such as JSON that does
     * not fit the class, is rethrown as IllegalArgumentException. Unlike the primitive getters, it
     * does not check for an empty key.
     */
    public <T> T getObject(String key, Class<T> type) throws IllegalArgumentException {
        String object = sharedPreferences.getString(key, null);
        if (object == null) {
            return null;
        } else {
            try {
                return gson.fromJson(object, type);
            } catch (Exception e) {
                throw new IllegalArgumentException("Object storaged with key " + key
                        + " is instanceof other class");
            }
        }
    }

    /**
     * Same as the Class overload, but takes a Type so that generic types such as lists can be read
     * back.
     */
    public <T> T getObject(String key, Type type) {
        String object = sharedPreferences.getString(key, null);
        if (object == null) {
            return null;
        } else {
            try {
                return gson.fromJson(object, type);
            } catch (Exception e) {
                throw new IllegalArgumentException("Object storaged with key " + key
                        + " is instanceof other class");
            }
        }
    }

    public String getString(String key) {
        // Returns "" for a missing or empty key. After putObject on the same key, this returns the
        // raw JSON text.
        return (!key.isEmpty()) ? sharedPreferences.getString(key, "") : "";
    }

    public void putBoolean(String key, Boolean value) {
        if (!key.isEmpty()) {
            editor.putBoolean(key, value);
            commit();
        }
    }

    /**
     * A null Integer fails on unboxing in the editor call.
     */
    public void putInt(String key, Integer value) {
        if (!key.isEmpty()) {
            editor.putInt(key, value);
            commit();
        }
    }

    public void putLong(String key, long value) {
        if (!key.isEmpty()) {
            editor.putLong(key, value);
            commit();
        }
    }

    /**
     * Stores the object as its Gson JSON string, which the getObject methods parse back.
     */
    public void putObject(String key, Object object) {
        if (!key.isEmpty()) {
            editor.putString(key, gson.toJson(object));
            commit();
        }
    }

    public void putString(String key, String value) {
        if (!key.isEmpty()) {
            editor.putString(key, value);
            commit();
        }
    }
}
