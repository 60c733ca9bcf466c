/*
 * Callback for coupon list outcomes: applying or removing a coupon, reporting coupon event data,
 * and dismissal.
 */
package com.ralnotec.sdk.coupons.interfaces;

public interface CouponListCallback {
    void onApplyCouponSuccess(String coupon, String displayMsg);

    void eventDataForCoupon(String programId, String cartId, String couponPosition);

    void onRemoveCouponSuccess();

    void handleDismiss();
}
