/*
 * Local store contract for viewed hotels and recent hotel searches, which are saved and read back
 * as raw byte arrays.
 */
package com.ralnotec.hotels.data.local;

import com.ralnotec.hotels.model.RecentlyViewed;

import j.d.j_2;

import java.util.List;

public interface HotelDataSource {
    void insertViewedHotel(RecentlyViewed recentlyViewed);

    void insertHotelSearch(byte [] data, String id);

    j_2<List<byte[]>> fetchRecentHotelSearches(int limit);
}
