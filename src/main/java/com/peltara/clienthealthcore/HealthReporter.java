package com.peltara.clienthealthcore;

/** Interface that reports client health events */
public interface HealthReporter {
    /** Triggers a {@link common.ClientErrorLog} event */
    void report();
}
