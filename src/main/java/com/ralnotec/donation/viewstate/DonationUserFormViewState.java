/*
 * Holds the user form response for the donation user form screen in memory; the save, restore and
 * apply overrides only forward to BaseDonationViewState, so nothing reaches the Bundle.
 */
package com.ralnotec.donation.viewstate;

import android.os.Bundle;

import com.torverio.donation.v1.messages.UserFromResponse;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.ralnotec.donation.contract.DonationUserFormContract;

public class DonationUserFormViewState extends BaseDonationViewState<DonationUserFormContract.View> {

    /**
     * Null until setUserFormResponse runs; a later call overwrites it, and passing null clears it.
     */
    private UserFromResponse userFromResponse;

    public UserFromResponse getUserFromResponse() {
        return userFromResponse;
    }

    @Override
    public RestorableViewState restoreInstanceState(Bundle in) {
        return super.restoreInstanceState(in);
    }

    @Override
    public void saveInstanceState(Bundle out) {
        super.saveInstanceState(out);
    }


    public void setUserFormResponse(UserFromResponse userFromResponse) {
        this.userFromResponse = userFromResponse;
    }

    @Override
    public void apply(DonationUserFormContract.View view, boolean retained) {
        super.apply(view, retained);
    }

}
