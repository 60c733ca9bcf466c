/*
 * Supplies the process-wide AppSecurityScanner singleton as an instance of this subclass, whose
 * full scanner is an InstalledAppScanner built for the requested scan scope.
 */
package com.peltara.sdkappsecurity.internal;

import android.content.Context;

import com.peltara.appssecurity.scan.PackageScanner;
import com.peltara.appssecurity.security.AppSecurityScanner;
import com.peltara.appssecurity.security.ScanScope2;

public final class AppSecurityFullScanFactory extends AppSecurityScanner {
    public static AppSecurityScanner getInstance2() {
        // Locking on the base class keeps concurrent callers from installing two instances, and an
        // instance set earlier elsewhere is kept and returned.
        synchronized (AppSecurityScanner.class) {
            if (AppSecurityScanner.getInstanceOnly() == null) {
                AppSecurityScanner.setInstance(new AppSecurityFullScanFactory());
            }
            return AppSecurityScanner.getInstance();
        }
    }

    @Override
    public final PackageScanner getFullScanner(Context context, ScanScope2 scope) {
        return new InstalledAppScanner(context, scope);
    }
}
