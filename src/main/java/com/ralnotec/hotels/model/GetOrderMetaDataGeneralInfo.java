/*
 * Mutable holder of the general booking rows: setters store each value as given and getters return
 * it, with no checks or derived values.
 */
package com.ralnotec.hotels.model;

/**
 * The general rows of a booking's order metadata: booking id, hotel, room, stay and the partner's image.
 */
public class GetOrderMetaDataGeneralInfo {

    /**
     * Every field is a string that stays null until its setter runs; stay period and room info are
     * kept as text, not as parsed dates or counts.
     */
    String bookingId;
    String hotelName;
    String hotelImage;
    String partnerImageUrl;
    String roomInfo;
    String stayPeriod;

    public String getBookingId() {
        return bookingId;
    }

    /**
     * The setters store values unchanged, so null and empty strings are kept too.
     */
    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public void setHotelImage(String hotelImage) {
        this.hotelImage = hotelImage;
    }

    public String getPartnerImageUrl() {
        return partnerImageUrl;
    }

    public void setPartnerImageUrl(String partnerImageUrl) {
        this.partnerImageUrl = partnerImageUrl;
    }

    public String getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(String roomInfo) {
        this.roomInfo = roomInfo;
    }

    public String getStayPeriod() {
        return stayPeriod;
    }

    public void setStayPeriod(String stayPeriod) {
        this.stayPeriod = stayPeriod;
    }
}
