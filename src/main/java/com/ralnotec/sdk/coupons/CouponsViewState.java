/*
 * Keeps the last coupon list response so it survives state loss. saveInstanceState writes it into
 * the Bundle as protobuf bytes under coupons_list_data, restoreInstanceState parses it back, and
 * apply hands it to the view's setContent.
 */
package com.ralnotec.sdk.coupons;

import android.os.Bundle;

import com.torbetra.commonservice.proto.messages.ListCouponsResponse;
import com.google.protobuf.InvalidProtocolBufferException;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.ralnotec.sdk.coupons.contract.CouponsViewPresenterContract;
import com.ralnotec.sdk.utilities.Logger;

/**
 * Mosby ViewState class used for managing view states
 */
public class CouponsViewState implements RestorableViewState<CouponsViewPresenterContract.View> {

  private ListCouponsResponse response;

  @Override
  public RestorableViewState<CouponsViewPresenterContract.View> restoreInstanceState(Bundle savedInstanceState) {
    if (savedInstanceState != null && savedInstanceState.containsKey("coupons_list_data")) {

      try {
        // A parse failure is only logged; response keeps its previous value and the state is still
        // returned.
        response = ListCouponsResponse.parseFrom(savedInstanceState.getByteArray("coupons_list_data"));
      } catch (InvalidProtocolBufferException e) {
        Logger.logException(e);
      }
    }
    return this;
  }

  @Override
  public void saveInstanceState(Bundle bundle) {
    // Nothing is written when no response was set, so restore then finds no key and apply shows
    // nothing.
    if (response != null) {
      bundle.putByteArray("coupons_list_data", response.toByteArray());
    }
  }

  public void setListCouponsResponse(ListCouponsResponse couponList) {
    this.response = couponList;
  }

  @Override
  public void apply(CouponsViewPresenterContract.View view, boolean retained) {
    if (response != null && response.getCouponGroupList() != null)
      view.setContent(response);
  }
}
