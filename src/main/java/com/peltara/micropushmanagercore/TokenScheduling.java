/*
 * Single operation that requests a token registration run; OneShotTokenScheduler implements it by
 * submitting a task.
 */
package com.peltara.micropushmanagercore;

public interface TokenScheduling {
    void schedule();
}
