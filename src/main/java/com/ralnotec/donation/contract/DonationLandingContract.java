package com.ralnotec.donation.contract;

import com.ralnotec.archbase.base.MvpLceIdView;
import com.torverio.donation.v1.messages.LandingScreenResponse;

/**
 * The donation landing screen: loads the causes and categories as one response.
 */
public interface DonationLandingContract {

    interface View extends MvpLceIdView<LandingScreenResponse> {
    }
}
