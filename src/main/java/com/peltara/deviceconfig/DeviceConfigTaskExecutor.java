/*
 * Subtype of the scheduler library's TaskExecutor that adds no methods of its own.
 */
package com.peltara.deviceconfig;

import com.peltara.acron.scheduler.TaskExecutor;

public interface DeviceConfigTaskExecutor extends TaskExecutor {
}
