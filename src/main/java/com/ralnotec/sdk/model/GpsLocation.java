package com.ralnotec.sdk.model;

/** A last known position (stored as JSON by UserManager). */
public class GpsLocation {
    public double latitude;
    public double longitude;

    public GpsLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
