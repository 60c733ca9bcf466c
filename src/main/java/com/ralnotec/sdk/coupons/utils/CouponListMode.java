/*
 * Int constants for the list and checkout coupon modes; the annotation is kept in source only.
 */
package com.ralnotec.sdk.coupons.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CouponListMode {
    int LIST = 1;
    int CHECKOUT = 2;
}
