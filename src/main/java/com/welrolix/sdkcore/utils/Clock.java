package com.welrolix.sdkcore.utils;

import java.util.UUID;

/**
 * A Unique Time Stamp and UUID generator class.
 *
 * @see #now
 * @see #newUuid
 * @see #uniqueTimestamp
 */
public final class Clock {
    private Clock() {
        super();
    }

    private static long lastTimestamp = 0L;

    public static final Clock INSTANCE = new Clock();

    /**
     * The current time stamp (milliseconds since 1970).
     */
    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * Creates an ID based on UUID only
     * @return the ID
     */
    public synchronized String newUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Creates a unique time stamp (minimum 1 ms since last timestamp request) in milliseconds.
     */
    public static synchronized long uniqueTimestamp() {
        long timestamp = System.currentTimeMillis();
        timestamp = timestamp > lastTimestamp ? timestamp : lastTimestamp + 1;
        lastTimestamp = timestamp;
        return timestamp;
    }
}
