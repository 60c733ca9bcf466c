package com.peltara.androidcommons.util;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

/**
 * This class allows for checking to see if a given application has been set to be omitted
 * from battery optimization.
 */
public class BatteryOptimizationChecker {

    private final Context context;
    private final VersionChecks versionChecks;
    private final PowerManager powerManager;

    public BatteryOptimizationChecker(Context context,
                                      VersionChecks versionChecks,
                                      PowerManager powerManager) {
        this.context = context;
        this.powerManager = powerManager;
        this.versionChecks = versionChecks;
    }

    public boolean isBatteryOptimizationIgnored() {
        // Battery optimization arrived in M (API 23), so earlier versions report the app as
        // already ignored.
        if (versionChecks.isApiAtLeast(Build.VERSION_CODES.M)) {
            return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
        } else {
            return true;
        }
    }
}
