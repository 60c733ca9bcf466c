/*
 * Holds one hotel entry: id, name, location, image URL and two ratings, each with a getter and a
 * setter. The star rating is turned into text with a "0.#" pattern and joined with the location
 * for display.
 */
package com.ralnotec.hotels.model;

import java.text.DecimalFormat;

public class RecentlyViewed {
    private String hotelName, hotelLocation, imageUrl;

    private int hotelId;
    private float hotelRating, tripAdvisorRating;

    /**
     * One formatter per instance; "0.#" keeps at most one decimal, so 4.0 becomes "4" and 3.5
     * stays "3.5".
     */
    private DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.#");

    public int getHotelId() {
        return hotelId;
    }

    public String getHotelLocation() {
        return hotelLocation;
    }

    public String getHotelName() {
        return hotelName;
    }

    public float getHotelRating() {
        return hotelRating;
    }

    public String getHotelRatingStr() {
        return DECIMAL_FORMAT.format(hotelRating);
    }

    public String getHotelRatingWithLoc() {
        // Joins the formatted rating and the location; e.g. a rating of 4 gives "4 Star Hotel - "
        // followed by the location text.
        return String.format("%s Star Hotel - %s",getHotelRatingStr(), hotelLocation);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public float getTripAdvisorRating() {
        return tripAdvisorRating;
    }

    public void setHotelId(int hotelId) {
        this.hotelId = hotelId;
    }

    public void setHotelLocation(String hotelLocation) {
        this.hotelLocation = hotelLocation;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public void setHotelRating(float hotelRating) {
        this.hotelRating = hotelRating;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTripAdvisorRating(float tripAdvisorRating) {
        this.tripAdvisorRating = tripAdvisorRating;
    }
}
