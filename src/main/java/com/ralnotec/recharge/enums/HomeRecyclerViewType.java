/*
 * Int view-type codes for home list items; AbandonCartData's viewType() returns ABANDON_CART (2).
 */
package com.ralnotec.recharge.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HomeRecyclerViewType {
    int QUICK_RECHARGE = 1;
    int ABANDON_CART = 2;
    int EMPTY = 9;
}
