/*
 * Returns values from android.os.Build and Build.VERSION through instance methods, so callers such
 * as DeviceInfo2 read bootloader, brand, build ID, incremental, model, fingerprint, release and
 * SDK level from one object.
 */
package com.peltara.androidcommons.device;

import android.os.Build;

public class DeviceBuildInfo {
    private final h.m.l.a.b LOG = h.m.l.a.c.g(DeviceBuildInfo.class);

    public DeviceBuildInfo() {}

    public String getBootloader() {
        return Build.BOOTLOADER;
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getId() {
        return Build.ID;
    }

    public String getIncremental() {
        return Build.VERSION.INCREMENTAL;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getFingerprint() {
        return Build.FINGERPRINT;
    }

    public String getRelease() {
        return Build.VERSION.RELEASE;
    }

    public int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
