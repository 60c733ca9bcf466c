/*
 * Callbacks that deliver either the fetched list of bookings or the error from fetching them.
 */
package com.ralnotec.hotels.view;

import com.torverio.hotels.proto.v1.message.BookingDataDetail;

import java.util.List;

/**
 * The list of the user's bookings.
 */
public interface BookingsFragmentView extends BaseMvpHotelView {

    void onFetchBookingsSuccess(List<BookingDataDetail> bookingDataDetails);

    void onFetchBookingError(Throwable e);
}
