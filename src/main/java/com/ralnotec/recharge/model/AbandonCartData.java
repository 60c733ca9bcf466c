/*
 * Wraps one AbandonCartResponse as a HomeRecyclerData item; viewType() always reports
 * HomeRecyclerViewType.ABANDON_CART (2), and the response passed to the constructor is returned as
 * is by its getter.
 */
package com.ralnotec.recharge.model;

import com.ralnotec.recharge.enums.HomeRecyclerViewType;

public class AbandonCartData implements HomeRecyclerData {

    private AbandonCartResponse abandonCartResponse;

    public AbandonCartData(AbandonCartResponse abandonCartResponse) {
        this.abandonCartResponse = abandonCartResponse;
    }

    @Override
    public int viewType() {
        return HomeRecyclerViewType.ABANDON_CART;
    }

    public AbandonCartResponse getAbandonCartResponse() {
        return abandonCartResponse;
    }
}
