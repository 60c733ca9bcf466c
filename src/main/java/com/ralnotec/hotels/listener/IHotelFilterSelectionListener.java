package com.ralnotec.hotels.listener;

import com.torverio.hotels.proto.v1.message.HotelSliderFilterData;

/**
 * Told when the range of a slider filter changes.
 */
public interface IHotelFilterSelectionListener {

    void updateSliderData(String type, HotelSliderFilterData data);
}
