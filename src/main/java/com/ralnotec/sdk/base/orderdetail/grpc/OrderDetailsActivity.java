/*
 * Shows one order's details screen. The launch intent supplies the category and order ids, and
 * these build a presenter that loads the order state through the order details service. The state
 * response fills the attribute list, timeline, warning text, refund section and up to two action
 * buttons. A second fetch returns the total order value details (title, payment, wallet, category
 * and coupon data). The presenter reports back through the view callbacks. Polling runs between
 * onResume and onStop. A state change seen while polling triggers a fresh total-value fetch and a
 * transaction reload event.
 */
package com.ralnotec.sdk.base.orderdetail.grpc;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.torbetra.commonservice.proto.messages.CategoryData;
import com.torbetra.commonservice.proto.messages.CouponsData;
import com.torbetra.commonservice.proto.messages.ItemAttribute;
import com.torbetra.commonservice.proto.messages.OrderStateResponse;
import com.torbetra.commonservice.proto.messages.PaymentData;
import com.torbetra.commonservice.proto.messages.RefundData;
import com.torbetra.commonservice.proto.messages.Transaction;
import com.torbetra.commonservice.proto.messages.WalletData;
import com.bumptech.glide.Glide;
import com.torverio.proto.message.ResponseCode;
import com.linearlistview.LinearListView;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.base.BaseMvpLceActivity;
import com.ralnotec.sdk.base.dialog.GenericInfoPopup;
import com.ralnotec.sdk.base.orderdetail.OrderDetailsBackpressDeligater;
import com.ralnotec.sdk.base.orderdetail.grpc.interfaces.CouponPopupCallback;
import com.ralnotec.sdk.base.orderdetail.grpc.interfaces.RefundPopupCallback;
import com.ralnotec.sdk.base.orderdetail.grpc.popups.CouponPopupDialog;
import com.ralnotec.sdk.base.orderdetail.grpc.popups.RefundPopupDialog;
import com.ralnotec.sdk.base.orderdetail.grpc.utils.OrderDetailUtils;
import com.ralnotec.sdk.base.orderdetail.grpc.view.ItemLayout;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.base.views.NuWebView;
import com.ralnotec.sdk.base.views.OrderTimelineView;
import com.ralnotec.sdk.deeplink.DeepLinkHandler;
import com.ralnotec.sdk.eventbus.EventWallet;
import com.ralnotec.sdk.eventbus.OrderUpdateEvent;
import com.ralnotec.sdk.grpc.commonservices.order_details.IOrderDetailsService;
import com.ralnotec.sdk.helpsupport.activity.SupportSectionActivity;
import com.ralnotec.sdk.model.ReloadTransactionData;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.Utilities;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.Preconditions;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The third type argument makes OrderStateResponse the content type passed to setContent.
 * Implementing the coupon and refund popup callbacks lets those dialogs report back to this
 * activity.
 */
public class OrderDetailsActivity extends
        BaseMvpLceActivity<OrderDetailsPresenterContract.View, OrderDetailsPresenterContract.Presenter, OrderStateResponse>
        implements OrderDetailsPresenterContract.View,
        CouponPopupCallback,
        RefundPopupCallback {

    /**
     * Public keys, used below as analytics event keys for the order id and order status.
     */
    public static final String ORDER_ID = "OrderID";
    public static final String ORDER_STATUS = "OrderStatus";
    private static final String TAG = OrderDetailsActivity.class.getSimpleName();
    /**
     * Values matched against an attribute's "ctaActionType" entry in populateCta to choose what a
     * button does.
     */
    private static final String DEEP_LINK = "DEEP_LINK";
    private static final String OPEN_PDF = "OPEN_PDF";
    /**
     * Intent extra keys written by the start methods and read back in createPresenter,
     * onBackPressed, onOptionsItemSelected and sendEventData.
     */
    private static final String KEY_CATEGORY_ID = "categoryId";
    private static final String KEY_ORDER_ID = "orderId";
    private static final String KEY_IS_LEGACY_USER = "isLegacyUser";
    private static final String KEY_IS_PAYMENT_FLOW = "is_payment_flow";
    private static final String KEY_POLLING_INTERVAL_MILLIS = "key_polling_interval";
    /**
     * Key looked up in attribute key and value maps to get their display text.
     */
    public static final String KEY_TEXT   = "text";
    private IOrderDetailsService orderDetailsService;
    private LinearListView llvOrderAttributes;
    private LinearListView llvTotalOrderCategoryDetails;
    private LinearListView llvTotalOrderCouponDetails;
    private LinearListView llvTotalOrderPaymentDetails;
    private LinearListView llvRefundAttributes;
    private ProgressDialog dialog;
    private NuTextView tvTotalOrderDetailTitle;
    private ItemLayout ilTotalOrderDetailTitle;
    /**
     * Set in createPresenter from the intent extra and used as the analytics category in
     * sendEventData.
     */
    private int categoryId;
    private ErrorView errorView;
    private NuTextView warningText;
    private View loaderView;
    private View noContentView;
    private View contentView;
    private ImageView imgError;
    private NuTextView txtErrorMsg;
    private OrderTimelineView orderTimeLineView;
    private View            refundView;
    private NuTextView      couponsInfo;
    private LinearLayout    twoButtonLayout;
    private Button          cta1;
    private Button          cta2;
    private ImageView       imgBbpsIcon;
    /**
     * Last state response handled by onOrderStatusResponseChange. It stays null until the first
     * such call, so that first call only renders and never counts as a state change.
     */
    private OrderStateResponse orderStateResponse;
    /**
     * Stays null until populateStatusResponse finds an "Order id" item, and the help menu action
     * is ignored while it is empty.
     */
    private String orderId;
    /**
     * Holds the throttled deep-link click subscriptions. It is created in onCreate before
     * initViews so populateCta can always add to it.
     */
    private CompositeDisposable lifeCycle;

    /**
     * Shared across sendEventData calls and never cleared, so a later call overwrites entries that
     * have the same key text.
     */
    private HashMap<String, Object> eventData = new HashMap<>();


    /**
     * Call this method from other activity to start OrderDetails activity
     *
     * @param context
     * @param categoryId
     * @param orderId
     *
     */
    public static void start(Context context, int categoryId,
                             String orderId,
                             int pollingIntervalMillis) {
        // The category id travels as a String extra because createPresenter reads it with
        // getStringExtra and Integer.parseInt. For example, 12 is stored as "12".
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra(KEY_CATEGORY_ID, String.valueOf(categoryId));
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_POLLING_INTERVAL_MILLIS, pollingIntervalMillis);
        context.startActivity(intent);
    }


    /**
     * Call this method from other activity to start OrderDetails activity
     * To be used when payment is finished at the checkout
     *
     * @param context
     * @param categoryId
     * @param orderId
     */
    public static void startForPaymentFinish(Context context,
                                             int categoryId,
                                             String orderId) {
        // The payment-flow flag changes back navigation and turns on analytics in sendEventData,
        // and polling is fixed at 5000 ms. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context
        // start this screen.
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra(KEY_CATEGORY_ID, String.valueOf(categoryId));
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_IS_PAYMENT_FLOW, true);
        intent.putExtra(KEY_POLLING_INTERVAL_MILLIS, 5000);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Call this method from other activity to start OrderDetails activity
     *
     * @param context
     * @param transaction
     * @param pollingIntervalMillis
     */
    public static void start(Context context, Transaction transaction, int pollingIntervalMillis) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        // The legacy-user flag is passed here, unlike the other starters, and is later handed to
        // the presenter.
        intent.putExtra(KEY_CATEGORY_ID, String.valueOf(transaction.getCategoryId()));
        intent.putExtra(KEY_ORDER_ID, transaction.getOrderId());
        intent.putExtra(KEY_IS_LEGACY_USER, transaction.getLegacyUser());
        intent.putExtra(KEY_POLLING_INTERVAL_MILLIS, pollingIntervalMillis);
        context.startActivity(intent);
    }


    @NonNull
    @Override
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        // isLegacyUser stays false on the deep-link path because only the plain intent path reads
        // that extra. The local orderId shadows the field, so the field is not set here.
        boolean isLegacyUser = false;
        String orderId;
        if(getIntent().getBooleanExtra("is_deep_link_flag", false)){
            Bundle bundle = getIntent().getExtras();
            // Integer.parseInt throws NumberFormatException if the category extra is missing or
            // not numeric, so the id must be a decimal string.
            categoryId = Integer.parseInt(bundle.getString(KEY_CATEGORY_ID));
            orderId = bundle.getString(KEY_ORDER_ID);
        } else {
            categoryId = Integer.parseInt(getIntent().getStringExtra(KEY_CATEGORY_ID));
            orderId = getIntent().getStringExtra(KEY_ORDER_ID);
            isLegacyUser = getIntent().getBooleanExtra(KEY_IS_LEGACY_USER, false);
        }
        // Falls back to 5000 ms when the extra is absent, which is the case for deep-link launches
        // that don't set it.
        int pollintervalMills = getIntent().getIntExtra(KEY_POLLING_INTERVAL_MILLIS, 5000);
        // The checked value is assigned back, so the presenter and the analytics code use the same
        // categoryId.
        categoryId = Preconditions.assertNonZeroAndPositive(categoryId);
        // orderDetailsService must already be set, which initializeDependencies does before
        // super.onCreate.
        return new OrderDetailsPresenter(orderDetailsService, categoryId, orderId, isLegacyUser,
                                         pollintervalMills);
    }

    @NonNull
    @Override
    public com.hannesdorfmann.mosby3.mvp.viewstate.ViewState createViewState() {
        return new OrderDetailsViewState();
    }

    @Nullable
    @Override
    public View getCacheContentView() {
        return contentView;
    }

    @Nullable
    @Override
    public View getContentView() {
        return contentView;
    }

    @Nullable
    @Override
    public View getErrorView() {
        return errorView;
    }

    @Nullable
    @Override
    public View getLoadingView() {
        return loaderView;
    }

    @Nullable
    @Override
    public View getNetworkErrorView() {
        return errorView;
    }

    @Nullable
    @Override
    public View getNoContentView() {
        return noContentView;
    }

    @Subscribe
    public void handleOrderUpdated(OrderUpdateEvent orderUpdateEvent) {
        if(orderUpdateEvent.shouldUpdateData){
            getPresenter().reload();
        }

    }

    @Override
    public void hideProgressDialog() {
        // dialog is only created in initViews, so calls made before that do nothing.
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    @Override
    public void onApiError() {
        hideProgressDialog();
        Toast.makeText(this, "Something went wrong! Try again", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // After a payment, back posts an EventWallet(true) event, hands navigation to the
        // back-press delegate for this category and finishes, instead of the default back
        // behaviour.
        if (getIntent().getBooleanExtra(KEY_IS_PAYMENT_FLOW, false)) {

            EventBus.getDefault().post(new EventWallet(true));
            OrderDetailsBackpressDeligater.handleBackPress(getPresenter().getCategoryId());
            finish();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature is requested first because Android requires this before any content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        lifeCycle = new CompositeDisposable();
        // Dependencies are set before super.onCreate so the service exists if the presenter is
        // created during that call.
        initializeDependencies();
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.nu_activity_order_details);
        // initViews runs after setContentView because it looks up views in the inflated layout.
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_order_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Called when the total order value details arrive. A server title replaces the static title
     * text and removes the click handler from the total-value row. Payment and wallet data share
     * one list, so at most one of the three populate branches runs.
     */
    @Override
    public void onDetailOrderResponseAvailable() {
        hideProgressDialog();
        ViewUtils.setVisibility(findViewById(R.id.down_arrow_btn), View.GONE);
        if (getPresenter().getOrderMetadataResponse().hasTitle()) {
            tvTotalOrderDetailTitle.setVisibility(View.GONE);
            ilTotalOrderDetailTitle.setVisibility(View.VISIBLE);
            findViewById(R.id.rl_total_order_value).setOnClickListener(null);
            ilTotalOrderDetailTitle.bindData(getPresenter().getOrderMetadataResponse().getTitle());
        }
        // With two payment attributes and one wallet attribute, this branch shows one list of
        // three rows, payment rows first.
        if (getPresenter().getOrderMetadataResponse().hasPaymentData() && getPresenter().getOrderMetadataResponse().hasWalletData()) {
            populatePaymentWalletData(getPresenter().getOrderMetadataResponse().getPaymentData(), getPresenter().getOrderMetadataResponse().getWalletData());
        } else if (getPresenter().getOrderMetadataResponse().hasPaymentData()) {
            populatePaymentData(getPresenter().getOrderMetadataResponse().getPaymentData());
        } else if (getPresenter().getOrderMetadataResponse().hasWalletData()) {
            populateWalletData(getPresenter().getOrderMetadataResponse().getWalletData());
        }

        if (getPresenter().getOrderMetadataResponse().hasCategoryData()) {
            populateCategoryData(getPresenter().getOrderMetadataResponse().getCategoryData());
        }
        if (getPresenter().getOrderMetadataResponse().hasCouponData()) {
            populateCouponData(getPresenter().getOrderMetadataResponse().getCouponData());
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // A failure while connected shows the generic error. Without connectivity it is shown as a
        // network error instead.
        if (AndroidUtilities.hasNetworkConnectivity()) {
            errorView.setTitle(R.string.nu_err_msg_generic);
            imgError.setImageResource(R.drawable.nu_something_went_wrong_icon);
        } else {
            onNetworkError(new Throwable("No Internet Connection"));
        }
    }

    @Override
    public void onNetworkError(Throwable throwable) {
        super.onNetworkError(throwable);
        imgError.setImageResource(R.drawable.nu_no_internet_icon_core);
        txtErrorMsg.setText(R.string.nu_no_internet_connection_msg);
        // Hides the content so only the error view is visible.
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void onNewViewStateInstance() {
        if (AndroidUtilities.hasNetworkConnectivity()) {
            getPresenter().loadData();
        } else {
            onNetworkError(new Throwable("No Internet Connection"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.order_home) {
            // Opens the landing deep link in a cleared task.
            DeepLinkHandler.openDeeplinkClearTaskNewTask("exampleapp://app.example/common/landing");
        } else if (itemId == R.id.order_help && !TextUtils.isEmpty(orderId)) {
            // The category is parsed again from the intent here, so this path needs the plain
            // string extra. The Transaction built below carries only the order id.
            int categoryId = Integer.parseInt(getIntent().getStringExtra(KEY_CATEGORY_ID));
            String orderId = this.orderId;
            Transaction.Builder builder = Transaction.newBuilder();
            builder.setOrderId(orderId);
            SupportSectionActivity.start(this, categoryId, builder.build());
        }
        // The base result is returned after either action has run.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOrderStatusResponseChange() {
        // Refresh order details only if order state is changed
        if (orderStateResponse != null
                && !orderStateResponse.getOrderState().equals(getPresenter().getOrderStateResponse().getOrderState())) {
            getPresenter().fetchTotalOrderValueDetails();
            EventBus.getDefault().post(new ReloadTransactionData(true));
        }
        populateStatusResponse(getPresenter().getOrderStateResponse());
        // The response is saved after rendering, so the next poll compares against this one.
        this.orderStateResponse = getPresenter().getOrderStateResponse();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Hides the my-transactions entry in the options menu.
        NucleiApplication.getInstance().getProviderComponent().getMenuProvider().hideMyTransactionInContextMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRefundDataResponseAvailable() {
        hideProgressDialog();
        // A missing refund result is shown as the generic API error toast.
        if (getPresenter().getRefundData() == null) {
            onApiError();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        orderTimeLineView.onResume();
        // Polling restarts on every resume when the presenter wants it, and onStop stops it, so
        // there is no polling while the screen is not visible.
        if (getPresenter().shouldPoll()) {
            getPresenter().pollOrderStatus();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        getPresenter().stopPollingOrderStatus();
        super.onStop();
    }

    @Override
    public void sendEventData(String status) {
        // Analytics are sent only in the payment flow. Each attribute adds an entry keyed by its
        // key-map "text" with its value-map "text" as the value.
        if (getIntent().getBooleanExtra(KEY_IS_PAYMENT_FLOW, false)) {
            // Category data is read without a has-check. An unset protobuf message returns its
            // default instance, so the loop then sees an empty list.
            for (ItemAttribute itemAttribute : getPresenter().getOrderMetadataResponse().getCategoryData().getCategoryAttributesList()) {
                eventData.put((String) itemAttribute.getKeyMapMap().get("text"), itemAttribute.getValueMapMap().get("text"));
            }
            if (getPresenter().getOrderMetadataResponse().hasCouponData()) {
                for (ItemAttribute itemAttribute : getPresenter().getOrderMetadataResponse().getCouponData().getCouponAttributesList()) {
                    eventData.put((String) itemAttribute.getKeyMapMap().get("text"), itemAttribute.getValueMapMap().get("text"));
                }
            }
            if (getPresenter().getOrderMetadataResponse().hasWalletData()) {
                for (ItemAttribute itemAttribute : getPresenter().getOrderMetadataResponse().getWalletData().getWalletAttributesList()) {
                    eventData.put((String) itemAttribute.getKeyMapMap().get("text"), itemAttribute.getValueMapMap().get("text"));
                }
            }
            if (getPresenter().getOrderMetadataResponse().hasPaymentData()) {
                for (ItemAttribute itemAttribute : getPresenter().getOrderMetadataResponse().getPaymentData().getPaymentAttributesList()) {
                    eventData.put((String) itemAttribute.getKeyMapMap().get("text"), itemAttribute.getValueMapMap().get("text"));
                }
            }
            // Status and order id are written last, so they win over any attribute with the same
            // key text.
            eventData.put(ORDER_STATUS, status);
            eventData.put(ORDER_ID, orderId);
            // The event name is the category name followed by " Order Detail".
            NucleiAnalyticsTracker.trackCleverTapEvent(String.format("%s %s", Utilities.getCategoryName(categoryId), "Order Detail"), eventData);
        }
    }

    @Override
    public void showCouponPopup() {
        // Lists the coupon details from the total-value response.
        CouponPopupDialog.newInstance(getPresenter().getOrderMetadataResponse().getCouponData().getCouponDetailDataList(), true).showDialog(this);
    }

    void showError() {
        // Shows the error view in place of the content with the generic "something went wrong"
        // title.
        errorView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        errorView.setErrorType(2);
        errorView.setTitle(getResources().getString(R.string.nu_something_went_wrong));
    }

    @Override
    public void showRefundPopup() {
        // Uses the refund data the presenter stored in setContent.
        RefundPopupDialog.newInstance(getPresenter().getRefundData().getRefundDetailDataList(), getPresenter().getRefundData().getInfoText(), true).showDialog(this);
    }

    private void onErrorRetry() {
        // Registered on the error view's try-again action in initViews.
        onTryAgainClick();
    }

    /**
     * The throws clause and the unused click object fit the RxJava Consumer signature used in
     * populateCta.
     */
    private void openWebViewFromCta(Map map, Object o) throws Exception {
        openWebView((String) map.get("deepLinkUrl"));
    }

    private void onTrackingUnavailableClick(Object o) throws Exception {
        openPopup();
    }

    private void openDeepLinkFromCta(Map map, Object o) throws Exception {
        // A URL containing "cleartop" first runs back navigation, so in the payment flow the
        // wallet event and back delegate also fire before the deep link opens.
        if (((String) map.get("deepLinkUrl")).contains("cleartop")) {
            onBackPressed();
        }
        DeepLinkHandler.openDeeplink((String) map.get("deepLinkUrl"));
    }

    private TotalOrderDetailsAdapter getOrderAttributeAdapter(OrderStateResponse orderStateResponse) {
        // Builds the rows from the order state items for the order attribute list.
        return new TotalOrderDetailsAdapter(orderStateResponse.getItemsList(), 2, this);
    }

    /**
     * Styling for the default title row. The background is a resolved color int written as a
     * decimal string, and every padding is 10.
     */
    private Map<String, String> getTotalOrderDetailTitleAttributes() {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put(KEY_TEXT, getString(R.string.nu_title_order_details));
        keyMap.put("font_size", "20");
        keyMap.put("font_color", "#000000");
        keyMap.put("font_type", "bold");
        keyMap.put("bg", String.valueOf(getResources().getColor(R.color.gray_light)));
        keyMap.put("padding_bottom", String.valueOf(10));
        keyMap.put("padding_start", String.valueOf(10));
        keyMap.put("padding_end", String.valueOf(10));
        keyMap.put("padding_top", String.valueOf(10));
        return keyMap;
    }

    private void initTotalOrderDetailsTitle() {
        // The attribute has only a key map. It is the default title until
        // onDetailOrderResponseAvailable binds a server title.
        ItemAttribute totalOrderDetailTitle = ItemAttribute.newBuilder().putAllKeyMap(getTotalOrderDetailTitleAttributes()).build();
        ilTotalOrderDetailTitle.bindData(totalOrderDetailTitle);
    }

    private void initViews() {
        // The dialog can't be cancelled, so it stays until hideProgressDialog dismisses it on a
        // response or an API error.
        dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.nu_dialog_message));
        dialog.setCancelable(false);
        initializeToolbar(getString(R.string.nu_title_order_details), R.id.toolbar);
        loaderView = findViewById(R.id.loader_view);
        contentView = findViewById(R.id.content_view);
        noContentView = findViewById(R.id.noContent_view);
        refundView = findViewById(R.id.refund_layout);
        errorView = (ErrorView) findViewById(R.id.errorView);
        warningText = (NuTextView) findViewById(R.id.warning_text);
        orderTimeLineView = (OrderTimelineView) findViewById(R.id.order_timeline_view);
        llvRefundAttributes = (LinearListView) findViewById(R.id.llv_refund_attributes);
        // The error view's try-again action reruns both the order load and the total-value fetch.
        errorView.onTryAgain(OrderDetailsActivity.this::onErrorRetry);

        imgError = (ImageView) errorView.findViewById(R.id.iv_error);
        txtErrorMsg = (NuTextView) errorView.findViewById(R.id.tv_error_desc);
        // The total-value fetch starts here, independent of the order state load that
        // onNewViewStateInstance starts.
        if (AndroidUtilities.hasNetworkConnectivity()) {
            getPresenter().fetchTotalOrderValueDetails();
        } else {
            onNetworkError(new Throwable("No Internet Connection"));
        }
        llvOrderAttributes = (LinearListView) findViewById(R.id.llv_order_attributes);
        llvTotalOrderCategoryDetails = (LinearListView) findViewById(R.id.llv_total_order_category_details);
        llvTotalOrderCouponDetails = (LinearListView) findViewById(R.id.llv_total_order_coupon_details);
        llvTotalOrderPaymentDetails = (LinearListView) findViewById(R.id.llv_total_order_payment_details);
        tvTotalOrderDetailTitle = (NuTextView) findViewById(R.id.tv_total_order_detail_title);
        ilTotalOrderDetailTitle = (ItemLayout) findViewById(R.id.il_total_order_detail_title);
        couponsInfo = (NuTextView) findViewById(R.id.coupons_info_text);
        twoButtonLayout = (LinearLayout) findViewById(R.id.layout_order_details_buttons);
        cta1 = (Button)findViewById(R.id.od_btn_1);
        cta2 = (Button)findViewById(R.id.od_btn_2);
        imgBbpsIcon = (ImageView) findViewById(R.id.imgBiller);
        initTotalOrderDetailsTitle();
    }

    private void initializeDependencies() {
        orderDetailsService = NucleiApplication.getInstance().getComponent().getOrderDetailsService();
    }

    private void onTryAgainClick() {
        if (AndroidUtilities.hasNetworkConnectivity()) {
            // Retries the order load and fetches the totals again. Offline, only a toast is shown
            // and nothing is retried.
            getPresenter().retry();
            getPresenter().fetchTotalOrderValueDetails();
        } else {
            showToast(R.string.nu_no_internet_connection_msg);
        }
    }

    private void openPdf(String lUrl) {
        try {
            Intent intent = new Intent();
            // The URL is opened with the PDF MIME type.
            intent.setDataAndType(Uri.parse(lUrl), "application/pdf");
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            NucleiApplication.getInstance().showToast(R.string.nu_no_application_found_to_open);
        } catch (Exception e) {
             Logger.logException(TAG, e);
        }
    }

    private void openPopup() {
        // The popup has an empty title, with body and button text from resources.
        GenericInfoPopup.newDefaultPopup("", getString(R.string.nu_generic_popup_body), getString(R.string.nu_generic_popup_button)).showDialog(this);
    }


    private void openWebView(String lUrl) {
        // Opens the URL in a web view dialog fragment tagged with its class name.
        NuWebView webViewFrag = NuWebView.newInstance(lUrl, "");
        webViewFrag.show(getSupportFragmentManager(), NuWebView.class.getSimpleName());
    }


    private void populateCategoryData(final CategoryData categoryData) {

        // The category attributes are shown first. The loop below only looks for a biller image.
        llvTotalOrderCategoryDetails.setAdapter(new TotalOrderDetailsAdapter(categoryData.getCategoryAttributesList(), 2, this));

        for (ItemAttribute itemAttribute : categoryData.getCategoryAttributesList()) {
            // An attribute whose key text contains "bbpsImage" has its value text loaded as the
            // biller icon image. A later match loads into the same view and replaces the earlier
            // one.
            if (itemAttribute.getKeyMapMap().get(KEY_TEXT).contains("bbpsImage")) {
                imgBbpsIcon.setVisibility(View.VISIBLE);
                Glide.with(getApplicationContext())
                    .load(itemAttribute.getValueMapMap().get(KEY_TEXT))
                    .into(imgBbpsIcon);
            }
        }
    }

    private void populateCouponData(final CouponsData lCouponsData) {
        // Info text is shown only when the coupon data has one.
        llvTotalOrderCouponDetails.setAdapter(new TotalOrderDetailsAdapter(lCouponsData.getCouponAttributesList(), 1, this));
        if (lCouponsData.hasInfoText()) {
            OrderDetailUtils.populateInfoText(couponsInfo, lCouponsData.getInfoText());
        }
    }

    private void populateCta(Button btn, ItemAttribute itemAttribute) {
        // The button is made visible before its action is checked, so a CTA without a known action
        // type still shows, with no handler attached.
        ViewUtils.setVisibility(btn, View.VISIBLE);
        final Map map = itemAttribute.getKeyMapMap();
        if (map.containsKey("ctaText")) {
            btn.setText((CharSequence) map.get("ctaText"));
        }
        if (map.containsKey("ctaActionType")) {
            if (((String) map.get("ctaActionType")).equals(DEEP_LINK) && map.containsKey("deepLinkUrl")) {
                // A link starting with "http" opens in the in-app web view, and the value
                // "trackingunavailable" opens the info popup. Any other value is opened as a deep
                // link.
                if (((String) map.get("deepLinkUrl")).matches("^http.*$")) {
                    compositeDisposable.add(RxViewUtil.click(btn).subscribe((final Object obj) -> openWebViewFromCta(map, obj)));
                } else if (((String) map.get("deepLinkUrl")).equals("trackingunavailable")) {
                    compositeDisposable.add(RxViewUtil.click(btn).subscribe((final Object obj) -> onTrackingUnavailableClick(obj)));
                } else {
                    // Throttle clicks so the deep link is opened only once per second
                    lifeCycle.add(RxViewUtil.click(btn).throttleFirst(1L, TimeUnit.SECONDS)
                            .subscribe((final Object obj) -> openDeepLinkFromCta(map, obj), Logger::log));
                }
            } else if (((String)(map.get("ctaActionType"))).equals(OPEN_PDF) && map.containsKey("deepLinkUrl"))
            {
                // PDF actions use a plain click listener with no throttling.
                btn.setOnClickListener(view->openPdf((String)map.get("deepLinkUrl")));
            }
        }
    }

    private void populatePaymentData(PaymentData paymentData) {
        // Used when the response has payment data but no wallet data.
        llvTotalOrderPaymentDetails.setAdapter(new TotalOrderDetailsAdapter(paymentData.getPaymentAttributesList(), 2, this));
    }

    private void populatePaymentWalletData(PaymentData paymentData, WalletData walletData) {
        // Payment rows come first and wallet rows after, in one list.
        List<ItemAttribute> paymentWalletAttributeList = new ArrayList<>();
        paymentWalletAttributeList.addAll(paymentData.getPaymentAttributesList());
        paymentWalletAttributeList.addAll(walletData.getWalletAttributesList());
        llvTotalOrderPaymentDetails.setAdapter(new TotalOrderDetailsAdapter(paymentWalletAttributeList, 2, this));
    }

    private void populateStatusResponse(OrderStateResponse orderStateResponse) {
        // The order id comes from the second item when that item's key map has the value "Order
        // id". This sets the field that the help menu checks.
        if (orderStateResponse.getItemsList().get(1).getKeyMapMap().containsValue("Order id")) {
            orderId = orderStateResponse.getItemsList().get(1).getValueMapMap().get("text");
        }
        llvOrderAttributes.setAdapter(getOrderAttributeAdapter(orderStateResponse));
        orderTimeLineView.setViews(orderStateResponse.getStateMessageList());
        OrderDetailUtils.populateInfoText(warningText, orderStateResponse.getInfoText());

        // The refund section is hidden whenever the response has no refund data.
        if (orderStateResponse.hasRefundData()) {
            ViewUtils.setVisibility(refundView, View.VISIBLE);
            setRefundView(orderStateResponse.getRefundData());
        } else {
            ViewUtils.setVisibility(refundView, View.GONE);
        }

        // One CTA fills only the first button. With two or more, the first two fill the two
        // buttons and any others are not shown. For example, with three CTAs, indexes 0 and 1 are
        // used.
        if (!orderStateResponse.getCtasList().isEmpty()) {
            twoButtonLayout.setVisibility(View.VISIBLE);
            if(orderStateResponse.getCtasCount() == 1) {
                populateCta(cta1, orderStateResponse.getCtas(0));
            } else {
                populateCta(cta1, orderStateResponse.getCtas(0));
                populateCta(cta2, orderStateResponse.getCtas(1));
            }
        } else {
            twoButtonLayout.setVisibility(View.GONE);
        } 
    }

    private void populateWalletData(WalletData walletData) {
        // Used when the response has wallet data but no payment data.
        llvTotalOrderPaymentDetails.setAdapter(new TotalOrderDetailsAdapter(walletData.getWalletAttributesList(), 2, this));
    }



    private void setRefundView(RefundData refundData) {
        // Shows the refund attributes in the refund section.
        llvRefundAttributes.setAdapter(new TotalOrderDetailsAdapter(refundData.getRefundAttributesList(), 0, this));
    }

    @Override
    public OrderDetailsPresenter getPresenter() {
        // The cast holds because createPresenter always returns an OrderDetailsPresenter.
        return (OrderDetailsPresenter) super.getPresenter();
    }

    @Override
    public void setContent(OrderStateResponse orderStateResponse) {
        // The base class handles the content first. The response is then used only when its status
        // is SUCCESS or FAILED.
        super.setContent(orderStateResponse);
        Logger.log(TAG,"setContent : orderStateResponse:"+orderStateResponse);
        if (orderStateResponse.getStatus().getResponseCode() == ResponseCode.SUCCESS) {
            // On success, the response and refund data are stored in the presenter so later polls
            // and the refund popup can read them. Then the screen is drawn, polling starts if
            // needed and analytics are sent.
            getPresenter().setOrderStateResponse(orderStateResponse);
            getPresenter().setRefundData(orderStateResponse.getRefundData());
            populateStatusResponse(orderStateResponse);
            if (getPresenter().shouldPoll()) {
                getPresenter().pollOrderStatus();
            }
            sendEventData(orderStateResponse.getOrderState());
            getIntent().getBooleanExtra(KEY_IS_PAYMENT_FLOW, false);
        } else if (orderStateResponse.getStatus().getResponseCode() == ResponseCode.FAILED) {
            // A FAILED status shows the error view. Other response codes change nothing here.
            showError();
        }
    }

}
