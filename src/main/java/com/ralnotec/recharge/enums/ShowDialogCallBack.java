/*
 * Int codes FROM_OPERATORS (1) and FROM_CART (2), constants of a source-retained annotation.
 */
package com.ralnotec.recharge.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShowDialogCallBack {
    int FROM_OPERATORS = 1;
    int FROM_CART = 2;
}
