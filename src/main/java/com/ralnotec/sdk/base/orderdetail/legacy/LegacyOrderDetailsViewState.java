package com.ralnotec.sdk.base.orderdetail.legacy;

import android.os.Bundle;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.ralnotec.sdk.base.orderdetail.grpc.OrderDetailsPresenterContract;

/**
 * Keeps and restores nothing. apply and saveInstanceState do no work, and restoreInstanceState
 * returns null.
 */
public class LegacyOrderDetailsViewState implements RestorableViewState<OrderDetailsPresenterContract.View> {
    @Override
    public void apply(OrderDetailsPresenterContract.View view, boolean retained) {
    }

    @Override
    public void saveInstanceState(Bundle out) {
    }

    @Override
    public RestorableViewState<OrderDetailsPresenterContract.View> restoreInstanceState(Bundle in) {
        return null;
    }

}
