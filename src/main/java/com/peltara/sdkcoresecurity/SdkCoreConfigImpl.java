/*
 * Concrete value class and builder behind SdkCoreConfig. Each setter throws NullPointerException
 * for null. build() lists every property still unset in one IllegalStateException, or else creates
 * the immutable instance. Equality, hash and string form cover all five properties, and equality
 * compares against any SdkCoreConfig, not only this class.
 */
package com.peltara.sdkcoresecurity;

import java.util.Map;

final class SdkCoreConfigImpl extends SdkCoreConfig {
    private final SdkRetryConfig sdkRegistrationRetryConfig;
    private final String externalIdentifier;
    private final OperationalMode operationalMode;
    private final SdkCoreSecurity.Region sdkRegion;
    private final Map<String, String> additionalIdentifiers;

    /**
     * Private, so instances come only from the nested builder, which has already ensured no
     * argument is null.
     */
    private SdkCoreConfigImpl(SdkRetryConfig sdkRegistrationRetryConfig, String externalIdentifier, OperationalMode operationalMode, SdkCoreSecurity.Region sdkRegion, Map<String, String> additionalIdentifiers) {
        this.sdkRegistrationRetryConfig = sdkRegistrationRetryConfig;
        this.externalIdentifier = externalIdentifier;
        this.operationalMode = operationalMode;
        this.sdkRegion = sdkRegion;
        // The map is kept by reference, so later changes made by whoever passed it show through
        // getAdditionalIdentifiers.
        this.additionalIdentifiers = additionalIdentifiers;
    }

    @Override
    public SdkRetryConfig getSdkRegistrationRetryConfig() {
        return this.sdkRegistrationRetryConfig;
    }

    @Override
    public String getExternalIdentifier() {
        return this.externalIdentifier;
    }

    @Override
    public OperationalMode getOperationalMode() {
        return this.operationalMode;
    }

    @Override
    public SdkCoreSecurity.Region getSdkRegion() {
        return this.sdkRegion;
    }

    @Override
    public Map<String, String> getAdditionalIdentifiers() {
        return this.additionalIdentifiers;
    }

    @Override
    public String toString() {
        // The printed prefix is SdkCoreSecurityConfig, followed by each property in declaration
        // order.
        return "SdkCoreSecurityConfig{sdkRegistrationRetryConfig=" + this.sdkRegistrationRetryConfig + ", externalIdentifier=" + this.externalIdentifier + ", operationalMode=" + this.operationalMode + ", sdkRegion=" + this.sdkRegion + ", additionalIdentifiers=" + this.additionalIdentifiers + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any SdkCoreConfig subtype is accepted and read through its getters, so equality does not
        // depend on the concrete class.
        if (!(obj instanceof SdkCoreConfig)) {
            return false;
        }
        SdkCoreConfig sdkCoreConfig = (SdkCoreConfig) obj;
        // No field can be null because the builder refuses null, so equals is called on each field
        // without a check.
        if (this.sdkRegistrationRetryConfig.equals(sdkCoreConfig.getSdkRegistrationRetryConfig()) && this.externalIdentifier.equals(sdkCoreConfig.getExternalIdentifier()) && this.operationalMode.equals(sdkCoreConfig.getOperationalMode()) && this.sdkRegion.equals(sdkCoreConfig.getSdkRegion()) && this.additionalIdentifiers.equals(sdkCoreConfig.getAdditionalIdentifiers())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the five hashes in declaration order: XOR with 1000003, multiply by 1000003, XOR
        // the next hash, and repeat. For two hashes a and b this is ((a ^ 1000003) * 1000003) ^ b,
        // and int overflow simply wraps.
        return ((((((((this.sdkRegistrationRetryConfig.hashCode() ^ 1000003) * 1000003) ^ this.externalIdentifier.hashCode()) * 1000003) ^ this.operationalMode.hashCode()) * 1000003) ^ this.sdkRegion.hashCode()) * 1000003) ^ this.additionalIdentifiers.hashCode();
    }

    static final class SdkCoreConfigImplBuilder extends SdkCoreConfig.SdkCoreConfigBuilder {
        /**
         * Each field starts null, meaning never set, which build() reports.
         */
        private SdkRetryConfig sdkRegistrationRetryConfig;
        private String externalIdentifier;
        private SdkCoreConfig.OperationalMode operationalMode;
        private SdkCoreSecurity.Region sdkRegion;
        private Map<String, String> additionalIdentifiers;

        SdkCoreConfigImplBuilder() {
        }

        @Override
        public SdkCoreConfig.SdkCoreConfigBuilder setSdkRegistrationRetryConfig(SdkRetryConfig sdkRegistrationRetryConfig) {
            // Null is refused in the setter rather than left for build(), so the exception's stack
            // trace points at the bad call.
            if (sdkRegistrationRetryConfig == null) {
                throw new NullPointerException("Null sdkRegistrationRetryConfig");
            }
            this.sdkRegistrationRetryConfig = sdkRegistrationRetryConfig;
            return this;
        }

        @Override
        public SdkCoreConfig.SdkCoreConfigBuilder setExternalIdentifier(String externalIdentifier) {
            if (externalIdentifier == null) {
                throw new NullPointerException("Null externalIdentifier");
            }
            this.externalIdentifier = externalIdentifier;
            return this;
        }

        @Override
        public SdkCoreConfig.SdkCoreConfigBuilder setOperationalMode(SdkCoreConfig.OperationalMode operationalMode) {
            if (operationalMode == null) {
                throw new NullPointerException("Null operationalMode");
            }
            this.operationalMode = operationalMode;
            return this;
        }

        @Override
        public SdkCoreConfig.SdkCoreConfigBuilder setSdkRegion(SdkCoreSecurity.Region region) {
            if (region == null) {
                throw new NullPointerException("Null sdkRegion");
            }
            this.sdkRegion = region;
            return this;
        }

        @Override
        public SdkCoreConfig.SdkCoreConfigBuilder setAdditionalIdentifiers(Map<String, String> additionalIdentifiers) {
            if (additionalIdentifiers == null) {
                throw new NullPointerException("Null additionalIdentifiers");
            }
            this.additionalIdentifiers = additionalIdentifiers;
            return this;
        }

        @Override
        public SdkCoreConfig build() {
            // Collects the names of unset properties, each after a space, in the order checked
            // below. If only mode and region were unset, the message is "Missing required
            // properties: operationalMode sdkRegion".
            String str = "";
            if (this.sdkRegistrationRetryConfig == null) {
                str = str + " sdkRegistrationRetryConfig";
            }
            if (this.externalIdentifier == null) {
                str = str + " externalIdentifier";
            }
            if (this.operationalMode == null) {
                str = str + " operationalMode";
            }
            if (this.sdkRegion == null) {
                str = str + " sdkRegion";
            }
            if (this.additionalIdentifiers == null) {
                str = str + " additionalIdentifiers";
            }
            // No collected names means all five properties are set.
            if (str.isEmpty()) {
                return new SdkCoreConfigImpl(this.sdkRegistrationRetryConfig, this.externalIdentifier, this.operationalMode, this.sdkRegion, this.additionalIdentifiers);
            }
            throw new IllegalStateException("Missing required properties:" + str);
        }
    }
}
