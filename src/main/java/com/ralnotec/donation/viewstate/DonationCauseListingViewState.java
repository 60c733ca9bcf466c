/*
 * Keeps the program NGO entries for the cause listing screen in memory only; save, restore and
 * apply just forward to BaseDonationViewState, so the list never reaches the Bundle.
 */
package com.ralnotec.donation.viewstate;

import android.os.Bundle;

import com.torverio.donation.v1.messages.ProgramNgoData;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.ralnotec.donation.contract.DonationCauseListingContract;

import java.util.ArrayList;
import java.util.List;

public class DonationCauseListingViewState extends BaseDonationViewState<DonationCauseListingContract.View> {

    /**
     * Starts empty, never null; the getter returns this same list, not a copy, so changes through
     * it change the stored state.
     */
    private List<ProgramNgoData> programNgoDataList = new ArrayList<>();

    public List<ProgramNgoData> getProgramNgoDataList() {
        return programNgoDataList;
    }

    @Override
    public RestorableViewState restoreInstanceState(Bundle in) {
        return super.restoreInstanceState(in);
    }

    @Override
    public void saveInstanceState(Bundle out) {
        super.saveInstanceState(out);
    }


    /**
     * Appends rather than replaces: passing the same three entries twice leaves six in the list.
     */
    public void setProgramNgoDetailsList(List<ProgramNgoData> programNgoDataList) {
        this.programNgoDataList.addAll(programNgoDataList);
    }

    @Override
    public void apply(DonationCauseListingContract.View view, boolean retained) {
        super.apply(view, retained);
    }
}
