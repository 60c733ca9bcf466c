/*
 * Gives the order details view a restorable view state that keeps nothing: saving writes nothing
 * to the bundle, restoring returns null instead of a state, and applying leaves the view
 * unchanged.
 */
package com.ralnotec.sdk.base.orderdetail.grpc;

import android.os.Bundle;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

public class OrderDetailsViewState implements RestorableViewState<OrderDetailsPresenterContract.View> {
    @Override
    public void saveInstanceState(Bundle bundle) {

    }

    @Override
    public RestorableViewState<OrderDetailsPresenterContract.View> restoreInstanceState(Bundle bundle) {
        return null;
    }

    @Override
    public void apply(OrderDetailsPresenterContract.View view, boolean b) {

    }

}
