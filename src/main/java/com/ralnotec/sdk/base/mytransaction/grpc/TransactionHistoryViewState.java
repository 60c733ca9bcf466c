/*
 * Holds the last CategoryListResponse for the tabs screen and carries it across saved instance
 * state, wrapped with Parceler under "key_data". apply passes the held response, which may be
 * null, to the view's setContent.
 */
package com.ralnotec.sdk.base.mytransaction.grpc;

import android.os.Bundle;

import com.torbetra.commonservice.proto.messages.CategoryListResponse;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import org.parceler.Parcels;

public class TransactionHistoryViewState implements RestorableViewState<TransactionHistoryPresenterContract.View> {

  private CategoryListResponse modules;

  public CategoryListResponse getTransactionModuleResponse() {
    return modules;
  }

  private static final String KEY_DATA = "key_data";

  @Override
  public RestorableViewState<TransactionHistoryPresenterContract.View> restoreInstanceState(Bundle in) {

    // Reads the same key that saveInstanceState writes; the restored response is what apply later
    // hands to the view.
    setTransactionModuleResponse(Parcels.<CategoryListResponse>unwrap(in.getParcelable(KEY_DATA)));
    return null;
  }

  @Override
  public void saveInstanceState(Bundle out) {

    out.putParcelable(KEY_DATA, Parcels.wrap(getTransactionModuleResponse()));
  }

  public void setTransactionModuleResponse(CategoryListResponse modules) {
    this.modules = modules;
  }

  @Override public void apply(TransactionHistoryPresenterContract.View view, boolean retained) {
    view.setContent(modules);
  }
}
