/*
 * Int codes for recharge kinds, TOP_UP 1 and SPECIAL 2, with source-only retention.
 */
package com.ralnotec.recharge.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RechargeType {
    int TOP_UP = 1;
    int SPECIAL = 2;
}
