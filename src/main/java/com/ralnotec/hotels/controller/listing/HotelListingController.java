/*
 * Shows the hotels found for one search and lets the user reopen the search, filter it or sort it
 * in panels that slide over the list. The search arrives parcelled in the argument bundle built by
 * getInstance and is read in onCreateView. Each refresh turns that search, the applied filters and
 * the chosen sort into a HotelListingRequest for the presenter, whose result comes back through
 * setContent, onNoContent or the error callbacks. The search, sort and filter panels each host a
 * controller in a child Router attached in initViews, and those controllers report choices through
 * subjects this class subscribes to. All subscriptions go into disposable, which onDestroy hands
 * to RxUtil.
 */
package com.ralnotec.hotels.controller.listing;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.BindingAdapter;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.example.hotels.databinding.AbstractHotelListingBinding;
import com.torverio.hotels.proto.v1.message.AppliedFilterData;
import com.torverio.hotels.proto.v1.message.AppliedFilterSortData;
import com.torverio.hotels.proto.v1.message.HotelAmenitiesData;
import com.torverio.hotels.proto.v1.message.HotelListingItem;
import com.torverio.hotels.proto.v1.message.HotelListingRequest;
import com.torverio.hotels.proto.v1.message.HotelListingResponse;
import com.torverio.hotels.proto.v1.message.HotelRoomData;
import com.torverio.hotels.proto.v1.message.HotelSortingOption;
import com.torverio.hotels.proto.v1.message.PlaceType;
import com.torverio.proto.message.ResponseCode;
import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.adapter.HotelListAdapter;
import com.ralnotec.hotels.controller.base.BaseMvpLceHotelController;
import com.ralnotec.hotels.controller.search.HotelSearchController;
import com.ralnotec.hotels.controller.sortfilter.HotelFilterController;
import com.ralnotec.hotels.controller.sortfilter.HotelSortController;
import com.ralnotec.hotels.databinding.model.HotelSearchObservable;
import com.ralnotec.hotels.databinding.observable.HotelListObservable;
import com.ralnotec.hotels.listener.IHotelListingControllerCallback;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.model.RoomGuestModel;
import com.ralnotec.hotels.presenter.HotelListPresenter;
import com.ralnotec.hotels.util.HotelCustomPreferences;
import com.ralnotec.hotels.view.HotelListingView;
import com.ralnotec.hotels.viewstate.HotelListingViewState;
import com.ralnotec.sdk.calendar.CalendarUtils;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.shimmer.ShimmerLayout;
import com.ralnotec.sdk.shimmer.ShimmerRecyclerView;
import com.ralnotec.sdk.utilities.ImageUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.grpc.StatusRuntimeException;
import j.d.c0.a;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * All Hotel lists controller Logic
 */
public class HotelListingController extends BaseMvpLceHotelController<androidx.databinding.ViewDataBinding, HotelListingView, HotelListPresenter, com.hannesdorfmann.mosby3.mvp.viewstate.ViewState<HotelListingView>, com.torverio.hotels.proto.v1.message.HotelListingResponse>
        implements HotelSearchController.IModifySearchToolabarCallback, HotelFilterController.HotelFilterControllerCallback, HotelSortController.HotelSortControllerCallback, HotelListingView {

    /**
     * Log tag for the messages written by the error callbacks and the click subscriptions.
     */
    private static final String TAG = "HotelListingController";

    /**
     * Tag given to the filter controller's transaction in filterRouter.
     */
    private static final String FILTER_TAG = "filter_tag";
    /**
     * Bundle key for the route string; the value "near_by" makes the request use PlaceType.AREA
     * instead of CITY.
     */
    private static final String ARG_LISTING_ROUTE = "list_route";

    /**
     * Every click and panel subscription in this class is added here with c(); applyNewSearch
     * calls d() on it before initListener registers the listeners again.
     */
    private a disposable;
    private String mListingRoute;
    /**
     * The search currently shown; modifyDates may change its dates in place and applyNewSearch
     * replaces it.
     */
    private HotelSearch mHotelSearch;
    private HotelListObservable hotelListObservable;
    private HotelSearchObservable hotelSearchObservable;
    private IHotelListingControllerCallback hotelListingControllerCallback;
    /**
     * Copied from the search in fetchBundleData and not changed by applyNewSearch; the request
     * reads coordinates from mHotelSearch itself.
     */
    private double latitude;
    private double longitude;
    /**
     * Loaded once in initViews and shared; each hide method sets a new listener on the animation
     * it starts, replacing any earlier one.
     */
    private Animation slideDownAnimation;
    private Animation slideUpAnimation;
    /**
     * Child router inside the searchBox container; showSearchBox replaces its root on every call.
     */
    private Router searchBoxRouter;
    private Animation slideUpAnimationFromBottom;
    private Animation slideDownAnimationFromBottom;
    /**
     * Child router for the sort panel; it gets a root controller on the first sort tap only.
     */
    private Router sortRouter;
    /**
     * Null means the filter router holds no usable filter controller, so showFilterBox builds and
     * subscribes a new one.
     */
    private HotelFilterController mHotelFilterController;
    /**
     * A non-empty list means filters are applied: it is sent in the request, lights the filter
     * icon and labels the no-content button as modify filter.
     */
    private List<AppliedFilterData> mAppliedFilterDataList;
    private Router filterRouter;
    /**
     * Null until the user picks a sort; while null the request sends sort id 1.
     */
    private HotelSortingOption mSelectedSortItem;
    /**
     * Set by sortHotelListing so the next successful setContent skips the hotel count toast;
     * setContent then resets it.
     */
    private boolean sortApplied;

    /**
     * Filled by the inject call in onControllerViewInitialized; getHotelRoomList reads saved room
     * guests from it.
     */
    @Inject
    public HotelCustomPreferences hotelCustomPreferences;

    /**
     * Injected instance that createPresenter returns.
     */
    @Inject
    public HotelListPresenter hotelListPresenter;

    public HotelListingController(Bundle args) {
        super(args);
        // RETAIN_DETACH keeps the controller's view when it is detached, so the bindings and
        // subscriptions made on it stay in place.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        disposable = new a();
    }


    @Override
    public void onNewViewStateInstance() {
        // First showing: load the listing for the search this screen was opened with.
        refreshListing();
    }

    /**
     * Nothing is reloaded when the view state is restored; only a new view state triggers
     * refreshListing.
     */
    @Override
    public void onViewStateInstanceRestored(boolean viewStateRetained) {
    }

    @Override
    public void showProgressBar(String progressBarText) {
    }


    @Override
    public void hideProgressBar() {
    }

    /**
     * Subscribe to findhotels click
     */
    private void subscribeToFindHotels(HotelSearchController searchController) {
        // throttleFirst keeps the first search tap and drops any others within one second; the
        // search is applied on the main thread.
        disposable.c(
                searchController.getSearchHotelsClickSubject()
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribeOn(j.d.j0.a.b())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(hotelSearch -> {
                            // Runs only for the controller passed in, so each new search
                            // controller from showSearchBox needs its own subscription.
                            applyNewSearch(hotelSearch);
                        }, throwable -> Logger.logException("", throwable))
        );
    }

    /**
     * Apply new search on tap Search button in modify search screen
     * @param hotelSearch New search
     */
    private void applyNewSearch(HotelSearch hotelSearch) throws Exception {

        //Hide filter box or bottom side, if visible
        ((AbstractHotelListingBinding) getViewDataBinding()).filterBottomView.setVisibility(View.GONE);

        //Hide modify search box on applying new search
        hideSearchBoxContainer();

        // Stored before updateToolbarDetail and refreshListing because both read the field.
        mHotelSearch = hotelSearch;

        updateToolbarDetail();
        // A new search clears the filters, but mSelectedSortItem is kept, so the previous sort
        // still goes into the next request.
        mAppliedFilterDataList = new ArrayList<>();

        //change icon color from unfilled to filled
        ((AbstractHotelListingBinding) getViewDataBinding()).filterBottomView.hideFilterClick();

        // A non-null filter controller is popped and detached from this callback so the next
        // filter tap builds a fresh one from the cleared state.
        if (mHotelFilterController != null) {
            //remove filter if exists
            filterRouter.popController(mHotelFilterController);
            mHotelFilterController.setHotelFilterControllerCallback(null);

            /*If var mHotelFilterController is not null, that means subscriber has already
            subscribed; so unsubscribe; listeners are subscribed again below*/
            disposable.d();
        }
        // Nulling here is what makes showFilterBox create a new filter controller and subscribe to
        // it.
        mHotelFilterController = null;

        //refresh the listing
        refreshListing();
        // Registers the view click listeners again after the subscriptions were cleared above.
        initListener();
    }

    /**
     * Hides the filter controller when the filter subject completes.
     */
    private void hideFilterOnComplete() throws Exception {
        // Completion handler for the filter subject, so the panel also closes when the filter
        // controller ends its stream.
        hideFilterController();
    }

    /**
     * A failure in the sort stream closes the sort panel before it is logged.
     */
    private void onSortError(Throwable throwable) throws Exception {
        hideSortListController();
        Logger.logException("", throwable);
    }

    /***
     * Takes action when user presses the back button.
     *
     * @return True if no filter, search and sort is visible, so downward propagation of touch event.
     */
    public boolean managedPressBack() {
        // The && stops at the first panel that was open: with the filter panel visible,
        // hideFilterBox closes it and returns false, so search and sort are not checked. True
        // comes back only when none of the three is visible.
        return hideFilterBox() && hideSearchBox() && hideSortBox();
    }

    @Override
    public void onLoadStart() {
        super.onLoadStart();
        // Shows placeholder rows and the filter bar shimmer while a request is in flight.
        loadShimmerAnimation();
    }

    /**
     * Helper method to display no internet UI.
     *
     * @param e Exception instance to display the error.
     */
    @Override
    public void onNetworkError(Throwable e) {
        Logger.log(TAG, " onNetworkError listing " + e.toString());
        super.onNetworkError(e);
        // Error type 1 is set for network failures, while onError uses type 0 for gRPC status
        // errors.
        stopShimmerAnimation();
        ((AbstractHotelListingBinding) getViewDataBinding()).listErrorView.setVisibility(View.VISIBLE);
        ((AbstractHotelListingBinding) getViewDataBinding()).listErrorView.setErrorType(1);

    }

    @Override
    public void onError(Throwable e) {
        Logger.log(TAG, "onError listing " + e.toString());
        super.onError(e);
        stopShimmerAnimation();
        ((AbstractHotelListingBinding) getViewDataBinding()).listErrorView.setVisibility(View.VISIBLE);
        // Only gRPC StatusRuntimeException sets type 0; any other error leaves the type that was
        // last set on the view.
        if (e instanceof StatusRuntimeException) {
            ((AbstractHotelListingBinding) getViewDataBinding()).listErrorView.setErrorType(0);
        }
    }

    /**
     * Shows the no content state and labels its button for modifying either the filter or the search.
     */
    @Override
    public void onNoContent() {
        super.onNoContent();
        stopShimmerAnimation();

        // The chosen label is later read back by onModifyFilterClick to decide whether the button
        // opens the filter or the search panel.
        if(mAppliedFilterDataList!=null && mAppliedFilterDataList.size()>0) {
            ((NuTextView)((AbstractHotelListingBinding) getViewDataBinding()).noContentView.findViewById(R.id.btn_modify_filter)).setText(getString(R.string.nu_modify_filter));
        } else {
            ((NuTextView)((AbstractHotelListingBinding) getViewDataBinding()).noContentView.findViewById(R.id.btn_modify_filter)).setText(getString(R.string.nu_modify_search_text));
        }
    }


    /*
     * Initialize initial values on view created.
     */
    @Override
    public void onControllerViewInitialized(View controllerView) {

        // Injection comes first so the presenter and preferences fields are set before anything
        // below uses them.
        HotelsApplication.getInstance().getComponent().inject(this);

        //Initialize shimmer animation layout
        loadShimmerAnimation();
        initViews();
        initObservable();
        initListener();
        // Corrects a past check-in date before updateToolbarDetail, so the toolbar shows the
        // corrected dates.
        modifyDates();
        updateToolbarDetail();
    }

    @Override
    public int getBindingVariable() {
        return BindingVariables.listingController;
    }

    public HotelSearchObservable getHotelSearchObservable() {
        return hotelSearchObservable;
    }

    @Override
    public ViewState createViewState() {
        return new HotelListingViewState();
    }

    @Override
    public HotelListPresenter createPresenter() {
        // Returns the injected presenter rather than building one, so it is null if injection has
        // not run.
        return hotelListPresenter;
    }

    @Override
    public HotelListPresenter getPresenter() {
        return (HotelListPresenter) super.getPresenter();
    }

    @Override
    public HotelListingViewState getViewState() {
        return (HotelListingViewState) super.getViewState();
    }

    /**
     * Update resume date if incorrect date is given to UI.
     */
    private void modifyDates() {
        // Example: a check-in of yesterday becomes today and the check-out becomes tomorrow,
        // dropping the old check-out even if it was later. Dates of today or later are left alone.
        if (mHotelSearch.getFromDate().before(CalendarUtils.getToday())) {
            mHotelSearch.setFromDate(CalendarUtils.getToday());
            mHotelSearch.setToDate(CalendarUtils.addDays(CalendarUtils.getToday(), 1));
        }
    }


    /**
     * Call this method for passing data to the view.
     *
     * @param data
     */

    public void setContent(HotelListingResponse data) {
        // The base class runs first, even for null data; only non-null data stops the shimmer and
        // shows the filter bar.
        super.setContent(data);
        if (data == null) return;
        stopShimmerAnimation();
        ((AbstractHotelListingBinding) getViewDataBinding()).filterBottomView.setVisibility(View.VISIBLE);
        // Any response code other than SUCCESS leaves the list unchanged while the shimmer is
        // stopped and the filter bar is still shown.
        if (data.getStatus().getResponseCode() == ResponseCode.SUCCESS) {
            contentView.setVisibility(View.VISIBLE);
            hotelListObservable.updateHotelList(data.getHotelListingDataList());
            if(!sortApplied) {
                // Example: a count of 12 shows the found-hotels text for 12 followed by a space
                // and the search's location.
                Toast.makeText(getApplicationContext(), getString(R.string.nu_found_hotels, data.getCount()) + " " + mHotelSearch.getLocation(), Toast.LENGTH_LONG).show();
            }
            else {
                sortApplied = false;
            }
        }

    }

    public HotelListObservable getHotelListObservable() {
        return hotelListObservable;
    }

    @Override
    public int getNetworkErrorViewId() {
        // The error view id handed to the base class; it is also the view whose type the error
        // callbacks set.
        return R.id.list_errorView;
    }

    @Override
    public int getLoadingViewId() {
        // The loading view id is the content view itself, not a separate progress view.
        return R.id.contentView;
    }

    /**
     * Layout's of the controller
     */
    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_hotel_listing;
    }

    @Override
    public View getNoContentView() {
        return ((AbstractHotelListingBinding) getViewDataBinding()).noContentView;
    }

    /**
     * Attach HotelListingControllerCallback using the host activity.
     *
     * @param view view to be attached
     */
    @Override
    public void onAttach(View view) {
        super.onAttach(view);

        // The callback is set only when the host activity implements the interface; otherwise
        // hotel item taps do nothing.
        if (getActivity() instanceof IHotelListingControllerCallback) {
            this.hotelListingControllerCallback = (IHotelListingControllerCallback) this.getActivity();
        }
    }

    /**
     * Detach HotelListingControllerCallback using context.
     *
     * @param view View to be detached.
     */
    @Override
    public void onDetach(View view) {
        super.onDetach(view);

        // Cleared on detach so item taps that arrive while detached are ignored by the null check
        // in onClickHotelListItem.
        this.hotelListingControllerCallback = null;
    }

    @Override
    public void onDestroyView(View view) {
        super.onDestroyView(view);
    }

    /**
     * Dispose of all the subscription
     */
    @Override
    public void onDestroy() {
        // Releases every subscription added to disposable before the base class finishes
        // destroying the controller.
        RxUtil.onLifeCycleUnsubscribe(disposable);
        super.onDestroy();
    }

    /**
     * Get Intent Data in bundle and unwrap it from its parcel form.
     *
     * @param inflater  instance of Layout Inflater
     * @param container instance of View Group
     * @return attached view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Arguments are read before the base view creation, so mHotelSearch is set by the time the
        // view is initialized and the dates are checked.
        fetchBundleData();
        return super.onCreateView(inflater, container);
    }

    /**
     * Fetch data as Parcels from Argument Bundle. Convert them to POJO and store them.
     */
    private void fetchBundleData() {
        // getInstance always stores the search under this key; the lines below assume it is
        // present and read the coordinates from it.
        Parcelable parcelHotelSearch = getArgs().getParcelable("search_request_data");
        mHotelSearch = Parcels.unwrap(parcelHotelSearch);
        latitude = mHotelSearch.getLat();
        longitude = mHotelSearch.getLng();
        mListingRoute = getArgs().getString(ARG_LISTING_ROUTE);
    }

    private void initViews() {
        slideDownAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.nu_slide_down);
        slideUpAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.nu_slide_up);
        slideDownAnimationFromBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.nu_slide_down_bottom);
        slideUpAnimationFromBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.nu_slide_up_bottom);

        ChangeHandlerFrameLayout locationSearchBoxLayout = ((AbstractHotelListingBinding) getViewDataBinding()).searchBox;
        ChangeHandlerFrameLayout sortListBoxLayout = ((AbstractHotelListingBinding) getViewDataBinding()).sortBoxBinding.sortContainer;
        ChangeHandlerFrameLayout filterBoxLayout = ((AbstractHotelListingBinding) getViewDataBinding()).filterBoxBinding.filterContainer;

        // Each panel gets its own router on its own container, attached with an empty bundle as
        // its saved state.
        searchBoxRouter = Conductor.attachRouter(getRouter().getActivity(), locationSearchBoxLayout, new Bundle());

        sortRouter = Conductor.attachRouter(getRouter().getActivity(), sortListBoxLayout, new Bundle());

        // Added Filter Controller
        filterRouter = Conductor.attachRouter(getRouter().getActivity(), filterBoxLayout, new Bundle());
        // Unlike sort, the filter controller is built as soon as the view is set up, so the filter
        // panel already has content before its first tap.
        if(mHotelFilterController==null) {
            mHotelFilterController = new HotelFilterController();
            mHotelFilterController.setHotelFilterControllerCallback(this);

            RouterTransaction filterTransaction = RouterTransaction
                    .with(mHotelFilterController);
            filterTransaction.tag(FILTER_TAG);
            filterRouter.setRoot(filterTransaction);

            // The filter subject is subscribed once for each filter controller instance created.
            subscribeToGetFilterData(mHotelFilterController);
        }
    }

    private void initObservable() {
        hotelSearchObservable = new HotelSearchObservable();
        // The adapter made here travels with the observable to the list through the bindHotelList
        // binding adapter.
        hotelListObservable = new HotelListObservable(new HotelListAdapter());
    }

    /**
     * Initialize all the listeners.
     */
    private void initListener() {
        // Also called from applyNewSearch after disposable was cleared, which is why each
        // registration lives in its own method.
        registerHotelListItemPublishSubject();
        initEditListener();
        initToolBarBackButtonListener();
        initSearchBoxOutsideListener();
        initSortButtonListener();
        initSortBoxOutsideListener();
        initFilterButtonListener();
        initRetryListener();
    }

    private void initRetryListener() {
        disposable.c(
                RxView.clicks(((AbstractHotelListingBinding) getViewDataBinding()).listErrorView.btnTryAgain)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aVoid -> onRetryClick(aVoid)
                                , throwable -> Logger.logException(TAG, throwable)));

        // This button is found inside the no-content view by id; its label is set in onNoContent.
        disposable.c(
                RxView.clicks(((AbstractHotelListingBinding) getViewDataBinding()).noContentView.findViewById(R.id.btn_modify_filter))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> onModifyFilterClick(aVoid)
                        , throwable -> Logger.logException(TAG, throwable)));
    }

    private void onModifyFilterClick(Object o) throws Exception {

        //hide the error
        noContentView.setVisibility(View.GONE);

        // Compares the shown label to the modify-filter string, ignoring case, so the label that
        // onNoContent set decides the panel.
        if (((NuTextView) ((AbstractHotelListingBinding) getViewDataBinding()).noContentView.findViewById(R.id.btn_modify_filter)).getText().toString().equalsIgnoreCase(getString(R.string.nu_modify_filter))) {
            showFilterBox();
        } else {
            showSearchBox();
        }
    }

    private void initSortBoxOutsideListener() {
        disposable.c(
                RxView.clicks(((AbstractHotelListingBinding) getViewDataBinding()).sortBoxBinding.outsideView)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aVoid -> onSortBoxOutsideClick(aVoid)
                                , throwable -> Logger.log(TAG, throwable.getMessage())));
    }

    private void initSortButtonListener() {
        disposable.c(
                ((AbstractHotelListingBinding) getViewDataBinding()).filterBottomView.getSortLayoutClickObservable()
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aVoid -> onSortButtonClick(aVoid)
                                , throwable -> Logger.logException(TAG, throwable)));
    }

    private void initSearchBoxOutsideListener() {
        disposable.c(
                RxView.clicks(((AbstractHotelListingBinding) getViewDataBinding()).touchOutsideView)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aVoid -> onSearchBoxOutsideClick(aVoid)
                                , throwable -> Logger.log(TAG, throwable.getMessage())));
    }

    private void initToolBarBackButtonListener() {
        disposable.c(
                RxView.clicks(((AbstractHotelListingBinding) getViewDataBinding()).toolbarBinding.backButton)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aVoid -> onToolbarBackClick(aVoid)
                                , throwable -> Logger.logException(TAG, throwable)));
    }

    private void initEditListener() {
        disposable.c(
                RxView.clicks(((AbstractHotelListingBinding) getViewDataBinding()).toolbarBinding.editButton)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aVoid -> onEditSearchClick(aVoid)
                                , throwable -> Logger.logException(TAG, throwable)));
    }


    private void initFilterButtonListener() {
        disposable.c(
                ((AbstractHotelListingBinding) getViewDataBinding()).filterBottomView.getFilterLayoutClickObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aVoid -> onFilterButtonClick(aVoid)
                                , throwable -> Logger.logException(TAG, throwable)));
    }

    /**
     * Check for retry click
     */
    private void onRetryClick(Object o) throws Exception {
        // Retry happens only when a network is available; otherwise the tap is ignored and the
        // error view stays visible.
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            ((AbstractHotelListingBinding) getViewDataBinding()).listErrorView.setVisibility(View.GONE);
            getPresenter().retry();
        }
    }

    /**
     * Subscribe for Publish subject which publish event on hotel list item click.
     */
    private void registerHotelListItemPublishSubject() {
        // Hotel item taps are throttled to one per second and handled on the main thread.
        disposable.c(
                hotelListObservable.getHotelListPublishSubject()
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribeOn(j.d.j0.a.b())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::onClickHotelListItem,
                                throwable -> Logger.logException("", throwable))
        );
    }

    /**
     * Opens the detail screen of the clicked hotel.
     *
     * @param o Hotel List item click data
     */
    private void onClickHotelListItem(HotelListingItem o) {
        // No callback means the tap is dropped silently.
        if (hotelListingControllerCallback != null) {
            hotelListingControllerCallback.moveToHotelDetailScreen(o, mHotelSearch);
        }
    }

    private void updateToolbarDetail() {
        // Null search leaves the toolbar fields as they are.
        if (mHotelSearch == null) return;
        // The guest field combines adults and children: 2 adults and 1 child shows "3".
        hotelSearchObservable.adultCount.set(
                String.valueOf(mHotelSearch.getAdultCount() + mHotelSearch.getChildCount()));
        hotelSearchObservable.checkInDate.set(mHotelSearch.getFromDateStr());
        hotelSearchObservable.checkOutDate.set(mHotelSearch.getToDateStr());
        hotelSearchObservable.roomCount.set(String.valueOf(mHotelSearch.getRoomCount()));
        hotelSearchObservable.locationName.set(mHotelSearch.getLocation());
    }

    private void onSearchBoxOutsideClick(Object o) throws Exception {
        hideSearchBoxContainer();
    }

    private void onEditSearchClick(Object o) throws Exception {
        showSearchBox();
    }

    private void onFilterButtonClick(Object o) throws Exception {
        showFilterBox();
    }

    private void onSortBoxOutsideClick(Object o) throws Exception {
        hideSortListController();
    }

    private void onToolbarBackClick(Object o) throws Exception {
        // hideSearchBox returns true only when the search panel was not open, so the first back
        // tap closes an open panel and only a later one finishes the activity.
        if (hideSearchBox()) {
            getActivity().finish();

        }
    }

    private void onSortButtonClick(Object o) throws Exception {

        // The first sort tap builds the sort controller from the current search and tags it; later
        // taps look it up by that tag and subscribe to it again.
        if(!sortRouter.hasRootController()) {

            HotelSortController hotelSortController = HotelSortController.getInstance(mHotelSearch);
            hotelSortController.setHotelSortControllerCallback(HotelListingController.this);

            RouterTransaction sortTransaction = RouterTransaction
                    .with(hotelSortController);
            sortTransaction.tag("SORTING_CONTROLLER");
            sortRouter.setRoot(sortTransaction);
            subscribeToGetSortData(hotelSortController);
        }
        else {
            subscribeToGetSortData((HotelSortController)sortRouter.getControllerWithTag("SORTING_CONTROLLER"));
        }

        ((AbstractHotelListingBinding) getViewDataBinding()).sortBoxBinding.sortLayout.setVisibility(View.VISIBLE);
        ((AbstractHotelListingBinding) getViewDataBinding()).sortBoxBinding.sortContainer.startAnimation(slideUpAnimationFromBottom);
    }

    /**
     * Show Search Box Layout which contain variable location and room and guests.
     */
    private void showSearchBox() {
        // Each call replaces the search router's root with a new controller made from the current
        // search, so the panel always starts from the applied search.
        HotelSearchController hotelSearchController = HotelSearchController.getInstance("modify_search", mHotelSearch);
        hotelSearchController.setToolbarCallback(HotelListingController.this);
        RouterTransaction searchBoxTransaction = RouterTransaction
                .with(hotelSearchController);
        searchBoxRouter.setRoot(searchBoxTransaction);

        // Every new search controller needs this subscription, because the click subject belongs
        // to that instance.
        subscribeToFindHotels(hotelSearchController);

        ((AbstractHotelListingBinding) getViewDataBinding()).searchView.setVisibility(View.VISIBLE);
        ((AbstractHotelListingBinding) getViewDataBinding()).searchBox.startAnimation(slideDownAnimation);
    }

    /**
     * Show Filter Box Layout which contain price_range, star rating and property category.
     */
    private void showFilterBox() {
        // Same creation steps as in initViews, needed after applyNewSearch has nulled the
        // controller.
        if(mHotelFilterController==null) {
            mHotelFilterController = new HotelFilterController();
            mHotelFilterController.setHotelFilterControllerCallback(this);

            RouterTransaction filterTransaction = RouterTransaction
                    .with(mHotelFilterController);
            filterTransaction.tag(FILTER_TAG);
            filterRouter.setRoot(filterTransaction);

            subscribeToGetFilterData(mHotelFilterController);
        }
        ((AbstractHotelListingBinding) getViewDataBinding()).filterBoxBinding.filterLayout.setVisibility(View.VISIBLE);
        ((AbstractHotelListingBinding) getViewDataBinding()).filterBoxBinding.filterContainer.startAnimation(slideUpAnimationFromBottom);

    }

    /**
     * Hide search box
     *
     * @return True if hideModifySearchController is false. It says downward propagation of event required.
     */
    private boolean hideSearchBox() {
        // True comes back when the panel was already hidden, telling managedPressBack and
        // onToolbarBackClick that nothing was closed.
        boolean hideModifySearchController = ((AbstractHotelListingBinding) getViewDataBinding()).searchView.getVisibility() == View.VISIBLE;
        if (hideModifySearchController) hideSearchBoxContainer();
        return !hideModifySearchController;
    }

    /**
     * Hide Modify search view with slide up animation.
     */
    private void hideSearchBoxContainer() {
        // With more than one screen in the search router's backstack, back moves one screen inside
        // the panel and leaves it open; only at its root does the panel slide up.
        if (searchBoxRouter.getBackstackSize() > 1) {
            searchBoxRouter.handleBack();

        } else {
            // The view is hidden when the animation ends so that the slide remains visible while
            // it plays.
            slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation arg0) {

                }

                @Override
                public void onAnimationRepeat(Animation arg0) {

                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    ((AbstractHotelListingBinding) getViewDataBinding()).searchView.setVisibility(View.GONE);
                }
            });

            ((AbstractHotelListingBinding) getViewDataBinding()).searchBox.startAnimation(slideUpAnimation);
        }
    }

    private boolean hideFilterBox() {
        // Same pattern as hideSearchBox: true means the filter panel was already hidden.
        boolean hideFilterController = ((AbstractHotelListingBinding) getViewDataBinding()).filterBoxBinding.filterLayout.getVisibility() == View.VISIBLE;
        if (hideFilterController) hideFilterController();
        return !hideFilterController;
    }

    /**
     * Hide the filter view with slide down animation.
     */
    private void hideFilterController() {
        // The filter layout goes to GONE only when the slide-down animation finishes.
        slideDownAnimationFromBottom.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                ((AbstractHotelListingBinding) getViewDataBinding()).filterBoxBinding.filterLayout.setVisibility(View.GONE);
            }
        });

        ((AbstractHotelListingBinding) getViewDataBinding()).filterBoxBinding.filterContainer.startAnimation(slideDownAnimationFromBottom);
    }

    private boolean hideSortBox() {
        // Same pattern as hideSearchBox, for the sort panel.
        final boolean hideSortController = ((AbstractHotelListingBinding) getViewDataBinding()).sortBoxBinding.sortLayout.getVisibility() == View.VISIBLE;
        if (hideSortController) hideSortListController();
        return !hideSortController;
    }

    /**
     * Hide the sort view with slide down animation.
     */
    private void hideSortListController() {
        ((AbstractHotelListingBinding) getViewDataBinding()).sortBoxBinding.sortLayout.setVisibility(View.GONE);

        // The same shared animation object is also used by hideFilterController, so this replaces
        // its listener.
        slideDownAnimationFromBottom.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ((AbstractHotelListingBinding) getViewDataBinding()).sortBoxBinding.sortLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        ((AbstractHotelListingBinding) getViewDataBinding()).sortBoxBinding.sortContainer.startAnimation(slideDownAnimationFromBottom);
    }


    /**
     * A null or empty URL returns early, leaving whatever image the view already showed.
     */
    @BindingAdapter(value = "load_url")
    public static void bindUrlWithImageView(ImageView view, String imageUrl) {
        // TextUtils.isEmpty covers both null and "".
        if (TextUtils.isEmpty(imageUrl)) return;

        ImageUtils.loadImageWithImagePlaceholder(view, imageUrl, R.drawable.nu_placeholder_icon_large);
    }

    @BindingAdapter(value = {"dataList", "adapterReference"})
    public static void bindHotelList(ShimmerRecyclerView view, HotelListAdapter adapter, List<HotelListingItem> list) {
        // If either the adapter or the list is null nothing is bound; otherwise the adapter is set
        // and then given the list on every call.
        if (adapter == null || list == null) return;
        view.setAdapter(adapter);
        adapter.updateData(list);
    }

    /**
     * Placeholder rows use the hotel item animation layout, and the filter bar shimmer is shown
     * and started.
     */
    private void loadShimmerAnimation() {
        ((AbstractHotelListingBinding) getViewDataBinding()).hotelListView.setAnimLayoutReference(R.layout.nu_hotel_item_anim_view);
        ((AbstractHotelListingBinding) getViewDataBinding()).hotelListView.showShimmerAdapter();
        ShimmerLayout apply = ((AbstractHotelListingBinding) getViewDataBinding()).shimmerFilterBinding.filterShimmerView;
        apply.setVisibility(View.VISIBLE);
        apply.startShimmerAnimation();
    }

    /**
     * Reverse of loadShimmerAnimation: hides the placeholder rows and stops and hides the filter
     * bar shimmer.
     */
    private void stopShimmerAnimation() {
        ((AbstractHotelListingBinding) getViewDataBinding()).hotelListView.setAnimLayoutReference(R.layout.nu_hotel_item_anim_view);
        ((AbstractHotelListingBinding) getViewDataBinding()).hotelListView.hideShimmerAdapter();
        ShimmerLayout apply = ((AbstractHotelListingBinding) getViewDataBinding()).shimmerFilterBinding.filterShimmerView;
        apply.stopShimmerAnimation();
        apply.setVisibility(View.GONE);
    }

    @BindingAdapter(value = "load_room")
    public static void bindAmenityResource(ImageView view, HotelAmenitiesData data) {
        // Only these five amenities set an icon; any other value leaves the view's current image,
        // which a reused view may still show from an earlier item.
        switch (data.getAmenity()) {
            case WIFI:
                view.setImageResource(R.drawable.nu_ic_wifi);
                break;
            case AC:
                view.setImageResource(R.drawable.nu_ic_ac);
                break;
            case TV:
                view.setImageResource(R.drawable.nu_ic_tv);
                break;
            case BREAKFAST:
                view.setImageResource(R.drawable.nu_ic_restaurant);
                break;
            case POOL:
                view.setImageResource(R.drawable.nu_ic_pool);
                break;
        }
    }

    private HotelListingRequest buildHotelListingRequest() {

        // No search means no request; refreshListing then returns without loading.
        if (mHotelSearch == null) return null;
        PlaceType placeType = PlaceType.CITY;

        // A null or empty route, or any value other than "near_by", keeps PlaceType.CITY.
        if (!TextUtils.isEmpty(mListingRoute)) {
            if (mListingRoute.equals("near_by")) {
                placeType = PlaceType.AREA;
            }
        }
        // The zone's raw offset plus its DST amount, added to every date whether or not daylight
        // time applies. Example: raw offset 3600000 ms and DST savings 3600000 ms give 7200000 ms
        // added to check-in and check-out.
        int timeZoneOffset = (TimeZone.getDefault().getRawOffset() + TimeZone.getDefault().getDSTSavings());

        // The calendar is only set from the date, so getTimeInMillis returns that date's epoch
        // milliseconds unchanged.
        Calendar fromCalendarDate = Calendar.getInstance(TimeZone.getDefault());
        fromCalendarDate.setTime(mHotelSearch.getFromDate());

        Calendar toCalendarDate = Calendar.getInstance(TimeZone.getDefault());
        toCalendarDate.setTime(mHotelSearch.getToDate());

        // Dates are sent shifted by the local time zone offset
        HotelListingRequest.Builder listingRequest = HotelListingRequest.newBuilder()
                .setCheckInTime(fromCalendarDate.getTimeInMillis() + timeZoneOffset)
                .setCheckOutTime(toCalendarDate.getTimeInMillis() + timeZoneOffset)
                .setLatitude(mHotelSearch.getLat())
                .setLongitude(mHotelSearch.getLng())
                .setOffset(0)
                .setPageFrom(1);

        // Set Guest Data
        listingRequest.addAllRoomsList(getHotelRoomList(mHotelSearch.getRoomGuestModelList()));
        // Set applied filters and Sorting
        AppliedFilterSortData.Builder filterSortBuilder = AppliedFilterSortData.newBuilder();

        // Filters are sent only when the list is non-empty; null and empty both send none.
        if(mAppliedFilterDataList!=null && mAppliedFilterDataList.size()>0) {
            filterSortBuilder.addAllFiltersList2(mAppliedFilterDataList);
        }

        // The chosen sort's id is sent; with no choice yet the fixed id 1 goes out instead.
        if(mSelectedSortItem!=null) {
            filterSortBuilder.setSort2(mSelectedSortItem.getSortId());
        }
        else {
            filterSortBuilder.setSort2(1);
        }

        listingRequest.setAppliedFilterSortData(filterSortBuilder.build());

        return listingRequest.build();
    }

    /**
     * Hit new UI with updated search
     */
    private void refreshListing() {
        //Build
        HotelListingRequest searchRequest = buildHotelListingRequest();

        // Stops here when buildHotelListingRequest had no search to work from.
        if (searchRequest == null) return;

        //Update presenter
        getPresenter().setHotelListingRequest(searchRequest);

        //get presenter to load data
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            // Loads only when a network is available; otherwise a plain Exception is routed to
            // onNetworkError, which shows the error view with type 1.
            getPresenter().loadData();
        } else {
            onNetworkError(new Exception());
        }
    }

    /**
     * Get Room list with guest model list.
     *
     * @param guestModelList List of RoomGuestModel instances
     * @return List of HotelRoomData required for List api call.
     */
    @SuppressWarnings("unchecked")
    private List<HotelRoomData> getHotelRoomList(List<RoomGuestModel> guestModelList) {

        // Only a null list falls back to the room guests saved in preferences, read through Gson's
        // TypeToken for List<RoomGuestModel>; an empty list does not fall back.
        if (guestModelList == null) {
            Type guestModelType = new TypeToken<List<RoomGuestModel>>() {
            }.getType();
            guestModelList = (List<RoomGuestModel>) hotelCustomPreferences.getObject("pref_room_guest", guestModelType);
        }

        List<HotelRoomData> hotelRoomList = new ArrayList<>();
        // An empty or still-null list gives an empty room list rather than null.
        if (guestModelList == null || guestModelList.size() == 0) return hotelRoomList;

        for (RoomGuestModel data : guestModelList) {

            HotelRoomData.Builder roomData = HotelRoomData.newBuilder();
            // Example: a room with 2 adults and child ages [5, 8] becomes adult count 2 with ages
            // [5, 8]; a missing adult model gives 0 and missing children give no ages.
            roomData.setAdultCount2(data.getAdultModel() == null ? 0 : data.getAdultModel().getCount());
            roomData.addAllChildrenAgeList2(data.getChildrenModel() == null ? new ArrayList<>() : data.getChildrenModel().getAgeList());
            hotelRoomList.add(roomData.build());
        }

        return hotelRoomList;
    }

    /**
     * Stores the search under the key that fetchBundleData reads and the route under
     * ARG_LISTING_ROUTE.
     */
    public static HotelListingController getInstance(HotelSearch hotelSearch, String listingApiCallFrom) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("search_request_data", Parcels.wrap(hotelSearch));
        bundle.putString(HotelListingController.ARG_LISTING_ROUTE, listingApiCallFrom);
        return new HotelListingController(bundle);
    }

    @Override
    public void onTapCloseFilter() {
        // Callback from the filter controller's close tap; only the panel is hidden and the
        // filters are unchanged.
        hideFilterController();
    }

    @Override
    public void onTapCloseSortBox() {
        // Callback from the sort controller's close tap.
        hideSortListController();
    }

    @Override
    public void onTapModifySearchToolbarBack() {
        // Callback from the modify-search toolbar's back tap; it may step back inside the search
        // router rather than close the panel.
        hideSearchBoxContainer();
    }

    private void filterHotelListing(List<AppliedFilterData> data) {
        // Closes the panel, stores the new filters, switches the filter icon to match, and then
        // reloads with them. Null or empty data clears the icon and sends no filters.
        hideFilterController();
        mAppliedFilterDataList = data;
        if(mAppliedFilterDataList!=null && mAppliedFilterDataList.size()>0) {
            ((AbstractHotelListingBinding) getViewDataBinding()).filterBottomView.showFilterClick();
        }
        else {
            ((AbstractHotelListingBinding) getViewDataBinding()).filterBottomView.hideFilterClick();
        }
        refreshListing();
    }

    private void subscribeToGetFilterData(HotelFilterController filterController) {
        // Filter results are throttled to one per second; completion of the subject closes the
        // filter panel.
        disposable.c(
                filterController.getFilterHotelsClickSubject()
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribeOn(j.d.j0.a.b())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(filterData -> {
                            filterHotelListing(filterData);
                        }, throwable -> Logger.logException("", throwable), () -> hideFilterOnComplete())
        );
    }

    private void subscribeToGetSortData(HotelSortController sortController) {
        // Sort results are not throttled, and both an error and completion close the sort panel.
        disposable.c(
                sortController.getSortHotelClickSubject()
                        .subscribeOn(j.d.j0.a.b())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(sortData -> {
                            sortHotelListing(sortData);
                        }, throwable -> onSortError(throwable), () -> hideSortListController())
        );
    }


    private void sortHotelListing(HotelSortingOption data) {

        hideSortListController();
        // A null option closes the panel but keeps the previous sort and does not reload.
        if(data==null) return;
        mSelectedSortItem = data;
        //refresh the listing
        sortApplied = true;
        refreshListing();
    }
}
