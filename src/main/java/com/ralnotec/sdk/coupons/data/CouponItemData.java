/*
 * Holds the display fields of one coupon and fills them from a protobuf CouponData. That
 * CouponData supplies the coupon code directly and the other values from its coupon-info map by
 * key, with empty-string or "0" defaults.
 */
package com.ralnotec.sdk.coupons.data;

import com.torbetra.commonservice.proto.messages.CouponData;

public class CouponItemData extends BaseCouponItemData {
    public String termsNCond;
    public String couponType;
    public boolean isSelected;
    public String description;
    public String bountyText;
    public String conditions;
    public String couponCode;
    public String name;
    public int maxCount;
    public int usedCount;

    public CouponItemData() {
        this.itemType = 2;
    }

    public void setData(final CouponData couponData) {
        this.couponCode = couponData.getCouponCode();
        this.name = couponData.getCouponInfoOrDefault("name", "");
        this.description = couponData.getCouponInfoOrDefault("description", "");
        this.termsNCond = couponData.getCouponInfoOrDefault("termsAndConditions", "");
        this.conditions = couponData.getCouponInfoOrDefault("conditions", "");
        this.couponType = couponData.getCouponInfoOrDefault("couponType", "");

        // Counts and bounty text are read only when the type equals USER_NTH ignoring case, so
        // "user_nth" also matches. For other types these fields keep their current values, which
        // are 0 and null on a fresh instance. A missing count becomes 0, but Integer.parseInt
        // throws NumberFormatException if a stored count is not a plain integer.
        if (couponType.equalsIgnoreCase("USER_NTH")) {
            this.usedCount = Integer.parseInt(couponData.getCouponInfoOrDefault("usedCount", "0"));
            this.maxCount = Integer.parseInt(couponData.getCouponInfoOrDefault("maxCount", "0"));
            this.bountyText = couponData.getCouponInfoOrDefault("bounty_text", "");
        }
    }

}
