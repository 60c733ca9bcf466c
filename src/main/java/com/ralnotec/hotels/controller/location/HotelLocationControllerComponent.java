/*
 * Drives the hotel location picker. It supplies the search, recent-search and popular-city child
 * controllers, builds the keyword search from a suggested-location request paired with an
 * autocomplete request, and handles item clicks and GPS fixes. A click whose coordinates are both
 * 0.0 first fetches place details by placeId. Selections then reach moveToHotelDetailScreen, which
 * stores the location under a cache key, publishes it, and then either opens the hotel summary
 * screen (iconId 0) or pops the picker. The session token made in the constructor is shared by
 * autocomplete and place-details requests, and the injected fields are set only once the
 * constructor's inject call returns.
 */
package com.ralnotec.hotels.controller.location;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.torbetra.commonservice.proto.messages.AutoCompleteRequest;
import com.torbetra.commonservice.proto.messages.LocationResponse;
import com.torbetra.commonservice.proto.messages.PlaceIdRequest;
import com.example.hotels.R;
import com.torverio.hotels.proto.v1.message.HotelsConfigResponse;
import com.torverio.hotels.proto.v1.message.PopularDestination;
import com.torverio.hotels.proto.v1.message.SuggestedLocationRequest;
import com.google.gson.reflect.TypeToken;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.activity.HotelsSummaryActivity;
import com.ralnotec.hotels.data.GlobalVariables;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.listener.IAddRecentSearch;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.model.HotelSummaryRequestModel;
import com.ralnotec.hotels.util.HotelCustomPreferences;
import com.ralnotec.sdk.base.locationpicker.controller.BaseLocationComponentController;
import com.ralnotec.sdk.base.locationpicker.controller.BaseRecentSearchesController;
import com.ralnotec.sdk.base.locationpicker.controller.BaseSearchResultController;
import com.ralnotec.sdk.base.locationpicker.controller.BaseSuggestedCitiesController;
import com.ralnotec.sdk.base.locationpicker.listener.ILocationPickerListener;
import com.ralnotec.sdk.base.locationpicker.model.SuggestedLocationModel;
import com.ralnotec.sdk.base.views.NucleiDialog;
import com.ralnotec.sdk.calendar.CalendarUtils;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import j.d.n_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

public class HotelLocationControllerComponent extends BaseLocationComponentController<SuggestedLocationModel, PopularDestination> {
    private static final String TAG = HotelLocationControllerComponent.class.getSimpleName();
    @Inject
    public HotelCustomPreferences hotelCustomPreferences;
    @Inject
    HotelsApi mHotelsApi;
    private IAddRecentSearch mAddRecentSearch;
    private HotelSearch mHotelSearch;
    private boolean progressDialogShowing = false;
    private NucleiDialog progressDialog;
    /**
     * Created once per instance and sent with both AutoCompleteRequest and PlaceIdRequest, so a
     * keyword search and the place lookup that follows it carry the same token.
     */
    private String session;

    /**
     * super(bundle) runs before injection, so hotelCustomPreferences and mHotelsApi are still null
     * while the base constructor runs and become usable only after the inject call below.
     */
    public HotelLocationControllerComponent(Bundle bundle) {
        super(bundle);
        this.session = generateUid();
        HotelsApplication.getInstance().getComponent().inject(this);
    }


    @Override
    public void onDestroy() {
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void setGpsLayoutElements() {
        ivLocationRight.setVisibility(View.GONE);
        ivLocationLeft.setVisibility(View.VISIBLE);
        tvLocationTitle.setText(getString(R.string.nu_hotel_near_me));
    }

    @Override
    public int getCategoryId() {
        // The same category id is hard-coded in both request builders, returned by
        // HotelRecentSearchController, and appended to the cache key in moveToHotelDetailScreen.
        return 17;
    }

    @Override
    public int getCategoryMinSearchCharLimit() {
        return 1;
    }

    /**
     * Receives the listener that moveToHotelDetailScreen calls with the chosen HotelSearch on the
     * iconId 0 path, so it has to be set before such a selection is made.
     */
    public void addCallBack(IAddRecentSearch iAddRecentSearch) {

        mAddRecentSearch = iAddRecentSearch;

    }

    @Override
    public String getSearchBarHintText() {
        return getString(R.string.nu_search_city_location);
    }

    @Override
    public void onGpsLocationSuccess(Location location) {
        getNearByHotels(location);
    }

    @Override
    public void onGpsLocationFailure(Throwable throwable) {
        Toast.makeText(getActivity(), throwable.getMessage().toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean handleBack() {
        // Shows the views hidden in onControllerViewInitialized again before the base back
        // handling runs; handleLocationPickerBack does the same but pops the router directly.
        if (locationPickerListener != null) {
            locationPickerListener.showOtherViewsOnDetach();
        }
        return super.handleBack();
    }

    @Override
    public void handleLocationPickerBack() {
        if (locationPickerListener != null) {
            locationPickerListener.showOtherViewsOnDetach();
        }
        getRouter().handleBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onControllerViewInitialized(View view) {
        super.onControllerViewInitialized(view);
        // Hides the host's other views while the picker is attached; the back handlers and
        // moveToHotelDetailScreen show them again.
        if (locationPickerListener != null) {
            locationPickerListener.hideOtherViewsOnAttach();
        }
    }

    private void navigateBack() {

        getRouter().handleBack();

    }

    /**
     * Fills in the coordinates from the place-details response and continues with the item's own
     * iconId, not the iconId that was passed to onItemClickResult.
     */
    private void applyPlaceDetails(CalendarRequest.Location item, LocationResponse response) throws Exception {
        item.lat = response.getLatitude();
        item.lon = response.getLongitude();
        moveToHotelDetailScreen(item, item.iconId);
    }

    public static String generateUid() {

        return UUID.randomUUID().toString();

    }

    /**
     * The radius and category are fixed, and the session token is the one getPlaceIdRequest also
     * uses.
     */
    private AutoCompleteRequest getAutoCompleteRequest(String keyword) {
        return AutoCompleteRequest.newBuilder()
                .setInput(keyword)
                .setSessionToken(session)
                .setCategoryId(17)
                .setRadius(30000.0)
                .build();
    }

    /**
     * Turns a GPS fix into a picker location marked iconId 5 and moves on only when a city name
     * was resolved; otherwise nothing further happens. Because iconId is not 0,
     * moveToHotelDetailScreen takes the pop-back branch.
     */
    private void getNearByHotels(Location location) {

        hideSoftKeyboard(getActivity());
        CalendarRequest.Location item = CalendarRequest.Location.getLocationDataFromLocation(getActivity(), location);
        item.iconId = 5;
        if (!BasicUtils.isNullOrEmpty(item.cityName)) {
            moveToHotelDetailScreen(item, 5);
        }
    }

    private PlaceIdRequest getPlaceIdRequest(String placeId) {
        return PlaceIdRequest.newBuilder()
                .setPlaceId(placeId)
                .setCategoryId(17)
                .setSessionToken(session).build();
    }

    /**
     * Final step for a selection: it marks the icon visible, saves the serialized location under a
     * cache key, publishes it, and then branches on iconId.
     */
    private void moveToHotelDetailScreen(CalendarRequest.Location location, int iconId) {

        location.isIconInvisible = false;
        location.iconId = iconId;
        // Stays null if serialization throws; the exception is logged and null is still passed to
        // updateCityInDB.
        byte[] locationByteArray = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(location);
            locationByteArray = byteArrayOutputStream.toByteArray();
        } catch (IOException ioe) {
            Logger.logException(TAG, ioe);
        }
        // Coordinates are rounded to whole numbers, so nearby points share a key. Example:
        // cityName Goa, lat 15.49, lon 73.82, no placeId and category 17 give Goa + 15 + 74 +
        // empty + 17 = Goa157417.
        String cacheKey = location.cityName
                + String.format("%.0f", location.lat)
                + String.format("%.0f", location.lon)
                + (location.placeId == null ? "" : location.placeId)
                + getCategoryId();
        updateCityInDB(locationByteArray, cacheKey);

        // Published before the branch, so subscribers receive the location whether the summary
        // screen opens or the picker just closes.
        getLocationPublishSubject().onNext(location);
        if (locationPickerListener != null) {
            locationPickerListener.showOtherViewsOnDetach();
        }
        // iconId 0 is the hotel-search path; SearchResultController assigns it to suggested
        // locations whose PlaceType number is 0. Any other value only pops the picker.
        if (location.iconId == 0) {
            //HOTEL -SEARCH
            Map<String, String> roomMap = new HashMap<>();
            // The config is built locally from these fixed entries, so the getRoomOrDefault
            // lookups here and in setDefaultHotelSearchModel return 4, 1 and 2.
            roomMap.put("mra","4");
            roomMap.put("dr","1");
            roomMap.put("da","2");
            HotelsConfigResponse.Builder hotelsConfigResponseBuilder = HotelsConfigResponse.newBuilder();
            hotelsConfigResponseBuilder.putAllRoom(roomMap);
            HotelsConfigResponse hotelsConfigResponse = hotelsConfigResponseBuilder.build();
            int maxAdultMemberCount  = Integer.valueOf(hotelsConfigResponse.getRoomOrDefault("mra", "4"));
            hotelCustomPreferences.putInt("pref_max_adult",
                    maxAdultMemberCount);
            GlobalVariables.getInstance().setMaxAdultCount(maxAdultMemberCount);
            Type hotelModel = new TypeToken<HotelSearch>() {}.getType();
            // Reuses the search saved in preferences. When none is stored,
            // setDefaultHotelSearchModel creates, saves and assigns one, so mHotelSearch is
            // non-null from here on.
            this.mHotelSearch =
                    (HotelSearch) hotelCustomPreferences.getObject("pref_hotel_search", hotelModel);
            if (this.mHotelSearch == null)
                setDefaultHotelSearchModel(hotelsConfigResponse);
            HotelSummaryRequestModel searchSummary = new HotelSummaryRequestModel();
            // A placeId made only of digits is read as a hotel id; any other placeId leaves the
            // hotel id unset.
            if (TextUtils.isDigitsOnly(location.placeId))
                searchSummary.setHotelId(Long.parseLong(location.placeId));
            // Only the place fields of the saved search are replaced; its guest counts, room count
            // and dates are kept.
            mHotelSearch.setLat(location.lat);
            mHotelSearch.setLng(location.lon);
            mHotelSearch.setSearchLocation(location);
            mHotelSearch.setLocation(location.cityName);

            mAddRecentSearch.onClickSearchItem(mHotelSearch);
            searchSummary.setHotelSearchModel(mHotelSearch);
            searchSummary.setImageUrl("");
            searchSummary.setHotelName(location.cityName);
            searchSummary.setHotelLocation(location.subTitle);
            // The summary activity is started first; the other views shown just above are hidden
            // again, and the picker pops itself one second later through navigateBack.
            startActivity(HotelsSummaryActivity.getNewIntent(new WeakReference<>(getActivity()),
                    searchSummary));
            locationPickerListener.hideOtherViewsOnAttach();
            new Handler().postDelayed(() -> navigateBack(), 1000);

        } else {
            getRouter().handleBack();
        }
    }

    private void onItemClickResult(CalendarRequest.Location item, int iconId) {
        // Coordinates of exactly 0.0 and 0.0 are treated as missing. The place details are then
        // fetched by placeId and applied on the main thread, with the subscription held in
        // compositeDisposable; otherwise the location is used as it is with the given iconId.
        if (item.lat == 0.0 && item.lon == 0.0) {
            //populate locations
            PlaceIdRequest placeIdRequest = getPlaceIdRequest(item.placeId);
            compositeDisposable.add(mHotelsApi.getPlaceDetails(placeIdRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> applyPlaceDetails(item, response)));
        } else {
            moveToHotelDetailScreen(item, iconId);
        }
    }

    /**
     * Builds the default search: 2 adults, 1 room, no children, from today to tomorrow. It is
     * saved under the same preference key that moveToHotelDetailScreen reads, so later selections
     * reuse it.
     */
    private void setDefaultHotelSearchModel(HotelsConfigResponse hotelsConfigResponse) {
        HotelSearch hotelSearch = new HotelSearch();
        String dr = hotelsConfigResponse.getRoomOrDefault("dr", "1");
        String da =  hotelsConfigResponse.getRoomOrDefault("da", "2");
        hotelSearch.setAdultCount(Integer.valueOf(da));
        hotelSearch.setRoomCount(Integer.valueOf(dr));
        hotelSearch.setChildCount(0);
        Date todayDate = CalendarUtils.getToday();
        hotelSearch.setFromDate(todayDate);
        hotelSearch.setToDate(CalendarUtils.addDays(todayDate, 1));
        hotelCustomPreferences.putObject("pref_hotel_search", hotelSearch);
        this.mHotelSearch = hotelSearch;
    }

    @Override
    public BaseSearchResultController<SuggestedLocationModel> getSearchResultControllerInstance() {
        return new SearchResultController();
    }

    @Override
    public BaseRecentSearchesController getRecentSearchesControllerInstance() {
        return new HotelRecentSearchController();
    }

    @Override
    public BaseSuggestedCitiesController getSuggestedCitiesControllerInstance() {
        return new HotelPopularCitiesController();
    }

    @Override
    public void onRecentSearchItemClick(CalendarRequest.Location location, String cityKey) {
        onItemClickResult(location, location.iconId);
    }

    /**
     * Handle recent searches click error
     *
     * @param throwable Throwable
     * @param cityKey   city key
     */
    @Override
    public void onRecentSearchItemClickError(Throwable throwable, String cityKey) {
        Logger.logException(TAG, throwable);
    }

    @Override
    public void onSearchResultItemClick(CalendarRequest.Location location, String cityKey) {
        onItemClickResult(location, location.iconId);
    }

    @Override
    public void onSearchResultItemClickError(Throwable throwable, String cityKey) {
        Logger.logException(TAG, throwable);
    }

    @Override
    public void onSuggestedCityItemClick(CalendarRequest.Location location, String cityKey) {
        // Suggested-city clicks are passed iconId 1, so on the direct path they pop the picker
        // instead of opening the summary screen; recent and search-result clicks keep their own
        // iconId.
        onItemClickResult(location, 1);
    }

    @Override
    public void onSuggestedCityItemClickError(Throwable throwable, String cityKey) {
        Logger.logException(TAG, throwable);
    }

    @Override
    public n_2<SuggestedLocationModel> getSearchResultsObservable(String keyword) {
        // Sends the keyword to both fetchSuggestedLocation and autoCompleteAddress and joins one
        // response from each into a SuggestedLocationModel, the type
        // SearchResultController.onSearchResultSuccess takes.
        SuggestedLocationRequest request = SuggestedLocationRequest.newBuilder().setKeyword(keyword)
                .build();
        AutoCompleteRequest autoCompleteRequest = getAutoCompleteRequest(keyword);

        return n_2.zip(mHotelsApi.fetchSuggestedLocation(request),
                mHotelsApi.autoCompleteAddress(autoCompleteRequest), (suggestedLocationResponse, autoCompleteResponse) -> {
                    SuggestedLocationModel suggestedLocationModel = new SuggestedLocationModel();
                    suggestedLocationModel.setSuggestedLocationResponse(suggestedLocationResponse);
                    suggestedLocationModel.setLocationResponse(autoCompleteResponse);

                    return suggestedLocationModel;
                });
    }

    @Override
    public void hideProgressBar() {
    }

    @Override
    public void showProgressBar() {
    }

}
