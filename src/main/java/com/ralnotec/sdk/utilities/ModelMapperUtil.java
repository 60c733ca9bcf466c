/*
 * Copies only latitude and longitude from an Android Location into a new GpsLocation, dropping
 * altitude, accuracy, time and all other fields.
 */
package com.ralnotec.sdk.utilities;

import android.location.Location;

import com.ralnotec.sdk.model.GpsLocation;

public class ModelMapperUtil {
    public static GpsLocation convert(Location location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        return new GpsLocation(latitude, longitude);
    }
}
