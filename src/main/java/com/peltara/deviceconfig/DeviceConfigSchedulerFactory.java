/*
 * Companion singleton whose factory method builds a new DeviceConfigSchedulerImpl on each call and
 * exposes it only as a DeviceConfigScheduler.
 */
package com.peltara.deviceconfig;

import com.peltara.deviceconfig.internal.DeviceConfigSchedulerImpl;

public final class DeviceConfigSchedulerFactory {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public final DeviceConfigScheduler createScheduler() {
            return new DeviceConfigSchedulerImpl();
        }
    }
}
