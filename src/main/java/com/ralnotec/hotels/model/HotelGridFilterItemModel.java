package com.ralnotec.hotels.model;

import com.torverio.hotels.proto.v1.message.HotelGridFilterItemData;

/**
 * One item of a grid filter, wrapping the item that the filters response gives.
 */
public class HotelGridFilterItemModel {

    HotelGridFilterItemData hotelGridFilterItemData;

    public HotelGridFilterItemData getHotelGridFilterItemData() {
        return hotelGridFilterItemData;
    }

    public void setHotelGridFilterItemData(HotelGridFilterItemData hotelGridFilterItemData) {
        this.hotelGridFilterItemData = hotelGridFilterItemData;
    }
}
