/*
 * Landing screen row that holds the cause category list as given and reports view type 2.
 */
package com.ralnotec.donation.model;

import com.torverio.donation.v1.messages.CauseCategory;

import java.util.List;

public class CauseCategoryDataWrapper extends BaseDonationLandingItem {

    private List<CauseCategory> causeCategoryList;

    public CauseCategoryDataWrapper(List<CauseCategory> causeCategories) {
        this.causeCategoryList = causeCategories;
    }

    public List<CauseCategory> getCauseCategoryList() {
        return causeCategoryList;
    }

    @Override
    public int getLandingViewType() {
        // Differs from the 3 returned by RecommendedCauseDataWrapper, so the two rows have
        // distinct view types.
        return 2;
    }
}
