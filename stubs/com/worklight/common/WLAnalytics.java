// Stand-in for IBM MobileFirst (com.worklight), which no registry serves: its analytics, which is not rebuilt: it keeps
// which device events the app asked to have logged.
package com.worklight.common;

import android.app.Application;

import java.util.EnumSet;
import java.util.Set;

public class WLAnalytics {
    public enum DeviceEvent { NETWORK, LIFECYCLE }

    private static Application application;
    private static final Set<DeviceEvent> deviceEvents = EnumSet.noneOf(DeviceEvent.class);

    public static void init(Application app) {
        application = app;
    }

    public static void addDeviceEventListener(DeviceEvent event) {
        deviceEvents.add(event);
    }
}
