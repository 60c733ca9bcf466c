/*
 * Immutable outcome of one checkin: a status, whether the server reported the device as
 * disassociated, and the clock time captured when the result was built, which is exposed only
 * through toString.
 */
package com.peltara.pingcheckin;

import app.time.Clock;

public class CheckinResult {
    private final Status2 status;
    private final boolean wasDisassociated;
    private final long checkinTime;

    /**
     * RETRY marks a transient problem, and FAILURE a final one that the executor removes without
     * retrying.
     */
    public enum Status2 {
        SUCCESS,
        FAILURE,
        RETRY
    }

    private CheckinResult(Clock clock, boolean disassociated, Status2 status) {
        checkinTime = clock.currentMillis();
        wasDisassociated = disassociated;
        this.status = status;
    }

    /**
     * @param disassociated whether the device was disassociated.
     */
    public CheckinResult(boolean disassociated, Status2 status) {
        this(new Clock(), disassociated, status);
    }

    public Status2 getStatus() {
        return status;
    }
    public boolean getWasDisassociated() {
        return wasDisassociated;
    }

    @Override
    public String toString() {
        return "CheckinResult{" +
                       "mStatus=" + status +
                       ", mWasDisassociated=" + wasDisassociated +
                       ", mCheckinTime=" + checkinTime +
                       '}';
    }
}
