/*
 * Pages through program NGO entries, ten per request with an optional search key, for either one
 * cause category or the recommended set. loadMoreItem advances the page counter and flags loading
 * until a response or error arrives. updateProgramNgoDataList appends a page and decides from its
 * size whether more pages exist. fetchSearchData restarts at page 0 with a cleared list and routes
 * its result to a separate view callback.
 */
package com.ralnotec.donation.presenter;

import com.torverio.donation.v1.messages.ProgramNgoData;
import com.torverio.donation.v1.messages.ProgramNgoDetailsRequest;
import com.torverio.donation.v1.messages.ProgramNgoDetailsResponse;
import com.ralnotec.donation.contract.DonationCauseListingContract;
import com.ralnotec.donation.model.CauseCategoryItem;

import j.d.n_2;

import java.util.ArrayList;
import java.util.List;

public class DonationCauseListingPresenter extends BaseDonationPresenter< DonationCauseListingContract.View, ProgramNgoDetailsResponse> {

    private CauseCategoryItem causeCategoryItem;
    private List<ProgramNgoData> programNgoDataList = new ArrayList<>();
    private boolean isRecommended;
    /**
     * Sent as the offset value in each request. It starts at 0 and advances by one per
     * loadMoreItem.
     */
    private int currentPage = 0;
    private boolean islastPage;
    private boolean isLoading;

    public DonationCauseListingPresenter(CauseCategoryItem causeCategoryItem, boolean isRecommended) {
        this.causeCategoryItem = causeCategoryItem;
        this.isRecommended = isRecommended;
    }

    @Override
    public n_2<ProgramNgoDetailsResponse> loadFromServer() {
        // The initial load asks for the current page with an empty search key.
        return iDonationService.getProgramNgoList(getRequest(currentPage,""));
    }

    private ProgramNgoDetailsRequest getRequest(int page, String query) {
        // Recommended requests carry the recommended flag instead of a cause id. causeCategoryItem
        // is therefore read only when isRecommended is false, and it must then be non-null.
        if (isRecommended) {
            ProgramNgoDetailsRequest.ProgramNgoDetailsRequestBuilder builder = ProgramNgoDetailsRequest.newBuilder();
            builder.setIsRecommended2(isRecommended);
            builder.setOffset2(page);
            builder.setLimit3(10);
            builder.setSearchKey2(query);
            return builder.build();
        } else {
            ProgramNgoDetailsRequest.ProgramNgoDetailsRequestBuilder builder = ProgramNgoDetailsRequest.newBuilder();
            builder.setCauseId2(causeCategoryItem.id);
            builder.setOffset2(page);
            builder.setLimit3(10);
            builder.setSearchKey2(query);
            return builder.build();
        }
    }

    public void clearProgramDataList() {
        programNgoDataList.clear();
    }


    public void loadMoreItem(String searchKey) {
        // The counter is incremented before the request, so the first loadMoreItem after the
        // initial load asks for page 1.
        isLoading = true;
        currentPage += 1;
        compositeDisposable.c(iDonationService.getProgramNgoList(getRequest(currentPage, searchKey)).subscribe(this::programNgoDataResponse, t -> programNgoDataError(t)));
    }

    private void programNgoDataResponse(ProgramNgoDetailsResponse programNgoDetailsResponse) {
        // The footer is removed before isLoading clears, and then the whole response goes to the
        // view.
        ifViewAttached(DonationCauseListingContract.View::removeLoadingFooter);
        isLoading = false;
        ifViewAttached(view -> view.programNgoDetailsResponse(programNgoDetailsResponse));
    }

    private void programNgoDataError(Throwable throwable) {
        isLoading = false;
        logException(throwable);

    }
    public void updateProgramNgoDataList(ProgramNgoDetailsResponse programNgoDetailsResponse){
        // A full page of 10 means more may follow, so a loader footer is added, while 7 or 0 items
        // mark the last page. Items are appended in either case.
        if(programNgoDetailsResponse.getProgramNgoDataList().size()==10){
            islastPage = false;
            ifViewAttached(DonationCauseListingContract.View::addLoaderFooter);
        }else {
            islastPage = true;
        }
        programNgoDataList.addAll(programNgoDetailsResponse.getProgramNgoDataList());

    }

    public boolean isPageLoading(){
        return isLoading;
    }
    public boolean isLastPage(){
        return islastPage;
    }
    public void setCurrentPage(int currentPage){
        this.currentPage = currentPage;
    }

    public void fetchSearchData(String key) {
        clearProgramDataList();
        currentPage = 0;
        // Results go to programNgoDetailsResponseSearch rather than to the paging callback, and
        // isLoading is left untouched.
        compositeDisposable.c(iDonationService.getProgramNgoList(getRequest(0, key)).subscribe(this::searchQueryResponse, t -> searchQueryError(t)));
    }

    private void searchQueryResponse(ProgramNgoDetailsResponse programNgoDetailsResponse) {
        log("Search Size:- " +programNgoDetailsResponse.getProgramNgoDataList().size());
        ifViewAttached(view -> view.programNgoDetailsResponseSearch(programNgoDetailsResponse));
    }

    private void searchQueryError(Throwable throwable) {
        logException(throwable);
    }

}
