package com.peltara.policymanager;

/**
 * Stores the timestamp of the last updated data
 */
public interface PolicyTimestampStore {

    /**
     * Update the date/time of last updated data
     */
    void setLastUpdated(long timestamp);

    /**
     * Get the date/time of last updated data
     * @return timestamp of last updated data
     */
    long getLastUpdated();

    boolean requestSchedule(boolean value);
}
