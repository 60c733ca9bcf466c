package com.ralnotec.hotels.view;

import com.torverio.hotels.proto.v1.message.HotelListingResponse;

/**
 * The list of hotels found.
 */
public interface HotelListingView extends BaseMvpLceHotelView<HotelListingResponse> {
}
