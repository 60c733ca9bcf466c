package com.ralnevan.sdk.beacons;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One rule of the beacons service: the beacon region (its id, major and minor), the radius in
 * metres that counts as inside and the seconds inside that count as a dwell.
 */
class BeaconRule implements Serializable {

    private final String beaconRegionId;
    private final Integer major;
    private final Integer minor;
    private final Double radius;
    private final Long dwell;

    BeaconRule(JSONObject json) throws JSONException {
        beaconRegionId = json.getString("beaconRegionId");
        major = json.getInt("major");
        minor = json.getInt("minor");
        radius = json.getDouble("radius");
        dwell = json.getLong("dwell");
    }

    String getBeaconRegionId() {
        return beaconRegionId;
    }

    Integer getMajor() {
        return major;
    }

    Integer getMinor() {
        return minor;
    }

    Double getRadius() {
        return radius;
    }

    Long getDwell() {
        return dwell;
    }
}
