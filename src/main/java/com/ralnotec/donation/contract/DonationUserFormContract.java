/*
 * Declares what the donor form's presenter can push to its view beyond the base loading states:
 * address suggestions, the resolved place, and the cart or its failure.
 */
package com.ralnotec.donation.contract;

import com.ralnotec.archbase.base.MvpLceIdView;
import com.ralnotec.sdk.base.locationpicker.model.AutoCompleteData;
import com.torbetra.commonservice.proto.messages.LocationResponse;
import com.torverio.donation.v1.messages.CartCreationResponse;
import com.torverio.donation.v1.messages.UserFromResponse;

import java.util.List;

/**
 * The donor's form: address suggestions, the chosen place, and the cart it creates.
 */
public interface DonationUserFormContract {

    interface View extends MvpLceIdView<UserFromResponse> {

        void onAutoSuggestedList(List<AutoCompleteData> dataList);

        void placeDetailData(LocationResponse location);

        void createCartData(CartCreationResponse cartCreationResponse);

        /**
         * Carries no reason, so the view can't tell one cart failure from another.
         */
        void errorForCreateCart();
    }
}
