/*
 * Stores and reads recent hotel searches through RecentSearchRepositoryImpl, creating a new
 * repository for each call. Inserts and fetches both pass 17 as the first argument, so they work
 * on the same group of stored searches.
 */
package com.ralnotec.hotels.data.local;

import com.ralnotec.hotels.model.RecentlyViewed;
import com.ralnotec.sdk.db.daowrapper.RecentSearchRepositoryImpl;

import j.d.j_2;

import java.util.List;

public class HotelDataSourceImp implements HotelDataSource {

    @Override
    public void insertViewedHotel(RecentlyViewed recentlyViewed) {
    }

    @Override
    public void insertHotelSearch(byte[] data, String id) {
        new RecentSearchRepositoryImpl().insertRecentSearch(17, id, data);
    }

    @Override
    public j_2<List<byte[]>> fetchRecentHotelSearches(int limit) {
        return new RecentSearchRepositoryImpl().getRecentSearches(17, limit);
    }
}
