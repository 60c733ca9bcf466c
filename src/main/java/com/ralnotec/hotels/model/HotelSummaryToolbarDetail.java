package com.ralnotec.hotels.model;

/**
 * The hotel name and place that the gallery toolbar shows.
 */
public class HotelSummaryToolbarDetail {

    String hotelName;
    String hotelLocation;

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getHotelLocation() {
        return hotelLocation;
    }

    public void setHotelLocation(String hotelLocation) {
        this.hotelLocation = hotelLocation;
    }
}
