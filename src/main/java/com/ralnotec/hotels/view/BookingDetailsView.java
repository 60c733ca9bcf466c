package com.ralnotec.hotels.view;

import com.torverio.hotels.proto.v1.message.BookingDetailResponse;

/**
 * The details of one booking.
 */
public interface BookingDetailsView extends BaseMvpLceHotelView<BookingDetailResponse> {
}
