/*
 * Drives a hotel search form: it shows a HotelSearch's location, stay dates and room and guest
 * counts through hotelSearchObservable, and turns taps on those fields into a pushed location or
 * room-guest controller or a calendar activity. Results come back through Rx subscriptions and
 * onActivityResult, update mHotelSearch and the observable, and are written to
 * hotelCustomPreferences under pref_hotel_search and pref_room_guest, which later reads treat as
 * the current search. The route argument, "normal_search" or "modify_search", changes whether
 * saved dates are reapplied, whether preferences are written and who shows the room-guest screen.
 * Pressing search checks the location, saves the search, then opens a hotel summary activity or
 * emits the search on searchHotelsClickSubject. Dependencies are injected in
 * onControllerViewInitialized, so preferences and the presenter are usable only after that call.
 */
package com.ralnotec.hotels.controller.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.j.e;
import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.example.hotels.databinding.HotelSearchScreenBinding;
import com.torverio.hotels.proto.v1.message.HotelsConfigResponse;
import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.activity.HotelsSummaryActivity;
import com.ralnotec.hotels.controller.base.BaseMvpLceHotelController;
import com.ralnotec.hotels.controller.landing.HotelLandingController;
import com.ralnotec.hotels.controller.location.HotelLocationControllerComponent;
import com.ralnotec.hotels.data.GlobalVariables;
import com.ralnotec.hotels.databinding.model.HotelSearchObservable;
import com.ralnotec.hotels.listener.HotelSearchControllerCallback;
import com.ralnotec.hotels.listener.IAddRecentSearch;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.model.HotelSummaryRequestModel;
import com.ralnotec.hotels.model.RoomGuestModel;
import com.ralnotec.hotels.presenter.HotelSearchPresenter;
import com.ralnotec.hotels.util.HotelCalendarUtils;
import com.ralnotec.hotels.util.HotelCustomPreferences;
import com.ralnotec.hotels.view.HotelSearchView;
import com.ralnotec.hotels.viewstate.HotelSearchViewState;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.calendar.CalendarUtils;
import com.ralnotec.sdk.calendar.activity.CalendarActivity;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import j.d.c0.a;
import j.d.k0.b;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * The controller is its own MVP view, and it is also the IAddRecentSearch callback that the
 * location controller receives in openHotelSearch.
 */
public class HotelSearchController extends BaseMvpLceHotelController<androidx.databinding.ViewDataBinding, HotelSearchView, HotelSearchPresenter, com.hannesdorfmann.mosby3.mvp.viewstate.ViewState<HotelSearchView>, HotelsConfigResponse> implements IAddRecentSearch, HotelSearchView {
    /**
     * Links the calendar launch in openCalendarPickerHotels to the result check in
     * onActivityResult.
     */
    private static final int CALENDAR_REQUEST_CODE = 101;
    /**
     * Bundle keys written by getInstance and read back in onCreateView.
     */
    private static final String ARG_HOTEL_SEARCH_ROUTE = "hotel_search_route";
    private static final String ARG_HOTEL_SEARCH = "hotel_search";
    /**
     * Backs the data-bound layout; on-screen values are pushed here rather than set on the views
     * directly.
     */
    private HotelSearchObservable hotelSearchObservable = new HotelSearchObservable();
    /**
     * Compared only against "normal_search" and "modify_search"; overwritten from the arguments in
     * onCreateView.
     */
    private String mHotelSearchRoute = "normal_search";
    /**
     * Reassigned whenever it is reloaded from pref_hotel_search or rebuilt by
     * setDefaultHotelSearchModel; most handlers assume it is non-null.
     */
    private HotelSearch mHotelSearch;
    private List<RoomGuestModel> mRoomGuestModelList;

    /**
     * Receives mHotelSearch when search is pressed for a location whose icon id is not 0; other
     * code obtains it through getSearchHotelsClickSubject.
     */
    private b<HotelSearch> searchHotelsClickSubject = b.d();
    /**
     * Set in onAttach only when the host activity implements HotelSearchControllerCallback, and
     * cleared on detach and view destruction.
     */
    private HotelSearchControllerCallback callback;

    /**
     * Filled by inject in onControllerViewInitialized and null before that.
     */
    @Inject
    public HotelCustomPreferences hotelCustomPreferences;

    @Inject
    public HotelSearchPresenter hotelSearchPresenter;

    /**
     * Log entries are tagged with HotelLandingController's simple name, not this class's.
     */
    private static final String TAG = HotelLandingController.class.getSimpleName();
    private IModifySearchToolabarCallback toolbarCallback;
    /**
     * Created once in the constructor and released only in onDestroy, so subscriptions added for
     * any view of this controller collect here.
     */
    private a disposable;

    /**
     * RETAIN_DETACH keeps the view while other controllers are pushed on top, so bindings and
     * listeners survive the location and room-guest screens.
     */
    public HotelSearchController(Bundle args) {
        super(args);
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
        disposable = new a();
    }

    /**
     * The search is serialized into the arguments; the modify route shows it as passed, while the
     * normal route replaces it with the saved search in updateHotelConfig.
     */
    public static HotelSearchController getInstance(String searchRoute, HotelSearch hotelSearch) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_HOTEL_SEARCH_ROUTE, searchRoute);
        bundle.putSerializable(ARG_HOTEL_SEARCH, hotelSearch);
        return new HotelSearchController(bundle);
    }

    /**
     * Needs the binding to exist, hence its call from onControllerViewInitialized; handler errors
     * are only logged. Location text and location layout both open the location search, and
     * check-out and stay dates both open the calendar on tab 1.
     */
    private void initListener() {
        ((HotelSearchScreenBinding) getViewDataBinding()).toolbarLayout.toolbar
                .setNavigationOnClickListener(v -> {
                    // Without a toolbarCallback the back tap does nothing.
                    if(toolbarCallback != null){
                        toolbarCallback.onTapModifySearchToolbarBack();
                    }
                });

        disposable.c(RxViewUtil.click(((HotelSearchScreenBinding) getViewDataBinding()).searchLayout.dateLayout.checkInView)
                .subscribe(this::onCheckInDateClicked, e -> Logger.logException(TAG, e)));
        disposable.c(RxViewUtil.click(((HotelSearchScreenBinding) getViewDataBinding()).searchLayout.dateLayout.checkOutView)
                .subscribe(this::onCheckOutDateClicked, e -> Logger.logException(TAG, e)));
        disposable.c(RxViewUtil.click(((HotelSearchScreenBinding) getViewDataBinding()).searchLayout.dateLayout.stayDatesView)
                .subscribe(this::onStayDatesClicked, e -> Logger.logException(TAG, e)));
        disposable.c(RxViewUtil.click(((HotelSearchScreenBinding) getViewDataBinding()).searchLayout.locationText)
                .subscribe(this::onModifySearchClicked, e -> Logger.logException(TAG, e)));
        disposable.c(RxViewUtil.click(((HotelSearchScreenBinding) getViewDataBinding()).searchLayout.locationLayout)
                .subscribe(this::onLocationClicked, e -> Logger.logException(TAG, e)));
        disposable.c(RxViewUtil.click(((HotelSearchScreenBinding) getViewDataBinding()).searchLayout.searchButton)
                .subscribe(this::onSearchButtonClicked, e -> Logger.logException(TAG, e)));
        disposable.c(RxViewUtil.click(((HotelSearchScreenBinding) getViewDataBinding()).searchLayout.roomGuestLayout)
                .subscribe(this::onRoomGuestClicked, e -> Logger.logException(TAG, e)));
        disposable.c(RxViewUtil.click(((HotelSearchScreenBinding) getViewDataBinding()).searchLayout.guestCountView)
                .subscribe(this::onGuestCountClicked, e -> Logger.logException(TAG, e)));
        disposable.c(RxViewUtil.click(((HotelSearchScreenBinding) getViewDataBinding()).searchLayout.roomGuestField)
                .subscribe(this::onRoomGuestFieldClicked, e -> Logger.logException(TAG, e)));
        ((HotelSearchScreenBinding) getViewDataBinding()).searchLayout.locationText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clears the missing-location error set by onClickHotelSearchBtn once the user
                // types; text that is still empty keeps the error.
                if (!TextUtils.isEmpty(editable.toString())) {
                    ((HotelSearchScreenBinding) getViewDataBinding()).searchLayout.locationText.setError(null);
                }
            }
        });
    }

    public void setToolbarCallback(IModifySearchToolabarCallback toolbarCallback) {
        this.toolbarCallback = toolbarCallback;
    }

    private void onRoomGuestFieldClicked(Object object) throws Exception {
        showRoomGuestView();
    }

    private void onGuestCountClicked(Object object) throws Exception {
        showRoomGuestView();
    }

    private void onRoomGuestClicked(Object object) throws Exception {
        showRoomGuestView();
    }

    /**
     * Rereads the saved per-room list on every tap so it reflects the latest submission. On the
     * normal route with a host callback the activity shows the room-guest screen; otherwise a
     * RoomGuestController is pushed, seeded from the saved list or, when none is saved, from the
     * search's room, adult and child totals.
     */
    private void showRoomGuestView() {
        Type listType = new TypeToken<List<RoomGuestModel>>() {
        }.getType();
        mRoomGuestModelList = (List<RoomGuestModel>) hotelCustomPreferences.
                getObject("pref_room_guest", listType);
        if (callback != null && mHotelSearchRoute.equals("normal_search")) {
            callback.attachRoomGuestController(mRoomGuestModelList,
                    mHotelSearch.getRoomCount(),
                    mHotelSearch.getAdultCount(),
                    mHotelSearch.getChildCount());
        } else {
            RoomGuestController roomGuestController;
            if (mRoomGuestModelList == null) {
                roomGuestController = RoomGuestController.getInstance(mHotelSearch.getRoomCount(),
                        mHotelSearch.getAdultCount(),
                        mHotelSearch.getChildCount());
            } else {
                roomGuestController = RoomGuestController.getInstance(mRoomGuestModelList);
            }
            // Subscribing before the push captures every submission, which then flows into
            // updateHotelSearch.
            subscribeToRoomGuestSubmitAction(roomGuestController);
            getRouter().pushController(
                    RouterTransaction.with(roomGuestController)
                            .tag(RoomGuestController.class.getName())
                            .popChangeHandler(new e())
                            .pushChangeHandler(new e()));
        }
    }

    private void onSearchButtonClicked(Object object) throws Exception {
        onClickHotelSearchBtn();
    }

    private void onModifySearchClicked(Object object) throws Exception {
        openHotelSearch();
    }

    /**
     * Stay dates open on the same tab as check-out; only check-in uses tab 0.
     */
    private void onStayDatesClicked(Object object) throws Exception {
        showCalendarHotels(1, mHotelSearch.getFromDate(), mHotelSearch.getToDate());
    }

    private void onLocationClicked(Object object) throws Exception {
        openHotelSearch();
    }

    private void onCheckOutDateClicked(Object object) throws Exception {
        showCalendarHotels(1, mHotelSearch.getFromDate(), mHotelSearch.getToDate());
    }

    private void onCheckInDateClicked(Object object) throws Exception {
        showCalendarHotels(0, mHotelSearch.getFromDate(), mHotelSearch.getToDate());
    }

    /**
     * Returns silently when no search is loaded. Text equal to the location hint counts as empty,
     * so the error is shown for it too.
     */
    private void onClickHotelSearchBtn() {
        if (mHotelSearch == null) return;
        String location = ((HotelSearchScreenBinding) getViewDataBinding()).searchLayout.locationText.getText().toString();
        String error = getResources().getString(R.string.nu_field_empty);
        String hint = getActivity().getString(R.string.nu_hint_search_location);
        if (TextUtils.isEmpty(location) || location.equals(hint)) {
            ((HotelSearchScreenBinding) getViewDataBinding()).searchLayout.locationText.setError(error);
        } else {
            // The search is given the latest saved room list and saved to preferences and the
            // database before branching, so both branches act on stored state.
            Type listType = new TypeToken<List<RoomGuestModel>>() {
            }.getType();
            mRoomGuestModelList = (List<RoomGuestModel>) hotelCustomPreferences.
                    getObject("pref_room_guest", listType);
            mHotelSearch.setRoomGuestModelList(mRoomGuestModelList);
            hotelCustomPreferences.putObject("pref_hotel_search", mHotelSearch);
            hotelSearchPresenter.saveHotelSearchInDB(mHotelSearch);
            // a location with icon id 0 points to a single hotel: open its summary directly
            if (mHotelSearch.getSearchLocation() != null && mHotelSearch.getSearchLocation().iconId == 0) {
                // Kept in a local because mHotelSearch is reloaded from preferences below.
                CalendarRequest.Location searchLocation = mHotelSearch.getSearchLocation();
                // Same fallback config as updateHotelConfig(null): "mra" gives a maximum of 4
                // adults, "dr" 1 room and "da" 2 adults for a default search.
                Map<String, String> roomConfig = new HashMap<>();
                roomConfig.put("mra", "4");
                roomConfig.put("dr", "1");
                roomConfig.put("da", "2");
                HotelsConfigResponse.Builder builder = HotelsConfigResponse.newBuilder();
                builder.putAllRoom(roomConfig);
                HotelsConfigResponse hotelsConfigResponse = builder.build();
                int mRoomMaxAdult = Integer.valueOf(hotelsConfigResponse.getRoomOrDefault("mra", "4"));
                hotelCustomPreferences.putInt("pref_max_adult", mRoomMaxAdult);
                GlobalVariables.getInstance().setMaxAdultCount(mRoomMaxAdult);
                Type hotelSearchType = new TypeToken<HotelSearch>() {
                }.getType();
                // Reads back the search just saved to pref_hotel_search; the default model is
                // built only if that read returns null.
                mHotelSearch = (HotelSearch) hotelCustomPreferences.getObject("pref_hotel_search", hotelSearchType);
                if (mHotelSearch == null) {
                    setDefaultHotelSearchModel(hotelsConfigResponse);
                }
                HotelSummaryRequestModel hotelSummaryRequestModel = new HotelSummaryRequestModel();
                // Long.parseLong throws NumberFormatException when placeId is not numeric.
                hotelSummaryRequestModel.setHotelId(Long.parseLong(searchLocation.placeId));
                mHotelSearch.setLat(searchLocation.lat);
                mHotelSearch.setLng(searchLocation.lon);
                hotelSummaryRequestModel.setHotelSearchModel(mHotelSearch);
                hotelSummaryRequestModel.setImageUrl("");
                // The summary request uses the location's city name as hotel name and its subtitle
                // as hotel location, with an empty image URL.
                hotelSummaryRequestModel.setHotelName(searchLocation.cityName);
                hotelSummaryRequestModel.setHotelLocation(searchLocation.subTitle);

                startActivity(HotelsSummaryActivity.getNewIntent(new WeakReference<>(getActivity()), hotelSummaryRequestModel));
            } else {
                // Any location other than a single hotel is left to whoever listens to
                // searchHotelsClickSubject.
                redirectFromSearchButton();
            }
        }
    }

    private void setRightDrawable(TextView textView) {
        ViewUtils.setSrcCompatRight(textView, getApplicationContext(), R.drawable.nu_ic_down_arrow_small);
    }

    /**
     * Adds a down-arrow drawable to the right of the room, adult and child count texts.
     */
    private void setupDrawables() {
        setRightDrawable(((HotelSearchScreenBinding) getViewDataBinding()).searchLayout.roomCountText);
        setRightDrawable(((HotelSearchScreenBinding) getViewDataBinding()).searchLayout.adultCountText);
        setRightDrawable(((HotelSearchScreenBinding) getViewDataBinding()).searchLayout.childCountText);
    }

    /**
     * HotelCalendarUtils builds the request from the current dates; the same "CALENDAR_REQUEST"
     * extra carries the chosen dates back in onActivityResult.
     */
    private void showCalendarHotels(int selectedTab, Date fromDate, Date toDate) {
        CalendarRequest calendarRequest = HotelCalendarUtils.getRequestData(selectedTab, fromDate, toDate);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CALENDAR_REQUEST", calendarRequest);
        openCalendarPickerHotels(bundle);
    }

    private void openCalendarPickerHotels(Bundle bundle) {
        Intent intent = new Intent(getActivity(), CalendarActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, CALENDAR_REQUEST_CODE);
    }

    /**
     * Nothing is restored here; the state lives in mHotelSearch and in preferences.
     */
    @Override
    public void onViewStateInstanceRestored(boolean b) {

    }

    @Override
    public void onNewViewStateInstance() {

    }

    @Override
    public com.hannesdorfmann.mosby3.mvp.viewstate.ViewState createViewState() {
        return new HotelSearchViewState();
    }

    /**
     * No progress indicator is shown for this screen, so this and hideProgressBar do nothing.
     */
    @Override
    public void showProgressBar(String status) {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public int getLoadingViewId() {
        return ((HotelSearchScreenBinding) getViewDataBinding()).loadingView.getId();
    }

    @Override
    public int getNetworkErrorViewId() {
        return R.id.errorView;
    }

    /**
     * Returns the injected presenter instead of creating one, so it is null until inject runs.
     */
    @Override
    public HotelSearchPresenter createPresenter() {
        return hotelSearchPresenter;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_hotel_search;
    }

    @Override
    public int getBindingVariable() {
        return BindingVariables.controller;
    }

    /**
     * Pushes the location screen with empty arguments and registers this controller for
     * recent-search taps; the subscription afterwards routes each chosen location to
     * updateHotelSearchCity.
     */
    private void openHotelSearch() {
        Bundle bundle = new Bundle();
        HotelLocationControllerComponent hotelLocationControllerComponent = new HotelLocationControllerComponent(bundle);
        hotelLocationControllerComponent.addCallBack(this);
        getRouter().pushController(RouterTransaction.with(hotelLocationControllerComponent));
        subscribeToHotelSearch(hotelLocationControllerComponent);
    }

    /**
     * A recent search tapped on the location screen; persistence is decided in updateSearchDB.
     */
    @Override
    public void onClickSearchItem(HotelSearch hotelSearch) {
        updateSearchDB(hotelSearch);
    }

    private void redirectFromSearchButton() {
        searchHotelsClickSubject.onNext(mHotelSearch);
    }

    /**
     * Route and search come from the arguments before super builds the view, so the initialization
     * that follows sees them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
        if (getArgs() != null) {
            mHotelSearchRoute = getArgs().getString(ARG_HOTEL_SEARCH_ROUTE);
            mHotelSearch = (HotelSearch) getArgs().getSerializable(ARG_HOTEL_SEARCH);
        }
        return super.onCreateView(inflater, viewGroup);
    }

    /**
     * Injection comes first because the listeners and updateHotelConfig use the injected
     * preferences and presenter. The modify route shows the passed search unchanged and reveals
     * the toolbar; the normal route loads defaults and saved state.
     */
    @Override
    public void onControllerViewInitialized(View controllerView) {
        HotelsApplication.getInstance().getComponent().inject(this);
        setupDrawables();
        initListener();
        if (mHotelSearchRoute.equals("modify_search")) {
            updateHotelBookingView();
            ((HotelSearchScreenBinding) getViewDataBinding()).toolbarLayout.toolbar.setVisibility(View.VISIBLE);
        } else {
            updateHotelConfig(null);
        }

    }

    /**
     * Public so a received config can be applied; null falls back to built-in defaults. It stores
     * the maximum adult count, loads or creates the search, normalizes dates, refreshes the screen
     * and makes sure a room list exists.
     */
    public void updateHotelConfig(HotelsConfigResponse hotelsConfigResponse) {

        if (hotelsConfigResponse == null) {
            Map<String, String> roomConfig = new HashMap<>();
            roomConfig.put("mra", "4");
            roomConfig.put("dr", "1");
            roomConfig.put("da", "2");
            HotelsConfigResponse.Builder builder = HotelsConfigResponse.newBuilder();
            builder.putAllRoom(roomConfig);
            hotelsConfigResponse = builder.build();
        }

        // Integer.valueOf throws NumberFormatException if "mra" is not numeric.
        int mRoomMaxAdult = Integer.valueOf(hotelsConfigResponse.getRoomOrDefault("mra", "4"));
        hotelCustomPreferences.putInt("pref_max_adult", mRoomMaxAdult);
        GlobalVariables.getInstance().setMaxAdultCount(mRoomMaxAdult);
        Type hotelSearchType = new TypeToken<HotelSearch>() {
        }.getType();
        mHotelSearch = (HotelSearch) hotelCustomPreferences.getObject("pref_hotel_search",
                hotelSearchType);
        if (mHotelSearch == null) {
            setDefaultHotelSearchModel(hotelsConfigResponse);
        } else {
            // On the normal route the dates are reset to today and tomorrow unless a saved
            // check-in lies after today.
            if (mHotelSearchRoute.equals("normal_search")) {
                Date today = CalendarUtils.getToday();
                Date nextDate = CalendarUtils.addDays(today, 1);
                long inTime = hotelCustomPreferences.getLong("pref_in_time");
                long outTime;
                // With today at T and pref_in_time at T plus two days, the stay runs from that
                // time to pref_out_time; a saved check-in of today or earlier keeps today to
                // tomorrow.
                if (inTime > today.getTime()) {
                    today = new Date(inTime);
                    outTime = hotelCustomPreferences.getLong("pref_out_time");
                    nextDate = new Date(outTime);
                }
                mHotelSearch.setFromDate(today);
                mHotelSearch.setToDate(nextDate);
            }

        }
        updateHotelBookingView();
        Type listType = new TypeToken<List<RoomGuestModel>>() {
        }.getType();
        mRoomGuestModelList = (List<RoomGuestModel>) hotelCustomPreferences.
                getObject("pref_room_guest", listType);
        // With no saved list the presenter is asked to build one from the totals, so the list
        // attached below can still be null here.
        if (mRoomGuestModelList == null) {
            hotelSearchPresenter.fetchRoomGuestDetails(null, mHotelSearch.getRoomCount(), mHotelSearch.getAdultCount(), mHotelSearch.getChildCount());
        }
        mHotelSearch.setRoomGuestModelList(mRoomGuestModelList);
    }

    @Override
    public void displayRoomGuestDetails(List<RoomGuestModel> roomGuestModelList) {
        mRoomGuestModelList = roomGuestModelList;
        mHotelSearch.setRoomGuestModelList(mRoomGuestModelList);
        hotelCustomPreferences.putObject("pref_room_guest", mRoomGuestModelList);
    }

    /**
     * With the fallback config this gives 1 room, 2 adults, 0 children, staying from today to
     * tomorrow; it is saved at once so later reads of pref_hotel_search find it.
     */
    private void setDefaultHotelSearchModel(HotelsConfigResponse hotelsConfigResponse) {
        mHotelSearch = new HotelSearch();
        String rCount = hotelsConfigResponse.getRoomOrDefault("dr", "1");
        String aCount = hotelsConfigResponse.getRoomOrDefault("da", "2");
        mHotelSearch.setAdultCount(Integer.valueOf(aCount));
        mHotelSearch.setRoomCount(Integer.valueOf(rCount));
        mHotelSearch.setChildCount(0);
        Date today = CalendarUtils.getToday();
        mHotelSearch.setFromDate(today);
        mHotelSearch.setToDate(CalendarUtils.addDays(today, 1));
        hotelCustomPreferences.putObject("pref_hotel_search", mHotelSearch);
    }


    /**
     * A null location is ignored; otherwise the coordinates, city name and full location are
     * copied, the missing-location error is cleared and the search is saved.
     */
    private void updateHotelSearchCity(CalendarRequest.Location location) {
        if (location == null) return;
        ((HotelSearchScreenBinding) getViewDataBinding()).searchLayout.locationText.setError(null);
        mHotelSearch.setLat(location.lat);
        mHotelSearch.setLng(location.lon);
        mHotelSearch.setLocation(location.cityName);
        mHotelSearch.setSearchLocation(location);
        hotelCustomPreferences.putObject("pref_hotel_search", mHotelSearch);
        hotelSearchObservable.setLocationName(location.cityName);
    }

    /**
     * A check-in that is missing or before today resets both dates to today and tomorrow and saves
     * the search; then every field is copied into the bound observable.
     */
    private void updateHotelBookingView() {
        if (mHotelSearch == null) return;
        Date today = CalendarUtils.getToday();
        Date nextDate = CalendarUtils.addDays(today, 1);

        if (mHotelSearch.getFromDate() == null || mHotelSearch.getFromDate().before(today)) {
            mHotelSearch.setFromDate(today);
            mHotelSearch.setToDate(nextDate);
            hotelCustomPreferences.putObject("pref_hotel_search", mHotelSearch);
        }
        // binding data
        hotelSearchObservable.setLocationName(mHotelSearch.getLocation());
        hotelSearchObservable.setAdultCount(mHotelSearch.getAdultCount());
        hotelSearchObservable.setRoomCount(mHotelSearch.getRoomCount());
        hotelSearchObservable.setChildrenCount(mHotelSearch.getChildCount());
        hotelSearchObservable.setCheckInDate(mHotelSearch.getFromDateStr());
        hotelSearchObservable.setcheckOutDate(mHotelSearch.getToDateStr());
        hotelSearchObservable.setCheckInWeekDay(mHotelSearch.getInWeekDay());
        hotelSearchObservable.setCheckOutWeekDay(mHotelSearch.getOutWeekDay());
        // A trip day count of 3 is shown as "3N".
        String nightCount = String.format("%sN", mHotelSearch.getTripDayCount());
        hotelSearchObservable.setTotalNight(nightCount);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CALENDAR_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            CalendarRequest calendarRequest = (CalendarRequest) data.getSerializableExtra("CALENDAR_REQUEST");
            Date fromDate = calendarRequest.tab1.date;
            Date toDate = calendarRequest.tab2.date;
            if (mHotelSearchRoute.equals("normal_search")) {
                hotelCustomPreferences.putLong("pref_in_time", fromDate.getTime());
                hotelCustomPreferences.putLong("pref_out_time", toDate.getTime());
            }
            if (fromDate != null) mHotelSearch.setFromDate(fromDate);
            if (toDate != null) mHotelSearch.setToDate(toDate);
            hotelCustomPreferences.putObject("pref_hotel_search", mHotelSearch);
            // Refreshing through updateHotelBookingView also reapplies its past-date reset.
            updateHotelBookingView();

        }
    }


    /**
     * Room count is the list size and adult and child counts are summed over rooms: rooms with 2
     * and 1 adults and one child give 2 rooms, 3 adults, 1 child; an empty list gives zeros.
     * Nothing is written to preferences here.
     */
    public void updateHotelSearch(List<RoomGuestModel> roomGuestModels) {
        mHotelSearch.setRoomGuestModelList(roomGuestModels);
        mRoomGuestModelList = roomGuestModels;
        int totalRoom = roomGuestModels.size();
        int totalAdult = 0;
        int totalChild = 0;
        for (RoomGuestModel roomGuestModel : roomGuestModels) {
            totalAdult += roomGuestModel.getAdultModel().getCount();
            totalChild += roomGuestModel.getChildrenModel().getChildCount();
        }
        mHotelSearch.setRoomCount(totalRoom);
        mHotelSearch.setAdultCount(totalAdult);
        mHotelSearch.setChildCount(totalChild);
        hotelSearchObservable.setRoomCount(totalRoom);
        hotelSearchObservable.setAdultCount(totalAdult);
        hotelSearchObservable.setChildrenCount(totalChild);
    }

    /**
     * Only the normal route saves; preferences get the current mHotelSearch and room list, while
     * the database gets the tapped search.
     */
    private void updateSearchDB(HotelSearch hotelSearch) {
        if (mHotelSearchRoute.equals("normal_search")) {
            hotelCustomPreferences.putObject("pref_room_guest", mRoomGuestModelList);
            hotelCustomPreferences.putObject("pref_hotel_search", mHotelSearch);
            hotelSearchPresenter.saveHotelSearchInDB(hotelSearch);
        }
    }

    /**
     * throttleFirst keeps only the first pick in each one-second window, and results are observed
     * on the main thread because updateHotelSearchCity touches views.
     */
    private void subscribeToHotelSearch(HotelLocationControllerComponent hotelLocationControllerComponent) {
        disposable.c(hotelLocationControllerComponent
                .getLocationPublishSubject()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(j.d.j0.a.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateHotelSearchCity,
                        e -> Logger.logException("", e)));
    }

    /**
     * The same one-second throttle and main-thread delivery apply to room-guest submissions.
     */
    private void subscribeToRoomGuestSubmitAction(RoomGuestController roomGuestController) {
        disposable.c(roomGuestController
                .getRoomGuestSubmitSubject()
                .throttleFirst(1, TimeUnit.SECONDS).subscribeOn(j.d.j0.a.b()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateHotelSearch,
                        e -> Logger.logException(TAG, e)));
    }

    @Override
    public void onDestroyView(View view) {
        super.onDestroyView(view);
        callback = null;
    }

    /**
     * Picks up the host activity as callback on every attach, so showRoomGuestView delegates only
     * while attached.
     */
    @Override
    public void onAttach(View view) {
        super.onAttach(view);
        if (getActivity() instanceof HotelSearchControllerCallback) {
            callback = (HotelSearchControllerCallback) getActivity();
        }
    }

    @Override
    public void onDetach(View view) {
        super.onDetach(view);
        callback = null;
    }

    public b<HotelSearch> getSearchHotelsClickSubject() {
        return searchHotelsClickSubject;
    }

    /**
     * Ends every subscription collected in disposable before the controller goes away.
     */
    @Override
    public void onDestroy() {
        RxUtil.onLifeCycleUnsubscribe(disposable);
        super.onDestroy();
    }

    public HotelSearchObservable getHotelSearchObservable() {
        return hotelSearchObservable;
    }

    /**
     * If nothing is saved, mHotelSearch becomes null and updateHotelBookingView returns without
     * changing the screen.
     */
    public void updateModifiedSearch() {
        // get the latest saved search from preferences
        Type hotelSearchType = new TypeToken<HotelSearch>() {
        }.getType();
        mHotelSearch = (HotelSearch) hotelCustomPreferences.getObject("pref_hotel_search", hotelSearchType);
        updateHotelBookingView();
    }

    /**
     * Implemented by the host of the modify-search toolbar and called from its navigation click.
     */
    public interface IModifySearchToolabarCallback {
        void onTapModifySearchToolbarBack();
    }
}
