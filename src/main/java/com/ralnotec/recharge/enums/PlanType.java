/*
 * Int codes for plan kinds, PREPAID 1 and POSTPAID 2, with source-only retention.
 */
package com.ralnotec.recharge.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PlanType {
    int PREPAID = 1;
    int POSTPAID = 2;
}
