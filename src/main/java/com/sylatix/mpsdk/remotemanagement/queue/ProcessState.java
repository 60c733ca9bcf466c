package com.sylatix.mpsdk.remotemanagement.queue;

/**
 * State of a given process.
 */

public final class ProcessState {

    /**
     * The request is put back at the head of the queue after its timeout.
     */
    public static final int FIRST = 1;

    /**
     * The session is cleared and the request is requeued if it needs one.
     */
    public static final int SECOND = 2;

    /**
     * The whole queue is reset.
     */
    public static final int THIRD = 3;

    /**
     * The request is marked as completed.
     */
    public static final int FOURTH = 4;

    /**
     * The queue handles any value other than FIRST to THIRD, including 0, the way it handles
     * FOURTH.
     */
    private static final int[] VALUES = new int[]{1, 2, 3, 4};

    public static int[] values() {
        return VALUES.clone();
    }

    protected ProcessState() {
    }
}
