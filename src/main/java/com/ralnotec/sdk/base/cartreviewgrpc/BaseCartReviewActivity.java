/*
 * Drives a cart review screen. It reads the cart id from the launching intent, builds the layout
 * and attaches Conductor routers for a category view, optional wallet and coupon panels, and an
 * add-on panel. A loaded CartReviewResponse reaches setContent, which stores it in both view state
 * and presenter, derives bottom bar data and then attaches the child controllers. Wallet and
 * add-on callbacks refresh the cart through the presenter behind a progress dialog, and the
 * refreshed response flows through updateCartData into the children and the bottom bar. Pay Now
 * calls the subclass's fetchPaymentPayload, and processPayment or processForBankAccountSelection
 * then hand a PaymentOrderResponse to the payment provider.
 */
package com.ralnotec.sdk.base.cartreviewgrpc;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.torbetra.commonservice.proto.messages.AddOnOperationResponse;
import com.torbetra.commonservice.proto.messages.ApplyWalletResponse;
import com.torbetra.commonservice.proto.messages.UnApplyWalletResponse;
import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.common.proto.messages.CartReviewResponse;
import com.common.proto.messages.GetCartResponse;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.addOn.NuAddOnController;
import com.ralnotec.sdk.base.BaseMvpLceActivity;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.coupons.controller.NuCouponController;
import com.ralnotec.sdk.functions.ViewFunction;
import com.ralnotec.sdk.model.PaymentOrderResponse;
import com.ralnotec.sdk.payments.data.NucleiAccountSelectionData;
import com.ralnotec.sdk.payments.data.NucleiPaymentInitData;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;
import com.ralnotec.sdk.wallet.NuWalletController;

import java.util.Locale;

public abstract class BaseCartReviewActivity
        extends
        BaseMvpLceActivity<CartReviewView, CartReviewPresenter, CartReviewResponse>
        implements NuAddOnController.AddOnCallback,
        CartReviewView, NuWalletController.Callback {

    /**
     * Intent extra key that extractCartId reads for launches that are not deep links.
     */
    protected static final String KEY_CART_ID = "key_cart_id";
    private static final String TAG = BaseCartReviewActivity.class.getSimpleName();

    /**
     * Holds the add-on flag from the most recent AddOnOperationResponse.
     */
    public boolean isAddOnApplied;

    /**
     * Each of these routers stays null when its feature is disabled in setup, and every later use
     * checks for that.
     */
    private Router routerCouponsView;
    private Router routerWalletView;

    /**
     * Always attached, whether or not any add-ons exist.
     */
    private Router routerAddOnView;

    private NuTextView txtErrorMsg;
    private View loaderView;
    private View contentView;
    private View noContentView;
    private ErrorView errorView;
    private ImageView imgError;
    private ProgressDialog progressDialog;
    private CartReviewBottomBar layoutBottomBar;
    /**
     * Filled from the intent before super.onCreate. It is then overwritten with the parsed cart
     * uid on every bottom bar update and with the updated uid from add-on responses.
     */
    protected String cartId;
    private NuWalletController nuWalletController;
    private NuAddOnController nuAddOnController;
    /**
     * Subclass-supplied controller that is the root of the category router and receives every data
     * update.
     */
    private CartReviewDataConsumer cartReviewDataConsumer;
    /**
     * Rebuilt on each successful cart parse, and keeps its previous value when parsing fails.
     */
    public CartReviewBottomBarData bottomBarData;

    /**
     * Subclasses override these to hide a panel. The coupon flag is checked when the router is set
     * up, and the wallet flag when the controller is attached.
     */
    @Override
    public boolean isCouponViewEnabled() {
        return true;
    }

    @Override
    public boolean isWalletViewEnabled() {
        return true;
    }

    @Override
    public View getCacheContentView() {
        return contentView;
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public View getNoContentView() {
        return noContentView;
    }

    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getNetworkErrorView() {
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loaderView;
    }

    /**
     * The dialog is created in initViews, so these calls need onCreate to have run.
     */
    @Override
    public void showProgressDialog() {
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    protected void disablePayNowBtn() {
        layoutBottomBar.disablePayNowBtn();
    }

    public void finishActivity() {
        finish();
    }

    /**
     * Must run only once per activity instance, because the bottom bar's initData throws on a
     * second call; later changes go through updateCartData or onCartDataChanged.
     * updateBottomBarData runs first so that bottomBarData is current when getBottomBarData is
     * called.
     */
    @Override
    public void consumeData(CartReviewResponse data) {
        getViewState().setCarReviewResponse(data);
        getPresenter().setCarReviewResponse(data);
        updateBottomBarData(data);
        cartReviewDataConsumer.consumeCategoryData(data);
        layoutBottomBar.initData(getBottomBarData(), this::onPayNowClick,
                this::getAmountInfoIconListener);
    }

    /**
     * The response body is ignored; the whole cart is fetched again instead. Offline, the screen
     * switches to the network error state.
     */
    public void onApplyWalletCashSuccess(ApplyWalletResponse cartData) {
        if (AndroidUtilities.hasNetworkConnectivity()) {
            showProgressDialog();
            getPresenter().refreshCartData(0);
        } else {
            onNetworkError(new Throwable("No Internet Connection"));
        }
    }

    /**
     * The flag and the new cart uid are stored before the refresh, so a coupon controller created
     * later uses the updated cartId.
     */
    public void onApplyAddOnCashSuccess(AddOnOperationResponse response) {
        isAddOnApplied = response.getAddOnApplied();
        cartId = response.getUpdatedCartUid();
        if (AndroidUtilities.hasNetworkConnectivity()) {
            showProgressDialog();
            getPresenter().refreshCartData(0);
        } else {
            onNetworkError(new Throwable("No Internet Connection"));
        }

    }

    @Override
    public void onUnApplyWalletCashSuccess(UnApplyWalletResponse cartData) {
        if (AndroidUtilities.hasNetworkConnectivity()) {
            showProgressDialog();
            getPresenter().refreshCartData(0);
        } else {
            onNetworkError(new Throwable("No Internet Connection"));
        }
    }

    /**
     * The presenter is updated first, so the bottom bar is recomputed from the presenter's
     * response after the new cart has been applied.
     */
    public void onCartDataChanged(GetCartResponse cartData) {
        // updating presenter
        getPresenter().updateCartData(cartData);

        // updating viewstate
        getViewState().updateCartData(cartData);

        // updating pay btn
        updateBottomBarData(getPresenter().getCartReviewResponse());

        // updating category view
        cartReviewDataConsumer.updateCartData(cartData);

        // updating bottom bar
        layoutBottomBar.updateData(getBottomBarData());
    }

    /**
     * Keeps the current content on screen and only dismisses the dialog and shows a toast.
     */
    @Override
    public void handleCartRefreshFailed(Throwable e) {
        hideProgressDialog();
        NucleiApplication.getInstance().showToast(R.string.nu_something_went_wrong);
    }

    public void handleTerminatingError(Throwable e) {
        hideProgressDialog();
        logException(e);
        showToast(R.string.nu_err_msg_generic);
    }

    @Override
    public void onPayloadError(Throwable e) {
        logException(e);
        hideProgressDialog();
        showToast(R.string.nu_err_msg_generic);
    }

    @Override
    public void log(String message) {
        Logger.log(getClass().getSimpleName(), message);
    }

    @Override
    public void logException(Throwable throwable) {
        Logger.logException(getClass().getSimpleName(), throwable);
    }

    /**
     * Goes through updateCartData rather than consumeData, because the bottom bar cannot be
     * initialised twice.
     */
    @Override
    public void onCartDataRefreshSuccess(CartReviewResponse response) {
        hideProgressDialog();
        updateCartData(response);
    }

    /**
     * Android requires requestWindowFeature before setContentView. extractCartId runs before
     * super.onCreate, and createPresenter reads cartId.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        extractCartId();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_review_base_grpc);
        initViews(savedInstanceState);
    }

    /**
     * Fills the shared errorView with the generic image and title after the base class handles the
     * error.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        hideProgressDialog();
        errorView.setErrorImage(R.drawable.nu_something_went_wrong_icon);
        errorView.setTitle(R.string.nu_err_msg_generic);
    }

    /**
     * Changes the inner image and text of the shared error view and explicitly hides the content.
     */
    @Override
    public void onNetworkError(Throwable e) {
        super.onNetworkError(e);
        hideProgressDialog();
        imgError.setImageResource(R.drawable.nu_no_internet_icon_core);
        txtErrorMsg.setText(R.string.nu_no_internet_connection_msg);
        ViewUtils.setGone(contentView);
    }

    /**
     * The initial load runs only with connectivity; otherwise the network error view is shown.
     */
    @Override
    public void onNewViewStateInstance() {
        if (AndroidUtilities.hasNetworkConnectivity()) {
            getPresenter().loadData();
        } else {
            onNetworkError(new Throwable("No Internet Connection"));
        }
    }

    /**
     * consumeData runs before the controllers are attached. The wallet and add-on controllers read
     * the cart from the view state, and the coupon controller uses the cartId that
     * updateBottomBarData has just set.
     */
    @Override
    public void setContent(CartReviewResponse carReviewResponse) {
        super.setContent(carReviewResponse);
        consumeData(carReviewResponse);
        attachWalletController();
        attachCouponsController();
        attachAddOnController();
    }

    /**
     * Pushes a refreshed response into the existing views without initialising them again.
     */
    public void updateCartData(CartReviewResponse response) {
        getViewState().setCarReviewResponse(response);
        getPresenter().setCarReviewResponse(response);
        updateBottomBarData(response);

        // Null when the wallet is disabled or has not been attached yet.
        if (nuWalletController != null) {
            nuWalletController.updateCartData(getViewState().getCartResponse());
        }

        layoutBottomBar.updateData(getBottomBarData());

        if (nuAddOnController != null) {
            nuAddOnController.updateCartData(getViewState().getCartResponse());
        }

        // the coupons router only exists when the coupons view is enabled
        if (routerCouponsView != null && (BasicUtils.isNullOrEmpty(getViewState().getCartResponse().getCouponData().getCouponCode()) || BasicUtils.isNullOrEmpty(getViewState().getCartResponse().getCouponData().getCouponInfoMap()))) {
            routerCouponsView.popCurrentController();
            attachCouponsController();
        }
    }

    @Override
    public CartReviewPresenter getPresenter() {
        return (CartReviewPresenter) super.getPresenter();
    }

    @Override
    public CartReviewViewState getViewState() {
        return (CartReviewViewState) super.getViewState();
    }

    /**
     * Called from onPayNowClick after the non-cancelable dialog is shown. The dialog stays up
     * until a path such as processPayment, processForBankAccountSelection or an error handler
     * dismisses it.
     */
    protected abstract void fetchPaymentPayload();

    /**
     * Converts the order response into account selection data for this category and starts
     * selection through the payment provider.
     */
    public void processForBankAccountSelection(PaymentOrderResponse response) {
        hideProgressDialog();
        NucleiAccountSelectionData accountSelectionData = CartReviewUtil.getAccountSelectionData(response, getCategoryId());
        NucleiApplication.getInstance().getProviderComponent().getPaymentProvider().providePaymentInterface()
                .startAccountSelection(accountSelectionData);
    }

    public void processPayment(PaymentOrderResponse response) {
        hideProgressDialog();
        // Payment init data combines the order's payload, the category id and the order uid.
        NucleiPaymentInitData paymentInitData = CartReviewUtil.getPaymentInitData(response.payLoad, getCategoryId(), response.orderUid);
        NucleiApplication.getInstance().getProviderComponent().getPaymentProvider().providePaymentInterface()
                .startPayment(paymentInitData);
    }

    public abstract CartReviewDataConsumer getCartReviewDataConsumer();

    /**
     * Must finish before any data arrives, because consumeData uses layoutBottomBar and
     * cartReviewDataConsumer.
     */
    private void initViews(Bundle savedInstanceState) {
        initializeToolbar(getString(R.string.nu_title_review_cart), R.id.toolbar);
        initProgressDialog();
        loaderView = findViewById(R.id.loader_view);
        contentView = findViewById(R.id.content_view);
        noContentView = findViewById(R.id.noContent_view);
        errorView = findViewById(R.id.error_view);
        errorView.onTryAgain(this::retryLoading);
        imgError = errorView.findViewById(R.id.iv_error);
        txtErrorMsg = errorView.findViewById(R.id.tv_error_desc);

        setupCategoryRouter(savedInstanceState);
        setupWalletRouter(savedInstanceState);
        setupCouponsRouter(savedInstanceState);
        setupAddOnRouter(savedInstanceState);
        layoutBottomBar = findViewById(R.id.view_bottom_bar);
    }

    /**
     * A positive modified amount gives "pay securely"; zero or less gives "place order". For
     * example, 0.0 gives "place order".
     */
    public String getCtaText(CartReviewResponse response, GetCartResponse cartResponse) {
        return getString(cartResponse.getModifiedCartAmount() > 0 ? R.string.nu_pay_securely : R.string.nu_place_order);
    }

    public abstract ViewFunction getAmountInfoIconListener();

    /**
     * Formatting with Locale.ENGLISH always yields a dot decimal, so parseDouble succeeds. Whole
     * amounts lose their decimals: 149.999 formats to 150.00, parses to 150.0 and prints as symbol
     * plus "150", while 149.5 prints "149.50". Html.fromHtml decodes HTML entities in the currency
     * symbol.
     */
    public CartReviewBottomBarData.AmountInfo getAmountInfo(GetCartResponse cartResponse) {
        CartReviewBottomBarData.AmountInfo amountInfo = new CartReviewBottomBarData.AmountInfo();
        String currencySymbol = cartResponse.getPriceDetails().getCurrencySymbol();
        double amount = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", cartResponse.getModifiedCartAmount()));
        if (amount % 1 == 0) {
            int hackAmount = (int) amount;
            amountInfo.title = String.format(Locale.ENGLISH, "%s%d", Html.fromHtml(currencySymbol), hackAmount);
        } else {
            amountInfo.title = String.format(Locale.ENGLISH, "%s%.2f", Html.fromHtml(currencySymbol), amount);
        }
        return amountInfo;
    }

    /**
     * Only ctaText is set; amountInfo stays null, so the bottom bar hides both amount layouts.
     */
    public CartReviewBottomBarData getDefaultBottomBarData() {
        CartReviewBottomBarData data = new CartReviewBottomBarData();
        data.ctaText = getString(R.string.nu_pay_securely);
        return data;
    }

    public abstract int getCategoryId();

    public abstract CartReviewBottomBarData getBottomBarData();

    protected GetCartResponse getCartResponse() {
        return getViewState().getCartResponse();
    }

    /**
     * Unlike the load paths, being offline here only shows a toast and leaves the screen
     * unchanged.
     */
    protected void onPayNowClick() {
        Logger.log(TAG, "onPayNowClick clicked");
        if (NetworkConnectivityUtils.isNetworkAvailable(NucleiApplication.getInstanceContext())) {
            showProgressDialog();
            fetchPaymentPayload();
        } else {
            NucleiApplication.getInstance().showToast(R.string.nu_no_internet_connection_msg);
        }
    }

    protected void updateBottomBarData(CartReviewResponse data) {
        try {
            // The cart is stored as a packed bytes value and is parsed into a GetCartResponse
            // here.
            GetCartResponse cartResponse = GetCartResponse.parseFrom(data.getCartData().getValue());
            bottomBarData = new CartReviewBottomBarData();
            bottomBarData.ctaText = getCtaText(data, cartResponse);
            bottomBarData.amountInfo = getAmountInfo(cartResponse);
            cartId = cartResponse.getCartUid();
        } catch (InvalidProtocolBufferException e) {
            Logger.logException(TAG, e);
        }
    }

    private void initProgressDialog() {
        // Non-cancelable, so the user cannot dismiss it while a request is running.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(NucleiApplication.getInstanceContext().getString(R.string.nu_processing_request));
    }

    @Override
    public CartReviewPresenter createPresenter() {
        // Receives the cartId from extractCartId, which is null if the intent carried no matching
        // extra.
        return new CartReviewPresenterImpl(cartId, getCategoryId());
    }


    @Override
    public CartReviewViewState createViewState() {
        return new CartReviewViewState();
    }

    /**
     * Deep links carry the id under "cartId" and other launches under KEY_CART_ID. Without extras
     * cartId stays null.
     */
    protected void extractCartId() {
        Bundle bundle = getIntent().getExtras();
        if (getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            if (bundle != null && bundle.containsKey("cartId")) {
                cartId = bundle.getString("cartId");
            }
        } else {
            if (bundle != null && bundle.containsKey(KEY_CART_ID))
                cartId = bundle.getString(KEY_CART_ID);
        }
    }

    private void retryLoading() {
        getPresenter().retry();
    }

    private void setupCategoryRouter(Bundle savedState) {
        ViewGroup container = findViewById(R.id.container_category_view);
        // The data consumer is cast to Controller, so getCartReviewDataConsumer must return a
        // Conductor Controller, or a ClassCastException is thrown.
        Router router = Conductor.attachRouter(this, container, null);
        cartReviewDataConsumer = getCartReviewDataConsumer();
        router.setRoot(RouterTransaction.with((Controller) cartReviewDataConsumer));
    }

    private void setupWalletRouter(Bundle savedState) {
        ViewGroup container = findViewById(R.id.wallet_container);
        // When the wallet is disabled, the container is hidden and the router stays null.
        if (SDKManager.getInstance().getIsWalletEnabled())
            routerWalletView = Conductor.attachRouter(this, container, null);
        else
            ViewUtils.setGone(container);
    }

    private void setupCouponsRouter(Bundle savedState) {
        ViewGroup container = findViewById(R.id.coupons_container);
        // Needs both the SDK-wide flag and this screen's isCouponViewEnabled; otherwise the router
        // stays null.
        if (SDKManager.getInstance().getIsCouponsEnabled() && isCouponViewEnabled())
            routerCouponsView = Conductor.attachRouter(this, container, null);
        else
            ViewUtils.setGone(container);
    }

    private void setupAddOnRouter(Bundle savedState) {
        ViewGroup container = findViewById(R.id.addon_container);
        routerAddOnView = Conductor.attachRouter(this, container, null);
    }

    private void attachCouponsController() {

        if (SDKManager.getInstance().getIsCouponsEnabled() && routerCouponsView != null) {
            // The root is set only once, so repeated setContent calls do not stack coupon
            // controllers.
            if (!routerCouponsView.hasRootController()) {
                routerCouponsView.setRoot(RouterTransaction.with(
                        NuCouponController.newInstance(cartId)));
            }
        }

    }

    private void attachWalletController() {
        if (SDKManager.getInstance().getIsWalletEnabled()) {
            if (isWalletViewEnabled()) {
                // Depends on routerWalletView having been created under the same SDK flag in
                // setupWalletRouter. This object registers as the callback for apply and unapply
                // results.
                if (!routerWalletView.hasRootController()) {
                    nuWalletController = NuWalletController.newInstance(getViewState().getCartResponse());
                    nuWalletController.setCallbackListener(this);
                    routerWalletView.setRoot(RouterTransaction.with(nuWalletController));
                }
            }
        }
    }

    private void attachAddOnController() {
        // An empty add-on list hides the container. Otherwise a new controller replaces the root
        // on every call.
        if (getViewState().getAddOnResponse().getAddOnItemList().isEmpty()) {
            ViewUtils.setGone((ViewGroup) findViewById(R.id.addon_container));
        } else {
            nuAddOnController = NuAddOnController.newInstance(getViewState().getCartResponse(), getViewState().getAddOnResponse());
            routerAddOnView.setRoot(RouterTransaction.with(nuAddOnController));
        }
    }
}
