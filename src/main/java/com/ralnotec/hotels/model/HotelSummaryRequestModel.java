/*
 * Mutable holder that HotelSummaryRequestModel$$Parcelable copies to and from a parcel, reading
 * and setting these package-private fields directly.
 */
package com.ralnotec.hotels.model;

/**
 * What the details screen is opened with: the hotel, where it is, and the search it was found by.
 */
public class HotelSummaryRequestModel {

    /**
     * Package-private so the parcel wrapper can carry imageUrl, lat, lng and roomType even though
     * this class exposes only setters for them.
     */
    long hotelId;
    String hotelName;
    String hotelLocation;
    String imageUrl;
    /**
     * lat, lng and distance default to 0.0 when never set, and the wrapper sends them as doubles
     * unchanged.
     */
    double lat;
    double lng;
    double distance;
    String roomType;
    String tripAdvisorRating;
    /**
     * May be null; a null search survives a parcel round trip as null.
     */
    HotelSearch hotelSearchModel;
    /**
     * False unless set; the wrapper sends it through the parcel as 1 or 0.
     */
    boolean fromBookingDetails;

    public long getHotelId() {
        return hotelId;
    }

    public void setHotelId(long hotelId) {
        this.hotelId = hotelId;
    }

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

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getTripAdvisorRating() {
        return tripAdvisorRating;
    }

    public void setTripAdvisorRating(String tripAdvisorRating) {
        this.tripAdvisorRating = tripAdvisorRating;
    }

    public HotelSearch getHotelSearchModel() {
        return hotelSearchModel;
    }

    public void setHotelSearchModel(HotelSearch hotelSearchModel) {
        this.hotelSearchModel = hotelSearchModel;
    }

    public boolean isFromBookingDetails() {
        return fromBookingDetails;
    }

    public void setFromBookingDetails(boolean fromBookingDetails) {
        this.fromBookingDetails = fromBookingDetails;
    }
}
