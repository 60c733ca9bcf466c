/*
 * Holds the category and order id the screen was opened with and builds an OrderMetadataRequest
 * from them for the transaction history service. It also keeps the last OrderAttributeResponse the
 * view hands back through setOrderDetailsData. loadFromServer is the fetch this class gives the
 * base LCE presenter, and isNoContent decides whether a result counts as empty.
 */
package com.ralnotec.sdk.base.orderdetail.legacy;

import com.torbetra.commonservice.proto.messages.OrderMetadataRequest;
import com.torbetra.legacyservice.proto.messages.OrderAttributeResponse;
import com.google.protobuf.Any;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.grpc.commonservices.transaction_history.ITransactionHistoryService;

import j.d.n_2;

public class LegacyOrderDetailsPresenter extends LegacyOrderDetailsPresenterContract.Presenter {

    private final int categoryId;
    private final String orderId;
    private final String TAG = LegacyOrderDetailsPresenter.class.getSimpleName();
    /**
     * Stays null until the view calls setOrderDetailsData after a successful parse in setContent.
     */
    private OrderAttributeResponse orderAttributeResponse;
    /**
     * The service is taken from the application component once, when the presenter is constructed.
     */
    private ITransactionHistoryService transactionHistoryService = NucleiApplication.getInstance().getComponent().getTransactionHistoryService();

    public LegacyOrderDetailsPresenter(int categoryId, String orderId) {
        this.categoryId = categoryId;
        this.orderId = orderId;
    }

    public int getCategoryId() {
        return categoryId;
    }


    public OrderAttributeResponse getOrderStateResponse() {
        return orderAttributeResponse;
    }

    @Override
    public n_2<Any> loadFromServer() {
        // The request carries the same order and category ids on every call, so a retry repeats
        // the first request.
        OrderMetadataRequest orderMetadataRequest = OrderMetadataRequest.newBuilder()
                .setOrderId(orderId)
                .setCategoryId(categoryId)
                .build();

        return transactionHistoryService.getLegacyOrderDetails(orderMetadataRequest);
    }

    @Override
    public boolean isNoContent(Any data) {
        return false;
    }

    @Override
    public void setOrderDetailsData(OrderAttributeResponse orderAttributeResponse) {
        this.orderAttributeResponse = orderAttributeResponse;
    }
}
