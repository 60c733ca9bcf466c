/*
 * Loads the popular-cities list for the hotel picker by requesting suggested locations with an
 * empty keyword, then maps each result to a CalendarRequest.Location with iconId 1, country code
 * IN and the returned coordinates. Clicks are forwarded through the recent-searches click
 * callback, and mHotelsApi is set only once intializeDagger has run.
 */
package com.ralnotec.hotels.controller.location;

import android.content.Context;

import com.example.hotels.R;
import com.torverio.hotels.proto.v1.message.SuggestedLocation;
import com.torverio.hotels.proto.v1.message.SuggestedLocationRequest;
import com.torverio.hotels.proto.v1.message.SuggestedLocationResponse;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.sdk.base.locationpicker.controller.BaseSuggestedCitiesController;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.utilities.Logger;

import j.d.n_2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HotelPopularCitiesController extends BaseSuggestedCitiesController<SuggestedLocationResponse> {
    private static final String TAG = HotelPopularCitiesController.class.getSimpleName();
    @Inject
    HotelsApi mHotelsApi;

    @Override
    public void intializeDagger() {
        // mHotelsApi stays null until this runs, so getSuggestedCitiesObservable depends on it
        // being called first.
        HotelsApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuggestedCitiesFailure(Throwable throwable) {
        // Failures are only logged, and the list is left as it was.
        Logger.log(TAG, throwable.getMessage());
    }

    @Override
    public String getHeaderText() {
        return getResources().getString(R.string.nu_popular_cities);
    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void onSuggestedItemClick(CalendarRequest.Location location) {
        // Forwards through the recent-searches callback rather than a suggested-city one.
        triggerRecentSearchesClickCallback(location);
    }

    @Override
    public n_2<SuggestedLocationResponse> getSuggestedCitiesObservable() {
        SuggestedLocationRequest request = SuggestedLocationRequest
                .newBuilder().setKeyword("").build();
        return mHotelsApi.fetchSuggestedLocation(request);
    }


    @Override
    public void onSuggestedCitiesSuccess(SuggestedLocationResponse suggestedLocationResponse) {
        // Each row gets lat and lon from the response, so unless both are 0.0 the location
        // component uses them without a place-details lookup; countryCode is fixed to IN instead
        // of coming from the device locale as it does in SearchResultController.
        List<CalendarRequest.Location> locations = new ArrayList<>();
        for (SuggestedLocation location : suggestedLocationResponse.getSuggestedLocationList()) {
            CalendarRequest.Location calendarLocation = new CalendarRequest.Location();
            calendarLocation.iconId = 1;
            calendarLocation.cityName = location.getTitle();
            calendarLocation.countryCode = "IN";
            calendarLocation.subTitle = location.getSubTitle();
            calendarLocation.isIconInvisible = false;
            calendarLocation.lat = location.getLatitude();
            calendarLocation.lon = location.getLongitude();
            locations.add(calendarLocation);
        }
        super.updateUiWithData(locations);
    }
}
