package com.peltara.filesecurity.internal;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections4.map.LRUMap;

/**
 * Simple cache for tracking recently crawled file locations
 *
 */
final class RecentPathCache {

    /**
     * 2 hour default TTL
     */
    static final long DEFAULT_TTL_MILLIS = TimeUnit.HOURS.toMillis(2);

    /**
     * the synchronized LRU map of cache entries.
     *
     */
    private final Map<String, Timestamp> entries =
            Collections.synchronizedMap(new LRUMap<String, Timestamp>(100));

    /**
     * Value in milliseconds to indicate how fresh a cache entry value should be.
     *
     */
    private final long ttlMillis;

    /**
     * Make a cache with the default TTL
     */
    public RecentPathCache() {
        this(DEFAULT_TTL_MILLIS);
    }

    /**
     * Make a cache with the given TTL
     */
    private RecentPathCache(long ttlMillis) {
        this.ttlMillis = ttlMillis;
    }

    /**
     * Is the given file path in the cache?
     *
     * @param path the path of the file
     * @return true if the path has been seen already and has not expired, false otherwise
     */
    public final boolean isRecent(String path) {
        // Null is never stored, so it is always reported as unseen.
        if (null == path) {
            return false;
        }
        Timestamp entry = entries.get(path);

        if (null != entry) {
            // Uses the wall clock; if the clock moves backwards the age goes negative and the
            // entry stays recent.
            long age = System.currentTimeMillis() - entry.timeMillis;
            // A TTL of zero or less disables expiry. With the 2 hour default, a path marked at t
            // is still recent at t+2h and is evicted on the first read after that.
            if (ttlMillis > 0 && age > ttlMillis) {
                entries.remove(path);
                return false;
            }
            return true;
        }

        return false;
    }

    /**
     * Inserts a path into the cache
     *
     * @param path path to cache
     */
    public final void markSeen(String path) {
        if (null == path) {
            return;
        }
        Timestamp entry = new Timestamp(System.currentTimeMillis());
        // Marking again refreshes the time and makes the path most recently used; past 100 paths
        // the LRU map drops the least recently used one.
        entries.put(path, entry);
    }

    /**
     * Remove this path entry from the cache
     *
     * @param path path to forget
     */
    public final void forget(String path) {
        // Removing a path that is not cached leaves the cache unchanged.
        entries.remove(path);
    }

    /**
     * container class for an entry in the cache
     *
     */
    static final class Timestamp {

        /**
         * a Unix Epoch
         */
        public final long timeMillis;


        /**
         * construct a cache entry
         *
         * @param theTimeMillis a value in Unix Epoch format
         */
        public Timestamp(long theTimeMillis) {
            timeMillis = theTimeMillis;
        }
    }

}
