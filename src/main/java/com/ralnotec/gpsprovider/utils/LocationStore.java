/*
 * Saves one location per id as five preference keys, each the id plus a suffix, and rebuilds a
 * Location from them; only the provider, coordinates, accuracy and time survive.
 */
package com.ralnotec.gpsprovider.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

/** Keeps the last location of each provider id in shared preferences. */
public class LocationStore {
    private static final String PREFS = "LOCATION_STORE";
    private final SharedPreferences prefs;

    public LocationStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void put(String id, Location location) {
        prefs.edit()
                .putString(id + ".provider", location.getProvider())
                .putLong(id + ".lat", Double.doubleToLongBits(location.getLatitude()))
                .putLong(id + ".lon", Double.doubleToLongBits(location.getLongitude()))
                .putFloat(id + ".accuracy", location.getAccuracy())
                .putLong(id + ".time", location.getTime())
                .apply();
    }

    public Location get(String id) {
        // Presence is judged by the latitude key alone.
        if (!prefs.contains(id + ".lat")) return null;
        // Falls back to the id as the provider name.
        Location location = new Location(prefs.getString(id + ".provider", id));
        location.setLatitude(Double.longBitsToDouble(prefs.getLong(id + ".lat", 0)));
        location.setLongitude(Double.longBitsToDouble(prefs.getLong(id + ".lon", 0)));
        location.setAccuracy(prefs.getFloat(id + ".accuracy", 0));
        location.setTime(prefs.getLong(id + ".time", 0));
        return location;
    }

    public void remove(String id) {
        prefs.edit().remove(id + ".provider").remove(id + ".lat").remove(id + ".lon").remove(id + ".accuracy")
                .remove(id + ".time").apply();
    }
}
