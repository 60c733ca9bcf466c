/*
 * Companion singleton whose factory method returns a new DeviceConfigUpdater on each call, typed
 * as a DeviceConfigTaskExecutor.
 */
package com.peltara.deviceconfig;

import com.peltara.deviceconfig.internal.DeviceConfigUpdater;

public final class DeviceConfigTaskExecutorFactory {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }


        public final DeviceConfigTaskExecutor createExecutor() {
            return new DeviceConfigUpdater();
        }
    }
}
