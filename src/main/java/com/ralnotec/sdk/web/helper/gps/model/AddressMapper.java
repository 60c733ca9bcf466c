/*
 * Copies a geocoder Address into a map of plain values keyed by name for the web page.
 */
package com.ralnotec.sdk.web.helper.gps.model;

import android.location.Address;

import java.util.HashMap;

/** The address the web page receives for a pair of coordinates. */
public final class AddressMapper {
    private AddressMapper() {
    }

    public static HashMap<String, Object> toHashMap(Address address) {
        HashMap<String, Object> map = new HashMap<>();
        // Only the first address line is kept. getMaxAddressLineIndex is -1 when the address has
        // no lines, which gives null.
        map.put("addressLine", address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null);
        map.put("locality", address.getLocality());
        map.put("subLocality", address.getSubLocality());
        map.put("adminArea", address.getAdminArea());
        map.put("postalCode", address.getPostalCode());
        map.put("countryName", address.getCountryName());
        map.put("countryCode", address.getCountryCode());
        // Latitude and longitude are stored as boxed doubles.
        map.put("latitude", address.getLatitude());
        map.put("longitude", address.getLongitude());
        return map;
    }
}
