/*
 * Shows a titled list of suggested cities, fetched only after a recent-searches list arrives and
 * the network is available. onControllerViewInitialized creates compositeDisposable, calls
 * intializeDagger and then binds the header text, adapter and click listener.
 * populateRecentSearchesResponse appends the given locations to recentSearchesList and, when
 * online, subscribes to getSuggestedCitiesObservable; responses go to onSuggestedCitiesSuccess,
 * and errors are logged and passed to onSuggestedCitiesFailure. updateUiWithData lets subclasses
 * show results, and triggerRecentSearchesClickCallback forwards a location to observers of
 * getSuggestedItemClickSubject.
 */
package com.ralnotec.sdk.base.locationpicker.controller;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.linearlistview.LinearListView;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.base.locationpicker.adapter.LocationSearchesAdapter;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;

import j.d.c0.a;
import j.d.k0.b;
import j.d.n_2;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public abstract class BaseSuggestedCitiesController<T> extends BaseController {
    private static final String TAG = "BaseSuggestedCitiesController";
    /**
     * Bundle key under which onSaveInstanceState stores recentSearchesList.
     */
    private static final String RECENT_SEARCHES_DATA = "recent_searches_data";
    private b<CalendarRequest.Location> suggestedItemClickSubject;
    protected a compositeDisposable;
    protected LocationSearchesAdapter adapter;
    private LinearLayout llMainContent;
    /**
     * Starts empty and only grows: each populateRecentSearchesResponse call appends, so passing
     * the same list twice stores its entries twice.
     */
    protected List<CalendarRequest.Location> recentSearchesList = new ArrayList<>();

    protected abstract n_2<T> getSuggestedCitiesObservable();

    protected abstract void onSuggestedCitiesSuccess(T t);

    protected abstract void onSuggestedCitiesFailure(Throwable t);

    protected abstract void onSuggestedItemClick(CalendarRequest.Location location);

    protected abstract Context getContext();

    protected abstract String getHeaderText();

    protected abstract void intializeDagger();

    public BaseSuggestedCitiesController() {
        suggestedItemClickSubject = b.d();
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_suggested_cities_controller;
    }

    @Override
    public void onAttach(View view) {
        super.onAttach(view);
    }

    @Override
    public void onControllerViewInitialized(View view) {
        compositeDisposable = new a();
        // Runs before initViews, so anything it sets up is already in place when getHeaderText and
        // getContext are first called.
        intializeDagger();
        initViews(view);
    }

    private void initViews(View view) {
        llMainContent = view.findViewById(R.id.main_content);
        LinearListView llvSuggestedCities = view.findViewById(R.id.llv_suggested_cities);
        NuTextView tvSuggestedTitle = view.findViewById(R.id.tv_suggested_title);
        tvSuggestedTitle.setText(getHeaderText());
        adapter = new LocationSearchesAdapter(getContext());
        llvSuggestedCities.setAdapter(adapter);
        tvSuggestedTitle.setText(getHeaderText());
        llvSuggestedCities.setOnItemClickListener((parent, view1, position, id) ->
                handleSuggestedItemClick(parent, view1, position, id));
    }

    private void handleSuggestedItemClick(LinearListView parent, View view1, int position, long
            id) {
        // position maps into the adapter's current list, as last set by updateUiWithData.
        onSuggestedItemClick(adapter.getItem(position));
    }

    @Override
    public void onDestroy() {
        // Subscriptions are released before the superclass teardown runs.
        RxUtil.onLifeCycleUnsubscribe(compositeDisposable);
        super.onDestroy();
    }

    public void populateRecentSearchesResponse(List<CalendarRequest.Location> recentSearchesResponse) {
        // A null or empty list adds nothing but does not stop the suggested-cities fetch below.
        if (!BasicUtils.isNullOrEmpty(recentSearchesResponse)) {
            recentSearchesList.addAll(recentSearchesResponse);
        }

        // Offline, no request is made: the progress dialog is hidden and the whole content
        // container, title included, is hidden.
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            llMainContent.setVisibility(View.VISIBLE);
            // Each online call starts another subscription; earlier ones are not cancelled here
            // and are released only in onDestroy.
            fetchSuggestedCities();
        } else {
            hideProgressDialog();
            llMainContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a non-empty list is saved; Parcels.wrap turns it into a Parcelable that the Bundle
        // can hold.
        if (!BasicUtils.isNullOrEmpty(recentSearchesList)) {
            outState.putParcelable(RECENT_SEARCHES_DATA,
                    Parcels.wrap(recentSearchesList));
        }
    }

    private void fetchSuggestedCities() {
        n_2<T> observable = getSuggestedCitiesObservable();

        j.d.c0.b disposable = observable.subscribeOn(j.d.j0.a.b())
                .observeOn(io.reactivex.android.c.a.a())
                .subscribe(response -> onSuggestedCitiesSuccess(response),
                        throwable -> handleSuggestedCitiesError(throwable));

        compositeDisposable.c(disposable);
    }

    protected void triggerRecentSearchesClickCallback(CalendarRequest.Location location) {
        suggestedItemClickSubject.onNext(location);
    }

    private void handleSuggestedCitiesError(Throwable throwable) throws Exception {
        // Logged under TAG before the subclass callback runs.
        Logger.logException(TAG, throwable);
        onSuggestedCitiesFailure(throwable);
    }

    public b<CalendarRequest.Location> getSuggestedItemClickSubject() {
        return suggestedItemClickSubject;
    }

    protected void updateUiWithData(List<CalendarRequest.Location> results) {
        // The progress dialog is hidden whether or not results arrived; a null or empty list hides
        // the content container, title included.
        hideProgressDialog();
        if (!BasicUtils.isNullOrEmpty(results)) {
            llMainContent.setVisibility(View.VISIBLE);
            adapter.updateList(results);
        } else {
            llMainContent.setVisibility(View.GONE);
        }
    }
}
