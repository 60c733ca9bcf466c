/*
 * Abstract cart-review screen built on an MVP load/content/error activity. Subclasses supply the
 * category id, a Controller that implements CartReviewDataConsumer, and optional text for the pay
 * button. On create it reads the cart id from the intent, builds the presenter and attaches
 * Conductor routers to the category, wallet and coupon containers. Loaded data goes through
 * setContent into the view state and the consumer, and the payable total is updated before the
 * wallet and coupon controllers are attached. Wallet apply or unapply triggers a presenter
 * refresh, and the pay button asks the presenter for an order that processPayment hands to the
 * payment provider.
 */
package com.ralnotec.sdk.base.cartreview;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.torbetra.commonservice.proto.messages.ApplyWalletResponse;
import com.torbetra.commonservice.proto.messages.UnApplyWalletResponse;
import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.BaseMvpLceActivity;
import com.ralnotec.sdk.base.cartreviewgrpc.CartReviewUtil;
import com.ralnotec.sdk.coupons.controller.NuCouponController;
import com.ralnotec.sdk.model.CartDataBean;
import com.ralnotec.sdk.model.CartReviewResponse;
import com.ralnotec.sdk.model.PaymentOrderResponse;
import com.ralnotec.sdk.payments.data.NucleiPaymentInitData;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;
import com.ralnotec.sdk.wallet.NuWalletController;

@Deprecated
public abstract class BaseCartReviewActivity<P extends CartReviewResponse>
        extends BaseMvpLceActivity<CartReviewViewBase<P>, CartReviewPresenter<P>, P>
        implements
        CartReviewViewBase<P>,
        NuCouponController.CouponEventCallBack,
        NuWalletController.Callback {

    /**
     * Intent extra keys read by extractCartId. A launcher that omits KEY_CART_ID makes the
     * activity call finish(). The subcategory name and id are optional and keep their defaults (""
     * and 0) when absent.
     */
    protected static final String KEY_CART_ID = "cartId";
    protected static final String KEY_SUBCATEGORY_ID = "subcategoryId";
    protected static final String KEY_SUBCATEGORY_NAME = "subcategoryName";
    private static final String TAG = BaseCartReviewActivity.class.getSimpleName();
    /**
     * The Btn proceed to pay.
     */
    private Button btnProceedToPay;
    /**
     * Assigned from the subclass when the category router is set up. consumeData,
     * onCartDataChanged and updateCartData all push data into it.
     */
    protected CartReviewDataConsumer cartReviewDataConsumer;
    /**
     * These hold the last values from onCouponEventCallBack and stay empty strings until the first
     * callback arrives.
     */
    protected String couponCount = "";
    protected String couponEntryType = "";
    protected String couponError = "";
    protected String couponCode = "";
    /**
     * Text flags rather than typed values. The wallet pair changes on each wallet apply or unapply
     * success. couponAppliedClick is only ever set to "Yes" in this class, on a coupon apply
     * click.
     */
    protected String walletBalance = "0";
    protected String isWalletChecked = "No";
    protected String couponAppliedClick = "No";
    /**
     * The View error.
     */
    private View errorView;
    private TextView tvErrorMessage;
    /**
     * The TextView for displaying final payable
     */
    private TextView tvFinalPayable;
    /**
     * The View loading.
     */
    private View loaderView;
    /**
     * The wallet and coupon routers stay null when their SDKManager flag is off. The attach
     * methods check the same flags before using them.
     */
    private Router routerCategoryView;
    private Router routerCouponsView;
    private Router routerWalletView;
    private String cartId;

    /**
     * Final payable amount sending to PG
     */
    private double finalPayableValue;

    /**
     * The String subCategory Name
     */
    private String subCategoryName = "";

    /**
     * The View content.
     */
    private View contentView;
    /**
     * The View no content.
     */
    private View noContentView;
    /**
     * Stays 0 when the subcategory extra is missing, and is passed as-is to NuCouponController.
     */
    private int subcategoryId;
    /**
     * Created only when the wallet is enabled and its router has no root yet. updateCartData
     * forwards refreshed cart data to it.
     */
    private NuWalletController nuWalletController;

    public abstract String getCartCategory();

    /**
     * Gets categoryId.
     *
     * @return the categoryId
     */
    public abstract int getCategoryId();

    /**
     * Gets text proceed to pay button.
     *
     * @param finalAmount the text proceed to pay button
     * @return the text proceed to pay button
     */
    public abstract String getTextProceedToPayButton(double finalAmount);

    /**
     * The consumer is cast to a Conductor Controller, so the subclass implementation must also
     * extend Controller or the cast throws. The root is set only when the router has none, so an
     * existing controller is kept.
     */
    private void attachCategoryController() {

        cartReviewDataConsumer = getCartReviewDataConsumer();

        if (!routerCategoryView.hasRootController()) {
            routerCategoryView.setRoot(RouterTransaction.with((Controller) cartReviewDataConsumer));
        }
    }

    private void attachCouponsController() {

        if (SDKManager.getInstance().getIsCouponsEnabled()) {
            if (!routerCouponsView.hasRootController()) {
                // Uses cartId and subcategoryId from extractCartId. The activity registers itself
                // to receive coupon events and apply clicks.
                NuCouponController nuCouponController = NuCouponController.newInstance(cartId,
                        subcategoryId, 1);
                nuCouponController.setCallBack(this);
                routerCouponsView.setRoot(RouterTransaction.with(nuCouponController));
            }
        }
    }

    private void attachWalletController() {

        if (SDKManager.getInstance().getIsWalletEnabled()) {
            if (!routerWalletView.hasRootController()) {
                // Reads the grpc cart data from the view state, so it must run after setData.
                // setContent keeps this order by calling consumeData first.
                nuWalletController = NuWalletController.newInstance(getViewState().getGrpcCartData());
                nuWalletController.setCallbackListener(this);
                routerWalletView.setRoot(RouterTransaction.with(nuWalletController));
            }
        }
    }

    private void attachAddOnController() {

    }

    /**
     * Removes a fraction only when it is zero. For example, "100.0" splits into "100" and "0",
     * parseInt gives 0, and "100" is returned. "1.5" keeps its "5" and comes back unchanged. A
     * string without a dot is returned as is.
     */
    private String getAmountWithOutDecimal(String amount) {
        if (String.valueOf(String.valueOf(amount)).contains(".")) {
            String[] amounts = String.valueOf(amount).split("\\.");
            if (Integer.parseInt(amounts[1]) > 0) {
                return String.valueOf(amount);
            } else {
                return String.valueOf(amounts[0]);
            }
        } else {
            return String.valueOf(amount);
        }
    }

    /**
     * The toolbar and the load, content, empty and error views are looked up first. The routers
     * are then attached in the order category, wallet, coupons. The bottom bar comes last, when
     * finalPayableValue is still 0.
     */
    private void initViews(Bundle savedInstanceState) {
        initializeToolbar(getString(R.string.nu_title_review_cart), R.id.toolbar);

        loaderView = findViewById(R.id.loader_view);
        contentView = findViewById(R.id.content_view);
        noContentView = findViewById(R.id.noContent_view);
        errorView = findViewById(R.id.error_view);
        // The error view is shared by the generic and network error states. onError and
        // onNetworkError each write their own message into this TextView.
        tvErrorMessage = errorView.findViewById(R.id.tv_error_desc);
        Button btnTryAgain = errorView.findViewById(R.id.btn_try_again);
        btnTryAgain.setOnClickListener(view -> onTryAgainButtonClick());

        setupCategoryRouter(savedInstanceState);

        setupWalletRouter(savedInstanceState);

        setupCouponsRouter(savedInstanceState);

        setupAddOnRouter(savedInstanceState);

        setupProceedBottomBar();

    }

    private void setupAddOnRouter(Bundle savedInstanceState) {

    }

    private void handleProceedToPayClick(Object o) throws Exception {
        onProceedToPayClick();
    }

    private void initiateComponents() {

    }

    private void onTryAgainButtonClick() {
        getPresenter().retry();
    }

    /**
     * The click subscription is added to compositeDisposable, and errors from the handler are
     * logged instead of propagating.
     */
    private void setProceedToPayClickListener() {
        compositeDisposable.c(
                RxViewUtil.click(btnProceedToPay)
                        .subscribe(this::handleProceedToPayClick, Logger::logException));
    }

    @SuppressWarnings("unused")
    private void setupCategoryRouter(Bundle savedInstanceState) {
        ViewGroup categoryViewContainer = findViewById(R.id.container_category_view);
        // The category router is always attached, unlike the wallet and coupon routers, which
        // depend on feature flags.
        routerCategoryView = Conductor.attachRouter(this, categoryViewContainer, null);
        attachCategoryController();
    }

    private void setupCouponsRouter(Bundle savedInstanceState) {
        ViewGroup couponsContainer = findViewById(R.id.coupons_container);
        // When coupons are disabled the container is hidden and routerCouponsView stays null.
        if (SDKManager.getInstance().getIsCouponsEnabled()) {
            routerCouponsView = Conductor.attachRouter(this, couponsContainer, null);
        } else {
            ViewUtils.setGone(couponsContainer);
        }
    }

    /**
     * Text supplied by the subclass wins. Only a null or blank result falls back to the defaults.
     * In either case the amount is passed through getAmountWithOutDecimal, so subclass text "Pay
     * 100.0" becomes "Pay 100".
     */
    private void setupProceedBottomBar() {

        btnProceedToPay = findViewById(R.id.btn_proceed_to_pay);
        tvFinalPayable = findViewById(R.id.tv_total_amount);

        setProceedToPayClickListener();
        if (getTextProceedToPayButton(finalPayableValue) == null || getTextProceedToPayButton(finalPayableValue)
                .trim().length() == 0) {
            String buttonText;
            // With a payable of 0 the button shows only the complete-order string. With 250.0 it
            // shows the proceed string, the rupee symbol and "250".
            int strId = finalPayableValue > 0 ? R.string.nu_proceed_to_pay : R.string.nu_complete_order;

            buttonText = finalPayableValue > 0 ? String.format(
                    "%s %s%s", getString(strId), getString(R.string.nu_rupee_symbol),
                    getAmountWithOutDecimal(String.valueOf(finalPayableValue))) : getString(strId);

            ViewUtils.setText(btnProceedToPay, buttonText);
        } else {
            ViewUtils.setText(btnProceedToPay, getAmountWithOutDecimal(getTextProceedToPayButton(finalPayableValue)));
        }
    }

    private void setupWalletRouter(Bundle savedInstanceState) {
        ViewGroup walletContainer = findViewById(R.id.wallet_container);
        if (SDKManager.getInstance().getIsWalletEnabled()) {
            routerWalletView = Conductor.attachRouter(this, walletContainer, null);
        } else {
            ViewUtils.setGone(walletContainer);
        }
    }

    /**
     * The amount is rounded to two decimals and the view state's currency symbol is prefixed. For
     * example, 99.999 becomes 9999.9, rounds to 10000, is stored as 100.0 and displays as the
     * symbol followed by "100". The button text is then rebuilt from the new value.
     */
    private void updateProceedBottomBar() {
        double modifiedCartAmount = getViewState().getGrpcCartData().getModifiedCartAmount();
        /* round to exactly 2 decimal digits */
        finalPayableValue = (Math.round(modifiedCartAmount * 100.0)) / 100.0;
        String amount = getViewState().getGrpcCartData().getPriceDetails().getCurrencySymbol()
                + getAmountWithOutDecimal(String.valueOf(finalPayableValue));
        ViewUtils.setText(tvFinalPayable, amount);
        setupProceedBottomBar();
    }

    /**
     * The view state is set first because updateProceedBottomBar reads the grpc cart data that
     * setData derives. The presenter keeps its own copy of cartBO for later use.
     */
    @Override
    public void consumeData(CartReviewResponse cartReviewResponse) {
        getViewState().setData(cartReviewResponse);
        getPresenter().setCartData(cartReviewResponse.cartBO);
        cartReviewDataConsumer.consumeCategoryData(cartReviewResponse);
        cartReviewDataConsumer.consumeCartData(cartReviewResponse.cartBO);
        updateProceedBottomBar();
    }

    @Override
    public CartReviewPresenter<P> createPresenter() {

        // The presenter captures cartId when it is created, so extractCartId must run before this.
        return new CartReviewPresenter<>(cartId, getCategoryId());
    }

    @Override
    public ViewState createViewState() {
        return new CartReviewViewState();
    }

    /**
     * finish() does not end the method. If the cart id is missing, cartId stays null, the
     * remaining extras are still read and onCreate carries on.
     */
    protected void extractCartId() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(KEY_CART_ID)) {
            cartId = extras.getString(KEY_CART_ID);
        } else {
            Logger.log(TAG, "could not find Cart id");
            finish();
        }
        if (extras != null && extras.containsKey(KEY_SUBCATEGORY_NAME)) {
            subCategoryName = extras.getString(KEY_SUBCATEGORY_NAME);
        }

        if (extras != null && extras.containsKey(KEY_SUBCATEGORY_ID)) {
            subcategoryId = extras.getInt(KEY_SUBCATEGORY_ID);
        }
    }

    /**
     * The cached content view and the live content view are the same view here.
     */
    @Override
    public View getCacheContentView() {
        return contentView;
    }

    protected String getCartId() {
        return cartId;
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loaderView;
    }

    @Override
    public View getNetworkErrorView() {
        return errorView;
    }

    @Override
    public View getNoContentView() {
        return noContentView;
    }

    /**
     * Hides the dialog opened by the wallet handlers or by proceed-to-pay, and tells the user with
     * a generic toast.
     */
    @Override
    public void handleCartRefreshFailed(Throwable e) {
        hideProgressDialog();
        Logger.logException(e);
        NucleiApplication.getInstance().showToast(R.string.nu_something_went_wrong);
    }

    /**
     * The flag and balance are set right after the refresh is started, without waiting for it to
     * finish. The dialog closes in onCartDataRefreshSuccess or in handleCartRefreshFailed.
     */
    @Override
    public void onApplyWalletCashSuccess(ApplyWalletResponse walletResponse) {
        showProgressDialog();
        getPresenter().refreshCartData(0);
        isWalletChecked = "Yes";
        walletBalance = String
                .valueOf(walletResponse.getWalletInfo().getWalletDetails().getWalletTotalBalance());
    }

    /**
     * Only cartBO is replaced in the view state. getGrpcCartData still returns the object
     * converted at the last setData, and that object is what updateProceedBottomBar reads.
     */
    public void onCartDataChanged(CartDataBean cartData) {
        getPresenter().setCartData(cartData);
        getViewState().updateCartData(cartData);
        cartReviewDataConsumer.updateCart(cartData);
        updateProceedBottomBar();
    }

    @Override
    public void onCartDataRefreshSuccess(P cartReviewResponse) {
        hideProgressDialog();
        updateCartData(cartReviewResponse);
    }

    @Override
    public void onCouponApplyClicked() {
        couponAppliedClick = "Yes";
    }

    @Override
    public void onCouponEventCallBack(String couponCount, String couponEntryType, String couponError,
            String couponCode) {
        this.couponCount = couponCount;
        this.couponEntryType = couponEntryType;
        this.couponError = couponError;
        this.couponCode = couponCode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before any content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Extras are read before the base class runs, so that cartId is available when
        // createPresenter is called.
        extractCartId();

        initiateComponents();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.nu_activity_cart_review_base);

        initViews(savedInstanceState);
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        ViewUtils.setText(tvErrorMessage, getString(R.string.nu_err_msg_generic));
    }

    @Override
    public void onNetworkError(Throwable e) {
        super.onNetworkError(e);
        ViewUtils.setText(tvErrorMessage, getString(R.string.nu_network_error));
    }

    /**
     * Runs when no earlier view state exists, so data is loaded from the server. A stored state
     * instead reapplies its response through setContent.
     */
    @Override
    public void onNewViewStateInstance() {
        getPresenter().loadData();
    }

    /**
     * On proceed to pay click.
     */
    protected void onProceedToPayClick() {
        Logger.log(TAG, "ProceedToPay clicked");
        // Without a network connection a toast is shown and no dialog is opened. Otherwise the
        // dialog stays open until processPayment or the presenter's failure path hides it.
        if (NetworkConnectivityUtils.isNetworkAvailable(getApplicationContext())) {
            showProgressDialog();
            getPresenter().proceedToPayment();
        } else {
            showToast(R.string.nu_no_internet_connection_msg);
        }
    }

    @Override
    public void onUnApplyWalletCashSuccess(UnApplyWalletResponse unApplyWalletResponse) {
        showProgressDialog();
        getPresenter().refreshCartData(0);
        isWalletChecked = "No";
        walletBalance = String
                .valueOf(unApplyWalletResponse.getWalletInfo().getWalletDetails().getWalletTotalBalance());
    }

    /**
     * Builds the payment input from the order payload, the category id and the order uid, then
     * starts payment through the application's provider component.
     */
    @Override
    public void processPayment(PaymentOrderResponse paymentOrderResponse) {
        hideProgressDialog();
        NucleiPaymentInitData paymentInitData = CartReviewUtil
                .getPaymentInitData(paymentOrderResponse.payLoad, getCategoryId(), paymentOrderResponse.orderUid);

        NucleiApplication.getInstance().getProviderComponent().getPaymentProvider().providePaymentInterface()
                .startPayment(paymentInitData);
    }

    /**
     * Update cart data.
     *
     * @param cartReviewResponse the cart data received from the server
     */
    public void updateCartData(CartReviewResponse cartReviewResponse) {

        // Same steps as consumeData, except that category data is not resent and the wallet
        // controller is also given the newly converted grpc cart data.
        getViewState().setData(cartReviewResponse);
        getPresenter().setCartData(cartReviewResponse.cartBO);
        cartReviewDataConsumer.consumeCartData(cartReviewResponse.cartBO);
        updateProceedBottomBar();
        nuWalletController.updateCartData(getViewState().getGrpcCartData());
    }

    @Override
    public CartReviewPresenter<P> getPresenter() {
        // The casts rely on createPresenter and createViewState returning these concrete types.
        return (CartReviewPresenter<P>) super.getPresenter();
    }

    @Override
    public CartReviewViewState getViewState() {
        return (CartReviewViewState) super.getViewState();
    }

    /**
     * The order matters. consumeData fills the view state before attachWalletController reads its
     * grpc data, and the hasRootController checks keep repeated calls from adding controllers
     * again.
     */
    @Override
    public void setContent(P data) {
        super.setContent(data);
        consumeData(data);
        attachWalletController();
        attachCouponsController();
        attachAddOnController();
    }
}
