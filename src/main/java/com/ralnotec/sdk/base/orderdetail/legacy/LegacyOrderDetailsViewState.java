/*
 * Supplies the screen's restorable view state. All three methods have empty bodies or return null:
 * apply changes nothing on the view, saveInstanceState writes nothing to the Bundle, and
 * restoreInstanceState returns null.
 */
package com.ralnotec.sdk.base.orderdetail.legacy;

import android.os.Bundle;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;


public class LegacyOrderDetailsViewState implements RestorableViewState<LegacyOrderDetailsPresenterContract.View> {
    @Override
    public void apply(LegacyOrderDetailsPresenterContract.View view, boolean retained) {
    }

    @Override
    public void saveInstanceState(Bundle out) {
    }

    @Override
    public RestorableViewState<LegacyOrderDetailsPresenterContract.View> restoreInstanceState(Bundle in) {
        return null;
    }

}
