package com.ralnotec.hotels.model;

import com.torverio.hotels.proto.v1.message.HotelListItemFilterData;

/**
 * One item of a list filter, wrapping the item that the filters response gives.
 */
public class HotelListItemFilterModel {

    HotelListItemFilterData hotelListItemFilterData;

    public HotelListItemFilterData getHotelListItemFilterData() {
        return hotelListItemFilterData;
    }

    public void setHotelListItemFilterData(HotelListItemFilterData hotelListItemFilterData) {
        this.hotelListItemFilterData = hotelListItemFilterData;
    }
}
