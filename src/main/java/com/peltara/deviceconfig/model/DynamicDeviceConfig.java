package com.peltara.deviceconfig.model;

import android.content.Context;

import com.peltara.deviceconfig.storage.EncryptedConfigStore;

/**
 * Dynamic config model
 */
public final class DynamicDeviceConfig extends BaseDeviceConfig<DynamicDeviceConfig.EmptyModel> {
    /**
     * The key comes from the caller, so this config shares its cache entry with any other config
     * built with the same key.
     */
    static final EmptyModel defaultModel = new EmptyModel();

    /**
     * dynamic config with a dynamic key and empty model
     * @param context context
     * @param key key for config
     */
    public DynamicDeviceConfig(Context context, String key) {
        this(new EncryptedConfigStore<>(key, EmptyModel.class, context), key);
    }

    private DynamicDeviceConfig(
            EncryptedConfigStore<EmptyModel> dataStore, String key) {
        super(dataStore, key, defaultModel);
    }

    /**
     * Empty model
     */
    public static class EmptyModel {}
}
