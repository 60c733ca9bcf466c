/*
 * Keeps the SDK configuration in a SharedPreferences file and holds one store for the whole
 * process. Companion.getOrCreate builds that store lazily with double-checked locking. It reads
 * the volatile instance without a lock, then reads it again under the companion's monitor before
 * creating a store, so callers racing on first use share one object. saveConfig writes the
 * external identifier, operational mode and region as strings, then passes the retry settings to
 * SdkRetryConfigStore.
 */
package com.peltara.sdkcoresecurity.internal;

import android.app.Application;
import android.content.SharedPreferences;
import com.peltara.sdkcoresecurity.SdkCoreConfig;
import com.peltara.sdkcoresecurity.SdkRetryConfigStore;

public final class SdkConfigStore {
    /**
     * The byte argument only selects the public constructor; its value is ignored.
     */
    public static final Companion companion = new Companion((byte) 0);
    private static volatile SdkConfigStore instance;
    final SharedPreferences preferences;

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public final SdkConfigStore getOrCreate(Application application) {
            SdkConfigStore instance = SdkConfigStore.getInstance();
            if (instance == null) {
                synchronized (this) {
                    instance = SdkConfigStore.getInstance();
                    if (instance == null) {
                        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
                        SharedPreferences sharedPreferences = application.getSharedPreferences("lookout_sdk_core_config_prefs", 0);
                        instance = new SdkConfigStore(sharedPreferences);
                        SdkConfigStore.setInstance(instance);
                    }
                }
            }
            return instance;
        }
    }

    public SdkConfigStore(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    public static final SdkConfigStore getInstance() {
        return instance;
    }

    /**
     * Replaces the shared store without taking the lock, and getOrCreate then returns the new
     * value.
     */
    public static final void setInstance(SdkConfigStore sdkConfigStore) {
        instance = sdkConfigStore;
    }

    public final void saveConfig(SdkCoreConfig sdkCoreConfig) {
        // Mode and region are stored through toString, so reading them back depends on that text.
        // apply updates memory at once and disk in the background.
        this.preferences.edit()
                .putString("external_identifier_key", sdkCoreConfig.getExternalIdentifier())
                .putString("operational_mode_key", sdkCoreConfig.getOperationalMode().toString())
                .putString("sdk_region_key", sdkCoreConfig.getSdkRegion().toString())
                .apply();
        SdkRetryConfigStore sdkRegistrationRetryConfigStore = SdkRetryConfigStore.INSTANCE;
        sdkRegistrationRetryConfigStore.saveRetryConfig(sdkCoreConfig.getSdkRegistrationRetryConfig());
    }
}
