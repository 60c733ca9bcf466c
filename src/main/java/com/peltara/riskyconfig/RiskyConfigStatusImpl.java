/*
 * Implements RiskyConfigStatus, holding the package list and five flags. Its nested builder
 * records each setter call in a nullable field, and autoBuild copies the values into a new
 * instance only once all six are set. Every built status therefore has a non-null list, which
 * equals, hashCode and toString use without null checks. The list is stored and returned as the
 * same reference the caller passed in, so later changes to that list show through the built status
 * and alter its equality and hash.
 */
package com.peltara.riskyconfig;

import java.util.List;
import java.util.Objects;

final class RiskyConfigStatusImpl extends RiskyConfigStatus {
    private final List<String> adminPackages;
    private final boolean deviceEncryptionEnabled;
    private final boolean canInstallNonMarketApps;
    private final boolean areDeveloperSettingsEnabled;
    private final boolean usbDebuggingEnabled;
    private final boolean screenLockEnabled;

    /**
     * Takes the values exactly as given, because only the builder checks them.
     */
    private RiskyConfigStatusImpl(List<String> adminPackages, boolean isDeviceEncryptionEnabled, boolean canInstallNonMarketApps, boolean areDeveloperSettingsEnabled, boolean isUsbDebuggingEnabled, boolean isScreenLockEnabled) {
        this.adminPackages = adminPackages;
        this.deviceEncryptionEnabled = isDeviceEncryptionEnabled;
        this.canInstallNonMarketApps = canInstallNonMarketApps;
        this.areDeveloperSettingsEnabled = areDeveloperSettingsEnabled;
        this.usbDebuggingEnabled = isUsbDebuggingEnabled;
        this.screenLockEnabled = isScreenLockEnabled;
    }

    @Override
    public final List<String> getAdminPackages() {
        return this.adminPackages;
    }

    @Override
    public final boolean areDeveloperSettingsEnabled() {
        return this.areDeveloperSettingsEnabled;
    }

    @Override
    public final boolean canInstallNonMarketApps() {
        return this.canInstallNonMarketApps;
    }

    @Override
    public final boolean isDeviceEncryptionEnabled() {
        return this.deviceEncryptionEnabled;
    }

    @Override
    public final boolean isScreenLockEnabled() {
        return this.screenLockEnabled;
    }

    @Override
    public final boolean isUsbDebuggingEnabled() {
        return this.usbDebuggingEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof RiskyConfigStatus) {
            RiskyConfigStatus other = (RiskyConfigStatus) obj;
            // Compares against any RiskyConfigStatus through its getters. The package lists must
            // hold equal elements in the same order, as List.equals requires, and all five flags
            // must match.
            return this.adminPackages.equals(other.getAdminPackages()) && this.deviceEncryptionEnabled == other.isDeviceEncryptionEnabled() && this.canInstallNonMarketApps == other.canInstallNonMarketApps() && this.areDeveloperSettingsEnabled == other.areDeveloperSettingsEnabled() && this.usbDebuggingEnabled == other.isUsbDebuggingEnabled() && this.screenLockEnabled == other.isScreenLockEnabled();
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // Starts from the list hash xored with 1000003. Then, for each flag, it multiplies by
        // 1000003 and xors in 1231 for true or 1237 for false, in the same field order that equals
        // checks. Equal instances of this class therefore hash equally.
        return (((((this.adminPackages.hashCode() ^ 1000003) * 1000003 ^ (this.deviceEncryptionEnabled ? 1231 : 1237)) * 1000003
                ^ (this.canInstallNonMarketApps ? 1231 : 1237)) * 1000003 ^ (this.areDeveloperSettingsEnabled ? 1231 : 1237)) * 1000003
                ^ (this.usbDebuggingEnabled ? 1231 : 1237)) * 1000003 ^ (this.screenLockEnabled ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Labels follow the accessor names, such as isScreenLockEnabled=false, rather than the
        // field names.
        return "RiskyConfigStatus{adminPackages=" + this.adminPackages + ", isDeviceEncryptionEnabled=" + this.deviceEncryptionEnabled + ", canInstallNonMarketApps=" + this.canInstallNonMarketApps + ", areDeveloperSettingsEnabled=" + this.areDeveloperSettingsEnabled + ", isUsbDebuggingEnabled=" + this.usbDebuggingEnabled + ", isScreenLockEnabled=" + this.screenLockEnabled + "}";
    }

    static final class RiskyConfigStatusImplBuilder extends RiskyConfigStatusBuilder {
        /**
         * Each field stays null until its setter runs. Boolean rather than boolean lets autoBuild
         * tell an unset flag from false.
         */
        private List<String> adminPackages;
        private Boolean deviceEncryptionEnabled;
        private Boolean canInstallNonMarketApps;
        private Boolean areDeveloperSettingsEnabled;
        private Boolean usbDebuggingEnabled;
        private Boolean screenLockEnabled;

        public final RiskyConfigStatus autoBuild() {
            // Appends the label of each unset value in declaration order. For a builder given only
            // the list and the screen lock, the message is "Missing required properties:
            // isDeviceEncryptionEnabled canInstallNonMarketApps areDeveloperSettingsEnabled
            // isUsbDebuggingEnabled".
            String missing = "";
            if (this.adminPackages == null) {
                missing = missing + " adminPackages";
            }

            if (this.deviceEncryptionEnabled == null) {
                missing = missing + " isDeviceEncryptionEnabled";
            }

            if (this.canInstallNonMarketApps == null) {
                missing = missing + " canInstallNonMarketApps";
            }

            if (this.areDeveloperSettingsEnabled == null) {
                missing = missing + " areDeveloperSettingsEnabled";
            }

            if (this.usbDebuggingEnabled == null) {
                missing = missing + " isUsbDebuggingEnabled";
            }

            if (this.screenLockEnabled == null) {
                missing = missing + " isScreenLockEnabled";
            }

            if (missing.isEmpty()) {
                // The Boolean fields unbox here, which is reached only after every one of them was
                // checked to be non-null.
                return new RiskyConfigStatusImpl(this.adminPackages, this.deviceEncryptionEnabled, this.canInstallNonMarketApps, this.areDeveloperSettingsEnabled, this.usbDebuggingEnabled, this.screenLockEnabled);
            } else {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
        }

        public final RiskyConfigStatusBuilder setAdminPackages(List<String> adminPackages) {
            // Null is rejected at once with the message Null adminPackages, so autoBuild reports
            // the list missing only when it was never set.
            this.adminPackages = Objects.requireNonNull(adminPackages, "Null adminPackages");
            return this;
        }

        public final RiskyConfigStatusBuilder setDeviceEncryptionEnabled(boolean isDeviceEncryptionEnabled) {
            // Each flag setter may be called again, and the last value wins.
            this.deviceEncryptionEnabled = isDeviceEncryptionEnabled;
            return this;
        }

        public final RiskyConfigStatusBuilder setCanInstallNonMarketApps(boolean canInstallNonMarketApps) {
            this.canInstallNonMarketApps = canInstallNonMarketApps;
            return this;
        }

        public final RiskyConfigStatusBuilder setAreDeveloperSettingsEnabled(boolean areDeveloperSettingsEnabled) {
            this.areDeveloperSettingsEnabled = areDeveloperSettingsEnabled;
            return this;
        }

        public final RiskyConfigStatusBuilder setUsbDebuggingEnabled(boolean isUsbDebuggingEnabled) {
            this.usbDebuggingEnabled = isUsbDebuggingEnabled;
            return this;
        }

        public final RiskyConfigStatusBuilder setScreenLockEnabled(boolean isScreenLockEnabled) {
            this.screenLockEnabled = isScreenLockEnabled;
            return this;
        }
    }
}
