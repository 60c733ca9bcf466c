/*
 * Immutable pair of check-in periods in milliseconds, a normal one and an enterprise one, read by
 * the scheduler when it sets up periodic tasks.
 */
package com.peltara.devicecheckin;

/** Check-in periods, in milliseconds. */
public final class DeviceCheckInConfig {
    private final long periodMillis;
    private final long enterprisePeriodMillis;

    public DeviceCheckInConfig(long periodMillis, long enterprisePeriodMillis) {
        this.periodMillis = periodMillis;
        this.enterprisePeriodMillis = enterprisePeriodMillis;
    }

    public long getPeriodMillis() {
        return periodMillis;
    }

    public long getEnterprisePeriodMillis() {
        return enterprisePeriodMillis;
    }
}
