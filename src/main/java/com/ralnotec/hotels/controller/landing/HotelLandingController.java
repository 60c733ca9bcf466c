/*
 * Runs the hotel landing screen. It builds widget cards into the content layout in the order given
 * by a list of display tags: first a default list, then the display list of a successful hotel
 * config response requested on a fresh view state. Each card is tagged with its display code, so
 * later presenter callbacks for recent searches and upcoming bookings can find the card and show
 * or hide it. A near-me tap asks a GPS provider for a location, and the LocationQueryCallback
 * methods here lead to a hotel listing for that location. Taps on recent searches, the upcoming
 * stay card and view-all start other activities. Rx subscriptions are split between the local
 * disposable and the inherited compositeDisposable, and the hosting activity must implement the
 * nested callback interface.
 */
package com.ralnotec.hotels.controller.landing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.example.hotels.databinding.HotelControllerBinding;
import com.example.hotels.databinding.PopularDestinationLayoutBinding;
import com.example.hotels.databinding.RecentSearchListBinding;
import com.example.hotels.databinding.RecentViewedHotelsBaseBinding;
import com.example.hotels.databinding.UpcomingStayBaseBinding;
import com.torverio.hotels.proto.v1.message.BookingData;
import com.torverio.hotels.proto.v1.message.BookingTypeRequest;
import com.torverio.hotels.proto.v1.message.HotelsConfigRequest;
import com.torverio.hotels.proto.v1.message.HotelsConfigResponse;
import com.torverio.proto.message.ResponseCode;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.gpsprovider.GPSProvider;
import com.ralnotec.gpsprovider.LocationQueryCallback;
import com.ralnotec.gpsprovider.config.LocationParams;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.activity.BookingDetailsActivity;
import com.ralnotec.hotels.activity.HotelBookingsActivity;
import com.ralnotec.hotels.activity.HotelListingActivity;
import com.ralnotec.hotels.activity.HotelsSummaryActivity;
import com.ralnotec.hotels.adapter.PopularDestinationRecyclerViewAdapter;
import com.ralnotec.hotels.adapter.RecentSearchListAdapter;
import com.ralnotec.hotels.adapter.RecentViewedHotelListAdapter;
import com.ralnotec.hotels.controller.base.BaseMvpLceHotelController;
import com.ralnotec.hotels.databinding.model.UpcomingStayObservable;
import com.ralnotec.hotels.databinding.observable.PopularDestinationListObservable;
import com.ralnotec.hotels.databinding.observable.RecentSearchListObservable;
import com.ralnotec.hotels.databinding.observable.RecentViewedHotelListObservable;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.model.HotelSummaryRequestModel;
import com.ralnotec.hotels.model.PopularDestination;
import com.ralnotec.hotels.model.RecentlyViewed;
import com.ralnotec.hotels.presenter.HotelLandingPresenter;
import com.ralnotec.hotels.view.HotelLandingView;
import com.ralnotec.hotels.viewstate.HotelLandingViewState;
import com.ralnotec.permissionhelper.PermissionUtils;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.base.views.NucleiDialog;
import com.ralnotec.sdk.dfp.views.DfpPosterView;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.ImageUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import j.d.c0.a;
import j.d.n_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Controller for the hotel landing page.
 * The hosting activity is notified through IHotelLandingControllerCallback.
 */

public class HotelLandingController extends BaseMvpLceHotelController<androidx.databinding.ViewDataBinding, HotelLandingView, HotelLandingPresenter, com.hannesdorfmann.mosby3.mvp.viewstate.ViewState<HotelLandingView>, HotelsConfigResponse>
        implements LocationQueryCallback, HotelLandingView {

    private static final String TAG = "HotelLandingController";
    /**
     * Bound into the upcoming-stay card and filled by updateUpcomingStay; created with the
     * controller, so it exists before any card is inflated.
     */
    private UpcomingStayObservable upcomingStayObservable = new UpcomingStayObservable();
    private RecentViewedHotelListObservable recentViewedHotelListObservable;
    private PopularDestinationListObservable popularDestinationListObservable;
    /**
     * Holds the error-retry, recent-search and upcoming-stay click subscriptions and is passed to
     * RxUtil.onLifeCycleUnsubscribe in onDestroy; near-me clicks and location results go to the
     * inherited compositeDisposable instead.
     */
    private a disposable = new a();
    /**
     * Set only by getBannerView; onActivityPaused, onActivityResumed and onDestroy call it
     * directly, so they rely on an "sbn" card having been built.
     */
    private DfpPosterView hotelBanner;
    private NucleiDialog progressDialog;
    /**
     * Order id of the upcoming booking last shown; stays null until updateUpcomingStay receives
     * data, and onUpcomingStayClicked ignores taps while it is null.
     */
    private String mBookingOrderId;
    private RecentSearchListObservable recentSearchListObservable;
    /**
     * Binding of the most recently built recent-search card; each "srs" build replaces it, and
     * updateRecentSearches reaches the card's recyclerView through it.
     */
    private RecentSearchListBinding recentSearchesLayoutBinding;
    /**
     * Hosting activity, set in onAttach and cleared in onDetach; updateHotelConfig hands
     * successful responses to it.
     */
    private IHotelLandingControllerCallback callback;

    /**
     * Recreated every time a near-me card is built; fetchLocationFromGPS and onActivityResult use
     * whichever instance was created last.
     */
    protected GPSProvider gpsProvider;

    /**
     * Assigned by the members injector during onControllerViewInitialized; createPresenter returns
     * this same instance.
     */
    @Inject
    public HotelLandingPresenter mPresenter;

    public HotelLandingController(Bundle args) {
        super(args);
    }

    /**
     * Attaches the adapter and hands it the list; a null adapter leaves the RecyclerView untouched
     * and the data is dropped.
     */
    public static void bindPopularDestination(RecyclerView recyclerView, PopularDestinationRecyclerViewAdapter popularDestinationAdapter, List<PopularDestination> popularDestinations) {
        if (popularDestinationAdapter != null) {
            recyclerView.setAdapter(popularDestinationAdapter);
            popularDestinationAdapter.updateData(popularDestinations);
        }
    }

    public static void bindRecentSearchList(RecyclerView rvRecentSearch, RecentSearchListAdapter adapter, List<HotelSearch> hotelSearches) {
        if (adapter != null) {
            // Nested scrolling is turned off before the adapter is attached, so this list does not
            // take part in nested scrolling with its parent.
            rvRecentSearch.setNestedScrollingEnabled(false);
            rvRecentSearch.setAdapter(adapter);
            adapter.updateData(hotelSearches);
        }
    }

    public static void bindRecentlyViewHotelList(RecyclerView rvRecentViewedHotelLilst, RecentViewedHotelListAdapter adapter, List<RecentlyViewed> recentViews) {
        if (adapter != null) {
            rvRecentViewedHotelLilst.setAdapter(adapter);
            adapter.updateData(recentViews);
        }
    }

    public static void bindUrlWithImageView(ImageView imageView, String url) {
        // TextUtils.isEmpty is true for both null and "", so a missing url leaves the image as it
        // is; otherwise the image is loaded with the small placeholder drawable.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        ImageUtils.loadImageWithImagePlaceholder(imageView, url, R.drawable.nu_placeholder_icon_small);
    }

    /**
     * Used only by updateHotelConfig, which sends it to fetchUpcomingBookings after a successful
     * config load.
     */
    private BookingTypeRequest buildBookingTypeRequest() {
        BookingTypeRequest.Builder builder = BookingTypeRequest.newBuilder();
        builder.setBookingTypeRequestValue(1);
        return builder.build();
    }

    /**
     * Used by onNewViewStateInstance; the request carries only the coordinates set below.
     */
    private HotelsConfigRequest buildHotelConfigRequest() {

        HotelsConfigRequest.HotelsConfigRequestBuilder configRequestBuilder = HotelsConfigRequest.newBuilder();

        // Fixed coordinates sent with the config request
        configRequestBuilder.setLatitude(12.934533);
        configRequestBuilder.setLongitude(77.626579);

        return configRequestBuilder.build();
    }

    private GPSProvider createGpsProvider() {
        // Registers this controller as the LocationQueryCallback and shares compositeDisposable,
        // with a retry count of 0 and a 10-second timeout.
        return new GPSProvider.Builder(getActivity(), this, compositeDisposable)
                .setRetryCount(0)
                .setTimeoutInSeconds(10)
                .build();
    }

    private void onTryAgainClicked(Object o) throws Exception {
        // With no network the tap does nothing and the error layout stays visible; with a network
        // the layout is hidden before the presenter retries.
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            ((HotelControllerBinding) getViewDataBinding()).errorLayout.setVisibility(View.GONE);
            getPresenter().retry();
        }
    }

    /**
     * The dialog shown here is hidden again by the received, enabling-denied, permission-denied,
     * blocked and timeout callbacks; locationError only shows a toast.
     */
    private void fetchLocation() {
        showProgressBar(getString(R.string.nu_fetching_location));
        fetchLocationFromGPS();
    }

    private void fetchLocationFromGPS() {
        Logger.log(TAG, "fetch location api called");
        // The outcome comes back through the LocationQueryCallback methods that this class
        // implements.
        gpsProvider.requestUserLocation(LocationParams.BEST_EFFORT);

    }

    private View getBannerView(LinearLayout homeWidgetsHolder, LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.nu_hotel_banner, homeWidgetsHolder, false);
        // Kept in a field so the activity lifecycle callbacks can pause, resume and clear the
        // banner.
        hotelBanner = view.findViewById(R.id.hotel_dfpBanner);

        return view;
    }

    private View getDestinationView(ViewGroup homeWidgetsHolder, LayoutInflater layoutInflater) {
        PopularDestinationLayoutBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.nu_popular_destination_layout, homeWidgetsHolder, false);
        binding.setVariable(BindingVariables.POPULAR_DESTINATION, popularDestinationListObservable);
        return binding.getRoot();
    }

    private n_2<Location> getLocationObservable(Location location) {
        // Wraps one location so that onLocationReceived can send it through subscribe handlers for
        // success and error.
        return n_2.just(location);
    }

    private void getNearByHotels(Location location) {
        // Opens the listing with no search model, the received location and the "near_by" source
        // string.
        startActivity(HotelListingActivity.getNewIntent(new WeakReference<Context>(getActivity()), null, location, "near_by"));
    }

    private View getNearMeView(ViewGroup homeWidgetsHolder, LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.nu_rooms_near_me_card, homeWidgetsHolder, false);
        // Wiring the click also recreates gpsProvider, so every rebuild of the cards replaces the
        // provider.
        initRoomNearMeListener(view);
        return view;
    }

    private View getRecentSearchView(ViewGroup homeWidgetsHolder, LayoutInflater layoutInflater) {
        // The binding is stored for updateRecentSearches; recentSearchListObservable must already
        // exist, so initObservable has to run before any "srs" card is built.
        recentSearchesLayoutBinding = DataBindingUtil.inflate(layoutInflater, R.layout.nu_recent_searches_layout, homeWidgetsHolder, false);
        recentSearchesLayoutBinding.setVariable(BindingVariables.RECENT_SEARCH, recentSearchListObservable);
        return recentSearchesLayoutBinding.getRoot();
    }

    private View getRecentlyViewedView(ViewGroup homeWidgetsHolder, LayoutInflater layoutInflater) {
        RecentViewedHotelsBaseBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.nu_recently_viewed_hotels_layout, homeWidgetsHolder, false);
        binding.setVariable(BindingVariables.RECENTLY_VIEWED, recentViewedHotelListObservable);
        return binding.getRoot();
    }

    private View getSavedHotelView(ViewGroup homeWidgetsHolder, LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.nu_view_saved_hotels_card, homeWidgetsHolder, false);
    }

    private View getUpcomingViewTrips(ViewGroup homeWidgetsHolder, LayoutInflater layoutInflater) {
        UpcomingStayBaseBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.nu_upcoming_stay_layout, homeWidgetsHolder, false);
        // The view-all and card click handlers are wired here; manageViewOrder hides the card
        // straight after it is built, and updateUpcomingStay shows it once a booking arrives.
        binding.setVariable(BindingVariables.UPCOMING_STAY, upcomingStayObservable);

        View rootView = binding.getRoot();
        initUpComingStayListener(rootView);
        rootView.setVisibility(View.VISIBLE);

        return rootView;
    }

    private void onNearMeClicked(Object o) throws Exception {
        fetchLocation();
    }

    private void initListener() {
        // throttleFirst lets the first tap through and drops any further tap within one second of
        // it; for example, taps at 0 ms and 600 ms give one retry, and a tap at 1200 ms gives
        // another.
        disposable.c(
                com.jakewharton.rxbinding2.view.RxView.clicks(((HotelControllerBinding) getViewDataBinding()).errorLayout.btnTryAgain)
                        .throttleFirst(1L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> onTryAgainClicked(o), e1 -> Logger.logException(TAG, e1))

        );
    }

    private void initObservable() {
        // Adapters are made once here, and the recent-search tap stream is subscribed at once, so
        // taps work on every recent-search card built later.
        popularDestinationListObservable = new PopularDestinationListObservable(new PopularDestinationRecyclerViewAdapter());
        recentViewedHotelListObservable = new RecentViewedHotelListObservable(new RecentViewedHotelListAdapter());
        RecentSearchListAdapter rAdapter = new RecentSearchListAdapter();
        recentSearchListObservable = new RecentSearchListObservable(rAdapter);
        initOnClickRecentSearch(rAdapter);
    }

    private void initOnClickRecentSearch(RecentSearchListAdapter adapter) {
        // Taps are observed on the main thread, where onTapRecentSearch starts activities; errors
        // are only logged.
        disposable.c(
                adapter.getRecentSearchSubject()
                        .subscribeOn(j.d.j0.a.b())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(hotelSearch -> onTapRecentSearch(hotelSearch), e -> Logger.logException("", e))
        );
    }

    /**
     * Init on resume is executed during lifecycle event onActivityResumed
     */
    private void initOnResume() {
        // Runs on every resume, so the recent-search card is refreshed after the user returns from
        // another screen.
        fetchRecentSearchList();
    }

    private void initRoomNearMeListener(View view) {
        gpsProvider = createGpsProvider();
        // Errors on this click stream are only logged by message.
        compositeDisposable.c(
                RxViewUtil.click(view).subscribe(
                        o -> onNearMeClicked(o), e -> Logger.log(TAG, e.getMessage())
                )
        );
    }

    private void initUpComingStayListener(View rootView) {
        // Both click subscriptions are added again on each build of the upcoming-stay card.
        disposable.c(RxViewUtil.click(rootView.findViewById(R.id.view_all))
                .subscribe(o -> onViewAllBookingsClicked(o),e1 -> Logger.logException(TAG, e1)));

        disposable.c(RxViewUtil.click(rootView.findViewById(R.id.upcoming_card))
                .subscribe(o -> onUpcomingStayClicked(o),e1 -> Logger.logException(TAG, e1)));
    }

    private void onViewAllBookingsClicked(Object o) throws Exception {
        Intent intent = new Intent(getActivity(), HotelBookingsActivity.class);
        intent.putExtra("request_type", 1);
        startActivity(intent);
    }

    /**
     * Used before any config arrives: near-me, banner and recent searches, in that order, and no
     * upcoming-stay card until a config display list contains "sut".
     */
    private void loadDefaultConfig() {

        List<String> viewOrderList = new ArrayList<>();

        viewOrderList.add("hnm");
        viewOrderList.add("sbn");
        viewOrderList.add("srs");

        manageViewOrder(viewOrderList);
    }

    private void manageViewOrder(List<String> viewOrderList) {
        // A null or empty list adds nothing and leaves the holder's current children as they are.
        if (viewOrderList == null || viewOrderList.size() == 0) {
            return;
        }

        LinearLayout homeWidgetsHolder = ((HotelControllerBinding) getViewDataBinding()).contentLayout;
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Cards follow the list order; an unknown tag leaves view null and is skipped, and a
        // repeated tag builds the card again.
        for (String tag : viewOrderList) {
            View view = null;
            // Build the landing widget for each display tag
            switch (tag) {
                case "hnm":
                    view = getNearMeView(homeWidgetsHolder, layoutInflater);
                    break;
                case "sbn":
                    view = getBannerView(homeWidgetsHolder, layoutInflater);
                    break;
                case "srs":
                    view = getRecentSearchView(homeWidgetsHolder, layoutInflater);
                    break;
                case "sut":
                    view = getUpcomingViewTrips(homeWidgetsHolder, layoutInflater);
                    // Hidden until updateUpcomingStay receives a booking.
                    view.setVisibility(View.GONE);
                    break;
            }
            if (view != null) {
                // This tag is what findViewWithTag matches later to show or hide the card.
                view.setTag(tag);
                homeWidgetsHolder.addView(view);
            }
        }

    }

    private void onUpcomingStayClicked(Object o) throws Exception {
        // Taps are ignored until a booking has been shown.
        if (mBookingOrderId != null) {
            startActivity(BookingDetailsActivity.getNewIntent(new WeakReference<>(getActivity()), mBookingOrderId, 1));
        }
    }

    private void onTapRecentSearch(HotelSearch modifiedHotelSearch) {
        // An iconId of 0 is treated as a single hotel: placeId is parsed as the hotel id, and a
        // non-numeric placeId makes Long.parseLong throw. The summary screen then opens. Any other
        // iconId opens the listing for the whole search.
        if (modifiedHotelSearch.getSearchLocation().iconId == 0) {
            HotelSummaryRequestModel hotelParam = new HotelSummaryRequestModel();
            hotelParam.setHotelId(Long.parseLong(modifiedHotelSearch.getSearchLocation().placeId));
            hotelParam.setHotelSearchModel(modifiedHotelSearch);
            hotelParam.setImageUrl("");
            // The search's city name and subtitle are reused as the hotel's name and location.
            hotelParam.setHotelName(modifiedHotelSearch.getSearchLocation().cityName);
            hotelParam.setHotelLocation(modifiedHotelSearch.getSearchLocation().subTitle);
            startActivity(HotelsSummaryActivity.getNewIntent(new WeakReference<>(getActivity()), hotelParam));
        } else {
            startActivity(HotelListingActivity.getNewIntent(new WeakReference<Context>(getActivity()), modifiedHotelSearch, "hotel_search"));
        }
    }

    @Override
    public com.hannesdorfmann.mosby3.mvp.viewstate.ViewState createViewState() {
        return new HotelLandingViewState();
    }

    public void fetchRecentSearchList() {
        mPresenter.fetchRecentSearches(3);
    }

    @Override
    public int getBindingVariable() {
        return BindingVariables.CONTROLLER;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_hotel_booking;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.nu_no_view;
    }

    @Override
    public int getNetworkErrorViewId() {
        return R.id.errorView;
    }

    @Override
    public void noRecentSearchFound() {
        ((HotelControllerBinding) getViewDataBinding()).contentLayout.findViewWithTag("srs").setVisibility(View.GONE);
    }

    @Override
    public void noUpcomingBookingFound() {
        ((HotelControllerBinding) getViewDataBinding()).contentLayout.findViewWithTag("sut").setVisibility(View.GONE);
    }

    @Override
    public void updateRecentSearches(List<HotelSearch> data) {
        // Null or empty hides both the list and its whole card. Otherwise both are made visible
        // before the data is pushed, so a card hidden earlier comes back.
        if (data == null || data.size() == 0) {
            recentSearchesLayoutBinding.recyclerView.setVisibility(View.GONE);
            ((HotelControllerBinding) getViewDataBinding()).contentLayout.findViewWithTag("srs").setVisibility(View.GONE);
            return;
        }
        recentSearchesLayoutBinding.recyclerView.setVisibility(View.VISIBLE);
        ((HotelControllerBinding) getViewDataBinding()).contentLayout.findViewWithTag("srs").setVisibility(View.VISIBLE);

        recentSearchListObservable.updateRecentSearchList(data);
    }

    public PopularDestinationListObservable getPopularDestinationListObservable() {
        return popularDestinationListObservable;
    }

    public RecentSearchListObservable getRecentSearchListObservable() {
        return recentSearchListObservable;
    }

    public RecentViewedHotelListObservable getRecentViewedHotelListObservable() {
        return recentViewedHotelListObservable;
    }

    public UpcomingStayObservable getUpcomingStayObservable() {
        return upcomingStayObservable;
    }

    @Override
    public void hideProgressBar() {
        ((HotelControllerBinding) getViewDataBinding()).progressLayout.setVisibility(View.GONE);
        // Also dismisses the dialog that showProgressBar(String) opens.
        hideProgressDialog();
    }

    protected void hideProgressDialog() {
        // Nothing happens if no dialog was ever created.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void locationEnablingDeniedByUser() {
        Logger.log(TAG, "locationEnablingDeniedByUser");
        hideProgressBar();
    }

    @Override
    public void locationError(Throwable throwable) {
        Logger.log(TAG, "locationError");
        onGpsLocationFailure(throwable);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        hotelBanner.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Activity.RESULT_OK:
                fetchLocation();
                break;

            case Activity.RESULT_CANCELED:
                hideProgressBar();
                break;
        }

        // Every result is also forwarded to gpsProvider, which exists only after a near-me card
        // has been built.
        gpsProvider.onActivityResults(requestCode, resultCode, data);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        initOnResume();
        hotelBanner.onResume();

    }

    @Override
    public void onAttach(View view) {
        super.onAttach(view);
        // The hosting activity must implement IHotelLandingControllerCallback; otherwise attaching
        // throws.
        if (!(getActivity() instanceof IHotelLandingControllerCallback)) {
            throw new NullPointerException("IHotelLandingControllerCallback is not implemented");
        } else {
            callback = (IHotelLandingControllerCallback) getActivity();
        }
    }

    @Override
    public void onControllerViewInitialized(View rootView) {
        // Injection comes first so that mPresenter is set; the observables must exist before
        // loadDefaultConfig builds cards that bind them, and initListener needs the controller
        // binding.
        HotelsApplication.getInstance().getComponent().inject(this);
        initObservable();
        initListener();
        loadDefaultConfig();
    }

    @Override
    public void onDestroy() {
        // This class's own subscriptions are released before the base class tears down, and the
        // banner is cleared last.
        RxUtil.onLifeCycleUnsubscribe(disposable);
        super.onDestroy();
        hotelBanner.clearResource();
    }

    @Override
    public void onDetach(View view) {
        super.onDetach(view);
        callback = null;
    }

    protected void onGpsLocationFailure(Throwable throwable) {
        Toast.makeText(getActivity(), throwable.getMessage().toString(), Toast.LENGTH_SHORT).show();
    }

    protected void onGpsLocationSuccess(Location location) {
        getNearByHotels(location);
    }

    protected void onLocationObservableReceived(Location location) {
        Logger.log(TAG, "fetch location api response");
        // Progress is hidden before either outcome; a null location becomes a failure toast
        // reading "Invalid user location".
        hideProgressBar();
        if (location != null) {
            Logger.log(TAG, "onGpsLocationSuccess");
            onGpsLocationSuccess(location);
        } else {
            Logger.log(TAG, "onGpsLocationFailure");
            onGpsLocationFailure(new Throwable("Invalid user location"));
        }
    }

    @Override
    public void onLocationPermissionBlocked() {
        Logger.log(TAG, "onLocationPermissionBlocked");
        hideProgressBar();
        // Blocked and denied take the same path: hide progress, then ask for the location
        // permission again through PermissionUtils with the same two strings.
        PermissionUtils.askBlockedPermission(getActivity(),
                com.ralnotec.sdk.R.string.nu_app_permission,
                com.ralnotec.sdk.R.string.nu_ask_for_location_permission);
    }

    @Override
    public void onLocationPermissionDenied() {
        Logger.log(TAG, "onLocationPermissionDenied");
        hideProgressBar();
        PermissionUtils.askBlockedPermission(getActivity(),
                com.ralnotec.sdk.R.string.nu_app_permission,
                com.ralnotec.sdk.R.string.nu_ask_for_location_permission);
    }

    @Override
    public void onLocationReceived(Location location) {
        Logger.log(TAG, "onLocationReceived");

        // The wrapped location goes to onLocationObservableReceived, and an error in that chain
        // shows the failure toast; the subscription is held in compositeDisposable.
        compositeDisposable.c(
                getLocationObservable(location)
                        .subscribe(this::onLocationObservableReceived, this::onGpsLocationFailure)
        );
    }

    @Override
    public void onNewViewStateInstance() {
        // With no network no config request is sent, and the default cards stay in place.
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            getPresenter().fetchHotelConfig(buildHotelConfigRequest());
        }
    }

    @Override
    public void onViewStateInstanceRestored(boolean bool) {
        Logger.log(bool);
    }

    @Override
    public void retryingLocation() {
    }


    /**
     * This no-argument form shows nothing; only the message form opens a dialog.
     */
    @Override
    public void showProgressBar() {
    }

    /**
     * Hides the inline progress layout and shows a dialog with the message in its place.
     */
    @Override
    public void showProgressBar(String message) {
        ((HotelControllerBinding) getViewDataBinding()).progressLayout.setVisibility(View.GONE);
        showProgressDialog(message);
    }

    protected void showProgressDialog(String message) {
        // A new dialog is made only when none exists or the last one is no longer shown, so
        // repeated calls while a dialog is visible keep just that one dialog.
        if (progressDialog == null || !progressDialog.isShown()) {
            progressDialog = NucleiDialog.create(getView());

            progressDialog.progressBar.setNoLoaderImage();
            progressDialog.setLoaderText(message);
            progressDialog.showLoaderText();
            progressDialog.show();
        }
    }

    @Override
    public void timeoutOccurred(int timeoutType) {
        Logger.log(TAG, "Timeout: auto detect location");
        hideProgressBar();
        showToast(com.ralnotec.sdk.R.string.nu_auto_detect_location_timeout);

    }

    @Override
    public void updateHotelConfig(HotelsConfigResponse hotelsConfigResponse) {

        // A null response is ignored, and the view state is left unchanged.
        if (hotelsConfigResponse == null)
            return;

        // Stored before the status check, so responses that are not successful are kept in the
        // view state too.
        getViewState().setHotelsConfigResponse(hotelsConfigResponse);

        // Only a SUCCESS code rebuilds the page. Existing cards are removed first, so the config's
        // display list replaces the default cards instead of adding to them.
        if (hotelsConfigResponse.getStatus().getResponseCode() == ResponseCode.SUCCESS) {
           contentView.setVisibility(View.VISIBLE);
           callback.updateHotelConfig(hotelsConfigResponse);
            List<String> displayList = hotelsConfigResponse.getDisplayList();
            ((HotelControllerBinding) getViewDataBinding()).contentLayout.removeAllViews();
            manageViewOrder(displayList);
            // The data fetches come after the rebuild because their callbacks find cards by tag
            // and use the newly stored recent-search binding.
            fetchRecentSearchList();
            mPresenter.fetchUpcomingBookings(buildBookingTypeRequest());
        }
    }

    public void setContent(HotelsConfigResponse hotelsConfigResponse) {
        // Only delegates to the base class.
        super.setContent(hotelsConfigResponse);
    }

    @Override
    public void updateUpcomingStay(BookingData bookingData) {
        if (bookingData != null) {
            // The order id is kept for the card tap, and the card is made visible before its
            // fields are filled.
            mBookingOrderId = bookingData.getOrderId();
            ((HotelControllerBinding) getViewDataBinding()).contentLayout.findViewWithTag("sut").setVisibility(View.VISIBLE);

            upcomingStayObservable.setBookingDate(bookingData.getTravelDate());
            upcomingStayObservable.setImageUrl(bookingData.getImageUrl());
            upcomingStayObservable.setRoomGuestDetail(bookingData.getGuestDetail());
            upcomingStayObservable.setNameAddress(bookingData.getHotelName());
        } else {
            ((HotelControllerBinding) getViewDataBinding()).contentLayout.findViewWithTag("sut").setVisibility(View.GONE);
        }
    }

    @Override
    public HotelLandingPresenter createPresenter() {
        // Returns the injected field, so injection must run before the base class asks for a
        // presenter.
        return mPresenter;
    }

    @Override
    public HotelLandingPresenter getPresenter() {
        return (HotelLandingPresenter) super.getPresenter();
    }

    @Override
    public HotelLandingViewState getViewState() {
        return (HotelLandingViewState) super.getViewState();
    }

    /**
     * Implemented by the hosting activity; onAttach checks this, and updateHotelConfig calls
     * updateHotelConfig on it with successful responses.
     */
    public interface   IHotelLandingControllerCallback {
         void updateHotelConfig(HotelsConfigResponse hotelsConfigResponse);
         void onFailedFetchConfig();
    }
}
