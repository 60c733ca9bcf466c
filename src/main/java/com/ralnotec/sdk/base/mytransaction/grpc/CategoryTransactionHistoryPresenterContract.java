/*
 * Pairs the view and the presenter for a paged list of one category's transactions. The view shows
 * an AllTransactionResponse, appends transactions, and shows or drops a loading footer. The
 * presenter keeps the paging flags for loading, last page and first load.
 */
package com.ralnotec.sdk.base.mytransaction.grpc;

import com.torbetra.commonservice.proto.messages.AllTransactionResponse;
import com.torbetra.commonservice.proto.messages.Transaction;
import com.ralnotec.archbase.base.MvpLceIdView;
import com.ralnotec.archbase.base.MvpLcePresenter;

import java.util.List;

public interface CategoryTransactionHistoryPresenterContract {

  interface View extends MvpLceIdView<AllTransactionResponse> {

    void addAll(List<Transaction> transactionList);

    void addLoadingFooter();

    void removeLoadingFooter();

    int getTransactionCount();
  }

  abstract class Presenter extends MvpLcePresenter<View, AllTransactionResponse> {
    /** Loads the transactions again after a failure. */
    public void retry() {
      // loadData is inherited from MvpLcePresenter; retry resets none of the paging flags before
      // calling it.
      loadData();
    }


    public abstract void processFirstTimeData(AllTransactionResponse data);

    public abstract void setIsLoading(boolean isLoading);

    public abstract void setIsLoadingWithoutBtn(boolean isLoadingWithoutBtn);

    public abstract boolean isLoading();

    public abstract boolean getIsLoadingWithoutBtn();

    public abstract void setIsLastPage(boolean isLastPage);

    public abstract boolean isLastPage();

    public abstract int getNucleiTotalPages();

    public abstract void setIsFirstTimeLoad(boolean isFirstTimeLoad);

    public abstract boolean isFirstLoad();
  }
}
