/*
 * Int constants that tag coupon list rows as header or coupon; the annotation is kept in source
 * only.
 */
package com.ralnotec.sdk.coupons.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CouponItemType {
    int HEADER = 1;
    int COUPON = 2;
}
