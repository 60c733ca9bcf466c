package com.ralnotec.hotels.view;

import com.common.proto.messages.CartReviewResponse;
import com.torverio.hotels.proto.v1.message.ProvisionalBookingResponse;
import com.torverio.hotels.proto.v1.message.TravellerProfileResponse;

/**
 * The booking preview: the provisional booking, the traveller and the cart review.
 */
public interface BookingPreviewView extends BaseMvpHotelView {

    void handleHotelProvisionalBookingResponse(ProvisionalBookingResponse provisionalBookingResponse);

    void onAddOrUpdateTravellerProfile(TravellerProfileResponse response);

    void bookingReview(CartReviewResponse response);
}
