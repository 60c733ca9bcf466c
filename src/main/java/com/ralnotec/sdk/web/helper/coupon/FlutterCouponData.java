/*
 * Coupon state that goes to and from JSON, with displayMsg stored under the JSON key successMsg.
 */
package com.ralnotec.sdk.web.helper.coupon;

import com.google.gson.annotations.SerializedName;

public class FlutterCouponData {
    @SerializedName("cartUid")
    public String cartUid;

    @SerializedName("couponCode")
    public String couponCode;

    @SerializedName("successMsg")
    public String displayMsg;
}
