/*
 * Creates one TransactionLimits with its default counts and windows and returns that same instance
 * from every getLimits call.
 */
package com.sylatix.mchipengine.limits;

public final class LimitsConfig {

    private final int lowValueCount = 3;
    private final int highValueCount = 3;
    private final int highValueWindowMillis = 60 * 5 * 1000;
    private final int lowValueWindowMillis = 60 * 5 * 1000;
    private TransactionLimits limits = new TransactionLimits();

    public final TransactionLimits getLimits() {
        return limits;
    }
}
