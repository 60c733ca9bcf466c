package com.peltara.androidcommons.device;

import android.os.SystemClock;

/**
 * Clock Source Providing APIs for Time Manipulation
 */
public class ClockSource {

    /**
     * Provide wall clock timestamp
     *
     * @return wall clock timestamp
     */
    public long getWallClockMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Provide device boot time timestamp
     *
     * @return boot time timestamp
     */
    public long getBootTimeMillis() {
        // Boot time is now minus time since boot, with deep sleep included. For example, now
        // 1,000,000 ms with 400,000 ms elapsed gives 600,000. The result shifts whenever the wall
        // clock is changed.
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    /**
     * Load the given shared library into the calling application's process.
     *
     * @param executablePath path to library
     */
    public void loadNativeLibrary(String executablePath) {
        // System.load needs an absolute path to the library file.
        System.load(executablePath);
    }
}
