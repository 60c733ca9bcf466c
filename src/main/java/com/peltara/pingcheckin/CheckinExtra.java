package com.peltara.pingcheckin;

/**
 * Supplies one extra key/value pair that goes into the ping body and into the not-acceptable
 * analytics event.
 */
public interface CheckinExtra {

    /**
     * Returns the value sent under the key at checkin
     */
    String getValue();

    /**
     * Returns the key used at checkin
     */
    String getKey();
}
