/*
 * Static utility that blocks the calling thread for a given number of seconds.
 */
package com.peltara.acron.scheduler.utils;

import conversion.logging.core.api.Logger2;
import conversion.logging.core.api.LoggerFactory;

public final class SchedulerSleeper {
    private static final Logger2 log = LoggerFactory.getLogger(SchedulerSleeper.class);

    private SchedulerSleeper() {}

    public static void blockForSeconds(long seconds) {
        new StringBuilder("Blocking for ").append(seconds).append(" seconds...");
        // Converts seconds to milliseconds for Thread.sleep, e.g. 3 becomes 3000.
        long blockMillis = seconds * 1000;
        try {
            // An interrupt ends the wait early and is caught here, so the method still returns
            // normally.
            Thread.sleep(blockMillis);
        } catch (InterruptedException e) {
            //We should just continue...
        }
    }
}
