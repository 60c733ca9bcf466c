package com.ralnotec.sdk.base.locationpicker.view;

import com.ralnotec.sdk.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Local icons for the location picker's rows, by the icon id the pickers give a row: 1 for a suggested city
 * (HotelPopularCitiesController), 3 for a recent search (LocationPickerUtil). Other ids load the row's icon URL.
 */
public final class LocationIconMapping {
    public static final Map<Integer, Integer> iconMap = new HashMap<>();

    static {
        iconMap.put(1, R.drawable.ic_location);
        iconMap.put(3, R.drawable.nu_outstation_history_icon);
    }

    private LocationIconMapping() { }
}
