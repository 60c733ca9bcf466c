package com.ralnotec.hotels.view;

import com.torverio.hotels.proto.v1.message.HotelSortingOption;

import java.util.List;

/**
 * The sort options of the listing.
 */
public interface HotelSortView extends BaseMvpLceHotelView<List<HotelSortingOption>> {
}
