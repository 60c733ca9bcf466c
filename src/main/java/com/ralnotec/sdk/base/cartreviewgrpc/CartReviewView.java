/*
 * Contract the cart review presenter drives: the view supplies the initial and refresh observables
 * of CartReviewResponse, and receives the refreshed data, the final refresh failure, and content
 * through the inherited setContent.
 */
package com.ralnotec.sdk.base.cartreviewgrpc;

import com.common.proto.messages.CartReviewResponse;
import com.ralnotec.archbase.base.MvpLceView;

import j.d.n_2;

public interface CartReviewView extends MvpLceView<CartReviewResponse> {
    String getCartCategory();
    void onPayloadError(Throwable t);

    void consumeData(CartReviewResponse cartReviewResponse);
    void onCartDataRefreshSuccess(CartReviewResponse cartReviewResponse);

    /**
     * The presenter subscribes to this again on each refresh retry.
     */
    n_2<CartReviewResponse> getRefreshCartDataObservable();
    boolean isWalletViewEnabled();
    boolean isCouponViewEnabled();
    void logException(Throwable e);
    void handleCartRefreshFailed(Throwable t);

    n_2<CartReviewResponse> getCartDataObservable();

    void log(String message);

}
