/*
 * Base holder for coupon list items, carrying only the itemType number, which CouponItemData sets
 * in its constructor.
 */
package com.ralnotec.sdk.coupons.data;

public class BaseCouponItemData {

    public int itemType;

    public BaseCouponItemData() {
    }

}
