/*
 * Bundles the coupon data, category id and header prefix for opening a coupon screen with the
 * CompletionHandler that receives its string result. All four public fields are assigned once in
 * the constructor and remain writable afterwards.
 */
package com.ralnotec.sdk.web.model;

import com.ralnotec.sdk.web.helper.coupon.FlutterCouponData;
import com.ralnotec.sdk.web.helper.dsbridge.CompletionHandler;

public class CouponScreenOpenEvent {

    public CouponScreenOpenEvent(FlutterCouponData couponData, int categoryId, String couponsHeaderPrefix, CompletionHandler<String> completionHandler) {
        this.couponData = couponData;
        this.categoryId = categoryId;
        this.couponsHeaderPrefix = couponsHeaderPrefix;
        this.completionHandler = completionHandler;
    }

    public FlutterCouponData couponData;
    public int categoryId;
    public String couponsHeaderPrefix;
    public CompletionHandler<String> completionHandler;

}
