package com.ralnotec.sdk.coupons.data;

import com.ralnotec.sdk.coupons.utils.CouponItemType;

/** The header row of the coupons list (itemType HEADER): the coupon group's name. */
public class CouponsHeaderItemData extends BaseCouponItemData {
    public String title;

    public CouponsHeaderItemData() {
        itemType = CouponItemType.HEADER;
    }
}
