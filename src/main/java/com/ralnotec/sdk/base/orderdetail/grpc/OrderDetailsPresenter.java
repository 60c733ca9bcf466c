/*
 * Presenter for the order details screen that fetches order metadata and polls order state over
 * the order details service. pollOrderStatus starts a repeating request whose responses go to
 * onOrderPollingResponse, which stores the latest state and refund data, tells the view, and once
 * the server no longer asks for polling, fetches metadata and stops polling through stopSubject.
 * orderStateResponse must be set, through setOrderStateResponse, before the first poll response
 * arrives, because each response is compared with it. Subscriptions are handed to
 * compositeDisposable, and view callbacks go through ifViewAttached, so they are skipped while no
 * view is attached.
 */
package com.ralnotec.sdk.base.orderdetail.grpc;

import com.torbetra.commonservice.proto.messages.ItemAttribute;
import com.torbetra.commonservice.proto.messages.OrderMetadataRequest;
import com.torbetra.commonservice.proto.messages.OrderMetadataResponse;
import com.torbetra.commonservice.proto.messages.OrderStateRequest;
import com.torbetra.commonservice.proto.messages.OrderStateResponse;
import com.torbetra.commonservice.proto.messages.RefundData;
import com.ralnotec.sdk.grpc.commonservices.order_details.IOrderDetailsService;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.Preconditions;

import j.d.k0.b;
import j.d.n_2;
import j.d.s;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrderDetailsPresenter extends OrderDetailsPresenterContract.Presenter {
    private static final String TAG = "OrderDetailsPresenter";
    private final String orderId;
    private IOrderDetailsService orderDetailsService;
    /**
     * Reset to 0 when polling starts or stops; addIncrement stores the tick number given to it
     * here.
     */
    private int pollingCount;
    /**
     * Created fresh by each pollOrderStatus call and passed to RxUtil.poll; pushing true on it is
     * how polling is stopped. It is null until polling first starts.
     */
    private b<Boolean> stopSubject;
    private final int categoryId;
    private final int pollingInterval;
    private OrderMetadataResponse orderMetadataResponse;
    private OrderStateResponse orderStateResponse;
    private RefundData refundData;
    private boolean isLegacyUser;

    /**
     * When addIncrement receives a tick of 20 or more, it pushes the stop signal.
     */
    private static final int MAX_POLLING_COUNT = 20;
    private static final String ORDER_COMPLETED = "ORDER_COMPLETED";
    private static final String PAYMENT_FAILED = "PAYMENT_FAILED";
    private static final String PAYMENT_INITIATION_FAILED = "PAYMENT_INITIATION_FAILED";
    private static final String FULL_REFUND_INITIATED = "FULL_REFUND_INITIATED";
    private static final String FULFILLMENT_INITIATED = "FULFILLMENT_INITIATED";
    private static final String IS_SDK_BUS = "isSdk";

    public OrderDetailsPresenter(IOrderDetailsService orderDetailsService,
                                 final int categoryId, String orderId, boolean isLegacyUser,
                                 final int pollingInterval) {
        super();
        this.orderDetailsService = orderDetailsService;
        this.categoryId = categoryId;
        this.orderId = orderId;
        this.isLegacyUser = isLegacyUser;
        this.pollingInterval = pollingInterval;
    }

    /**
     * Pushes the stop signal only when x reaches MAX_POLLING_COUNT, for example x = 20, and only
     * if polling has started.
     */
    private void addIncrement(int x) {
        Logger.log(TAG, "addIncrement() -> x:" + x);
        pollingCount = x;
        if (x >= MAX_POLLING_COUNT) {
            if (stopSubject != null) stopSubject.onNext(true);
        }
    }

    public int getCategoryId() {
        return categoryId;
    }

    @Override
    public void fetchRefundDetails() {
        Logger.log(TAG, "fetchRefundDetails() ");
        Logger.log(TAG, "fetching... ");
    }

    @Override
    public void fetchTotalOrderValueDetails() {
        Logger.log(TAG, "fetchTotalOrderValueDetails() ");
        Logger.log(TAG, "fetching... ");
        OrderMetadataRequest orderMetadataRequest;
        OrderMetadataRequest.Builder orderMetadataRequestBuilder = OrderMetadataRequest.newBuilder();
        orderMetadataRequestBuilder.setOrderId(orderId);
        orderMetadataRequestBuilder.setCategoryId(categoryId);
        orderMetadataRequestBuilder.setLegacyUser(isLegacyUser);

        // bus category (18)
        if (18 == categoryId) {
            orderMetadataRequestBuilder.putCategoryData(IS_SDK_BUS, Boolean.TRUE.toString());
        }
        orderMetadataRequest = orderMetadataRequestBuilder.build();
        // throttleFirst drops any further emissions within one second of one that was passed on.
        compositeDisposable.c(orderDetailsService.getOrderMetadata(orderMetadataRequest)
                .compose(com.ralnotec.sdk.NucleiApplication.getInstance().getComponent().getRxSchedular().getIOToMainTransformer())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(
                        orderMetadataResponse -> storeOrderMetadata(orderMetadataResponse),
                        throwable -> handleApiError(throwable)
                ));
    }


    private void storeOrderMetadata(OrderMetadataResponse response) throws Exception {
        orderMetadataResponse = response;
        // The field is set before the view is notified, so the view can read
        // getOrderMetadataResponse from inside the callback.
        ifViewAttached(OrderDetailsPresenterContract.View::onDetailOrderResponseAvailable);
    }

    private void handleApiError(Throwable throwable) throws Exception {
        ifViewAttached(OrderDetailsPresenterContract.View::onApiError);
        Logger.logException(throwable);
    }

    @Override
    public OrderMetadataResponse getOrderMetadataResponse() {
        return orderMetadataResponse;
    }

    public OrderStateResponse getOrderStateResponse() {
        return orderStateResponse;
    }

    @Override
    public List<ItemAttribute> getOrderValueAdapterData() {
        List<ItemAttribute> totalOrderDetailsList = new ArrayList<>();
        if (orderMetadataResponse != null) {
            orderMetadataResponse.getCategoryData();
            orderMetadataResponse.getPaymentData();
        }
        return totalOrderDetailsList;
    }

    @Override
    public RefundData getRefundData() {
        return refundData;
    }

    @Override
    public n_2<OrderStateResponse> loadFromServer() {
        OrderStateRequest.Builder builder = OrderStateRequest.newBuilder();
        builder.setOrderId(orderId);
        builder.setCategoryId(categoryId);
        builder.setLegacyUser(isLegacyUser);
        OrderStateRequest orderStateRequest = builder.build();
        return orderDetailsService.getOrderState(orderStateRequest);
    }

    private void onOrderPollingResponse(OrderStateResponse orderStateResponse) {
        Preconditions.assertNonNull(orderStateResponse);
        Logger.log(TAG, "onOrderPollingResponse() : " + orderStateResponse);
        // A state event is sent only when the state differs from the stored one and the new state
        // is one of the five listed; a repeat of the same state sends nothing.
        // this.orderStateResponse is dereferenced here, so it must already be set.
        if (!this.orderStateResponse.getOrderState().equals(orderStateResponse.getOrderState())
                && (orderStateResponse.getOrderState().equals(PAYMENT_INITIATION_FAILED) ||
                (orderStateResponse.getOrderState().equals(PAYMENT_FAILED) || (orderStateResponse.getOrderState().equals(ORDER_COMPLETED)) || (orderStateResponse.getOrderState().equals(FULFILLMENT_INITIATED)) || (orderStateResponse.getOrderState().equals(FULL_REFUND_INITIATED))))) {
            ifViewAttached(view -> view.sendEventData(orderStateResponse.getOrderState()));
        }
        // Stored before the view is notified and before shouldPoll runs, because both read this
        // field.
        this.orderStateResponse = orderStateResponse;
        setRefundData(orderStateResponse.getRefundData());
        ifViewAttached(OrderDetailsPresenterContract.View::onOrderStatusResponseChange);
        // When the server reports that no more polling is needed, the final metadata is fetched
        // and the ticker is stopped.
        if (!shouldPoll()) {
            fetchTotalOrderValueDetails();
            stopPollingOrderStatus();
        }
    }

    /**
     * Any polling error stops polling for good; only a new pollOrderStatus call restarts it.
     */
    private void onPollingError(Throwable throwable) {
        Logger.log(TAG, "onPollingError() -> " + throwable);
        stopPollingOrderStatus();
    }

    @Override
    public void pollOrderStatus() {
        Logger.log(TAG, "pollOrderStatus() ");
        final OrderStateRequest.Builder builder = OrderStateRequest.newBuilder();
        builder.setOrderId(orderId);
        builder.setCategoryId(categoryId);
        builder.setLegacyUser(isLegacyUser);
        final OrderStateRequest orderStateRequest = builder.build();
        if (pollingInterval > 0) {
            // Each call resets the count and replaces stopSubject, so a stop signal for an earlier
            // run does not reach this one.
            pollingCount = 0;
            stopSubject = b.d();
            compositeDisposable.c(RxUtil.poll(pollingInterval, stopSubject.hide().unwrap())
                    .subscribeOn(com.ralnotec.sdk.NucleiApplication.getInstance().getComponent().getRxSchedular().getIOScheduler())
                    .observeOn(com.ralnotec.sdk.NucleiApplication.getInstance().getComponent().getRxSchedular().getIOScheduler())
                    .flatMap(aLong -> requestOrderState(orderStateRequest, aLong))
                    .compose(com.ralnotec.sdk.NucleiApplication.getInstance().getComponent().getRxSchedular().getIOToMainTransformer())
                    .subscribe(
                            orderStateResponse -> onOrderPollingResponse(orderStateResponse),
                            throwable -> onPollingError(throwable)));
        }
    }

    /**
     * The parameter is an Integer tick value despite its name.
     */
    private s<OrderStateResponse> requestOrderState(OrderStateRequest orderStateRequest, Integer aLong) throws Exception {
        Logger.log(TAG, "emitted item: " + aLong);
        return orderDetailsService.getOrderState(orderStateRequest);
    }

    @Override
    public void setOrderStateResponse(OrderStateResponse orderStateResponse) {
        this.orderStateResponse = orderStateResponse;
    }

    @Override
    public void setRefundData(RefundData refundData) {
        this.refundData = refundData;
    }

    @Override
    public boolean isNoContent(OrderStateResponse orderStateResponse) {
        // Returns false for any response, including null.
        return false;
    }

    /**
     * Returns false while no state response is stored, so a missing state is treated as "stop
     * polling".
     */
    public boolean shouldPoll() {
        boolean shouldPoll = false;
        if (orderStateResponse != null) {
            shouldPoll = orderStateResponse.getPollingRequired();
        }
        Logger.log(TAG, "shouldPoll() -> " + shouldPoll);
        return shouldPoll;
    }

    @Override
    public void stopPollingOrderStatus() {
        Logger.log(TAG, "stopPollingOrderStatus() --> ");
        // Does nothing when polling was never started; otherwise it signals the stop and clears
        // the count.
        if (stopSubject != null) {
            Logger.log(TAG, "stopping polling ");
            stopSubject.onNext(true);
            pollingCount = 0;
        }
    }
}
