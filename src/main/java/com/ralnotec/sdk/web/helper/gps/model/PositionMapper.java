package com.ralnotec.sdk.web.helper.gps.model;

import android.location.Location;

import java.util.HashMap;

/** The position the web page receives: latitude and longitude of a Location (empty when none). */
public final class PositionMapper {
    private PositionMapper() {
    }

    public static HashMap<String, Object> toHashMap(Location location) {
        HashMap<String, Object> map = new HashMap<>();
        if (location != null) {
            map.put("latitude", location.getLatitude());
            map.put("longitude", location.getLongitude());
        }
        return map;
    }
}
