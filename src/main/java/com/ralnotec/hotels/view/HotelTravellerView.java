package com.ralnotec.hotels.view;

import com.torverio.hotels.proto.v1.message.GetTravellerProfileListResponse;

/**
 * The saved travellers to pick from.
 */
public interface HotelTravellerView extends BaseMvpLceHotelView<GetTravellerProfileListResponse> {
}
