package com.sylatix.mpsdk.remotemanagement.queue;

import com.sylatix.mpsdk.remotemanagement.operation.OperationRequest;

/**
 * Runs queued remote commands in order on a single worker thread.
 */
public interface RequestQueueManager {

    /**
     * Resets the queue.
     */
    void reset();

    /**
     * Add a request to the queue.
     */
    String submit(OperationRequest request);

    /**
     * Checks whether a request is currently being processed.
     */
    boolean isProcessing();

    /**
     * Releases the permit held after a request was processed, if it is taken.
     */
    void releasePermit();

    OperationRequest getCurrentRequest();

    String getCurrentStatus();

    void cancelPending();

    /**
     * Counts only waiting requests; the one being processed has already been taken out.
     */
    int pendingCount();
}
