/*
 * Component interface that exposes the current device data snapshot and the scheduler that sends
 * it.
 */
package com.peltara.devicedata;

import com.peltara.commonplatform.Component;

public interface DeviceDataComponent extends Component {

    DeviceDataProto getDeviceData();

    DeviceDataScheduler getDeviceDataScheduler();
}
