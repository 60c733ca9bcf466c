/*
 * Keeps the latest AllTransactionResponse for a view and carries it across saved instance state as
 * protobuf bytes under one bundle key. saveInstanceState writes it and substitutes the default
 * instance when none is set. restoreInstanceState parses those bytes back, and apply hands the
 * stored response to the view's setContent.
 */
package com.ralnotec.sdk.base.mytransaction.grpc;

import android.os.Bundle;

import com.torbetra.commonservice.proto.messages.AllTransactionResponse;
import com.google.protobuf.InvalidProtocolBufferException;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.ralnotec.sdk.utilities.Logger;

public class TransactionHistoryModuleViewSate
    implements RestorableViewState<CategoryTransactionHistoryPresenterContract.View> {
  private static final String TAG = TransactionHistoryModuleViewSate.class.getSimpleName();
  private static final String KEY_DATA = "key_data_recharge_history_response";
  private AllTransactionResponse allTransactionResponse;

  public AllTransactionResponse getAllTransactionResponse() {
    return allTransactionResponse;
  }

  @Override
  public RestorableViewState<CategoryTransactionHistoryPresenterContract.View> restoreInstanceState(Bundle in) {
    try {
      setAllTransactionResponse(
          AllTransactionResponse.parseFrom(in.getByteArray(KEY_DATA)));
    } catch (InvalidProtocolBufferException e) {
      Logger.log(TAG, e);
    }
    return null;
  }

  @Override
  public void saveInstanceState(Bundle out) {
    // Replacing null with the default instance lets toByteArray run and gives restore bytes to
    // parse.
    if (getAllTransactionResponse() == null) {
      setAllTransactionResponse(AllTransactionResponse.getDefaultInstance());
    }
    out.putByteArray(KEY_DATA,
        getAllTransactionResponse().toByteArray());
  }

  public void setAllTransactionResponse(AllTransactionResponse allTransactionResponse) {
    this.allTransactionResponse = allTransactionResponse;
  }

  @Override
  public void apply(CategoryTransactionHistoryPresenterContract.View view, boolean retained) {
    view.setContent(allTransactionResponse);
  }
}
