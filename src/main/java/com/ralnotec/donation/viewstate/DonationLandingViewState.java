/*
 * Holds the latest landing screen response in memory; save, restore and apply only forward to
 * BaseDonationViewState, so the response is not put in the Bundle and is lost with this object.
 */
package com.ralnotec.donation.viewstate;

import android.os.Bundle;

import com.torverio.donation.v1.messages.LandingScreenResponse;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.ralnotec.donation.contract.DonationLandingContract;

public class DonationLandingViewState extends BaseDonationViewState<DonationLandingContract.View> {
    /**
     * Null until setLandingResponse is called; each later call replaces the previous response.
     */
    private LandingScreenResponse landingScreenResponse;

    public LandingScreenResponse getLandingScreenResponse() {
        return landingScreenResponse;
    }

    @Override
    public RestorableViewState restoreInstanceState(Bundle in) {
        return super.restoreInstanceState(in);
    }

    @Override
    public void saveInstanceState(Bundle out) {
        super.saveInstanceState(out);
    }


    public void setLandingResponse(LandingScreenResponse landingScreenResponse) {
        this.landingScreenResponse = landingScreenResponse;
    }

    @Override
    public void apply(DonationLandingContract.View view, boolean retained) {
        super.apply(view, retained);
    }
}
