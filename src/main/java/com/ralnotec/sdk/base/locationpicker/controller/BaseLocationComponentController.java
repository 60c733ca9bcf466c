/*
 * Runs a location picker screen with an auto-detect row, recent searches and suggested cities, and
 * swaps them for a result list once the trimmed query is long enough. onControllerViewInitialized
 * wires it in a fixed order: views and three child routers, the GPS row, the suggested-cities,
 * recent-searches and search wiring. Child controllers report clicks and data through Rx streams,
 * which this class forwards to abstract hooks with a source string. All subscriptions, including
 * the GPS provider's, share one CompositeDisposable that onDestroy releases.
 */
package com.ralnotec.sdk.base.locationpicker.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.ralnotec.gpsprovider.GPSProvider;
import com.ralnotec.gpsprovider.LocationQueryCallback;
import com.ralnotec.gpsprovider.config.LocationParams;
import com.ralnotec.permissionhelper.PermissionUtils;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.base.locationpicker.listener.ILocationPickerListener;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.db.daowrapper.CategoryRecentSearchAdapter;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuEditText;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Abstract controller class which fetches users current location, customisable search, recent search and suggested cities
 * based on feature/category
 *
 * @param <SR> type of the search results
 * @param <SC> type of the suggested cities
 */

public abstract class BaseLocationComponentController<SR, SC> extends BaseController implements LocationQueryCallback {
    private static final String TAG = "BaseLocationComponentController";
    /**
     * Fallback minimum query length, used when getCategoryMinSearchCharLimit returns zero or less.
     */
    private static final int DEFAULT_MIN_SEARCH_CHARACTERS_THRESHOLD = 2;
    /**
     * Transaction tags for the three child controllers; handleSearchControllerAttached uses the
     * search tag to find the current search controller in its router.
     */
    public static final String RECENT_SEARCHES_CONTROLLER = "recent_controller",
            SUGGESTED_CITIES_CONTROLLER = "suggested_controller",
            SEARCH_RESULT_CONTROLLER = "search_controller";
    /**
     * Created in onControllerViewInitialized and shared by every subscription in this class and by
     * the GPS provider, so anything that adds to it must run after that point.
     */
    protected CompositeDisposable compositeDisposable;
    protected BaseSearchResultController<SR> searchResultController;
    private BaseSuggestedCitiesController<SC> suggestedCitiesController;
    protected GPSProvider gpsProvider;

    protected RelativeLayout rlAutoLocationLayout;
    private ViewGroup resultLayout;
    private ViewGroup recentSearchesLayout;
    private ViewGroup suggestedCitiesLayout;
    private Router searchResultRouter;
    private Router recentSearchRouter;
    private Router suggestedCitiesRouter;
    protected ImageView backButton, ivLocationLeft, ivLocationRight;
    private View errorView;
    private NuTextView errorTextView;
    protected NuEditText etLocationQuery;
    protected NuTextView tvLocationTitle, tvLocationText;

    protected ILocationPickerListener locationPickerListener;
    /**
     * Text changes less than one second apart collapse into a single search that uses only the
     * latest text.
     */
    private int TIME_OUT = 1; //search debounce in seconds

    public BaseLocationComponentController(Bundle args) {
        super(args);
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_location_component;
    }

    private PublishSubject<CalendarRequest.Location> mLocationPublishSubject = PublishSubject.create();

    public PublishSubject<CalendarRequest.Location> getLocationPublishSubject() {
        return mLocationPublishSubject;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The listener is only set when the hosting activity implements the interface, otherwise
        // it stays null; onDestroyView clears it again.
        if (getActivity() instanceof ILocationPickerListener) {
            locationPickerListener = (ILocationPickerListener) getActivity();
        }
        return super.onCreateView(inflater, container);
    }

    @Override
    public void onControllerViewInitialized(View rootView) {
        // The disposable container must exist first because initViews and every later step add
        // subscriptions to it, and initViews must come before the rest because they use its views
        // and routers.
        compositeDisposable = new CompositeDisposable();
        initViews(rootView);
        setSearchBarHintText();
        initGpsLocationLayout();
        // Suggested cities are attached before recent searches because recent-search responses are
        // forwarded to suggestedCitiesController, and any that arrive while it is still null are
        // dropped.
        addSuggestedCitiesController();
        addRecentSearchesController();
        addSearchResultController();
        // Starts in the browsing state: the result container is hidden and the auto-location,
        // recent and suggested sections are shown.
        hideSearchResults();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
    }

    private void addSearchResultController() {
        // debounce emits on a computation thread by default, so observeOn moves the query handling
        // back to the main thread before it changes views; errors are only logged.
        Disposable disposable = RxTextView.textChanges(etLocationQuery).debounce(TIME_OUT, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> OnSearchQueryChange(charSequence), Logger::logException);
        compositeDisposable.add(disposable);
    }

    private void OnSearchQueryChange(CharSequence charSequence) {
        hideErrorMsg();
        // Trimming means spaces alone never reach the length check, for example "  a " becomes "a"
        // of length 1.
        handleSearchResultFlow(charSequence.toString().trim());
    }

    @Override
    public void retryingLocation() {

    }

    @Override
    public void locationEnablingDeniedByUser() {
        Logger.log(TAG, "locationEnablingDeniedByUser");
        hideProgressDialog();
    }

    @Override
    public void timeoutOccurred(int locationParamKey) {
        Logger.log(TAG, "Timeout: auto detect location");
        hideProgressBar();
        showToast(R.string.nu_auto_detect_location_timeout);
    }

    @Override
    public void locationError(Throwable throwable) {
        Logger.log(TAG, "locationError");
        onGpsLocationFailure(throwable);
    }

    @Override
    public void onDestroy() {
        Logger.log("BaseLocationController", " onDestroy");
        // Releases compositeDisposable, which also holds the subscriptions the GPS provider was
        // given.
        RxUtil.onLifeCycleUnsubscribe(compositeDisposable);
    }

    @Override
    public void onDestroyView(View view) {
        super.onDestroyView(view);
        locationPickerListener = null;
        Logger.log(TAG, "onDestroyView");
    }

//----------------------------------------- Provider Callbacks ----------------------------

    @Override
    public void onLocationPermissionDenied() {
        Logger.log(TAG, "onLocationPermissionDenied");
        hideProgressDialog();
        // A denial and a block are handled alike: the fetching dialog is hidden and the same
        // location-permission prompt is shown.
        PermissionUtils
                .askBlockedPermission(getActivity(), R.string.nu_app_permission, R.string.nu_ask_for_location_permission);
    }


    @Override
    public void onLocationPermissionBlocked() {
        Logger.log(TAG, "onLocationPermissionBlocked");
        hideProgressDialog();
        PermissionUtils
                .askBlockedPermission(getActivity(), R.string.nu_app_permission, R.string.nu_ask_for_location_permission);
    }

//----------------------------------------- Provider Callbacks ----------------------------

    private GPSProvider createGpsProvider() {
        // Builds the provider with this class as its LocationQueryCallback, no retries and a
        // ten-second timeout, and shares compositeDisposable with it.
        return new GPSProvider.Builder(getActivity(), this, compositeDisposable).setRetryCount(0).setTimeoutInSeconds(10).build();
    }

    private void handleAutoLocationClick(Object o) throws Exception {
        fetchLocation();
    }

    protected abstract void onGpsLocationSuccess(Location location);

    protected abstract void onGpsLocationFailure(Throwable e);

    private Observable<Location> getLocationObservable(Location location) {
        return Observable.just(location);
    }

    protected abstract void onSuggestedCityItemClick(CalendarRequest.Location item, String source);

    protected abstract void onSuggestedCityItemClickError(Throwable error, String source);

    //  ------------- ----------------- Recent Search Callbacks -----------------------
    protected abstract void onRecentSearchItemClick(CalendarRequest.Location item, String source);

    protected abstract void onRecentSearchItemClickError(Throwable error, String source);

    //  ------------- ----------------- Search Result Callbacks -----------------------
    protected abstract void onSearchResultItemClick(CalendarRequest.Location item, String source);

    protected abstract void onSearchResultItemClickError(Throwable error, String source);

    protected abstract void setGpsLayoutElements();

    protected abstract BaseSuggestedCitiesController<SC> getSuggestedCitiesControllerInstance();

    protected abstract BaseRecentSearchesController getRecentSearchesControllerInstance();

    protected abstract BaseSearchResultController<SR> getSearchResultControllerInstance();

    protected abstract void handleLocationPickerBack();

    /**
     * Method to return search hint text
     */
    protected abstract String getSearchBarHintText();

    protected abstract int getCategoryId();

    /**
     * Supplies the argument for fetchSearchResults for a query; it is called when a search
     * controller is created and again when that controller reports it is attached.
     */
    protected abstract j.d.n_2<SR> getSearchResultsObservable(String searchQuery);


    /**
     * Method to return minimum character limit to enable search
     */
    protected abstract int getCategoryMinSearchCharLimit();

    /**
     * Method to update the latest searched city in recent searches
     */
    public void updateCityInDB(byte[] item, String source) {
        // Stores the chosen item under the category id this subclass returns, along with the
        // source string, and passes compositeDisposable with the call.
        new CategoryRecentSearchAdapter().addRecentSearch(getCategoryId(), item, source, compositeDisposable);
    }

    //----------------------------------------- Click events  ----------------------------

    private void handleSuggestedCityError(Throwable throwable) throws Exception {
        // Each list passes its own source string ("suggested", "recent_search" or
        // "search_results") so the subclass hooks can tell which list raised the event.
        onSuggestedCityItemClickError(throwable, "suggested");
    }

    private void handleSuggestedCityClick(CalendarRequest.Location item) throws Exception {
        hideKeyBoard();
        onSuggestedCityItemClick(item, "suggested");
    }

    private void handleBackFunc() {
        // Back clicks close the keyboard and then defer to the subclass; errors from the click
        // stream are only logged.
        compositeDisposable.add(RxViewUtil.click(backButton).subscribe(o -> handleBackPressed(o), throwable -> Logger.log(TAG, throwable.getMessage())));
    }

    private void handleBackPressed(Object o) throws Exception {
        hideSoftKeyboard(getActivity());
        handleLocationPickerBack();
    }

    private void fetchLocation() {
        fetchLocationFromGPS();
    }

    private void fetchLocationFromGPS() {
        // The dialog shown here is hidden again in onLocationObservableReceived and in the
        // permission and location-enabling callbacks.
        showProgressDialog(getString(R.string.nu_fetching_location_label));
        Logger.log(TAG, "fetch location api called");
        gpsProvider.requestUserLocation(LocationParams.BEST_EFFORT);
    }

    /**
     * A fresh search controller is made for every query that passes the length check. The attach
     * subscription is made before the controller becomes the router root, so a signal sent while
     * it attaches is not missed. Results are then requested once directly and once more from
     * handleSearchControllerAttached.
     */
    protected void addOrRefreshControllerWithSearchText(String queryText) {
        showSearchResults();
        searchResultController = getSearchResultControllerInstance();
        subscribeToSearchControllerRendered(queryText);
        attachAndSetController(getActivity(), resultLayout, new Bundle(), SEARCH_RESULT_CONTROLLER, searchResultRouter, searchResultController);
        subscribeToSearchResultClick(searchResultController);
        searchResultController.fetchSearchResults(getSearchResultsObservable(queryText));
    }

    protected void attachAndSetController(Activity activity, ViewGroup conductorContainer, Bundle bundle, String tag, Router localRouter, Controller conductorController) {
        RouterTransaction transaction = RouterTransaction.with(conductorController);
        transaction.tag(tag);
        // setRoot replaces whatever the router held, so each router shows only the latest
        // controller; the tag lets it be found again with getControllerWithTag. The activity,
        // container and bundle arguments are not read here.
        localRouter.setRoot(transaction);
    }

    //----------------------------------------- Utility  ----------------------------
    private void initGpsLocationLayout() {
        gpsProvider = createGpsProvider();
        compositeDisposable.add(RxViewUtil.click(rlAutoLocationLayout).subscribe(o -> handleAutoLocationClick(o), throwable -> Logger.log(TAG, throwable.getMessage())));
        setGpsLayoutElements();
    }

    private void initViews(View rootView) {
        backButton = rootView.findViewById(R.id.back_button);
        etLocationQuery = rootView.findViewById(R.id.search_bar);

        rlAutoLocationLayout = rootView.findViewById(R.id.auto_location);
        resultLayout = rootView.findViewById(R.id.conductor_result_container);
        recentSearchesLayout = rootView.findViewById(R.id.conductor_recent_searches);
        suggestedCitiesLayout = rootView.findViewById(R.id.conductor_suggested_cities);

        ivLocationLeft = rootView.findViewById(R.id.iv_location_left);
        ivLocationRight = rootView.findViewById(R.id.iv_location_right);

        AndroidUtilities.changeDrawableColor(ivLocationRight.getDrawable(),
                AndroidUtilities.getColor(R.attr.colorPrimary, ivLocationRight.getContext()));
        tvLocationTitle = rootView.findViewById(R.id.tv_location_title);
        tvLocationText = rootView.findViewById(R.id.tv_location_text);


        errorView = rootView.findViewById(R.id.nu_error_layout);
        errorTextView = rootView.findViewById(R.id.tz_error_tv);

        // Each section container gets its own router, so the three child controllers are swapped
        // independently.
        searchResultRouter = Conductor.attachRouter(getActivity(), resultLayout, new Bundle());
        recentSearchRouter = Conductor.attachRouter(getActivity(), recentSearchesLayout, new Bundle());
        suggestedCitiesRouter = Conductor.attachRouter(getActivity(), suggestedCitiesLayout, new Bundle());

        etLocationQuery.requestFocus();

        showSoftKeyboard(etLocationQuery);
        // Focus and keyboard are requested a second time from a task posted to the main thread,
        // which runs after the current view setup has finished.
        Disposable subscribe = Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread()) // Ui thread
                .subscribe(integer -> requestSearchFocus(integer));
        compositeDisposable.add(subscribe);
        hideErrorMsg();
        handleBackFunc();
    }

    private void requestSearchFocus(Integer o) throws Exception {
        etLocationQuery.requestFocus();
        showSoftKeyboard(etLocationQuery);
    }

    private void handleRecentSearchClick(CalendarRequest.Location item) throws Exception {
        hideKeyBoard();
        onRecentSearchItemClick(item, "recent_search");
    }

    private void handleRecentSearchError(Throwable throwable) throws Exception {
        onRecentSearchItemClickError(throwable, "recent_search");
    }

    private void handleRecentSearchesResponse(List list) throws Exception {
        // Recent-search lists are handed to the suggested-cities controller, and are skipped while
        // that controller is not set.
        if(suggestedCitiesController != null){
            suggestedCitiesController.populateRecentSearchesResponse(list);
        }
    }

    private void setSearchBarHintText() {
        etLocationQuery.setHint(getSearchBarHintText());
    }

    private void showSoftKeyboard(NuEditText usernameField) {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // at first parameter -> edittext that is in focus
            imm.showSoftInput(usernameField, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            Logger.log(TAG, e.getMessage());
        }
    }

    private void subscribeToRecentSearchesItemClick(BaseRecentSearchesController controller) {
        Disposable disposable = controller.getSearchItemClickSubject()
                .subscribe(item -> handleRecentSearchClick(item),
                        throwable -> handleRecentSearchError(throwable));
        compositeDisposable.add(disposable);
    }

    private void subscribeToRecentSearchesResponse(BaseRecentSearchesController controller) {
        Disposable disposable = controller.getSearchResultSubject()
                .subscribe(list -> handleRecentSearchesResponse(list),
                        throwable -> Logger.logException(TAG, throwable));
        compositeDisposable.add(disposable);
    }

    private void subscribeToSearchControllerRendered(CharSequence charSequence) {
        // Only subscribes when a controller exists; each query adds a new subscription to
        // compositeDisposable.
        if (searchResultController != null) {
            Disposable disposable = searchResultController.getControllerAttachedSubject()
                    .subscribe(booleanValue -> handleSearchControllerAttached(charSequence, booleanValue),
                            throwable -> Logger.logException(TAG, throwable));
            compositeDisposable.add(disposable);
        }
    }

    private void subscribeToSearchResultClick(BaseSearchResultController<SR> controller) {
        Disposable disposable = controller.getSearchItemClickSubject().subscribe(item -> handleSearchResultClick(item), throwable -> handleSearchResultError(throwable));
        compositeDisposable.add(disposable);
    }

    private void subscribeToSuggestedCityItemClick() {
        if (suggestedCitiesController != null) {
            Disposable disposable = suggestedCitiesController.getSuggestedItemClickSubject().
                    subscribe(item -> handleSuggestedCityClick(item), throwable -> handleSuggestedCityError(throwable));
            compositeDisposable.add(disposable);
        }
    }

    private void handleSearchControllerAttached(CharSequence charSequence, Boolean booleanValue) throws Exception {
        // Finds the controller by tag instead of using the field, so results go to whichever
        // search controller is the current root of searchResultRouter; the boolean value is not
        // read.
        Controller controllerWithTag = searchResultRouter.getControllerWithTag(BaseLocationComponentController.SEARCH_RESULT_CONTROLLER);
        if (controllerWithTag instanceof BaseSearchResultController) {
            ((BaseSearchResultController) controllerWithTag).fetchSearchResults(getSearchResultsObservable(charSequence.toString()));
        }
    }

    private void handleSearchResultClick(CalendarRequest.Location item) throws Exception {
        hideSoftKeyboard(getActivity());
        onSearchResultItemClick(item, "search_results");
    }

    private void handleSearchResultError(Throwable throwable) throws Exception {
        onSearchResultItemClickError(throwable, "search_results");
    }


    protected void addRecentSearchesController() {
        BaseRecentSearchesController recentSearchesController = getRecentSearchesControllerInstance();
        attachAndSetController(getActivity(), recentSearchesLayout, new Bundle(), RECENT_SEARCHES_CONTROLLER, recentSearchRouter, recentSearchesController);
        subscribeToRecentSearchesResponse(recentSearchesController);
        subscribeToRecentSearchesItemClick(recentSearchesController);
    }

    protected void addSuggestedCitiesController() {
        suggestedCitiesController = getSuggestedCitiesControllerInstance();
        attachAndSetController(getActivity(), suggestedCitiesLayout, new Bundle(), SUGGESTED_CITIES_CONTROLLER, suggestedCitiesRouter, suggestedCitiesController);
        subscribeToSuggestedCityItemClick();
    }

    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etLocationQuery.getWindowToken(), 0);
    }

    protected void hideSearchResults() {
        resultLayout.setVisibility(View.GONE);
        ViewUtils.setVisible(rlAutoLocationLayout, recentSearchesLayout, suggestedCitiesLayout);
    }

    protected void showSearchResults() {
        resultLayout.setVisibility(View.VISIBLE);
        ViewUtils.setGone(rlAutoLocationLayout, recentSearchesLayout, suggestedCitiesLayout);
    }

    protected void showErrorMsg(int msgId) {
        ViewUtils.setVisible(errorView, errorTextView);
        errorTextView.setText(getString(msgId));
    }

    protected void hideErrorMsg() {
        ViewUtils.setGone(errorView, errorTextView);
    }

    private void handleSearchResultFlow(String query) {
        int categoryMinSearchCharLimit = getCategoryMinSearchCharLimit();
        // A limit of zero or less falls back to 2. With that limit "ab" (length 2) opens results
        // and "a" hides them; with a limit of 3, "ab" hides them.
        categoryMinSearchCharLimit = categoryMinSearchCharLimit <= 0 ? DEFAULT_MIN_SEARCH_CHARACTERS_THRESHOLD : categoryMinSearchCharLimit;
        if (query.length() >= categoryMinSearchCharLimit) {
            addOrRefreshControllerWithSearchText(query);
        } else {
            // Short queries, including an emptied box, return the screen to the browsing sections.
            hideSearchResults();
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // getCurrentFocus returns null when no view has focus, and the resulting
            // NullPointerException is caught and logged instead of propagating.
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (NullPointerException e) {
            Logger.log(TAG, e.toString());
        }
    }

    @Override
    public void onLocationReceived(Location location) {
        Logger.log(TAG, "onLocationReceived");
        // The location is wrapped in a one-item Observable, so it reaches
        // onLocationObservableReceived and any error reaches onGpsLocationFailure.
        compositeDisposable.add(getLocationObservable(location).subscribe(this::onLocationObservableReceived, this::onGpsLocationFailure));
    }

    protected void onLocationObservableReceived(Location location) {
        Logger.log(TAG, "fetch location api response");
        // A null location is treated as a failure with an "Invalid user location" throwable.
        if (null != location) {
            Logger.log(TAG, "onGpsLocationSuccess");
            onGpsLocationSuccess(location);
        } else {
            Logger.log(TAG, "onGpsLocationFailure");
            onGpsLocationFailure(new Throwable("Invalid user location"));
        }
        // The progress dialog is hidden after either branch.
        hideProgressDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log(TAG, "onActivityResult in BaseLocationComponentController " + gpsProvider);
        // Every activity result is forwarded to the GPS provider; gpsProvider is only set once
        // onControllerViewInitialized has run.
        gpsProvider.onActivityResults(requestCode, resultCode, data);
    }
}
