/*
 * No-op view state shared by the donation screens: apply and saveInstanceState do nothing and
 * restoreInstanceState returns null, so subclasses that only call super keep this behaviour.
 */
package com.ralnotec.donation.viewstate;

import android.os.Bundle;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

public class BaseDonationViewState<T extends MvpView> implements RestorableViewState<T> {

    @Override
    public void apply(T view, boolean retained) {
    }

    @Override
    public RestorableViewState restoreInstanceState(Bundle in) {
        return null;
    }

    @Override
    public void saveInstanceState(Bundle out) {
    }
}
