/*
 * Shows location search results in a RecyclerView, switching between a progress loader, a content
 * body and a no-results view. After onControllerViewInitialized creates compositeDisposable,
 * initViews binds the views, attaches the adapter from getAdapter and routes its item clicks to
 * onSearchResultClick. Callers pass a search source to fetchSearchResults, which shows the loader,
 * cancels a search still running and subscribes; each response goes to onSearchResultSuccess,
 * while errors go to onSearchResultFailure before the loader is hidden. updateUiWithData lets
 * subclasses display the locations or the no-results view, and triggerSearchResultClickCallback
 * forwards a location to observers of getSearchItemClickSubject.
 */
package com.ralnotec.sdk.base.locationpicker.controller;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.base.locationpicker.adapter.SearchResultAdapter;
import com.ralnotec.sdk.base.views.NuProgressLoader;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import j.d.c0.a;
import j.d.k0.b;
import j.d.n_2;

import java.util.List;

public abstract class BaseSearchResultController<T> extends BaseController {

    private static final int RECENT_SEARCH_ICON_ID = 3;
    private static final String TAG = "BaseSearchResultController";
    private NuProgressLoader progressBar;
    private SearchResultAdapter adapter;
    private b<Boolean> controllerAttachedSubject;
    protected a compositeDisposable;
    private b<CalendarRequest.Location> searchItemClickSubject;
    private View mainContent;
    private View noResultsView;

    protected abstract SearchResultAdapter getAdapter();

    protected abstract void onSearchResultSuccess(T response);

    protected abstract void onSearchResultFailure(Throwable throwable);

    protected abstract void onSearchResultClick(CalendarRequest.Location location);

    //region [{ Overridden Methods

    public BaseSearchResultController() {
        searchItemClickSubject = b.d();
        controllerAttachedSubject = b.d();
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_fragment_search_results_location;
    }

    @Override
    public void onControllerViewInitialized(View view) {
        compositeDisposable = new a();
        initViews(view);
    }

    //endregion]

    private j.d.c0.b fetchSearchDisposable;

    //region [{ Viewing Actions

    private void initViews(View view) {
        RecyclerView rvSearchResult = view.findViewById(R.id.rv_search_results);
        progressBar = view.findViewById(R.id.pBar);
        mainContent = view.findViewById(R.id.rl_body);
        noResultsView = view.findViewById(R.id.location_no_results);
        // getAdapter is called once per view initialization; the same instance serves both the
        // RecyclerView and the click subscription set up below.
        adapter = getAdapter();
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so item
        // changes do not force a full relayout.
        rvSearchResult.setHasFixedSize(true);
        rvSearchResult.setAdapter(adapter);
        rvSearchResult.setLayoutManager(new LinearLayoutManager(getActivity()));
        subscribeToSearchResultItemClick();
    }

    private void subscribeToSearchResultItemClick() {
        // Click errors are only logged under TAG; the subscription is stored in
        // compositeDisposable and released in onDestroy.
        io.reactivex.disposables.Disposable disposable = adapter.getItemClickSubject()
                .subscribe(this::onSearchResultClick,
                        throwable -> Logger.logException(TAG, throwable));
        compositeDisposable.c(disposable);
    }

    //endregion]

    //region [{ Updating Actions

    public void fetchSearchResults(n_2<T> searchResultObservable) {
        // Each fetch starts by showing only the loader and hiding both the body and the no-results
        // view, so earlier results are not visible while the new search runs.
        hideRecyclerView();

        // cancel a search that is still running before starting a new one
        if (fetchSearchDisposable != null && !fetchSearchDisposable.isDisposed()) {
            fetchSearchDisposable.dispose();
        }

        // Assigned before being added below, so the next call's cancel check sees this
        // subscription.
        fetchSearchDisposable = searchResultObservable.subscribeOn(
                j.d.j0.a.b())
                .observeOn(io.reactivex.android.c.a.a())
                .subscribe(this::onSearchResultSuccess,
                        throwable -> handleSearchResultError(throwable));

        // Creates compositeDisposable when fetchSearchResults runs before
        // onControllerViewInitialized has created it.
        if (compositeDisposable == null) {
            compositeDisposable = new a();
        }
        compositeDisposable.c(fetchSearchDisposable);
    }

    private void handleSearchResultError(Throwable throwable) throws Exception {
        // The subclass callback runs first, then the loader is hidden; the body and no-results
        // view stay hidden as hideRecyclerView left them.
        onSearchResultFailure(throwable);
        viewOnError(throwable);
    }

    protected void updateUiWithData(List<CalendarRequest.Location> results) {
        // Non-empty results reveal the body and go to the adapter's addData; a null or empty list
        // shows the no-results view instead.
        if (!BasicUtils.isNullOrEmpty(results)) {
            showRecyclerView();
            adapter.addData(results);
        } else {
            showNoResultsFound();
        }
    }

    protected void triggerSearchResultClickCallback(CalendarRequest.Location location) {
        searchItemClickSubject.onNext(location);
    }

    //endregion]

    //region [{ Visibility Actions

    private void hideRecyclerView() {
        // Each of the three state helpers sets all three views, so exactly one of loader, body and
        // no-results view is visible; viewOnError changes only the loader.
        progressBar.setVisibility(View.VISIBLE);
        mainContent.setVisibility(View.GONE);
        noResultsView.setVisibility(View.GONE);
    }

    private void showNoResultsFound() {
        progressBar.setVisibility(View.GONE);
        mainContent.setVisibility(View.GONE);
        noResultsView.setVisibility(View.VISIBLE);
    }

    private void showRecyclerView() {
        progressBar.setVisibility(View.GONE);
        mainContent.setVisibility(View.VISIBLE);
        noResultsView.setVisibility(View.GONE);
    }

    private void viewOnError(Throwable throwable) {
        Logger.logException(throwable);
        progressBar.setVisibility(View.GONE);
    }
    //endregion]

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxUtil.onLifeCycleUnsubscribe(compositeDisposable);
    }

    public b<CalendarRequest.Location> getSearchItemClickSubject() {
        return searchItemClickSubject;
    }

    public b<Boolean> getControllerAttachedSubject() {
        return controllerAttachedSubject;
    }
}
