/*
 * Concrete retry settings and builder. The builder stores boxed values so that null marks an unset
 * property; build() names all unset ones in an IllegalStateException or creates the immutable
 * instance. Equality and hash use both values and accept any SdkRetryConfig.
 */
package com.peltara.sdkcoresecurity;

final class SdkRetryConfigImpl extends SdkRetryConfig {
    private final boolean doesPerformRetries;
    private final int maximumRetryCount;

    private SdkRetryConfigImpl(boolean doesPerformRetries, int maximumRetryCount) {
        this.doesPerformRetries = doesPerformRetries;
        this.maximumRetryCount = maximumRetryCount;
    }

    @Override
    public boolean getDoesPerformRetries() {
        return this.doesPerformRetries;
    }

    @Override
    public int getMaximumRetryCount() {
        return this.maximumRetryCount;
    }

    @Override
    public String toString() {
        return "SdkRegistrationRetryConfig{doesPerformRetries=" + this.doesPerformRetries + ", maximumRetryCount=" + this.maximumRetryCount + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through getters, so another SdkRetryConfig subclass with equal values counts as
        // equal.
        if (!(obj instanceof SdkRetryConfig)) {
            return false;
        }
        SdkRetryConfig sdkRetryConfig = (SdkRetryConfig) obj;
        if (this.doesPerformRetries != sdkRetryConfig.getDoesPerformRetries() || this.maximumRetryCount != sdkRetryConfig.getMaximumRetryCount()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // true maps to 1231 and false to 1237, the values Boolean.hashCode uses. The result is
        // then XORed with 1000003, multiplied by 1000003 and XORed with the count. For true and
        // 10: ((1231 ^ 1000003) * 1000003) ^ 10.
        return ((this.doesPerformRetries ? 1231 : 1237) ^ 1000003) * 1000003 ^ this.maximumRetryCount;
    }

    static final class SdkRetryConfigImplBuilder extends SdkRetryConfig.SdkRetryConfigBuilder {
        /**
         * Boxed so an unset value stays null; primitives would default to false and 0 and hide a
         * missing setter call.
         */
        private Boolean doesPerformRetries;
        private Integer maximumRetryCount;

        SdkRetryConfigImplBuilder() {
        }

        @Override
        public SdkRetryConfig.SdkRetryConfigBuilder setDoesPerformRetries(boolean doesPerformRetries) {
            this.doesPerformRetries = Boolean.valueOf(doesPerformRetries);
            return this;
        }

        @Override
        public SdkRetryConfig.SdkRetryConfigBuilder setMaximumRetryCount(int maximumRetryCount) {
            this.maximumRetryCount = Integer.valueOf(maximumRetryCount);
            return this;
        }

        @Override
        public SdkRetryConfig build() {
            // Each unset property adds a space and its name. With neither set, the message is
            // "Missing required properties: doesPerformRetries maximumRetryCount".
            String str = "";
            if (this.doesPerformRetries == null) {
                str = str + " doesPerformRetries";
            }
            if (this.maximumRetryCount == null) {
                str = str + " maximumRetryCount";
            }
            if (str.isEmpty()) {
                // Unboxing happens only after both null checks pass, so it cannot throw here.
                return new SdkRetryConfigImpl(this.doesPerformRetries.booleanValue(), this.maximumRetryCount.intValue());
            }
            throw new IllegalStateException("Missing required properties:" + str);
        }
    }
}
