package com.ralnotec.sdk.base.cartreview;

import com.ralnotec.archbase.base.MvpLceView;
import com.ralnotec.sdk.model.CartReviewResponse;
import com.ralnotec.sdk.model.PaymentOrderResponse;

import j.d.n_2;

/**
 * The interface Cart review view base.
 *
 * @param <P> the type parameter
 */
@Deprecated
public interface CartReviewViewBase<P extends CartReviewResponse> extends MvpLceView<P> {

    /**
     * Gets cart review data consumer.
     *
     * @return the cart review data consumer
     */
    CartReviewDataConsumer getCartReviewDataConsumer();

    /**
     * Consume data.
     *
     * @param cartReviewData the cart review data
     */
    void consumeData(CartReviewResponse cartReviewData);

    /**
     * On cart data refresh success.
     *
     * @param cartReviewResponse the cart review response received from the server
     */
    void onCartDataRefreshSuccess(P cartReviewResponse);

    /**
     * Handle cart refresh failed.
     *
     * @param throwable the throwable
     */
    void handleCartRefreshFailed(Throwable throwable);

    /**
     * Gets cart data observable.
     *
     * @return the cart data observable
     */
    n_2<P> getCartDataObservable();

    /**
     * Process payment.
     *
     * @param paymentOrderResponse PaymentOrderResponse
     */
    void processPayment(PaymentOrderResponse paymentOrderResponse);

    /**
     * Hide progress.
     */
    void hideProgress();
}
