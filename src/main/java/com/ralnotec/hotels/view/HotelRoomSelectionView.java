package com.ralnotec.hotels.view;

import com.common.proto.messages.CartReviewResponse;
import com.torverio.hotels.proto.v1.message.HotelDetailsResponse;

/**
 * The rooms of one hotel, from which a booking starts.
 */
public interface HotelRoomSelectionView extends BaseMvpLceHotelView<HotelDetailsResponse> {

    void handleInitiateBookingResponse(CartReviewResponse cartReviewResponse);

    void onErrorInitiateBooking();
}
