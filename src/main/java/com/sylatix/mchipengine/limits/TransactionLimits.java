/*
 * Supplies the transaction count limit and the start of the time window for the high-value and
 * low-value ranges. Both default to three transactions within five minutes, and there are no
 * setters.
 */
package com.sylatix.mchipengine.limits;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;

public final class TransactionLimits {

    private int highValueCount;
    private int lowValueCount;
    private int lowValueWindowMillis;
    private int highValueWindowMillis;

    public TransactionLimits() {
        this.highValueCount = 3;
        this.lowValueCount = 3;
        this.lowValueWindowMillis = 60 * 5 * 1000;
        this.highValueWindowMillis = 60 * 5 * 1000;
    }

    public final int getMaxCount(TransactionRange range) {
        int result;
        switch (range) {
            case HIGH_VALUE:
                result = highValueCount;
                break;
            case LOW_VALUE:
                result = lowValueCount;
                break;
            // Any other range falls back to the high-value count; a null range throws
            // NullPointerException from the enum switch.
            default:
                result = highValueCount;
                break;
        }
        return result;
    }

    /**
     * Returns the current time minus the range's window of 60 * 5 * 1000 = 300000 ms, for example
     * 1000000 minus 300000 giving 700000; the clock is read again on every call.
     */
    public final long getWindowStart(TransactionRange range) {
        long toSubtract;
        long now;
        switch (range) {
            case HIGH_VALUE:
                now = System.currentTimeMillis();
                toSubtract = highValueWindowMillis;
                break;
            case LOW_VALUE:
                now = System.currentTimeMillis();
                toSubtract = lowValueWindowMillis;
                break;
            default:
                now = System.currentTimeMillis();
                toSubtract = highValueWindowMillis;
        }
        return now - toSubtract;
    }
}
