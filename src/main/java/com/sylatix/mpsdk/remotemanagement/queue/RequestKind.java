package com.sylatix.mpsdk.remotemanagement.queue;

/**
 * What kind of request to handle.
 */

public final class RequestKind {

    /**
     * Holds the permit so the worker waits until it is released.
     */
    public static final int SINGLE = 1;

    /**
     * Completed without holding the permit.
     */
    public static final int MULTI = 2;

    /**
     * The queue handles any value other than SINGLE the way it handles MULTI.
     */
    private static final int[] VALUES = new int[]{1, 2};

    public static int[] values() {
        return VALUES.clone();
    }

    protected RequestKind() {
    }
}
