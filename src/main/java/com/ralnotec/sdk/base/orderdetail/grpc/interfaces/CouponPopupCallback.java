package com.ralnotec.sdk.base.orderdetail.grpc.interfaces;

/** Shows the applied-coupon details of an order. */
public interface CouponPopupCallback {
    void showCouponPopup();
}
