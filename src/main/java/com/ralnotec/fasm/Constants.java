/*
 * Groups the preference key names for stored bundle configs, the cache-control flag and the cached
 * host SDK version.
 */
package com.ralnotec.fasm;

public abstract class Constants {

    private Constants() {

    }

    public interface PreferenceKeys {
        String BUNDLE_ZIP_CONFIG = "bundle_zip_config";
        String TEMP_BUNDLE_ZIP_CONFIG = "temp_bundle_config";
        String CACHE_CONTROL_ENABLED = "cache_control_enabled";
        String FIRST_TIME_BUNDLE_ZIP_CONFIG = "first_time_zip_config";
        String HOST_SDK_VERSION = "host_sdk_version";
    }
}
