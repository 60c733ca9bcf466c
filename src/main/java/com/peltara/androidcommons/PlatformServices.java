/*
 * Component interface that hands out the shared platform helpers: build flags, version checks,
 * network state, device and build information, the clock source, log redaction, UUID generation, a
 * value provider and two system managers. Callers get the types shown on each getter, whatever the
 * getter's name says.
 */
package com.peltara.androidcommons;

import android.content.pm.PackageManager;
import android.os.PowerManager;

import com.peltara.androidcommons.device.ClockSource;
import com.peltara.androidcommons.device.DeviceBuildInfo;
import com.peltara.androidcommons.network.NetworkState;
import com.peltara.androidcommons.util.DeviceInfo2;
import com.peltara.androidcommons.util.LogRedactor;
import com.peltara.androidcommons.util.PackageUtils;
import com.peltara.androidcommons.util.UuidGenerator;
import com.peltara.androidcommons.util.ValueProvider;
import com.peltara.androidcommons.util.VersionChecks;
import com.peltara.androidcommons.util.WifiNetworkInfo;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.ComponentSettings;

public interface PlatformServices extends Component {

    BuildFlags getBuildFlags();

    VersionChecks getVersionInfo();

    PackageUtils getPreferences();

    ComponentSettings getPlatformContext();

    UuidGenerator getThreadPool();

    NetworkState getNetworkState();

    WifiNetworkInfo getAppState();

    ClockSource getSessionStore();

    LogRedactor getNotifier();

    DeviceInfo2 getDeviceInfo();

    DeviceBuildInfo getConfig();

    ValueProvider getDeviceGuidProvider();

    /**
     * The only two getters that return framework system services rather than this library's own
     * types.
     */
    PowerManager getPowerManager();

    PackageManager getPackageManager();
}
