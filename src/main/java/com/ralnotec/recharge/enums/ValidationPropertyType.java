/*
 * String keys naming validation properties: maximum and minimum length, minimum and maximum
 * recharge amount, and number series, held as constants of a source-retained annotation.
 */
package com.ralnotec.recharge.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ValidationPropertyType {
    String MAX_LENGTH = "max_length";
    String MIN_LENGTH = "min_length";
    String MIN_RECHARGE_AMT = "min_recharge_amt";
    String MAX_RECHARGE_AMT = "max_recharge_amt";
    String NUMBER_SERIES = "series";
}
