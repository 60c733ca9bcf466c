/*
 * Pairs the order details view, an MvpLceView of OrderStateResponse, with an abstract presenter
 * that holds order state, refund data and order value rows and can start and stop polling of the
 * order status. Only retry has a body; it reloads through MvpLcePresenter's loadData.
 */
package com.ralnotec.sdk.base.orderdetail.grpc;

import com.ralnotec.archbase.base.MvpLcePresenter;
import com.ralnotec.archbase.base.MvpLceView;
import com.torbetra.commonservice.proto.messages.ItemAttribute;
import com.torbetra.commonservice.proto.messages.OrderMetadataResponse;
import com.torbetra.commonservice.proto.messages.OrderStateResponse;
import com.torbetra.commonservice.proto.messages.RefundData;

import java.util.List;

/** The order details screen (gRPC orders) and its presenter. */
public interface OrderDetailsPresenterContract {

    /**
     * These callbacks carry no data; the results they announce are read back from the presenter's
     * getters, such as getRefundData and getOrderValueAdapterData.
     */
    interface View extends MvpLceView<OrderStateResponse> {
        void onDetailOrderResponseAvailable();

        void onApiError();

        void onOrderStatusResponseChange();

        void onRefundDataResponseAvailable();

        void sendEventData(String status);

        void hideProgressDialog();
    }

    abstract class Presenter extends MvpLcePresenter<View, OrderStateResponse> {
        public abstract void fetchRefundDetails();

        public abstract void fetchTotalOrderValueDetails();

        public abstract OrderMetadataResponse getOrderMetadataResponse();

        public abstract List<ItemAttribute> getOrderValueAdapterData();

        public abstract RefundData getRefundData();

        public abstract void pollOrderStatus();

        public abstract void setOrderStateResponse(OrderStateResponse orderStateResponse);

        public abstract void setRefundData(RefundData refundData);

        public abstract void stopPollingOrderStatus();

        /** Loads the order again after a failure. */
        public void retry() {
            loadData();
        }
    }
}
