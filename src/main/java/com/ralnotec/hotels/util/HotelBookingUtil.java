/*
 * An empty class with only a public no-argument constructor and no state.
 */
package com.ralnotec.hotels.util;

public class HotelBookingUtil {

    public HotelBookingUtil() {
    }
}
