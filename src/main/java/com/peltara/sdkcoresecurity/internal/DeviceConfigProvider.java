/*
 * Looks up the DeviceConfigScheduler from the registered DeviceConfigComponent on every call
 * instead of holding a reference.
 */
package com.peltara.sdkcoresecurity.internal;

import com.peltara.commonplatform.Components;
import com.peltara.deviceconfig.DeviceConfigComponent;
import com.peltara.deviceconfig.DeviceConfigScheduler;

public final class DeviceConfigProvider {
    static DeviceConfigScheduler getDeviceConfig() {
        return Components.get(DeviceConfigComponent.class).getDeviceConfigScheduler();
    }
}
