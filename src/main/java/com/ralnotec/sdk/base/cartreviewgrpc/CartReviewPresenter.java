package com.ralnotec.sdk.base.cartreviewgrpc;

import com.common.proto.messages.CartReviewResponse;
import com.common.proto.messages.GetCartResponse;
import com.ralnotec.archbase.base.MvpLcePresenter;

/** The cart review screen's presenter (gRPC carts). */
public abstract class CartReviewPresenter extends MvpLcePresenter<CartReviewView, CartReviewResponse> {

    public abstract CartReviewResponse getCartReviewResponse();

    public abstract void setCarReviewResponse(CartReviewResponse cartReviewResponse);

    public abstract void refreshCartData(int retryCount);

    public abstract void updateCartData(GetCartResponse getCartResponse);

    /** Loads the cart again after a failure. */
    public void retry() {
        loadData();
    }
}
