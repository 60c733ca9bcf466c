/*
 * Int constants MOBILE 6, DTH 14 and DATACARD 15; with no @Retention declared, Java's default
 * CLASS retention applies.
 */
package com.ralnotec.recharge.enums;

public @interface SubCategoryType {
    int MOBILE = 6;
    int DTH = 14;
    int DATACARD = 15;
}
