package com.ralnotec.hotels.view;


/**
 * The amenities of one hotel.
 */
public interface HotelAmenityListView extends BaseMvpHotelView {
}
