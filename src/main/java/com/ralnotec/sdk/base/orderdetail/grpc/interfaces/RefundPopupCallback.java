package com.ralnotec.sdk.base.orderdetail.grpc.interfaces;

/** Shows the refund details of an order. */
public interface RefundPopupCallback {
    void showRefundPopup();
}
