/*
 * Declares a start and stop pair for objects with a running phase.
 */
package com.peltara.rootdetectioncore.engine;

public interface Lifecycle {
    void start();
    void stop();
}
