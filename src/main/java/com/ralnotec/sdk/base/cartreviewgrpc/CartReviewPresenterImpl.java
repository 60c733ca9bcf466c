/*
 * Presenter for the cart review screen that keeps the latest CartReviewResponse and refreshes it
 * through observables supplied by the attached view. refreshCartData subscribes to the view's
 * refresh observable and hands each result to the view's success callback. On error,
 * retryRefreshCartData either resubscribes with a higher count or reports the failure to the view
 * and logs it. updateCartData and setCarReviewResponse overwrite the stored response that
 * getCartReviewResponse returns.
 */
package com.ralnotec.sdk.base.cartreviewgrpc;

import com.common.proto.messages.CartReviewResponse;
import com.common.proto.messages.GetCartResponse;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.network.api.PaymentServiceApi;
import com.ralnotec.sdk.utilities.Logger;

import j.d.n_2;

public class CartReviewPresenterImpl extends CartReviewPresenter {
    private final String cartId;
    private PaymentServiceApi paymentServiceApi;
    private CartReviewResponse completeCartReviewResponse;
    private int categoryId;
    private String orderId;

    public CartReviewPresenterImpl(String cartId, int categoryId) {
        this.cartId = cartId;
        this.categoryId = categoryId;
        this.paymentServiceApi = NucleiApplication.getInstance().getComponent().getPaymentServiceApi();
    }

    @Override
    public CartReviewResponse getCartReviewResponse() {
        return completeCartReviewResponse;
    }

    private n_2<CartReviewResponse> getRefreshCartObservable() {
        return getView().getRefreshCartDataObservable();
    }

    @Override
    public void refreshCartData(final int retryCount) {
        // With no view attached nothing is subscribed and no retry happens.
        if (getView() != null) {
            compositeDisposable.c(
                    getRefreshCartObservable()
                            .subscribeOn(j.d.j0.a.b())
                            .observeOn(io.reactivex.android.c.a.a())
                            .subscribe(this::handleRefreshCartData, throwable -> retryRefreshCartData(retryCount, throwable)));
        }
    }

    @Override
    public n_2<CartReviewResponse> loadFromServer() {
        return getView().getCartDataObservable();
    }

    @Override
    public void setCarReviewResponse(CartReviewResponse carReviewResponse) {
        this.completeCartReviewResponse = carReviewResponse;
    }

    private void handleRefreshCartData(CartReviewResponse cartReviewResponse) {
        ifViewAttached(view -> view.onCartDataRefreshSuccess(cartReviewResponse));
    }

    // Retries the refresh until the attempt count passes 4, then reports the failure.
    private void retryRefreshCartData(int retryCount, Throwable throwable) throws Exception {
        // Example: starting at 0, failures at counts 0 through 4 each resubscribe, and the failure
        // at count 5 is reported, so six attempts are made in all.
        if (retryCount > 4) {
            handleRefreshCartDataFailed(throwable);
        } else {
            refreshCartData(retryCount + 1);
        }
    }

    private void handleRefreshCartDataFailed(Throwable throwable) {
        ifViewAttached(v -> {
            v.handleCartRefreshFailed(throwable);
        });
        Logger.logException(throwable);

    }

    @Override
    public void updateCartData(GetCartResponse getCartResponse) {
        // The stored response becomes null if CartReviewUtil cannot rebuild it.
        completeCartReviewResponse = CartReviewUtil.updateCartData(completeCartReviewResponse, getCartResponse);
    }

    @Override
    public boolean isNoContent(CartReviewResponse cartReviewResponse) {
        // Always reports that a response has content, whatever is passed.
        return false;
    }

}
