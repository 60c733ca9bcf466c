/*
 * String labels for three recharge kinds, Mobile, DTH and DataCard, held as constants of a
 * source-retained annotation.
 */
package com.ralnotec.recharge.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RechargeTypeString {
    String MOBILE = "Mobile";
    String DTH = "DTH";
    String DATACARD = "DataCard";
}
