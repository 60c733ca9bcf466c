/*
 * Int codes 1 to 3 for the MOBILE, DTH and DATA_CARD recharge sub-categories, kept only in source.
 */
package com.ralnotec.recharge.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RechargeSubCategoryType {
    int MOBILE = 1;
    int DTH = 2;
    int DATA_CARD = 3;
}
