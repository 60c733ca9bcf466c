/*
 * Callbacks for the landing screen: the hotels config, the recent searches and the upcoming
 * booking, each with its own call for the empty case.
 */
package com.ralnotec.hotels.view;

import com.ralnotec.hotels.model.HotelSearch;
import com.torverio.hotels.proto.v1.message.BookingData;
import com.torverio.hotels.proto.v1.message.HotelsConfigResponse;

import java.util.List;

/**
 * The landing screen: config, recent searches and the upcoming stay.
 */
public interface HotelLandingView extends BaseMvpLceHotelView<HotelsConfigResponse> {

    /**
     * HotelLandingViewState replays this on restore when it holds a config.
     */
    void updateHotelConfig(HotelsConfigResponse hotelsConfigResponse);

    void updateRecentSearches(List<HotelSearch> data);

    void noRecentSearchFound();

    void updateUpcomingStay(BookingData bookingData);

    void noUpcomingBookingFound();
}
