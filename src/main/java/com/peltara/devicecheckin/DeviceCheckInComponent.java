package com.peltara.devicecheckin;

import com.peltara.commonplatform.Component;

/** Component through which callers reach the device check-in scheduler and its settings. */
public interface DeviceCheckInComponent extends Component {
    DeviceCheckInScheduler getDeviceCheckInScheduler();

    DeviceCheckInConfig getDeviceCheckInConfig();
}
