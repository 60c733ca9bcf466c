/*
 * Holds paging state for one category's transaction history and builds each AllTransactionRequest
 * from it. Totals and page counts for nuclei and legacy transactions are taken once, from the
 * first response, in processFirstTimeData. After that, fetchNextHistory uses the controller's item
 * count to advance the nuclei or the legacy page counter, or to switch to legacy requests, then
 * sends the request. Each response goes to the view's setContent. A fetch proceeds only after
 * setIsLoadingWithoutBtn(true) and while the last page hasn't been flagged.
 */
package com.ralnotec.sdk.base.mytransaction.grpc;

import com.torbetra.commonservice.proto.messages.AllTransactionRequest;
import com.torbetra.commonservice.proto.messages.AllTransactionResponse;
import com.ralnotec.sdk.grpc.commonservices.transaction_history.ITransactionHistoryService;
import com.ralnotec.sdk.utilities.Logger;

import j.d.n_2;

public class TransactionHistoryCategoryPresenter extends CategoryTransactionHistoryPresenterContract.Presenter
{
    /**
     * This is the page size sent as the request limit and the divisor for the total page counts.
     */
    private static final int ITEM_PER_PAGE = 10;
    private int categoryId;
    private int nucleiTotalTransactions;
    private int nucleiTotalPages;
    private int legacyTotalTransactions;
    private int legacyTotalPages;
    private int nucleiCurrentPage = 0;
    private int legacyCurrentPage = 0;
    private boolean isLegacyData = false;
    private boolean isLastPage = false;
    private boolean isLoading = false;
    private boolean isFirstLoad = true;
    private static final String TAG = TransactionHistoryCategoryPresenter.class.getSimpleName();
    private ITransactionHistoryService transactionHistoryService;
    private boolean isLoadingWithoutBtn = false;

    public TransactionHistoryCategoryPresenter(int categoryId, ITransactionHistoryService transactionHistoryService){
        this.categoryId = categoryId;
        this.transactionHistoryService = transactionHistoryService;
    }

    @Override
    public n_2<AllTransactionResponse> loadFromServer() {
        return transactionHistoryService.getAllTransaction(getTransactionRequest());

    }

    public int getLegacyTotalTransactions()
    {
        return legacyTotalTransactions;
    }

    private int getNucleiCurrentPage() {
        // One request carries a single page number, taken from whichever source isLegacyData
        // currently selects.
        return isLegacyData ? legacyCurrentPage : nucleiCurrentPage;
    }

    @Override
    public boolean getIsLoadingWithoutBtn()
    {
        return  isLoadingWithoutBtn;
    }


    @Override
    public void processFirstTimeData(AllTransactionResponse response)
    {
        if (isFirstLoad) {
            nucleiTotalTransactions = response.getTotalTransaction();
            legacyTotalTransactions = response.getTotalLegacyTransaction();
            // Integer division truncates, so a total of 25 gives 2 pages.
            nucleiTotalPages = nucleiTotalTransactions / ITEM_PER_PAGE;
            legacyTotalPages = legacyTotalTransactions / ITEM_PER_PAGE;
            isFirstLoad = false;
        }
    }

    @Override
    public boolean isNoContent(AllTransactionResponse allTransactionResponse)
    {
        // A response counts as empty when it is null, or when its returned transactions plus its
        // legacy total add up to zero.
        return allTransactionResponse == null
                || allTransactionResponse.getTransactionCount() + allTransactionResponse.getTotalLegacyTransaction() == 0;
    }

    @Override
    public int getNucleiTotalPages()
    {
        return nucleiTotalPages;
    }

    public int getNucleiTotalTransactions()
    {
        return nucleiTotalTransactions;
    }

    @Override
    public boolean isLastPage()
    {
        return isLastPage;
    }

    @Override
    public boolean isLoading()
    {
        return isLoading;
    }

    private AllTransactionRequest getTransactionRequest()
    {
        AllTransactionRequest.Builder builder = AllTransactionRequest.newBuilder();
        builder.setCategoryId(categoryId);
        builder.setPage(getNucleiCurrentPage());
        builder.setLegacyUser(isLegacyData);
        builder.setLimit(ITEM_PER_PAGE);
        return builder.build();
    }

    public void fetchNextHistory(int currentItemCount)
    {
        // The request is skipped unless the view-more button has enabled loading, or once the last
        // page is flagged.
        if(!isLoadingWithoutBtn)
            return;

        if(isLastPage){
            return;
        }
        // The page is advanced before the request is built, so the request asks for the next page.
        updateCurrentPage(currentItemCount);
        // The response is moved to the main thread before getView().setContent receives it.
        // Failures only reset isLoading and log.
        compositeDisposable.c(transactionHistoryService.getAllTransaction(getTransactionRequest())
                                      .compose(com.ralnotec.sdk.NucleiApplication.getInstance().getComponent().getRxSchedular().getIOToMainTransformer())
                                      .subscribe(getView()::setContent, this::transactionHistoryResponseError));
    }

    @Override
    public void setIsLoadingWithoutBtn(boolean b)
    {
        isLoadingWithoutBtn = b;
    }

    public void updateCurrentPage(int currentItemCount)
    {
        // Example: with a nuclei total of 25 and 10 rows shown, the controller passes 9, which is
        // less than 25, so the nuclei page goes from 0 to 1. A count equal to the total switches
        // to legacy, starting at legacyCurrentPage, and a larger count advances the legacy page.
        if(currentItemCount < nucleiTotalTransactions)
        {
            incrementNucleiPage();
        }
        else if(currentItemCount > nucleiTotalTransactions )
        {
            incrementLegacyPage();
        }
        else
        {
            isLegacyData = true;
        }
    }

    private void transactionHistoryResponseError(Throwable throwable)
    {
        isLoading = false;
        Logger.log(TAG, throwable.getMessage());
    }

    public void incrementNucleiPage()
    {
        nucleiCurrentPage++;
    }

    @Override
    public void setIsLastPage(boolean b)
    {
        isLastPage = b;
    }

    public void incrementLegacyPage()
    {
        legacyCurrentPage++;
    }

    @Override
    public boolean isFirstLoad()
    {
        return isFirstLoad;
    }

    @Override
    public void setIsFirstTimeLoad(boolean firstLoad)
    {
        isFirstLoad = firstLoad;
    }

    @Override
    public void setIsLoading(boolean b)
    {
        isLoading = b;
    }

    public void setLegacyData(boolean isLegacyData){
        this.isLegacyData = isLegacyData;
    }
}
