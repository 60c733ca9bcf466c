package com.peltara.rootdetectioncore.engine;

import android.content.Context;

import com.peltara.rootdetectioncore.localscan.LocalRootScanner;

/**
 * The root detection engine: owns the scanners that the SDK starts and stops. So far it runs the
 * quick local scan, whose findings reach the root detection listeners through
 * {@link RootDetectionPublisher}.
 */
public class RootDetectionEngine {

    private LocalRootScanner localScanner;

    public RootDetectionEngine(Context context) {
    }

    public synchronized void runLocalScan() {
        if (localScanner == null) {
            localScanner = new LocalRootScanner();
        }
        localScanner.start();
    }

    public synchronized void stopLocalScan() {
        if (localScanner != null) {
            localScanner.stop();
        }
    }
}
