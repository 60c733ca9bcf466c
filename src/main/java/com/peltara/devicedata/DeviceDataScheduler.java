/*
 * Task executor that can also schedule a one-shot run, schedule a repeating run, and cancel the
 * scheduled device data send.
 */
package com.peltara.devicedata;

import com.peltara.acron.scheduler.TaskExecutor;

public interface DeviceDataScheduler extends TaskExecutor {

    void scheduleOneShot(boolean immediate);

    void schedulePeriodic();

    void cancelScheduled();
}
