/*
 * Bundles a CouponItemData with an int position and an isCopyCode flag, all set through the
 * constructor; the false initializer is always overwritten there.
 */
package com.ralnotec.sdk.coupons.data;

public class CouponSelectionData {
    public CouponItemData couponItemData;
    public int pos;
    public boolean isCopyCode = false;

    public CouponSelectionData(CouponItemData couponItemData, int pos, boolean isCopyCode) {
        this.couponItemData = couponItemData;
        this.pos = pos;
        this.isCopyCode = isCopyCode;
    }
}
