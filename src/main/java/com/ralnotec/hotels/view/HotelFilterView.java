package com.ralnotec.hotels.view;

import com.torverio.hotels.proto.v1.message.HotelFilterData;

import java.util.List;

/**
 * The filters of the listing.
 */
public interface HotelFilterView extends BaseMvpLceHotelView<List<HotelFilterData>> {
}
