/*
 * Turns stored recent searches back into picker locations by Java-deserializing each entry's
 * categoryData bytes.
 */
package com.ralnotec.hotels.util;

import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.db.RecentSearch;
import com.ralnotec.sdk.utilities.Logger;

import java.io.ByteArrayInputStream;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

public class LocationPickerUtil {

    private static final String TAG = LocationPickerUtil.class.getSimpleName();

    public static List<CalendarRequest.Location> transformDataToLocationData(List<RecentSearch> recentSearchList) {
        List<CalendarRequest.Location> nuDestinations = new ArrayList<>();
        for (RecentSearch recentSearch : recentSearchList) {
            // If an entry fails in any way, such as unreadable bytes, an object of another class,
            // or null data, the error is logged and the entry is skipped. The result can therefore
            // be shorter than the input, and order is kept for the entries that succeed.
            try {
                ByteArrayInputStream bis = new ByteArrayInputStream(recentSearch.categoryData);
                ObjectInput in = new ObjectInputStream(bis);
                Object object = in.readObject();
                nuDestinations.add((CalendarRequest.Location) object);
            } catch (Exception e) {
                Logger.log(TAG, e.getMessage());
            }
        }
        return nuDestinations;
    }
}
