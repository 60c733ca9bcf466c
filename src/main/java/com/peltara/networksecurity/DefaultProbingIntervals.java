/*
 * Supplies fixed probing timings: a 15-minute periodic interval, a 10-minute retry, a 25-minute
 * extended interval and a 30-minute maximum, each converted to milliseconds (15 minutes is 900000
 * ms). The triggered delay is 3000 ms for every trigger, since the argument is ignored.
 */
package com.peltara.networksecurity;

import com.peltara.bluffdale.enums.ProbingTrigger;

import java.util.concurrent.TimeUnit;

public class DefaultProbingIntervals implements ProbingIntervals {
    @Override // com.peltara.networksecurity.ProbingIntervals
    public long getExtendedIntervalMillis() {
        return TimeUnit.MINUTES.toMillis(25L);
    }

    @Override // com.peltara.networksecurity.ProbingIntervals
    public long getMaxIntervalMillis() {
        return TimeUnit.MINUTES.toMillis(30L);
    }

    @Override // com.peltara.networksecurity.ProbingIntervals
    public long getRetryIntervalMillis() {
        return TimeUnit.MINUTES.toMillis(10L);
    }

    @Override // com.peltara.networksecurity.ProbingIntervals
    public long getTriggeredDelayMillis(ProbingTrigger probingTrigger) {
        return TimeUnit.SECONDS.toMillis(3L);
    }

    @Override // com.peltara.networksecurity.ProbingIntervals
    public long getPeriodicIntervalMillis() {
        return TimeUnit.MINUTES.toMillis(15L);
    }
}
