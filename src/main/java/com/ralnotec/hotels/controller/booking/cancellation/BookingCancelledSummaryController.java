/*
 * Shows the cancellation summary for a booking. The header and hotel card are filled from the
 * argument bytes, while the content stays hidden until both network answers arrive. The metadata
 * request is sent again when its answer has no category attributes; a non-failed answer is stored,
 * fills the hotel, charge and policy data, then triggers the order state request. The state answer
 * reveals the content and, combined with the stored metadata, fills a separate refund list. A
 * failed answer shows the error view with a try-again button.
 */
package com.ralnotec.hotels.controller.booking.cancellation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.torbetra.commonservice.proto.messages.OrderMetadataRequest;
import com.torbetra.commonservice.proto.messages.OrderMetadataResponse;
import com.torbetra.commonservice.proto.messages.OrderStateRequest;
import com.torbetra.commonservice.proto.messages.OrderStateResponse;
import com.bluelinelabs.conductor.Controller;
import com.bumptech.glide.Glide;
import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.example.hotels.databinding.CancelledSummaryBaseBinding;
import com.torverio.hotels.proto.v1.message.BookingData;
import com.torverio.hotels.proto.v1.message.CancelResponse;
import com.torverio.proto.message.ResponseCode;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.activity.BookingCancelActivity;
import com.ralnotec.hotels.adapter.BookingCancelChargesAdapter;
import com.ralnotec.hotels.controller.base.BaseMvpHotelController;
import com.ralnotec.hotels.model.GetOrderMetaDataGeneralInfo;
import com.ralnotec.hotels.model.GetOrderMetaDataPolicyInfo;
import com.ralnotec.hotels.model.GetOrderMetaDataPricingInfo;
import com.ralnotec.hotels.presenter.BookingCancellationPresenter;
import com.ralnotec.hotels.util.HotelOrderMetaDataParser;
import com.ralnotec.hotels.view.HotelBookingCancellationView;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.grpc.commonservices.order_details.IOrderDetailsService;
import com.ralnotec.sdk.utilities.ImageUtils;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The presenter reports metadata, state and errors back through the view callbacks this class
 * implements.
 */
public class BookingCancelledSummaryController extends BaseMvpHotelController<CancelledSummaryBaseBinding, HotelBookingCancellationView, BookingCancellationPresenter> implements HotelBookingCancellationView {
    private static final String ARG_BOOKING_DATA = "arg_booking_data";
    private static final String ARG_TRANSACTION_ID = "arg_transaction_id";
    private static final String TAG = BookingCancelledSummaryController.class.getName();
    /**
     * Null until onCreateView parses the argument bytes.
     */
    private BookingData mBookingData;
    /**
     * Two adapters keep paid charges and refunds in separate lists.
     */
    private BookingCancelChargesAdapter mPaymentSummaryAdapter;
    private BookingCancelChargesAdapter mRefundAdapter;
    /**
     * Holds try-again click subscriptions; disposed in onDestroy.
     */
    private CompositeDisposable disposable;
    /**
     * Kept so handleOrderStateResponse can combine it with the state answer.
     */
    private OrderMetadataResponse orderMetadataResponse;
    private IOrderDetailsService orderDetailsService;
    /**
     * Read from the arguments only after the booking parses; shown in bookingIdView.
     */
    private String mTransactionId;
    /**
     * Set by inject(this) in onControllerViewInitialized and returned by createPresenter.
     */
    @Inject
    BookingCancellationPresenter bookingCancellationPresenter;

    public BookingCancelledSummaryController(Bundle args) {
        super(args);
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        disposable = new CompositeDisposable();
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_booking_cancelled_summary;
    }

    @Override
    public BookingCancellationPresenter createPresenter() {
        return bookingCancellationPresenter;
    }

    @Override
    public void onControllerViewInitialized(View view) {
        // Injection comes first because getOrderMetaData calls the injected presenter.
        HotelsApplication.getInstance().getComponent().inject(this);
        initView();
        initListener();
        ImageUtils.loadImageWithImagePlaceholder(getViewDataBinding().partnerLogoView, mBookingData.getImageUrl(), R.drawable.nu_placeholder_icon_small);
        getViewDataBinding().bookingLabelView.setText(mBookingData.getOrderId());
        // Fills the header and hotel card from the parsed booking before any network data arrives.
        populateHotelData();
        // The service is needed by both requests, so it is fetched before getOrderMetaData.
        initializeDependencies();
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            getOrderMetaData();
        } else {
            getViewDataBinding().errorView.setErrorType(1);
        }
    }

    /**
     * Stores the booking as bytes and the transaction id under keys that onCreateView reads back.
     */
    public static BookingCancelledSummaryController getInstance(BookingData bookingData, String txnId) {
        Bundle args = new Bundle();
        args.putByteArray(ARG_BOOKING_DATA, bookingData.toByteArray());
        args.putString(ARG_TRANSACTION_ID, txnId);
        return new BookingCancelledSummaryController(args);
    }

    @Override
    public int getBindingVariable() {
        return BindingVariables.summaryController;
    }

    public String getToolbarTitle() {
        return getResources().getString(R.string.nu_cancellation_summary);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        if (getArgs() != null) {
            byte[] data = getArgs().getByteArray(ARG_BOOKING_DATA);
            if (data != null) {
                try {
                    mBookingData = BookingData.parseFrom(data);
                    // This line is inside the try, so if parsing fails mTransactionId is left
                    // unset as well.
                    mTransactionId = getArgs().getString(ARG_TRANSACTION_ID);
                } catch (InvalidProtocolBufferException e) {
                }
            }
        }
        return super.onCreateView(inflater, container);
    }

    private void initView() {
        // Hidden while loading; handleOrderStateResponse reveals it.
        showHotelData(false);

        RecyclerView paymentSummaryList = getViewDataBinding().bookingCancelSummaryList;
        paymentSummaryList.setNestedScrollingEnabled(false);
        mPaymentSummaryAdapter = new BookingCancelChargesAdapter();
        paymentSummaryList.addItemDecoration(new DividerItemDecoration(paymentSummaryList.getContext(), DividerItemDecoration.VERTICAL));
        paymentSummaryList.setAdapter(mPaymentSummaryAdapter);


        RecyclerView refundSummaryList = getViewDataBinding().refundSummaryList;
        refundSummaryList.setNestedScrollingEnabled(false);
        // A second adapter keeps refund rows apart from the payment rows.
        mRefundAdapter = new BookingCancelChargesAdapter();
        refundSummaryList.addItemDecoration(new DividerItemDecoration(paymentSummaryList.getContext(), DividerItemDecoration.VERTICAL));
        refundSummaryList.setAdapter(mRefundAdapter);
    }

    private void initListener() {
        // Casts the host to BookingCancelActivity, so this controller must live in that activity;
        // finishWithResult leaves the screen.
        getViewDataBinding().cancelToolbarBinding.toolbar.setNavigationOnClickListener(view -> ((BookingCancelActivity) getActivity()).finishWithResult());
    }

    private void getOrderMetaData() {
        // The spinner is shown on every call, including re-requests and retries.
        showProgressBar(null);
        bookingCancellationPresenter.getOrderMetaData(orderDetailsService, buildOrderMetaDataRequest());
    }

    private OrderMetadataRequest buildOrderMetaDataRequest() {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("cancellation_data", "true");
        OrderMetadataRequest.Builder builder = OrderMetadataRequest.newBuilder();
        // Uses the booking's order id; the order state request below must use the same one.
        builder.setOrderId(mBookingData.getOrderId());
        builder.putAllCategoryData(dataMap);
        builder.setCategoryId(17);
        return builder.build();
    }

    @Override
    public void handleOrderMetaDataResponse(OrderMetadataResponse orderMetadataResponse) {
        // The spinner is hidden first, though a re-request below shows it again at once.
        hideProgressBar();
        // Without category attributes the metadata is requested again.
        if (orderMetadataResponse.getCategoryData() == null || orderMetadataResponse.getCategoryData().getCategoryAttributesList().size() == 0) {
            getOrderMetaData();
            return;
        }
        // Only a response whose status is not FAILED is used; any other code counts as success.
        if (orderMetadataResponse != null && orderMetadataResponse.getStatus().getResponseCode() != ResponseCode.FAILED) {
            // Stored before createOrderStateRequest so the state callback can combine it with the
            // state answer.
            this.orderMetadataResponse = orderMetadataResponse;
            GetOrderMetaDataGeneralInfo generalInfo = HotelOrderMetaDataParser.getBookingInfo(orderMetadataResponse);
            populateHotelData(generalInfo);
            List<GetOrderMetaDataPricingInfo> orderMetaDataPricingInfoList = HotelOrderMetaDataParser.getOrderMetaDataPricingInfo(orderMetadataResponse);
            populatePricingData(orderMetaDataPricingInfoList);
            GetOrderMetaDataPolicyInfo getOrderMetaDataPolicyInfo = HotelOrderMetaDataParser.getOrderMetaDataPolicyInfo(orderMetadataResponse);
            populatePolicyData(getOrderMetaDataPolicyInfo);
            // Sent last, after the metadata is stored and rendered, so refund parsing has what it
            // needs.
            createOrderStateRequest();
            return;
        }
        // Reached for a FAILED status: error type 0 is set, and a try-again click runs
        // retryOrderMetaData.
        getViewDataBinding().errorView.setErrorType(0);
        ViewUtils.setVisible(getViewDataBinding().errorView);
        disposable.add(RxViewUtil.click(getViewDataBinding().errorView.btnTryAgain).subscribe(this::retryOrderMetaData));

    }

    private void retryOrderMetaData(Object object) throws Exception {
        // Checks connectivity again, since the retry may come after the network was lost.
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            getOrderMetaData();
        } else {
            getViewDataBinding().errorView.setErrorType(1);
        }
    }

    private void createOrderStateRequest() {
        OrderStateRequest.Builder builder = OrderStateRequest.newBuilder();
        builder.setOrderId(mBookingData.getOrderId());
        builder.setCategoryId(17);
        bookingCancellationPresenter.makeOrderStateRequest(this.orderDetailsService, builder.build());
    }

    private void populatePolicyData(GetOrderMetaDataPolicyInfo getOrderMetaDataPolicyInfo) {
    }

    /**
     * With no general info, the header and card keep the booking's values.
     */
    private void populateHotelData(GetOrderMetaDataGeneralInfo generalInfo) {
        if (generalInfo == null) {
            return;
        }
        ImageUtils.loadImageWithImagePlaceholder(getViewDataBinding().partnerLogoView, generalInfo.getPartnerImageUrl(), R.drawable.nu_placeholder_icon_small);
        getViewDataBinding().bookingLabelView.setText(generalInfo.getBookingId());
        // Replaces the guest details set from the booking with the room info from the metadata.
        getViewDataBinding().hotelCardBinding.guestDetailView.setText(generalInfo.getRoomInfo());
    }

    private void populatePricingData(List<GetOrderMetaDataPricingInfo> pricingInfoList) {
        mPaymentSummaryAdapter.updateCharges(pricingInfoList);
    }

    private void populateRefundData(List<GetOrderMetaDataPricingInfo> pricingInfoList) {
        // Refunds need more than one row: with two rows the title shows and both go to the refund
        // adapter; with one or none the title hides and the adapter keeps its old rows.
        if (pricingInfoList.size() > 1) {
            (getViewDataBinding()).refundSummaryTitleView.setVisibility(View.VISIBLE);
            mRefundAdapter.updateCharges(pricingInfoList);
        } else {
            (getViewDataBinding()).refundSummaryTitleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgressBar(String message) {
        getViewDataBinding().loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        getViewDataBinding().loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        // Failures only hide the spinner; the content stays hidden unless a state answer arrives
        // later.
        hideProgressBar();
    }

    private void populateHotelData() {
        // Returns early when the argument bytes were missing or did not parse.
        if (mBookingData == null) {
            return;
        }
        ImageView partnerIconView = getViewDataBinding().partnerLogoView;
        Glide.with(partnerIconView).load(mBookingData.getImageUrl()).into(partnerIconView);
        getViewDataBinding().bookingLabelView.setText(mBookingData.getOrderId());
        // The label shows the order id, and bookingIdView shows the transaction id from the
        // arguments.
        getViewDataBinding().bookingIdView.setText(mTransactionId);

        ImageView hotelView = getViewDataBinding().hotelCardBinding.hotelImageView;
        ImageUtils.loadImageWithImagePlaceholder(hotelView, mBookingData.getImageUrl(), R.drawable.nu_placeholder_icon_small);
        Glide.with(hotelView.getContext()).load(mBookingData.getImageUrl()).into(hotelView);
        getViewDataBinding().hotelCardBinding.hotelNameView.setText(mBookingData.getHotelName());
        getViewDataBinding().hotelCardBinding.travelDateView.setText(mBookingData.getTravelDate());
        getViewDataBinding().hotelCardBinding.guestDetailView.setText(mBookingData.getGuestDetail());
    }

    private void showHotelData(boolean isShow) {
        if (isShow) {
            ViewUtils.setVisible(getViewDataBinding().contentScrollView);
        } else {
            ViewUtils.setInVisible(getViewDataBinding().contentScrollView);
        }
    }

    @Override
    public void handleOrderStateResponse(OrderStateResponse orderStateResponse) {
        // Both the spinner and the content visibility switch here, because this is the last answer
        // in the chain.
        hideProgressBar();
        showHotelData(true);
        List<GetOrderMetaDataPricingInfo> getOrderMetaDataRefundInfo = HotelOrderMetaDataParser.getOrderMetaDataRefundInfo(orderMetadataResponse, orderStateResponse);
        populateRefundData(getOrderMetaDataRefundInfo);
    }

    /**
     * This controller sends no cancel request, so the callback is left empty.
     */
    @Override
    public void handleConfirmCancelResponse(CancelResponse response) {

    }

    private void initializeDependencies() {
        this.orderDetailsService = NucleiApplication.getInstance().getComponent().getOrderDetailsService();
    }

    @Override
    public void onDestroy() {
        // Disposing before nulling stops try-again clicks from reaching this controller after
        // destruction.
        disposable.dispose();
        disposable = null;
        super.onDestroy();
    }
}
