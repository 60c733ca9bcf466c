/*
 * Timing values for probing, in milliseconds; the triggered delay can differ per probing trigger.
 */
package com.peltara.networksecurity;

import com.peltara.bluffdale.enums.ProbingTrigger;

public interface ProbingIntervals {
    long getExtendedIntervalMillis();

    long getMaxIntervalMillis();

    long getPeriodicIntervalMillis();

    long getRetryIntervalMillis();

    long getTriggeredDelayMillis(ProbingTrigger probingTrigger);
}
