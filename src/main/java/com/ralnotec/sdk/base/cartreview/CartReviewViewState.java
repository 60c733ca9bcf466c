package com.ralnotec.sdk.base.cartreview;

import android.os.Bundle;

import com.common.proto.messages.GetCartResponse;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.ralnotec.sdk.model.CartDataBean;
import com.ralnotec.sdk.model.CartReviewResponse;

/**
 * The type Cart review view state.
 */
@Deprecated
public class CartReviewViewState implements RestorableViewState<CartReviewViewBase> {

    /**
     * Null until setData. getCartData and updateCartData dereference it, so they need setData
     * first. Nothing is written to the Bundle and restoreInstanceState returns null, so no
     * response is restored from saved state.
     */
    private CartReviewResponse cartReviewResponse;
    private GetCartResponse grpcCartData;

    /**
     * Gets cart bean.
     *
     * @return the cart model
     */
    public CartDataBean getCartData() {
        return cartReviewResponse.cartBO;
    }

    /**
     * Gets cart review response.
     *
     * @return the cart review response
     */
    public CartReviewResponse getCartReviewResponse() {
        return cartReviewResponse;
    }

    /**
     * Gets grpc cart data.
     *
     * @return the grpc cart data
     */
    public GetCartResponse getGrpcCartData() {
        return grpcCartData;
    }

    /**
     * Sets data.
     *
     * @param data the data received from the server to set
     */
    public void setData(CartReviewResponse data) {
        cartReviewResponse = data;
        // grpcCartData is derived only here. updateCartData changes cartBO but leaves this copy as
        // it was.
        grpcCartData = data.cartBO.convertToGrpcObj();
    }

    /**
     * Update cart data.
     *
     * @param cartData the cart data the new cart data received from server
     */
    public void updateCartData(CartDataBean cartData) {
        cartReviewResponse.cartBO = cartData;
    }

    @Override
    public void apply(CartReviewViewBase view, boolean retained) {
        // On a state that never received data this does nothing, leaving the view as it is.
        if (cartReviewResponse != null) {
            view.setContent(cartReviewResponse);
        }
    }

    /**
     * Save instance state.
     *
     * @param out the out
     */
    @Override
    public void saveInstanceState(Bundle out) {

    }

    /**
     * Restore instance state.
     *
     * @param in the in
     * @return the cart review view state
     */
    @Override
    public RestorableViewState<CartReviewViewBase> restoreInstanceState(Bundle in) {
        return null;
    }
}
