/*
 * Mosby view state that keeps the current CartReviewResponse across configuration changes and
 * process recreation. saveInstanceState writes the response as protobuf bytes under one bundle
 * key, and restoreInstanceState parses them back. apply pushes the held response into the view's
 * setContent. The getters unpack the cart and add-on payloads, stored as protobuf Any values
 * inside the response, into their concrete messages.
 */
package com.ralnotec.sdk.base.cartreviewgrpc;

import android.os.Bundle;

import com.common.proto.messages.CartReviewResponse;
import com.common.proto.messages.GetCartResponse;
import com.torverio.addon.v1.messages.ListAllAddOnResponse;
import com.google.protobuf.InvalidProtocolBufferException;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.ralnotec.sdk.utilities.Logger;

public class CartReviewViewState implements RestorableViewState<CartReviewView> {
    private static final String TAG = "CartReviewViewState";
    private static final String KEY_DATA = "key_data";
    private CartReviewResponse cartReviewResponse;

    private void log(String message) {
        Logger.log(TAG, message);
    }

    public GetCartResponse getCartResponse() {
        try {
            // Parses the value bytes of the cart data Any; a parse failure is logged and gives
            // null.
            return GetCartResponse.parseFrom(cartReviewResponse.getCartData().getValue());
        } catch (InvalidProtocolBufferException e) {
            Logger.logException(TAG, e);
        }
        return null;
    }

    public CartReviewResponse getCartReviewResponse() {
        return cartReviewResponse;
    }

    public ListAllAddOnResponse getAddOnResponse() {
        try {
            // Same unpacking for the add-on data, also giving null on a parse failure.
            return ListAllAddOnResponse.parseFrom(cartReviewResponse.getAddOnData().getValue());
        } catch (InvalidProtocolBufferException e) {
            Logger.logException(TAG, e);
        }
        return null;
    }

    @Override
    public RestorableViewState<CartReviewView> restoreInstanceState(Bundle savedInstanceState) {
        log("restoreInstanceState()");
        // Returning null tells Mosby that no state was restored.
        if (savedInstanceState == null || !savedInstanceState.containsKey(KEY_DATA)) {
            log("restoreInstanceState() --> bundle null OR does not contains key");
            return null;
        }
        try {
            cartReviewResponse = CartReviewResponse.parseFrom(savedInstanceState.getByteArray(KEY_DATA));
            log("restoreInstanceState() -->  data restored");
            return this;
        } catch (InvalidProtocolBufferException e) {
            log("exception while parsing data" + e.getMessage());
            return null;
        }
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        log("saveInstanceState()");
        // Nothing is written when no response is held, so a later restore finds no key and returns
        // null.
        if (cartReviewResponse == null) {
            return;
        }
        outState.putByteArray(KEY_DATA, cartReviewResponse.toByteArray());
        log("saveInstanceState() ->  saved in bundle");

    }

    public void setCarReviewResponse(CartReviewResponse carReviewResponse) {
        this.cartReviewResponse = carReviewResponse;
    }

    public void updateCartData(GetCartResponse getCartResponse) {
        // Replaces the held response, which becomes null if CartReviewUtil fails to rebuild it.
        cartReviewResponse = CartReviewUtil.updateCartData(cartReviewResponse, getCartResponse);
    }

    @Override
    public void apply(CartReviewView view, boolean retained) {
        log("apply()");
        // With no data held the view is left unchanged.
        if (cartReviewResponse == null) {
            return;
        }
        view.setContent(cartReviewResponse);
        log("apply() --> data applied on view");
    }

}
