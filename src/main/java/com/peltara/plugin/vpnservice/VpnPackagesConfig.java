/*
 * Declares the VPN package configuration as an AutoValue type holding monitored and excluded
 * package lists, created through its builder.
 */
package com.peltara.plugin.vpnservice;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;

/**
 * Configuration metadata for VPN monitored/excluded packages
 */
@AutoValue
public abstract class VpnPackagesConfig {

    public abstract List<String> getMonitoredPackages();
    public abstract List<String> getExcludedPackages();


    /**
     * Presets both lists to empty, so build() succeeds even if the caller sets neither list and
     * autoBuild has nothing to report as missing.
     */
    public static Builder builder() {
        return new AutoValue_VpnPackagesConfig.AutoValue_VpnPackagesConfig_Builder()
            .monitoredPackages(Collections.<String>emptyList())
            .excludedPackages(Collections.<String>emptyList());
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder monitoredPackages(List<String> monitoredPackages);
        public abstract Builder excludedPackages(List<String> excludedPackages);
        abstract VpnPackagesConfig autoBuild();
        /**
         * Public entry point wrapping the package-private generated autoBuild.
         */
        public VpnPackagesConfig build() { return autoBuild(); }
    }
}
