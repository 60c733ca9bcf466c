/*
 * Plain mutable holder for one recent-search request: id, search key, search object bytes,
 * timestamp and category id, read and written through getters and setters with no checks.
 */
package com.ralnotec.sdk.db;

public class RecentSearchRequestDatabase {
    private int id;
    private String searchkey;

    private byte[] search_object;

    private long timestamp;

    private int category_id;

    public int getCategory_id() {
        return category_id;
    }

    public int getId() {
        return id;
    }

    public byte[] getSearch_object() {
        return search_object;
    }

    public String getSearchkey() {
        return searchkey;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The array reference is stored as given, so later changes the caller makes to it show through
     * getSearch_object.
     */
    public void setSearch_object(byte[] search_object) {
        this.search_object = search_object;
    }

    public void setSearchkey(String searchkey) {
        this.searchkey = searchkey;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
