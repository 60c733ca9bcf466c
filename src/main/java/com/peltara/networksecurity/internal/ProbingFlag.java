/*
 * Process-wide singleton flag that NetworkSecurityService sets to true around a probing request;
 * other code reads it through isActive.
 */
package com.peltara.networksecurity.internal;

public final class ProbingFlag {
    private static ProbingFlag INSTANCE = new ProbingFlag();

    /**
     * volatile, so a reader on another thread sees the latest write without locking.
     */
    volatile boolean active = false;

    private ProbingFlag() {
    }

    public final boolean isActive() {
        return active;
    }

    public static ProbingFlag getInstance() {
        return INSTANCE;
    }
}
