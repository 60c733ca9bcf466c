/*
 * Turns the combined keyword-search response into picker rows. Up to five autocomplete predictions
 * come first, followed by every suggested location from the hotels service. Predictions arrive as
 * a map from place id to a comma-separated name and address, which the static helpers split into
 * AutoCompleteData. A failed search shows an empty list, and clicks go through the search-result
 * callback.
 */
package com.ralnotec.hotels.controller.location;

import com.torbetra.commonservice.proto.messages.AutoCompleteResponse;
import com.torverio.hotels.proto.v1.message.PlaceType;
import com.torverio.hotels.proto.v1.message.SuggestedLocation;
import com.torverio.hotels.proto.v1.message.SuggestedLocationResponse;
import com.ralnotec.sdk.base.locationpicker.adapter.SearchResultAdapter;
import com.ralnotec.sdk.base.locationpicker.controller.BaseSearchResultController;
import com.ralnotec.sdk.base.locationpicker.model.AutoCompleteData;
import com.ralnotec.sdk.base.locationpicker.model.SuggestedLocationModel;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchResultController extends BaseSearchResultController<SuggestedLocationModel> {


    private static final String TAG = SearchResultController.class.getSimpleName();

    public SearchResultController() {

    }

    @Override
    public SearchResultAdapter getAdapter() {
        return new SearchResultAdapter();
    }

    @Override
    public void onSearchResultClick(CalendarRequest.Location data) {
        triggerSearchResultClickCallback(data);
    }

    @Override
    public void onSearchResultFailure(Throwable throwable) {
        // An empty list is shown before the error is logged.
        super.updateUiWithData(new ArrayList<>());
        Logger.log(TAG, throwable.getMessage());
    }

    @Override
    public void onSearchResultSuccess(SuggestedLocationModel list) {
        List<CalendarRequest.Location> locations = new ArrayList<>();
        // Either part of the model may be null. Each part is checked on its own, so one missing
        // response still lets the other fill the list.
        AutoCompleteResponse locationResponse = list.getLocationResponse();
        if (locationResponse != null) {
            List<AutoCompleteData> suggestedCitiesFromWebSearch = getAutoCompleteDataListFromResponse(locationResponse.getPlaceIdPredictionMap().entrySet());
            if (suggestedCitiesFromWebSearch != null && suggestedCitiesFromWebSearch.size() > 0) {
                // Capped at five: with 8 predictions only indices 0 to 4 are used, in the order
                // the map's entry set gives them.
                int size = suggestedCitiesFromWebSearch.size();
                if (suggestedCitiesFromWebSearch.size() > 5) {
                    size = 5;
                }
                for (int i = 0; i < size; i++) {
                    AutoCompleteData autoCompleteData = suggestedCitiesFromWebSearch.get(i);
                    CalendarRequest.Location calendarLocation = new CalendarRequest.Location();
                    // Only name, address and placeId are set here, not lat or lon; when both
                    // coordinates are 0.0, the location component fetches them by placeId on
                    // click. iconId 5 keeps these rows off the hotel-search path.
                    calendarLocation.cityName = autoCompleteData.placeName;
                    calendarLocation.subTitle = autoCompleteData.placeAddress;
                    calendarLocation.placeId = autoCompleteData.placeId;
                    calendarLocation.iconId = 5;
                    calendarLocation.isIconInvisible = false;
                    locations.add(calendarLocation);
                }
            }
        }
        SuggestedLocationResponse suggestedLocationResponse = list.getSuggestedLocationResponse();
        if (suggestedLocationResponse != null) {
            List<SuggestedLocation> suggestedLocationList = list
                    .getSuggestedLocationResponse().getSuggestedLocationList();
            for (SuggestedLocation location : suggestedLocationList) {
                CalendarRequest.Location calendarLocation = new CalendarRequest.Location();
                // The PlaceType number becomes iconId, with -1 for UNRECOGNIZED because protobuf's
                // getNumber throws for that constant; a number of 0 sends the click down the
                // hotel-search path in the location component.
                calendarLocation.iconId = location.getSearchType() == PlaceType.UNRECOGNIZED ? -1 : location.getSearchType().getNumber();
                calendarLocation.cityName = location.getTitle();
                // The country code comes from the device locale here, unlike the fixed IN used for
                // popular cities.
                calendarLocation.countryCode = getResources().getConfiguration().locale
                        .getCountry();
                calendarLocation.subTitle = location.getSubTitle();
                calendarLocation.placeId = location.getPlaceId();
                calendarLocation.isIconInvisible = false;
                calendarLocation.lat = location.getLatitude();
                calendarLocation.lon = location.getLongitude();
                locations.add(calendarLocation);
            }
        }
        super.updateUiWithData(locations);
    }

    /**
     * Builds one AutoCompleteData per entry in iteration order with no limit; the caller applies
     * the cap of five. An empty set gives an empty list.
     */
    public static List<AutoCompleteData> getAutoCompleteDataListFromResponse(Set<Map.Entry<String, String>> webSearchResults) {
        List<AutoCompleteData> searchSuggestions = new ArrayList<>();
        for (Map.Entry<String, String> webSearchResult : webSearchResults) {
            AutoCompleteData autoCompleteData = getAutoCompleteDataItem(webSearchResult);
            searchSuggestions.add(autoCompleteData);
        }
        return searchSuggestions;
    }

    private static AutoCompleteData getAutoCompleteDataItem(Map.Entry<String, String> webSearchResult) {
        AutoCompleteData suggestion = new AutoCompleteData();
        suggestion.placeId = webSearchResult.getKey();
        String placeNameAddress = webSearchResult.getValue();
        if (!BasicUtils.isNullOrEmpty(placeNameAddress)) {
            // Splits at the first comma only: "Baga Beach, North Goa, India" gives placeName "Baga
            // Beach" (not trimmed) and placeAddress "North Goa, India" after trimming. Without a
            // comma the whole value becomes the name and placeAddress stays unset; a null or empty
            // value leaves only placeId set.
            String[] nameAddressSplit = placeNameAddress.split(",", 2);
            suggestion.placeName = nameAddressSplit[0];
            if (nameAddressSplit.length > 1 && !BasicUtils.isNullOrEmpty(nameAddressSplit[1])) {
                suggestion.placeAddress = nameAddressSplit[1].trim();
            }
        }
        return suggestion;
    }

}
