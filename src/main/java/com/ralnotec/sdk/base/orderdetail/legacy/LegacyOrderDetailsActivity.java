/*
 * Shows one legacy order's details. The presenter fetches an OrderAttributeResponse wrapped in a
 * protobuf Any, and setContent unpacks it, stores it back on the presenter and fills the header
 * rows, the attribute list and up to two action buttons. createPresenter must find the category
 * and order id in the launch extras, which start writes as strings. Failures go through onError,
 * which picks a generic or a no-internet error screen, and the error view's retry button asks the
 * presenter to load again. An action button either opens a deep link or downloads a PDF ticket,
 * and a one-shot receiver then watches for that download.
 */
package com.ralnotec.sdk.base.orderdetail.legacy;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import com.torbetra.commonservice.proto.messages.Transaction;
import com.torbetra.legacyservice.proto.messages.OrderAttributeResponse;
import com.torbetra.legacyservice.proto.messages.OrderCta;
import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.linearlistview.LinearListView;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.BaseMvpLceActivity;

import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.deeplink.AppDeepLink;
import com.ralnotec.sdk.deeplink.DeepLinkHandler;
import com.ralnotec.sdk.grpc.util.RpcCallUtil;
import com.ralnotec.sdk.helpsupport.activity.SupportSectionActivity;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;
import com.ralnotec.sdk.vitallibs.utils.Preconditions;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

/**
 * The annotation routes the /common/legacy/orderDetails deep link path to this screen, and
 * createPresenter reads the ids from the extras bundle when the is_deep_link_flag extra is true.
 */
@AppDeepLink("/common/legacy/orderDetails")
public class LegacyOrderDetailsActivity
        extends BaseMvpLceActivity<LegacyOrderDetailsPresenterContract.View, LegacyOrderDetailsPresenterContract.Presenter, Any>
        implements LegacyOrderDetailsPresenterContract.View {


    /**
     * Extra keys shared by start, createPresenter and the help menu item. Both values travel as
     * strings, so categoryId is parsed back to an int wherever it is read.
     */
    private static final String KEY_CATEGORY_ID = "categoryId";
    private static final String KEY_ORDER_ID = "orderId";
    private static final String TAG = LegacyOrderDetailsActivity.class.getSimpleName();
    /**
     * Each of these rows is built from an item layout holding item_key_tv and item_value_tv, which
     * the update methods look up inside the row rather than in the whole activity.
     */
    private View orderIdItemView, dateItemView, totalValueView, orderStatusHeaderItemView, categoryNameItemView;
    private TextView orderStatusTv, orderStatusInfoTv;
    private View loaderView;
    private View contentView;
    private View noContentView;
    private ErrorView errorView;
    private LinearListView orderDetailsLl;
    /**
     * The two action buttons, filled by updateCtaView from the response's CTA list.
     */
    private Button cta1, cta2;
    private View layoutOrderDetailsButtons;

    @Override
    public LegacyOrderDetailsPresenterContract.Presenter createPresenter() {
        int categoryId;
        String orderId;
        if (getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            Bundle bundle = getIntent().getExtras();
            // Integer.parseInt throws NumberFormatException when the categoryId extra is missing
            // or not numeric, so such a launch fails here before any presenter exists.
            categoryId = Integer.parseInt(bundle.getString(KEY_CATEGORY_ID));
            orderId = bundle.getString(KEY_ORDER_ID);
        } else {
            // start stores categoryId with String.valueOf, so a call start(ctx, 12, "A1") yields
            // the string "12", which is parsed back to 12 here.
            categoryId = Integer.parseInt(getIntent().getStringExtra(KEY_CATEGORY_ID));
            orderId = getIntent().getStringExtra(KEY_ORDER_ID);
        }
        // The value returned by the check replaces categoryId before the presenter is built with
        // the pair.
        categoryId = Preconditions.assertNonZeroAndPositive(categoryId);
        return new LegacyOrderDetailsPresenter(categoryId, orderId);
    }

    @Override
    public ViewState<LegacyOrderDetailsPresenterContract.View> createViewState() {
        return new LegacyOrderDetailsViewState();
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
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loaderView;
    }

    /**
     * The same ErrorView serves both generic and network errors, so onError and onNetworkError
     * each set the title they need.
     */
    @Override
    public View getNetworkErrorView() {
        return errorView;
    }

    @Override
    public View getNoContentView() {
        return noContentView;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content is set, which is why this call comes
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.nu_activity_legacy_order_details);
        // initViews must run after setContentView, because every lookup it does searches the
        // layout inflated here.
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_order_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        Logger.log(TAG, "onError():" + e);
        super.onError(e);
        errorView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);

        // With a connection the screen shows a generic error with a retry label and no
        // description. Without one it hands over to onNetworkError with a no-internet message.
        if (NetworkConnectivityUtils.isNetworkAvailable(this)) {
            errorView.setErrorType(0);
            errorView.setTitle(getResources().getString(R.string.nu_something_went_wrong));
            errorView.btnTryAgain.setText(getResources().getString(R.string.nu_retry));
            errorView.tvErrorDesc.setVisibility(View.GONE);
        } else {
            onNetworkError(new Throwable(getResources().getString(R.string.nu_no_internet_connection_msg)));
        }
    }

    @Override
    public void onNetworkError(@NonNull Throwable e) {
        Logger.log(TAG, "onNetworkError():" + e);
        super.onNetworkError(e);
        // Runs after the base handling and sets the network error title, replacing any title
        // already shown.
        errorView.setTitle(R.string.nu_network_error);
    }

    @Override
    public void onNewViewStateInstance() {
        // Called when no earlier view state exists, so the first load of the order starts here.
        getPresenter().loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        h.f.a.a.a.p(item);
        try {
            int itemId = item.getItemId();
            if (itemId == R.id.order_home) {
                DeepLinkHandler.openDeeplinkClearTaskNewTask("exampleapp://app.example/common/landing");
            } else if (itemId == R.id.order_help) {
                // categoryId is read again from the launch extras, while the order id comes from
                // the response stored by setContent, so this path needs an order that has already
                // loaded.
                int categoryId = Integer.parseInt(getIntent().getStringExtra(KEY_CATEGORY_ID));
                Transaction.Builder transactionBuilder = Transaction.newBuilder();
                transactionBuilder.setOrderId(getPresenter().getOrderStateResponse().getOrderId());
                SupportSectionActivity.start(LegacyOrderDetailsActivity.this, categoryId, transactionBuilder.build());
            }

            return super.onOptionsItemSelected(item);
        } finally {
            h.f.a.a.a.q();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        NucleiApplication.getInstance().getProviderComponent().getMenuProvider().hideMyTransactionInContextMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        Logger.log(TAG, "onStop():");
        super.onStop();
    }

    @Override
    public LegacyOrderDetailsPresenter getPresenter() {
        return (LegacyOrderDetailsPresenter) super.getPresenter();
    }

    @Override
    public void setContent(@NonNull Any data) {
        super.setContent(data);
        try {
            // The Any payload's bytes are parsed as an OrderAttributeResponse. A response whose
            // status fails RpcCallUtil.isSuccess goes to onError and is not drawn.
            OrderAttributeResponse orderAttributeResponse = OrderAttributeResponse.parseFrom(data.getValue());
            if (!RpcCallUtil.isSuccess(orderAttributeResponse.getResponse())) {
                onError(new Throwable("Response failed"));
                return;
            }
            // The response is stored on the presenter before drawing, because the help menu item
            // and getTicketFileName read it back later.
            getPresenter().setOrderDetailsData(orderAttributeResponse);
            Logger.log(TAG, "setContent : orderStateResponse:" + orderAttributeResponse);
            updateDataOnUi(orderAttributeResponse);
            orderDetailsLl.setAdapter(new LegacyOrderAttributesAdapter(orderAttributeResponse.getOrderMetadataInfoList()));
        } catch (InvalidProtocolBufferException e1) {
            Logger.logException(TAG, "error in Legacy order details activity: setContent: " + e1);
        }

    }

    /**
     * Shows a toast, starts the download through CommonUtil and keeps the returned id, so the
     * receiver below checks the status of this download only.
     */
    private void downloadETicket(String url) {
        NucleiApplication.getInstance().showToast(R.string.nu_ticket_will_be_downloaded_label);
        long downloadId = CommonUtil.downloadFile(this, getTicketFileName(), ".pdf", "Documents", url);
        // A new receiver is registered for each download. On its first matching broadcast,
        // download complete or low storage, it checks that id's status and then unregisters
        // itself.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                CommonUtil.checkDownloadStatus(downloadId, true, getString(R.string.nu_e_ticket_downloaded_msg));
                unRegisterReceiver(this);
            }
        });
    }

    private String getTicketFileName() {
        OrderAttributeResponse orderAttributeResponse = getPresenter().getOrderStateResponse();
        // The file name joins the category name and the order id with an underscore, for example
        // "Flights" and "A1" give "Flights_A1". The ".pdf" extension is passed to downloadFile
        // separately.
        return String.format("%s_%s", orderAttributeResponse.getCategoryName(), orderAttributeResponse.getOrderId());
    }

    private void initViews() {
        initializeToolbar(getString(R.string.nu_title_order_details),R.id.toolbar);
        loaderView = findViewById(R.id.loader_view);
        contentView = findViewById(R.id.content_view);
        noContentView = findViewById(R.id.noContent_view);
        errorView = (ErrorView) findViewById(R.id.errorView);
        errorView.onTryAgain(this::onErrorTryAgain);
        orderDetailsLl = (LinearListView) findViewById(R.id.llv_order_details);
        cta1 = (Button) findViewById(R.id.od_btn_1);
        cta2 = (Button) findViewById(R.id.od_btn_2);
        categoryNameItemView = findViewById(R.id.category_name_header_item_view);
        orderIdItemView = findViewById(R.id.order_id_item_view);
        dateItemView = findViewById(R.id.date_item_view);
        orderStatusHeaderItemView = findViewById(R.id.order_status_header_item_view);
        totalValueView = findViewById(R.id.total_order_value_view);
        orderStatusTv = (TextView) findViewById(R.id.order_status_tv);
        orderStatusInfoTv = (TextView) findViewById(R.id.order_status_info_text);
        layoutOrderDetailsButtons = findViewById(R.id.layout_order_details_buttons);
    }

    /**
     * A CTA with an empty URL is treated as a deep link. Any URL at all makes the CTA download a
     * ticket.
     */
    private void onCtaClicked(OrderCta orderCta, Object x) throws Exception {
        if (TextUtils.isEmpty(orderCta.getUrl())) {
            DeepLinkHandler.openDeeplink(orderCta.getDeepLink());
        } else {
            downloadETicket(orderCta.getUrl());
        }
    }

    private void onErrorTryAgain() {
        onTryAgainClick();
    }

    private void onTryAgainClick() {
        getPresenter().retry();
    }

    /**
     * The filter listens for both DownloadManager's completion broadcast and the device's
     * low-storage broadcast, so either one wakes the receiver.
     */
    private void registerReceiver(BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        registerReceiver(receiver, filter);
    }

    /**
     * Puts both ids into the intent as strings, which is the form createPresenter and the help
     * menu item parse.
     */
    public static void start(Context context, int categoryId, String orderId) {
        Intent intent = new Intent(context, LegacyOrderDetailsActivity.class);
        intent.putExtra(KEY_CATEGORY_ID, String.valueOf(categoryId));
        intent.putExtra(KEY_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    private void unRegisterReceiver(BroadcastReceiver receiver) {
        // The null guard means a null receiver is skipped instead of being passed to
        // unregisterReceiver.
        if (receiver != null) unregisterReceiver(receiver);
    }

    private void updateCategoryName(OrderAttributeResponse orderAttributeResponse) {
        // An empty category name hides the whole row. Otherwise the name is shown as a bold key on
        // a gray header row, and the value field is hidden.
        if (TextUtils.isEmpty(orderAttributeResponse.getCategoryName())) {
            Logger.log(TAG, "updateCategoryName is empty");
            categoryNameItemView.setVisibility(View.GONE);
            return;
        }
        categoryNameItemView.setBackgroundColor(getResources().getColor(R.color.gray_light));
        TextView orderStatusKeyTv = (TextView) categoryNameItemView.findViewById(R.id.item_key_tv);
        ViewUtils.setText(orderStatusKeyTv, orderAttributeResponse.getCategoryName());
        orderStatusKeyTv.setTextColor(getResources().getColor(R.color.nu_text_black));
        orderStatusKeyTv.setTypeface(Typeface.DEFAULT_BOLD);
        ViewUtils.setGone(categoryNameItemView.findViewById(R.id.item_value_tv));
    }

    private void updateCta(Button buttonCta, OrderCta orderCta) {
        // Sets the label and subscribes to the button's clicks, sending each one to onCtaClicked.
        // An error in the click stream is only logged.
        ViewUtils.setText(buttonCta, orderCta.getLabel());
        compositeDisposable.c(RxViewUtil.click(buttonCta).subscribe(x -> onCtaClicked(orderCta, x), t ->{
                Logger.log(TAG, "error in cta click "+t);
            }));
    }

    private void updateCtaView(OrderAttributeResponse orderAttributeResponseBase) {
            ViewUtils.setVisible(layoutOrderDetailsButtons);
            // Two CTAs show both buttons in list order and one CTA shows only cta1. Zero CTAs, or
            // more than two, fall to the last branch and hide the whole button area, so a list of
            // three shows no buttons.
            if (orderAttributeResponseBase.getOrderCtaInfoList().size() == 2) {
                ViewUtils.setVisible(cta1, cta2);
                updateCta(cta1, orderAttributeResponseBase.getOrderCtaInfoList().get(0));
                updateCta(cta2, orderAttributeResponseBase.getOrderCtaInfoList().get(1));
            } else if (orderAttributeResponseBase.getOrderCtaInfoList().size() == 1) {
                ViewUtils.setGone(cta2);
                ViewUtils.setVisible(cta1);
                updateCta(cta1, orderAttributeResponseBase.getOrderCtaInfoList().get(0));
            } else {
                ViewUtils.setGone(cta1, cta2);
                ViewUtils.setGone(layoutOrderDetailsButtons);
            }
    }

    private void updateDataOnUi(OrderAttributeResponse orderAttributeResponse) {
        // Fills the fixed rows first and the CTA buttons last. setContent sets the attribute list
        // adapter separately after this returns.
        updateCategoryName(orderAttributeResponse);
        updateDateView(orderAttributeResponse);
        updateOrderIdView(orderAttributeResponse);
        updateOrderStatus(orderAttributeResponse);
        updateTotalValueView(orderAttributeResponse);
        updateCtaView(orderAttributeResponse);
    }

    private void updateDateView(OrderAttributeResponse orderAttributeResponse) {
        // The key label is a fixed string and the value is the response's order date, used as the
        // service sent it.
        TextView dateKeyTv = (TextView) dateItemView.findViewById(R.id.item_key_tv);
        TextView dateValueTv = (TextView) dateItemView.findViewById(R.id.item_value_tv);
        ViewUtils.setText(dateKeyTv, getString(R.string.nu_text_date));
        ViewUtils.setText(dateValueTv, orderAttributeResponse.getOrderDate());
    }

    private void updateOrderIdView(OrderAttributeResponse orderAttributeResponse) {
        // The key label is a fixed string and the value is the order id from the response, not the
        // id the screen was launched with.
        TextView orderIdKeyTv = (TextView) orderIdItemView.findViewById(R.id.item_key_tv);
        TextView orderIdValueTv = (TextView) orderIdItemView.findViewById(R.id.item_value_tv);
        ViewUtils.setText(orderIdKeyTv, getString(R.string.nu_order_id_label));
        ViewUtils.setText(orderIdValueTv, orderAttributeResponse.getOrderId());
    }

    private void updateOrderStatus(OrderAttributeResponse orderAttributeResponse) {
        // Styles the status header like the category row, with a gray background and a bold black
        // key. The status text and its info text go into their own TextViews.
        orderStatusHeaderItemView.setBackgroundColor(getResources().getColor(R.color.gray_light));
        TextView orderStatusKeyTv = (TextView) orderStatusHeaderItemView.findViewById(R.id.item_key_tv);
        ViewUtils.setGone(categoryNameItemView.findViewById(R.id.item_value_tv));
        ViewUtils.setText(orderStatusKeyTv, getString(R.string.nu_label_order_status));
        orderStatusKeyTv.setTextColor(getResources().getColor(R.color.nu_text_black));
        orderStatusKeyTv.setTypeface(Typeface.DEFAULT_BOLD);
        ViewUtils.setText(orderStatusTv, orderAttributeResponse.getOrderStatus());
        ViewUtils.setText(orderStatusInfoTv, orderAttributeResponse.getOrderInfoText());
    }

    private void updateTotalValueView(OrderAttributeResponse orderAttributeResponse) {
        // Styled as a gray header row. The value is the response's total order value string, shown
        // unchanged.
        totalValueView.setBackgroundColor(getResources().getColor(R.color.gray_light));
        TextView totalOrderValueKeyTv = (TextView) totalValueView.findViewById(R.id.item_key_tv);
        TextView totalOrderValueTv = (TextView) totalValueView.findViewById(R.id.item_value_tv);
        ViewUtils.setText(totalOrderValueKeyTv, getString(R.string.nu_total_order_value_label));
        totalOrderValueKeyTv.setTextColor(getResources().getColor(R.color.nu_text_black));
        totalOrderValueKeyTv.setTypeface(Typeface.DEFAULT_BOLD);
        ViewUtils.setText(totalOrderValueTv, orderAttributeResponse.getTotalOrderVale());
    }

}
