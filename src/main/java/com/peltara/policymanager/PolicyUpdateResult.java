package com.peltara.policymanager;

/**
 * The result of the attempted policy update
 */
public enum PolicyUpdateResult {
    /**
     * The policy was updated successfully
     */
    SUCCESS,

    /**
     * There was no new data since the last update
     */
    UP_TO_DATE,

    /**
     * The update has been scheduled
     */
    SCHEDULED,

    /**
     * The update failed, but the task will be retried
     */
    FAILED_WILL_RETRY,

    /**
     * The update failed
     */
    FAILED;

}
