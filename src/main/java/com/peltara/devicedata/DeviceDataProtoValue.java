/*
 * Concrete immutable implementation of DeviceDataProto that keeps the nine properties in final
 * fields. equals reads the other side through the DeviceDataProto getters, so it compares by value
 * against any implementation of the type, and hashCode folds in the same nine properties in the
 * same order, which keeps the two consistent. The nested Builder gathers values in mutable fields.
 * Its build checks the two required properties and then calls the private constructor, which is
 * the only place in this code that creates an instance.
 */
package com.peltara.devicedata;

import java.util.Set;

final class DeviceDataProtoValue extends DeviceDataProto {
    /**
     * Never null: setSupportedCapabilities rejects null, and build refuses to run without a set.
     */
    private final Set<String> supportedCapabilities;
    /**
     * The string properties may be null; equals, hashCode and toString each handle null
     * explicitly.
     */
    private final String deviceConfigVersion;
    private final String mitmConfigVersion;
    private final String installSource;
    private final String otaVersion;
    private final String preloadVersion;
    private final String targetMarketChannel;
    private final String lookoutSdkVersion;
    private final boolean removePIIFields;

    /**
     * Stores the arguments as given and does not copy the set, so getSupportedCapabilities returns
     * the same set object the builder received.
     */
    private DeviceDataProtoValue(
            Set<String> supportedCapabilities,
            String deviceConfigVersion,
            String mitmConfigVersion,
            String installSource,
            String otaVersion,
            String preloadVersion,
            String targetMarketChannel,
            String lookoutSdkVersion,
            boolean removePIIFields) {
        this.supportedCapabilities = supportedCapabilities;
        this.deviceConfigVersion = deviceConfigVersion;
        this.mitmConfigVersion = mitmConfigVersion;
        this.installSource = installSource;
        this.otaVersion = otaVersion;
        this.preloadVersion = preloadVersion;
        this.targetMarketChannel = targetMarketChannel;
        this.lookoutSdkVersion = lookoutSdkVersion;
        this.removePIIFields = removePIIFields;
    }

    @Override
    public final String getDeviceConfigVersion() {
        return deviceConfigVersion;
    }

    @Override
    public final String getInstallSource() {
        return installSource;
    }

    @Override
    public final String getLookoutSdkVersion() {
        return lookoutSdkVersion;
    }

    @Override
    public final String getMitmConfigVersion() {
        return mitmConfigVersion;
    }

    @Override
    public final boolean equals(Object o) {
        // Same-instance shortcut before any field is compared.
        if (o == this) {
            return true;
        } else if (o instanceof DeviceDataProto) {
            // The cast accepts any DeviceDataProto, not only this class, so two implementations
            // with equal properties compare equal.
            final DeviceDataProto other =
                    (DeviceDataProto)o;
            // Each nullable string matches when both sides are null or when String.equals agrees.
            // The set uses Set.equals, so element order does not matter, and the boolean is
            // compared directly.
            return
                    supportedCapabilities.equals(other.getSupportedCapabilities()) &&
                    (deviceConfigVersion == null
                            ? other.getDeviceConfigVersion() == null
                            : deviceConfigVersion.equals(other.getDeviceConfigVersion())) &&
                    (mitmConfigVersion == null
                            ? other.getMitmConfigVersion() == null
                            : mitmConfigVersion.equals(other.getMitmConfigVersion())) &&
                    (installSource == null
                            ? other.getInstallSource() == null
                            : installSource.equals(other.getInstallSource())) &&
                    (otaVersion == null
                            ? other.getOtaVersion() == null
                            : otaVersion.equals(other.getOtaVersion())) &&
                    (preloadVersion == null
                            ? other.getPreloadVersion() == null
                            : preloadVersion.equals(other.getPreloadVersion())) &&
                    (targetMarketChannel == null
                            ? other.getTargetMarketChannel() == null
                            : targetMarketChannel.equals(other.getTargetMarketChannel())) &&
                    (lookoutSdkVersion == null
                            ? other.getLookoutSdkVersion() == null
                            : lookoutSdkVersion.equals(other.getLookoutSdkVersion())) &&
                    removePIIFields == other.getRemovePIIFields();
        }
        // Null and objects that are not DeviceDataProto are never equal.
        return false;
    }

    @Override
    public final String getOtaVersion() {
        return otaVersion;
    }

    @Override
    public final String getPreloadVersion() {
        return preloadVersion;
    }

    @Override
    public final boolean getRemovePIIFields() {
        return removePIIFields;
    }

    @Override
    public final int hashCode() {
        // Starts from the set's hash. For each later property in declaration order, it multiplies
        // the running value by 1000003 and XORs in that property's hash, using 0 for a null
        // string. The boolean contributes 1231 for true and 1237 for false, the values
        // Boolean.hashCode uses. Int overflow simply wraps.
        return
                (((((((((((((((((supportedCapabilities.hashCode() ^ 1000003) * 1000003)
                        ^ (deviceConfigVersion == null ? 0 : deviceConfigVersion.hashCode()))
                        * 1000003)
                        ^ (mitmConfigVersion == null ? 0 : mitmConfigVersion.hashCode()))
                        * 1000003)
                        ^ (installSource == null ? 0 : installSource.hashCode()))
                        * 1000003)
                        ^ (otaVersion == null ? 0 : otaVersion.hashCode()))
                        * 1000003)
                        ^ (preloadVersion == null ? 0 : preloadVersion.hashCode()))
                        * 1000003)
                        ^ (targetMarketChannel == null ? 0 : targetMarketChannel.hashCode()))
                        * 1000003)
                        ^ (lookoutSdkVersion == null ? 0 : lookoutSdkVersion.hashCode()))
                        * 1000003)
                        ^ (removePIIFields ? 1231 : 1237));
    }

    @Override
    public final Set<String> getSupportedCapabilities() {
        return supportedCapabilities;
    }

    @Override
    public final String getTargetMarketChannel() {
        return targetMarketChannel;
    }

    @Override
    public final String toString() {
        // Lists every property by name in declaration order; null strings print as the text null.
        return
                "DeviceDataProto{" +
                        "supportedCapabilities=" + supportedCapabilities + ", " +
                        "deviceConfigVersion=" + deviceConfigVersion + ", " +
                        "mitmConfigVersion=" + mitmConfigVersion + ", " +
                        "installSource=" + installSource + ", " +
                        "otaVersion=" + otaVersion + ", " +
                        "preloadVersion=" + preloadVersion + ", " +
                        "targetMarketChannel=" + targetMarketChannel + ", " +
                        "lookoutSdkVersion=" + lookoutSdkVersion + ", " +
                        "removePIIFields=" + removePIIFields +
                "}";
    }

    /**
     * Mutable builder. build checks only the set and the boolean, so any string property left
     * unset reaches the value object as null.
     */
    static final class Builder extends DeviceDataProto.Builder {
        private Set<String> supportedCapabilities;
        private String deviceConfigVersion;
        private String mitmConfigVersion;
        private String installSource;
        private String otaVersion;
        private String preloadVersion;
        private String targetMarketChannel;
        private String lookoutSdkVersion;
        /**
         * Boxed so that build can tell an unset flag, which is null, from an explicit false.
         */
        private Boolean removePIIFields;

        public final DeviceDataProto.Builder setLookoutSdkVersion(
                String lookoutSdkVersion) {
            this.lookoutSdkVersion = lookoutSdkVersion;
            return this;
        }

        public final DeviceDataProto.Builder setMitmConfigVersion(
                String mitmConfigVersion) {
            this.mitmConfigVersion = mitmConfigVersion;
            return this;
        }

        public final DeviceDataProto.Builder setOtaVersion(
                String otaVersion) {
            this.otaVersion = otaVersion;
            return this;
        }

        public final DeviceDataProto.Builder setRemovePIIFields(
                boolean removePIIFields) {
            this.removePIIFields = removePIIFields;
            return this;
        }

        /**
         * Rejects null at the call itself, so the failure points at the caller rather than showing
         * up later as a missing property in build.
         */
        public DeviceDataProto.Builder setSupportedCapabilities(Set<String> supportedCapabilities) {
            if (supportedCapabilities == null) {
                throw new NullPointerException("Null supportedCapabilities");
            }
            this.supportedCapabilities = supportedCapabilities;
            return this;
        }

        @Override
        public final DeviceDataProto build() {
            // Collects the name of every missing required property so that one exception reports
            // all of them. For example, a builder with neither property set throws "Missing
            // required properties: supportedCapabilities removePIIFields".
            String missing = "";
            if (supportedCapabilities == null) {
                missing += " supportedCapabilities";
            }
            if (removePIIFields == null) {
                missing += " removePIIFields";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // removePIIFields is unboxed here; the check above guarantees it is not null.
            return new DeviceDataProtoValue(
                    supportedCapabilities,
                    deviceConfigVersion,
                    mitmConfigVersion,
                    installSource,
                    otaVersion,
                    preloadVersion,
                    targetMarketChannel,
                    lookoutSdkVersion,
                    removePIIFields);
        }
    }
}
