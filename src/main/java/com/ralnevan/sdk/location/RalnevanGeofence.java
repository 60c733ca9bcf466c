package com.ralnevan.sdk.location;

/**
 * A circular region received from the Ralnevan service (regionId, latitude, longitude, radius in
 * metres), as GeofenceManager registers it with the location services under its region id.
 */
public class RalnevanGeofence {

    private final String regionId;
    private final double lat;
    private final double lng;
    private final float radius;

    public RalnevanGeofence(String regionId, double lat, double lng, float radius) {
        this.regionId = regionId;
        this.lat = lat;
        this.lng = lng;
        this.radius = radius;
    }

    public String getRegionId() {
        return regionId;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public float getRadius() {
        return radius;
    }

    @Override
    public String toString() {
        return regionId + " (" + lat + ", " + lng + ", r=" + radius + ")";
    }
}
