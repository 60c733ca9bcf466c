/*
 * Landing screen row that holds the recommended program NGO list as given and reports view type 3.
 */
package com.ralnotec.donation.model;

import com.torverio.donation.v1.messages.ProgramNgoData;

import java.util.List;

public class RecommendedCauseDataWrapper extends BaseDonationLandingItem {

    private List<ProgramNgoData> recommendedCauseDataList;

    public RecommendedCauseDataWrapper(List<ProgramNgoData> recommendedCauseDataList) {
        this.recommendedCauseDataList = recommendedCauseDataList;
    }

    public List<ProgramNgoData> getRecommendedCauseDataList() {
        return recommendedCauseDataList;
    }

    @Override
    public int getLandingViewType() {
        // Distinct from the 2 of CauseCategoryDataWrapper, so both rows can sit in one landing
        // list.
        return 3;
    }
}
