/*
 * Lists up to three recent searches for one category in a LinearListView, loading them as soon as
 * the view is initialized. initViews binds the adapter and click listener, then
 * fetchRecentSearches reads stored searches through CategoryRecentSearchAdapter, trims them, shows
 * the loading view and subscribes. Results go to onRecentSearchesSuccess after the loading view is
 * hidden; errors reach onRecentSearchesFailure, are logged and publish an empty list on
 * searchResultSubject. updateAdapterDataSet is available to subclasses to fill the list and
 * publish the locations. Subscriptions are collected in compositeDisposable, which is created in
 * onControllerViewInitialized and released in onDestroy.
 */
package com.ralnotec.sdk.base.locationpicker.controller;

import android.content.Context;
import android.view.View;

import com.linearlistview.LinearListView;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.base.locationpicker.adapter.LocationSearchesAdapter;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.db.RecentSearch;
import com.ralnotec.sdk.db.daowrapper.CategoryRecentSearchAdapter;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import j.d.c0.a;
import j.d.j_2;
import j.d.k0.b;
import j.d.n_2;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecentSearchesController extends BaseController {

    private static final String TAG = "BaseRecentSearchesController";
    /**
     * Publishes each list given to updateAdapterDataSet, or an empty list when that list is null
     * or empty or the fetch fails; it is created in the constructor, so getSearchResultSubject can
     * be observed before the view exists.
     */
    private b<List<CalendarRequest.Location>> searchResultSubject;
    private b<CalendarRequest.Location> searchItemClickSubject;
    private LocationSearchesAdapter adapter;
    private NuTextView tvRecentSearchesTitle;
    private CategoryRecentSearchAdapter categoryRecentSearchAdapter;
    /**
     * Null until onControllerViewInitialized runs; fetchRecentSearches adds to it, so it must be
     * created before the fetch starts.
     */
    protected a compositeDisposable;

    public BaseRecentSearchesController() {
        searchResultSubject = b.d();
        searchItemClickSubject = b.d();
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_recent_searches_controller;
    }

    @Override
    public void onControllerViewInitialized(View view) {
        // Must precede initViews, because initViews starts the fetch whose subscription is added
        // to compositeDisposable.
        compositeDisposable = new a();
        initViews(view);
    }

    private void initViews(View view) {
        tvRecentSearchesTitle = view.findViewById(R.id.tv_recent_searches);
        LinearListView llvRecentSearches = view.findViewById(R.id.llv_recent_searches);
        adapter = new LocationSearchesAdapter(getContext());
        llvRecentSearches.setAdapter(adapter);
        llvRecentSearches.setOnItemClickListener((parent, view1, position, id) ->
                handleRecentSearchItemClick(parent, view1, position, id));

        // Loading starts as soon as the views are bound, so getCategoryId and getContext must
        // already return usable values here.
        fetchRecentSearches();
    }

    private void handleRecentSearchItemClick(LinearListView parent, View view1,
                                             int position, long id) {
        // position indexes the adapter's current list, so the clicked location is one from the
        // list last passed to updateAdapterDataSet.
        onRecentSearchClick(adapter.getItem(position));
    }

    private void fetchRecentSearches() {
        categoryRecentSearchAdapter = new CategoryRecentSearchAdapter();
        j_2<List<RecentSearch>> recentSearchObservable = categoryRecentSearchAdapter
                .getRecentSearch(getCategoryId())
                .d(recentSearchList -> {
                    // keep at most the first three recent searches
                    if (recentSearchList != null && recentSearchList.size() > 3) {
                        recentSearchList = recentSearchList.subList(0, 3);
                    }
                    // For five stored searches, subList(0, 3) keeps the first three, which are
                    // emitted one by one and collected back into a single list; three or fewer
                    // pass through unchanged.
                    return n_2.fromIterable(recentSearchList).toList().q();
                });
        // Shown before subscribing, so it is visible while the stored searches are read;
        // handleRecentSearches hides it.
        showProgress();

        j.d.c0.b disposable = recentSearchObservable
                .k(j.d.j0.a.b())
                .g(io.reactivex.android.c.a.a())
                .h(list -> handleRecentSearches(list),
                        throwable -> handleRecentSearchesError(throwable));
        // Holding the subscription here lets onDestroy release it through
        // RxUtil.onLifeCycleUnsubscribe.
        compositeDisposable.c(disposable);
    }

    private void handleRecentSearches(List<RecentSearch> list) throws Exception {
        hideProgress();
        // The raw RecentSearch records go to the subclass; nothing is added to the adapter at this
        // step.
        onRecentSearchesSuccess(list);
    }

    protected abstract Context getContext();

    protected abstract int getCategoryId();

    private void handleRecentSearchesError(Throwable e) throws Exception {
        onRecentSearchesFailure(e);
        Logger.logException(TAG, e);
        // An empty list is published so observers of searchResultSubject still receive a value
        // when loading fails.
        searchResultSubject.onNext(new ArrayList<>());
    }

    protected abstract void onRecentSearchesSuccess(List<RecentSearch> recenRecentSearches);

    protected abstract void onRecentSearchesFailure(Throwable throwable);

    protected abstract void onRecentSearchClick(CalendarRequest.Location location);

    private void showProgress() {
        findView(R.id.loadingView).setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        findView(R.id.loadingView).setVisibility(View.GONE);
    }

    /**
     * Lets subclasses forward a clicked location to observers of getSearchItemClickSubject; the
     * list's own click handler calls only onRecentSearchClick.
     */
    protected void triggerRecentSearchesClickCallback(CalendarRequest.Location location) {
        searchItemClickSubject.onNext(location);
    }

    public b<CalendarRequest.Location> getSearchItemClickSubject() {
        return searchItemClickSubject;
    }

    protected void updateAdapterDataSet(List<CalendarRequest.Location> results) {
        // A null or empty list hides the title and leaves the adapter's items as they were, while
        // still publishing an empty list.
        if (!BasicUtils.isNullOrEmpty(results)) {
            tvRecentSearchesTitle.setVisibility(View.VISIBLE);
            adapter.updateList(results);
            searchResultSubject.onNext(results);
        } else {
            tvRecentSearchesTitle.setVisibility(View.GONE);
            searchResultSubject.onNext(new ArrayList<>());
        }
    }

    public b<List<CalendarRequest.Location>> getSearchResultSubject() {
        return searchResultSubject;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxUtil.onLifeCycleUnsubscribe(compositeDisposable);
    }
}
