/*
 * Presenter for the cart-review screen. It keeps the cart id, category id, a bearer token and the
 * payment API, all captured in the constructor. Loading and refreshing both subscribe to the
 * view's cart observable, and refreshes are retried on error up to a fixed count. proceedToPayment
 * requests order details for the cart. Each result is sent back to the view through
 * ifViewAttached.
 */
package com.ralnotec.sdk.base.cartreview;

import com.ralnotec.archbase.base.MvpLcePresenter;
import com.ralnotec.rx.RxSchedulers;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.dagger.module.NetworkModule;
import com.ralnotec.sdk.model.CartDataBean;
import com.ralnotec.sdk.model.CartReviewResponse;
import com.ralnotec.sdk.model.PaymentOrderResponse;
import com.ralnotec.sdk.network.api.PaymentServiceApi;
import com.ralnotec.sdk.user.UserManager;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import j.d.n_2;

@Deprecated
public class CartReviewPresenter<P extends CartReviewResponse> extends MvpLcePresenter<CartReviewViewBase<P>, P> {
    private int categoryId;
    private String token;
    private String cartId;
    private CartDataBean cartDataBean;
    private PaymentServiceApi paymentServiceApi;

    /**
     * Constructor
     *
     * @param cartId     the Cart id of the cart being presented
     * @param categoryId the category id related with this cart
     */
    public CartReviewPresenter(String cartId, int categoryId) {
        this.cartId = cartId;
        this.categoryId = categoryId;
        // The token is built once, when the presenter is created, and is reused for every order
        // request.
        token = "Bearer " + UserManager.getInstance().getAuthToken();
        paymentServiceApi = NucleiApplication.getInstance().getComponent().getPaymentServiceApi();
    }

    /**
     * An order failure only hides the view's progress and logs the error. No message is shown to
     * the user here.
     */
    private void handleOrderCreationFailed(Throwable throwable) {
        ifViewAttached(cartReviewViewBase -> cartReviewViewBase.hideProgress());
        Logger.logException(throwable);
    }

    private void handleOrderCreationResponse(PaymentOrderResponse paymentOrderResponse) {
        ifViewAttached(cartReviewViewBase -> cartReviewViewBase.processPayment(paymentOrderResponse));
    }

    private void handleRefreshCartData(P cartReviewResponse) {
        ifViewAttached(cartReviewViewBase -> cartReviewViewBase.onCartDataRefreshSuccess(cartReviewResponse));
    }

    private void handleRefreshCartDataFailed(Throwable throwable) {
        ifViewAttached(cartReviewViewBase -> cartReviewViewBase.handleCartRefreshFailed(throwable));
        Logger.logException(throwable);
    }

    /**
     * The first call passes 0. Each failure with a count of 4 or less starts a new subscription
     * with the count plus one. Counts 0 to 5 therefore give six attempts, with no delay between
     * them, and the failure is reported when the attempt with count 5 fails.
     */
    private void retryRefreshCartData(int count, Throwable throwable) throws Exception {
        if (count > 4) {
            handleRefreshCartDataFailed(throwable);
        } else {
            refreshCartData(++count);
        }
    }

    /**
     * Gets cart data bean.
     *
     * @return the cart data bean
     */
    public CartDataBean getCartDataBean() {
        return cartDataBean;
    }

    @Override
    public n_2<P> loadFromServer() {

        CartReviewViewBase<P> view = getView();
        return view.getCartDataObservable();
    }

    /**
     * Gets the order id for payment
     */
    public void proceedToPayment() {
        // The order request uses the cart id and token from the constructor. Its subscription is
        // added to compositeDisposable.
        compositeDisposable.c(paymentServiceApi.getOrderTransactionDetails(cartId, token)
                .compose(new RxSchedulers().getIOToMainTransformer())
                .compose(NetworkModule.common())
                .subscribe(this::handleOrderCreationResponse, this::handleOrderCreationFailed));
    }

    /**
     * Refresh cart data.
     *
     * @param retryCount the retry count in case of error, 0 for the first attempt
     */
    public void refreshCartData(int retryCount) {

        // Each call, including every retry, adds a new subscription to compositeDisposable.
        // Results are delivered on the Android main thread.
        compositeDisposable.c(loadFromServer()
                .subscribeOn(j.d.j0.a.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleRefreshCartData, error -> retryRefreshCartData(retryCount, error)));
    }

    /**
     * Set cart data.
     *
     * @param cartData the cart data
     */
    public void setCartData(CartDataBean cartData) {
        // Stores the cart data from the activity and exposes it through getCartDataBean.
        cartDataBean = cartData;
    }

    @Override
    public boolean isNoContent(P data) {
        // Always false, so any loaded response, even an empty cart, is shown as content instead of
        // the no-content view.
        return false;
    }
}
