package com.ralnotec.donation.contract;

import com.ralnotec.archbase.base.MvpLceIdView;
import com.torverio.donation.v1.messages.CauseDetailsResponse;

/**
 * The details of one cause: shows them, or a message when they can't be had.
 */
public interface DonationCauseDetailContract {

    interface View extends MvpLceIdView<CauseDetailsResponse> {

        void showErrorMsg(String msg);

        void viewHideMsg();
    }
}
