/*
 * Immutable retry settings for SDK registration, made with a builder that defaults to retries
 * enabled and a maximum of 10. SdkRetryConfigImpl provides the concrete class.
 */
package com.peltara.sdkcoresecurity;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SdkRetryConfig {

    /**
     * Both properties are preset, so build() on a fresh builder never fails.
     */
    public static SdkRetryConfigBuilder builder() {
        return new SdkRetryConfigImpl.SdkRetryConfigImplBuilder()
                .setDoesPerformRetries(true)
                .setMaximumRetryCount(10);
    }

    public abstract boolean getDoesPerformRetries();

    public abstract int getMaximumRetryCount();

    @AutoValue.Builder
    public static abstract class SdkRetryConfigBuilder {
        public abstract SdkRetryConfigBuilder setDoesPerformRetries(boolean doesPerformRetries);
        public abstract SdkRetryConfigBuilder setMaximumRetryCount(int maximumRetryCount);
        public abstract SdkRetryConfig build();
    }

}
