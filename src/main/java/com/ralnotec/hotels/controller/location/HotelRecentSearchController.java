/*
 * Lists recent searches for the hotel picker. It reports category id 17, the same id the location
 * component uses, converts stored RecentSearch rows into picker locations through
 * LocationPickerUtil, and forwards clicks through the recent-searches callback.
 */
package com.ralnotec.hotels.controller.location;

import android.content.Context;

import com.ralnotec.hotels.util.LocationPickerUtil;
import com.ralnotec.sdk.base.locationpicker.controller.BaseRecentSearchesController;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.db.RecentSearch;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import java.util.ArrayList;
import java.util.List;

public class HotelRecentSearchController extends BaseRecentSearchesController {
    private static final String TAG = HotelRecentSearchController.class.getSimpleName();
    public HotelRecentSearchController() {

    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void onRecentSearchClick(CalendarRequest.Location location) {
        triggerRecentSearchesClickCallback(location);
    }

    @Override
    public void onRecentSearchesFailure(Throwable throwable) {
        // Failures are only logged; the adapter is not updated here.
        Logger.logException(TAG, throwable);
    }

    @Override
    public int getCategoryId() {
        return 17;
    }

    @Override
    public void onRecentSearchesSuccess(List<RecentSearch> recentSearches) {
        List<CalendarRequest.Location> locations = new ArrayList<>();
        // A null or empty result still calls updateAdapterDataSet, with an empty list.
        if (!BasicUtils.isNullOrEmpty(recentSearches)) {
            locations.addAll(LocationPickerUtil.transformDataToLocationData(recentSearches));
        }
        updateAdapterDataSet(locations);
    }
}
