/*
 * Contract for starting periodic or immediate device config fetches and for cancelling them.
 */
package com.peltara.deviceconfig;

public interface DeviceConfigScheduler{

    void cancel();

    void schedule();

    void scheduleImmediate();
}
