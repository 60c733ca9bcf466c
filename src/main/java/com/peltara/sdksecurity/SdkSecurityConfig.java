/*
 * An immutable config with a builder; its only setting is the core config, which is passed through
 * to the core on initialization.
 */
package com.peltara.sdksecurity;

import com.peltara.sdkcoresecurity.SdkCoreConfig;

/** Configuration of {@link SdkSecurity}: the core module's config (null: the core's defaults). */
public final class SdkSecurityConfig {
    private final SdkCoreConfig coreConfig;

    private SdkSecurityConfig(SdkCoreConfig coreConfig) {
        this.coreConfig = coreConfig;
    }

    public static SdkSecurityConfigBuilder builder() {
        return new SdkSecurityConfigBuilder();
    }

    public SdkCoreConfig getCoreConfig() {
        return coreConfig;
    }

    public static final class SdkSecurityConfigBuilder {
        /**
         * This starts null, so a builder with no setter call builds a config that leaves the core
         * to its defaults.
         */
        private SdkCoreConfig coreConfig;

        public SdkSecurityConfigBuilder setCoreConfig(SdkCoreConfig coreConfig) {
            this.coreConfig = coreConfig;
            return this;
        }

        /**
         * Each build makes a new config from the current value, so a builder can be reused.
         */
        public SdkSecurityConfig build() {
            return new SdkSecurityConfig(coreConfig);
        }
    }
}
