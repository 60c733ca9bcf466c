package com.ralnotec.hotels.listener;

import com.ralnotec.hotels.model.HotelSearch;
import com.torverio.hotels.proto.v1.message.HotelListingItem;

/**
 * Implemented by the listing activity: opens the details of a picked hotel.
 */
public interface IHotelListingControllerCallback {

    void moveToHotelDetailScreen(HotelListingItem hotelListingItem, HotelSearch hotelSearch);
}
