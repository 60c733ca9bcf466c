/*
 * Callback given the checkin results that CheckinTaskExecutor does not retry.
 */
package com.peltara.pingcheckin;

public interface CheckinListener {
    void onCheckinResult(CheckinResult result);
}
