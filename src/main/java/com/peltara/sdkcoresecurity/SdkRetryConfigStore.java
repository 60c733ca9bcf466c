/*
 * Stores retry settings in a private SharedPreferences file and rebuilds them on read, falling
 * back to retries on and a maximum of 10 when a key is absent. The singleton reaches the file
 * through the SdkCoreComponents application, so Components.get must succeed when the class first
 * loads. The public constructor takes preferences directly.
 */
package com.peltara.sdkcoresecurity;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltara.commonplatform.Components;

public class SdkRetryConfigStore {

    private static final String SHOULD_PERFORM_RETRIES_KEY = "should_retry_key";
    private static final String MAXIMUM_RETRY_COUNT_KEY = "max_retry_count_key";
    private static final String KEYSTORE_NAME = "sdk_retry_config_prefs";

    private final SharedPreferences preferences;

    public static final SdkRetryConfigStore INSTANCE = new SdkRetryConfigStore();

    private SdkRetryConfigStore() {
        this(Components.get(SdkCoreComponents.class).application()
                .getSharedPreferences(KEYSTORE_NAME, Context.MODE_PRIVATE));
    }

    public SdkRetryConfigStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void clear() {
        // apply writes asynchronously; with both keys gone, the next read returns the defaults.
        preferences.edit().clear().apply();
    }

    public SdkRetryConfig getRetryConfig() {
        return SdkRetryConfig.builder()
                .setDoesPerformRetries(preferences.getBoolean(SHOULD_PERFORM_RETRIES_KEY, true))
                .setMaximumRetryCount(preferences.getInt(MAXIMUM_RETRY_COUNT_KEY, 10))
                .build();
    }

    public void saveRetryConfig(SdkRetryConfig config) {
        preferences.edit()
                .putBoolean(SHOULD_PERFORM_RETRIES_KEY, config.getDoesPerformRetries())
                .putInt(MAXIMUM_RETRY_COUNT_KEY, config.getMaximumRetryCount())
                .apply();
    }

}
