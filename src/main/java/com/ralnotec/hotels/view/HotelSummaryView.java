/*
 * Contract of the hotel details screen: the LCE base delivers the HotelDetailsResponse, and
 * showHotelGallery opens its gallery.
 */
package com.ralnotec.hotels.view;

import com.ralnotec.hotels.model.UserHotelGalleryListModel;
import com.torverio.hotels.proto.v1.message.HotelDetailsResponse;

/**
 * The details of one hotel.
 */
public interface HotelSummaryView extends BaseMvpLceHotelView<HotelDetailsResponse> {

    void showHotelGallery(UserHotelGalleryListModel userHotelGalleryListModel, int pageNumber);
}
