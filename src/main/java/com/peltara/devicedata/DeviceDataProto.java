/*
 * Immutable value type holding the client's capabilities, version strings, install source and PII
 * setting. Instances are built through the nested builder, and builder() hands out the concrete
 * DeviceDataProtoValue.Builder with the required properties preset.
 */
package com.peltara.devicedata;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.Set;

@AutoValue
public abstract class DeviceDataProto {
    public abstract Set<String> getSupportedCapabilities();

    public abstract String getDeviceConfigVersion();

    public abstract String getMitmConfigVersion();

    public abstract String getInstallSource();

    public abstract String getOtaVersion();

    public abstract String getPreloadVersion();

    public abstract String getTargetMarketChannel();

    public abstract String getLookoutSdkVersion();

    /**
     * When true, CellDataCollector leaves the identifier fields out of the Celldata message it
     * builds.
     */
    public abstract boolean getRemovePIIFields();

    // Defaults: no supported capabilities and PII fields are kept.
    public static Builder builder() {
        return new DeviceDataProtoValue.Builder()
                .setSupportedCapabilities(Collections.<String>emptySet())
                .setRemovePIIFields(false);
    }

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder setLookoutSdkVersion(String lookoutSdkVersion);

        public abstract Builder setMitmConfigVersion(String mitmConfigVersion);

        public abstract Builder setOtaVersion(String version);

        public abstract Builder setRemovePIIFields(boolean removePIIFields);

        /**
         * Throws IllegalStateException if supportedCapabilities or removePIIFields was never set;
         * builders from builder() have both preset, so they pass this check.
         */
        public abstract DeviceDataProto build();
    }
}
