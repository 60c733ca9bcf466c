/*
 * Supplies the category list for the transaction-history tabs. loadFromServer calls
 * ITransactionHistoryService.getCategories with an empty request. isNoContent treats a response as
 * empty when BasicUtils.isNullOrEmpty reports its category list.
 */
package com.ralnotec.sdk.base.mytransaction.grpc;

import com.torbetra.commonservice.proto.messages.CategoryListResponse;
import com.google.protobuf.Empty;
import com.ralnotec.sdk.grpc.commonservices.transaction_history.ITransactionHistoryService;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import j.d.n_2;

public class TransactionHistoryPresenter extends TransactionHistoryPresenterContract.Presenter {
  private ITransactionHistoryService transactionHistoryService;

  public TransactionHistoryPresenter(ITransactionHistoryService transactionHistoryService) {
    this.transactionHistoryService = transactionHistoryService;
  }

  @Override
  public n_2<CategoryListResponse> loadFromServer() {
    return transactionHistoryService.getCategories(Empty.newBuilder().build());
  }

  @Override
  public boolean isNoContent(CategoryListResponse data) {
    return BasicUtils.isNullOrEmpty(data.getCategoryDataList());
  }
}
