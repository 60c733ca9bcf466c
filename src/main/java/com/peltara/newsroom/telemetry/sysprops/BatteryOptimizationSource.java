/*
 * Reports whether the app is exempt from battery optimization as one property, read from the
 * injected checker.
 */
package com.peltara.newsroom.telemetry.sysprops;

import com.peltara.androidcommons.util.BatteryOptimizationChecker;
import com.peltara.androidcommons.util.VersionChecks;
import com.peltara.os.file.FileStreams;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BatteryOptimizationSource extends PropertySource
{
    private final BatteryOptimizationChecker batteryChecker;
    private final VersionChecks deviceInfo;

    public BatteryOptimizationSource(BatteryOptimizationChecker batteryChecker, VersionChecks deviceInfo, FileStreams fs)
    {
        super(fs);
        this.batteryChecker = batteryChecker;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final Map<String, String> getProperties()
    {
        Map<String, String> props = new LinkedHashMap<>();
        // Below API level 23 no property is added and the map comes back empty; at 23 or above the
        // value is the text "true" or "false".
        if (this.deviceInfo.isApiAtLeast(23))
        {
            props.put("client.battery_optimization_whitelisted", String.valueOf(this.batteryChecker.isBatteryOptimizationIgnored()));
        }

        return props;
    }
}
