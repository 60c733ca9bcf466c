/*
 * Runs global donation searches and forwards each result or error straight to the view held since
 * construction or the last attachView. The callbacks call the view directly rather than through an
 * attachment check. The detach and destroy hooks leave both the view and compositeDisposable as
 * they are, so the view field must be non-null whenever a response arrives.
 */
package com.ralnotec.donation.presenter;

import com.torverio.donation.v1.messages.GlobalSearchRequest;
import com.torverio.donation.v1.messages.GlobalSearchResponse;
import com.ralnotec.donation.DonationApplication;
import com.ralnotec.donation.contract.DonationGlobalSearchContract;
import com.ralnotec.donation.grpc.rpc.IDonationService;

import j.d.c0.a;

/**
 * This Presenter Class is contains the business logic for Donation Global Search Screen
 */
public class DonationGlobalSearchPresenter implements DonationGlobalSearchContract.Presenter {
    private DonationGlobalSearchContract.View view;
    private IDonationService iDonationService;
    private a compositeDisposable;

    public DonationGlobalSearchPresenter(final DonationGlobalSearchContract.View view) {
        this.view = view;
        this.iDonationService = DonationApplication.getInstance().getComponent().getDonationService();
        this.compositeDisposable = new a();
    }

    public void getGlobalSearchData(String currentQuery) {

        // Builds the request from the raw query text and hands the subscription result to
        // compositeDisposable.
        compositeDisposable.c(iDonationService.globalSearch(GlobalSearchRequest.newBuilder().setSearchQuery2(currentQuery).build()).subscribe(this::onGlobalSearchResult, this::onGlobalSearchError));

    }

    private void onGlobalSearchResult(GlobalSearchResponse programNgoDetailsResponse) {
        view.onGlobalSearchResult(programNgoDetailsResponse);
    }

    private void onGlobalSearchError(Throwable throwable) {
        view.onGlobalSearchResultError(throwable);
    }

    @Override
    public void attachView(com.hannesdorfmann.mosby3.mvp.MvpView view) {
        // Replaces the view set by the constructor. The cast throws for any MvpView that is not a
        // DonationGlobalSearchContract.View.
        this.view = (DonationGlobalSearchContract.View) view;
    }

    @Override
    public void detachView(boolean retainInstance) {

    }

    @Override
    public void detachView() {

    }

    @Override
    public void destroy() {

    }
}
