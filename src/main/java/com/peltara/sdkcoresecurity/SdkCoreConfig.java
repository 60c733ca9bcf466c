/*
 * Immutable SDK settings made through a builder. builder() pre-fills every property with a
 * default, so build() succeeds even if the caller sets nothing; SdkCoreConfigImpl supplies the
 * concrete class and builder.
 */
package com.peltara.sdkcoresecurity;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.Map;

@AutoValue
public abstract class SdkCoreConfig {

    public static final OperationalMode defaultOperationalMode = OperationalMode.STANDARD;

    public static final SdkCoreSecurity.Region defaultRegion = SdkCoreSecurity.Region.US;

    public enum OperationalMode {
        STANDARD,
        CONTINUOUS
    }

    /**
     * Defaults: the retry config from its own builder (retries on, maximum 10), an empty external
     * identifier, STANDARD mode, US region and an empty identifier map. Any setter called
     * afterwards replaces the default.
     */
    public static SdkCoreConfigBuilder builder() {
        return new SdkCoreConfigImpl.SdkCoreConfigImplBuilder()
                .setSdkRegistrationRetryConfig(SdkRetryConfig.builder().build())
                .setExternalIdentifier("")
                .setOperationalMode(defaultOperationalMode)
                .setSdkRegion(defaultRegion)
                .setAdditionalIdentifiers(Collections.emptyMap());
    }

    public abstract SdkRetryConfig getSdkRegistrationRetryConfig();

    public abstract String getExternalIdentifier();

    public abstract OperationalMode getOperationalMode();

    public abstract SdkCoreSecurity.Region getSdkRegion();

    /**
     * Returns the map given to the builder, as stored.
     */
    public abstract Map<String,String> getAdditionalIdentifiers();

    @AutoValue.Builder
    public static abstract class SdkCoreConfigBuilder {

        public abstract SdkCoreConfigBuilder setSdkRegistrationRetryConfig(SdkRetryConfig config);

        public abstract SdkCoreConfigBuilder setExternalIdentifier(String externalIdentifier);

        public abstract SdkCoreConfigBuilder setOperationalMode(OperationalMode mode);

        public abstract SdkCoreConfigBuilder setSdkRegion(SdkCoreSecurity.Region region);

        public abstract SdkCoreConfigBuilder setAdditionalIdentifiers(Map<String,String> additionalIdentifiers);

        public abstract SdkCoreConfig build();
    }
}
