/*
 * Turns on both cloud and local scanning unconditionally, so a policy query never disables either
 * mode.
 */
package com.peltara.sdkappsecurity.internal.providers;

import com.peltara.appssecurity.api.ScanPolicy;

public final class ScanModePolicy implements ScanPolicy {
    @Override
    public final boolean shouldCloudScan() {
        return true;
    }

    @Override
    public final boolean shouldLocalScan() {
        return true;
    }
}
