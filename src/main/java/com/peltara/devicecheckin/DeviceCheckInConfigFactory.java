package com.peltara.devicecheckin;

import java.util.concurrent.TimeUnit;

/** Builds the default check-in periods: daily, and every 8 hours for enterprise devices. */
public final class DeviceCheckInConfigFactory {
    public DeviceCheckInConfig create() {
        return new DeviceCheckInConfig(TimeUnit.HOURS.toMillis(24), TimeUnit.HOURS.toMillis(8));
    }
}
