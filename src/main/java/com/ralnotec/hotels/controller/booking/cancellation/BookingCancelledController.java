/*
 * Shows the confirmation screen after a hotel booking is cancelled. It rebuilds the booking from
 * its argument bytes, fills in the logo and ids at once, then asks the presenter for order
 * metadata. When that answer arrives it is stored, an order state request follows, and the hotel
 * and charge rows are filled. The state answer is then combined with the stored metadata into
 * refund rows. A back press and the toolbar arrow both leave by starting the landing and bookings
 * activities, while the done button hands off to OrderDetailsBackpressDeligater.
 */
package com.ralnotec.hotels.controller.booking.cancellation;

import android.content.Intent;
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
import com.example.hotels.databinding.BookingCancelledBinding;
import com.torverio.hotels.proto.v1.message.BookingData;
import com.torverio.hotels.proto.v1.message.CancelResponse;
import com.google.protobuf.InvalidProtocolBufferException;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.activity.HotelBookingsActivity;
import com.ralnotec.hotels.activity.HotelsLandingActivity;
import com.ralnotec.hotels.adapter.BookingCancelChargesAdapter;
import com.ralnotec.hotels.controller.base.BaseMvpHotelController;
import com.ralnotec.hotels.model.GetOrderMetaDataGeneralInfo;
import com.ralnotec.hotels.model.GetOrderMetaDataPolicyInfo;
import com.ralnotec.hotels.model.GetOrderMetaDataPricingInfo;
import com.ralnotec.hotels.presenter.BookingCancellationPresenter;
import com.ralnotec.hotels.util.HotelOrderMetaDataParser;
import com.ralnotec.hotels.view.HotelBookingCancellationView;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.base.orderdetail.OrderDetailsBackpressDeligater;
import com.ralnotec.sdk.grpc.commonservices.order_details.IOrderDetailsService;
import com.ralnotec.sdk.utilities.ImageUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

/**
 * Acts as both the controller and the presenter's view, so the presenter delivers metadata, state
 * and error results back through the callbacks below.
 */
public class BookingCancelledController extends BaseMvpHotelController<BookingCancelledBinding, HotelBookingCancellationView, BookingCancellationPresenter> implements HotelBookingCancellationView {
    private static final String TAG = BookingCancelledController.class.getName();
    /**
     * Argument keys shared by getInstance, which writes them, and onCreateView, which reads them;
     * both sides must use the same strings.
     */
    private static final String ARG_PARTNER_ICON_URL = "arg_partner_image";
    private static final String ARG_BOOKING_DATA = "arg_booking_data";
    private static final String ARG_TXN_ID = "arg_transaction_id";
    private BookingCancelChargesAdapter mAdapter;
    /**
     * Booking rebuilt from the argument bytes; stays null if the bytes are missing or fail to
     * parse.
     */
    private BookingData mBookingData;
    private IOrderDetailsService orderDetailsService;
    private String partnerIconUrl;
    private String transactionId;
    /**
     * Holds the done-button click subscription.
     */
    private CompositeDisposable disposable;
    /**
     * Metadata answer kept so the later order state answer can be combined with it into refund
     * rows.
     */
    private OrderMetadataResponse orderMetaDataResponse;

    /**
     * Filled by inject(this) in onControllerViewInitialized; createPresenter returns this field,
     * so it is null before injection.
     */
    @Inject
    BookingCancellationPresenter bookingCancelledPresenter;

    public BookingCancelledController(Bundle args) {
        super(args);
        // Keeps the view when the controller is detached instead of rebuilding it, so the filled
        // lists survive detaching.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        disposable = new CompositeDisposable();
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_booking_cancelled;
    }

    @Override
    public BookingCancellationPresenter createPresenter() {
        return bookingCancelledPresenter;
    }

    @Override
    public BookingCancellationPresenter getPresenter() {
        return (BookingCancellationPresenter) super.getPresenter();
    }

    @Override
    public void onControllerViewInitialized(View controllerView) {
        // Injection must come first, because getOrderMetaData below calls the injected presenter.
        HotelsApplication.getInstance().getComponent().inject(this);
        initView();
        initListener();
        // The logo and booking id come from the arguments read in onCreateView and are replaced
        // later if the metadata carries general info.
        ImageUtils.loadImageWithImagePlaceholder(getViewDataBinding().partnerLogoView, partnerIconUrl, R.drawable.nu_placeholder_icon_small);
        getViewDataBinding().bookingIdView.setText(mBookingData.getOrderId());
        getViewDataBinding().transactionIdView.setText(transactionId);
        // The service must be fetched before getOrderMetaData, which passes it to the presenter.
        initializeDependencies();
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            getOrderMetaData();
        } else {
            // When offline, no request is made and the error view is set to type 1 instead.
            getViewDataBinding().errorView.setErrorType(1);
        }
    }

    /**
     * Serializes the booking to bytes because the arguments bundle carries it that way;
     * onCreateView parses it back with BookingData.parseFrom.
     */
    public static BookingCancelledController getInstance(BookingData bookingData, String transactionId, String partnerImageUrl) {
        Bundle args = new Bundle();
        args.putByteArray(ARG_BOOKING_DATA, bookingData.toByteArray());
        args.putString(ARG_TXN_ID, transactionId);
        args.putString(ARG_PARTNER_ICON_URL, partnerImageUrl);
        return new BookingCancelledController(args);
    }

    @Override
    public int getBindingVariable() {
        return BindingVariables.bookingCancelled;
    }

    public String getToolbarTitle() {
        return getResources().getString(R.string.nu_title_booking_cancelled);
    }

    @Override
    public boolean handleBack() {
        // Consumes every back press and replaces it with the same exit as the toolbar arrow.
        launchBookingFlow();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Arguments are read here, before the base class builds the view.
        if (getArgs() != null) {
            byte[] dataArray = getArgs().getByteArray(ARG_BOOKING_DATA);
            transactionId = getArgs().getString(ARG_TXN_ID);
            partnerIconUrl = getArgs().getString(ARG_PARTNER_ICON_URL);
            if (dataArray != null) {
                try {
                    // On a parse failure mBookingData keeps its previous value; the other two
                    // fields are read regardless.
                    mBookingData = BookingData.parseFrom(dataArray);
                } catch (InvalidProtocolBufferException e) {
                }
            }

        }
        return super.onCreateView(inflater, container);
    }

    private void initView() {
        RecyclerView recyclerView = getViewDataBinding().bookingCancelSummaryList;
        // Nested scrolling is off so the list moves with its enclosing layout rather than
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        // A single adapter is used for both the charge rows and, later, any refund rows.
        mAdapter = new BookingCancelChargesAdapter();
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        ((BookingCancelledBinding) getViewDataBinding()).cancelToolbarBinding.toolbar.setNavigationOnClickListener(view -> launchBookingFlow());
        // Done clicks are observed on the main thread and forwarded with the value 17, the same
        // number used as the category id in both requests; stream errors are only logged by their
        // message.
        disposable.add(RxView.clicks(((BookingCancelledBinding) getViewDataBinding()).doneButton)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    OrderDetailsBackpressDeligater.handleBackPress(17);
                }, throwable -> Logger.log(TAG, throwable.getMessage())));
    }

    private void launchBookingFlow() {
        // Starts the landing screen with the given flags, then the bookings screen, so bookings
        // ends up above landing; finishing this activity then removes the cancellation screen.
        Intent intent = new Intent(getActivity(), HotelsLandingActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);
        startActivity(new Intent(getActivity(), HotelBookingsActivity.class));
        getActivity().finish();
    }

    @Override
    public void showProgressBar(String message) {
        getViewDataBinding().loadingView.setVisibility(View.VISIBLE);
    }

    private void getOrderMetaData() {
        // The spinner is shown before the call; hideProgressBar in the response or error callback
        // clears it.
        showProgressBar(null);
        bookingCancelledPresenter.getOrderMetaData(orderDetailsService, buildOrderMetaDataRequest());
    }

    private OrderMetadataRequest buildOrderMetaDataRequest() {
        OrderMetadataRequest.Builder builder = OrderMetadataRequest.newBuilder();
        // The transaction id, not the booking's order id, serves as the order id here and in the
        // order state request.
        builder.setOrderId(transactionId);
        builder.putCategoryData("cancellation_data", "true");
        builder.setCategoryId(17);
        return builder.build();
    }

    @Override
    public void handleOrderMetaDataResponse(OrderMetadataResponse orderMetadataResponse) {
        // The spinner is hidden first so it clears even when the response is null, in which case
        // nothing else happens.
        hideProgressBar();
        if (orderMetadataResponse != null) {
            // Stored before createOrderStateRequest so the state callback has metadata to combine
            // with.
            orderMetaDataResponse = orderMetadataResponse;
            createOrderStateRequest();
            GetOrderMetaDataGeneralInfo generalInfo = HotelOrderMetaDataParser.getBookingInfo(orderMetadataResponse);
            populateHotelData(generalInfo);
            List<GetOrderMetaDataPricingInfo> orderMetaDataPricingInfoList = HotelOrderMetaDataParser.getOrderMetaDataPricingInfo(orderMetadataResponse);
            populatePricingData(orderMetaDataPricingInfoList);

            GetOrderMetaDataPolicyInfo getOrderMetaDataPolicyInfo = HotelOrderMetaDataParser.getOrderMetaDataPolicyInfo(orderMetadataResponse);
            populatePolicyData(getOrderMetaDataPolicyInfo);
        }
    }

    private void populatePolicyData(GetOrderMetaDataPolicyInfo getOrderMetaDataPolicyInfo) {
        // Policy info is not shown on this screen.
    }

    private void populateHotelData(GetOrderMetaDataGeneralInfo generalInfo) {
        // Without general info, the logo and booking id set from the arguments stay in place.
        if (generalInfo == null) {
            return;
        }
        ImageView partnerIconView = getViewDataBinding().partnerLogoView;
        Glide.with(partnerIconView).load(generalInfo.getPartnerImageUrl()).into(partnerIconView);
        getViewDataBinding().bookingIdView.setText(generalInfo.getBookingId());
    }

    private void populatePricingData(List<GetOrderMetaDataPricingInfo> pricingInfoList) {
        mAdapter.updateCharges(pricingInfoList);
    }

    @Override
    public void hideProgressBar() {
        getViewDataBinding().loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        // Any failure only clears the spinner; no error view is shown.
        hideProgressBar();
    }

    private void createOrderStateRequest() {
        OrderStateRequest.Builder builder = OrderStateRequest.newBuilder();
        // Uses the same transaction id and category id as the metadata request, so both requests
        // name the same order.
        builder.setOrderId(transactionId);
        builder.setCategoryId(17);
        bookingCancelledPresenter.makeOrderStateRequest(this.orderDetailsService, builder.build());
    }

    @Override
    public void handleOrderStateResponse(OrderStateResponse orderStateResponse) {
        // Refund rows are derived from the stored metadata together with this state answer; the
        // metadata callback always stores the metadata before it sends the state request.
        List<GetOrderMetaDataPricingInfo> getOrderMetaDataRefundInfo = HotelOrderMetaDataParser.getOrderMetaDataRefundInfo(orderMetaDataResponse, orderStateResponse);
        populateRefundData(getOrderMetaDataRefundInfo);
    }

    /**
     * No cancel request is sent from this controller, so this callback has nothing to do.
     */
    @Override
    public void handleConfirmCancelResponse(CancelResponse response) {

    }


    private void populateRefundData(List<GetOrderMetaDataPricingInfo> pricingInfoList) {
        // Example: one refund row shows the list and passes that row to the shared adapter; an
        // empty list hides the list and leaves the adapter unchanged.
        if (pricingInfoList.size() > 0) {
            (getViewDataBinding()).refundSummaryList.setVisibility(View.VISIBLE);
            mAdapter.updateCharges(pricingInfoList);
        } else {
            (getViewDataBinding()).refundSummaryList.setVisibility(View.GONE);
        }
    }

    private void initializeDependencies() {
        this.orderDetailsService = NucleiApplication.getInstance().getComponent().getOrderDetailsService();
    }

    @Override
    public void onDestroy() {
        disposable = null;
        super.onDestroy();
    }
}
