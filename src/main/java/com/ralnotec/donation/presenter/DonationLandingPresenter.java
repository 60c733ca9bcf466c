/*
 * Loads the landing screen with an empty protobuf request and turns the response into the ordered
 * row list the landing screen shows.
 */
package com.ralnotec.donation.presenter;

import com.torverio.donation.v1.messages.LandingScreenResponse;
import com.google.protobuf.Empty;
import com.ralnotec.donation.contract.DonationLandingContract;
import com.ralnotec.donation.model.BaseDonationLandingItem;
import com.ralnotec.donation.model.CauseCategoryDataWrapper;
import com.ralnotec.donation.model.RecommendedCauseDataWrapper;

import j.d.n_2;

import java.util.ArrayList;
import java.util.List;

public class DonationLandingPresenter extends BaseDonationPresenter<DonationLandingContract.View, LandingScreenResponse> {

    public DonationLandingPresenter() {
    }

    @Override
    public n_2<LandingScreenResponse> loadFromServer() {
        return iDonationService.getLandingScreenData(Empty.newBuilder().build());
    }

    /**
     * Builds at most two rows: the cause category row first, then the recommended row. Each is
     * added when its list is non-null, even if that list is empty. For example, a response with
     * both lists gives rows of view types 2 then 3.
     */
    public List<BaseDonationLandingItem> getAdapterList(LandingScreenResponse landingScreenResponse) {
        List<BaseDonationLandingItem> adapterList = new ArrayList<>();


        if (landingScreenResponse.getCauseCategoryList() != null) {
            adapterList.add(new CauseCategoryDataWrapper(landingScreenResponse.getCauseCategoryList()));
        }
        if (landingScreenResponse.getRecommenedCauseDataList() != null) {
            adapterList.add(new RecommendedCauseDataWrapper(landingScreenResponse.getRecommenedCauseDataList()));
        }

        return adapterList;
    }

}
