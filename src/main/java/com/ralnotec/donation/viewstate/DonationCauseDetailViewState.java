/*
 * View state for the cause detail screen with no state of its own: each override forwards to
 * BaseDonationViewState, so nothing is written to or read from the Bundle and apply leaves the
 * view unchanged.
 */
package com.ralnotec.donation.viewstate;

import android.os.Bundle;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.ralnotec.donation.contract.DonationCauseDetailContract;

public class DonationCauseDetailViewState extends BaseDonationViewState<DonationCauseDetailContract.View> {
    @Override
    public RestorableViewState restoreInstanceState(Bundle in) {
        return super.restoreInstanceState(in);
    }

    @Override
    public void saveInstanceState(Bundle out) {
        super.saveInstanceState(out);
    }


    @Override
    public void apply(DonationCauseDetailContract.View view, boolean retained) {
        super.apply(view, retained);
    }
}
