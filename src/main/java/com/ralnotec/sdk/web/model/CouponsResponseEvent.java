/*
 * Pairs a coupon data response with the category id it belongs to, as two public fields set by the
 * constructor.
 */
package com.ralnotec.sdk.web.model;

import com.ralnotec.sdk.web.helper.coupon.FlutterCouponData;

public class CouponsResponseEvent {

    public CouponsResponseEvent(FlutterCouponData response, int categoryId) {
        this.response = response;
        this.categoryId = categoryId;
    }

    public FlutterCouponData response;

    public int categoryId;

}
