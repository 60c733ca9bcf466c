/*
 * Holds an immutable snapshot of device posture readings: admin packages, encryption, non-market
 * installs, developer settings, USB debugging and screen lock. builder() returns an empty builder
 * with no defaults. A caller must set all six values before autoBuild, which otherwise throws
 * IllegalStateException, and the package list must not be null.
 */
package com.peltara.riskyconfig;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class RiskyConfigStatus {
    public abstract List<String> getAdminPackages();

    public abstract boolean isDeviceEncryptionEnabled();

    public abstract boolean canInstallNonMarketApps();

    public abstract boolean areDeveloperSettingsEnabled();

    public abstract boolean isUsbDebuggingEnabled();

    public abstract boolean isScreenLockEnabled();

    public static RiskyConfigStatusBuilder builder() {
        return new RiskyConfigStatusImpl.RiskyConfigStatusImplBuilder();
    }

    @AutoValue.Builder
    public abstract static class RiskyConfigStatusBuilder {

        /**
         * Passing null here throws NullPointerException immediately rather than at build time.
         */
        public abstract RiskyConfigStatusBuilder setAdminPackages(List<String> adminPackages);

        public abstract RiskyConfigStatusBuilder setDeviceEncryptionEnabled(boolean deviceEncryptionEnabled);

        public abstract RiskyConfigStatusBuilder setCanInstallNonMarketApps(boolean canInstallNonMarketApp);

        public abstract RiskyConfigStatusBuilder setAreDeveloperSettingsEnabled(boolean areDeveloperSettingsEnabled);

        public abstract RiskyConfigStatusBuilder setUsbDebuggingEnabled(boolean usbDebuggingEnabled);

        public abstract RiskyConfigStatusBuilder setScreenLockEnabled(boolean isScreenLockEnabled);

        public abstract RiskyConfigStatus autoBuild();
    }
}
