/*
 * Plain holder for one hotel amenity's title and image URL, with a getter and a setter for each
 * and no checks.
 */
package com.ralnotec.hotels.model;

public class HotelAmenityModel {
    String amenityTitle, imageUrl;

    public void setAmenityTitle(String amenityTitle) {
        this.amenityTitle = amenityTitle;
    }

    public String getAmenityTitle() {
        return amenityTitle;
    }


    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
