/*
 * Base for landing screen rows, where each subclass reports its own view type constant.
 */
package com.ralnotec.donation.model;

import com.ralnotec.donation.enums.DonationLandingViewType;

public abstract class BaseDonationLandingItem {
    @DonationLandingViewType
    public abstract int getLandingViewType();
}
