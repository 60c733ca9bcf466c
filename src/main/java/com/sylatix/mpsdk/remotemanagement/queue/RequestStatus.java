package com.sylatix.mpsdk.remotemanagement.queue;

/**
 * The status of a given request.
 */

public final class RequestStatus {

    /**
     * New request.
     */
    public static final int NEW = 1;
    /**
     * Running request.
     */
    public static final int RUNNING = 2;
    /**
     * Completed request.
     */
    public static final int DONE = 3;
    /**
     * No status is 0, so an unset int state matches none of them.
     */
    public static final int SENT = 4;
    public static final int QUEUED = 5;
    public static final int TIMED_OUT = 6;
    public static final int FAILED = 7;
    /**
     * Request was cancelled.
     */
    public static final int CANCELLED = 8;

    /**
     * Must list every constant. values() hands out a copy so callers cannot change this array.
     */
    private static final int[] VALUES = new int[]{1, 2, 3, 4, 5, 6, 7, 8};

    public static int[] values() {
        return VALUES.clone();
    }

    protected RequestStatus() {
    }
}
