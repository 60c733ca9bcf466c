/*
 * Plain data holder for the cart review bottom bar; Gson maps the snake_case JSON keys onto the
 * fields, and the $$Parcelable wrappers copy the same fields, creating instances through the
 * public no-argument constructor.
 */
package com.ralnotec.sdk.base.cartreviewgrpc;

import com.google.gson.annotations.SerializedName;

public class CartReviewBottomBarData {

    @SerializedName("enable_detailed_view")
    public boolean enableDetailedView;
    @SerializedName("cta_text")
    public String ctaText;
    @SerializedName("amount_info")
    public AmountInfo amountInfo;

    public static class AmountInfo {
        @SerializedName("sub_title")
        public String subTitle;
        @SerializedName("title")
        public String title;
        @SerializedName("show_icon")
        public boolean showIcon;
    }
}
