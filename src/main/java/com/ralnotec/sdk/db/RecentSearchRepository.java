package com.ralnotec.sdk.db;

import j.d.j_2;

import java.util.List;

/**
 * Stores and reads searches as raw byte arrays, grouped by integer category id.
 */
public interface RecentSearchRepository {

    /**
     * Insert a recent search in to local database
     * @param key key of the search
     */
    void insertRecentSearch(int categoryId, String key, byte[] searchObject);

    /**
     * Get recent searches for category
     *
     * @return observable to subscribe
     */
    j_2<List<byte[]>> getRecentSearches(int categoryId, int limitCount);
}
