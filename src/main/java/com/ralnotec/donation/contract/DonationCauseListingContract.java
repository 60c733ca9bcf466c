package com.ralnotec.donation.contract;

import com.ralnotec.archbase.base.MvpLceIdView;
import com.torverio.donation.v1.messages.ProgramNgoDetailsResponse;

/**
 * The programmes and NGOs of a cause, page by page, and the results of a search among them.
 */
public interface DonationCauseListingContract {

    interface View extends MvpLceIdView<ProgramNgoDetailsResponse> {

        void programNgoDetailsResponse(ProgramNgoDetailsResponse ngoDetailsResponse);

        void programNgoDetailsResponseSearch(ProgramNgoDetailsResponse ngoDetailsResponse);

        void addLoaderFooter();

        void removeLoadingFooter();
    }
}
