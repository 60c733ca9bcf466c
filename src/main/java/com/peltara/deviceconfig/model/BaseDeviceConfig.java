package com.peltara.deviceconfig.model;

import com.fasterxml.jackson.databind.JsonNode;
import com.peltara.androidcrypt.CryptoException2;
import com.peltara.deviceconfig.storage.EncryptedConfigStore;
import conversion.logging.api.core.Logger;
import conversion.logging.api.core.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * This class provides a base for device config
 *
 * @param <T> Concrete Model class to store
 */
public class BaseDeviceConfig<T> {

    /**
     * Get the saved/default config. If it fails to decrypt the data from data store, it would
     * log a warning and return the default config.
     *
     * @return saved or default config.
     */
    public T getConfig() {
        // One static lock is shared by every subclass, so reads and saves of all device configs
        // are serialized, the same as the static cache they touch.
        synchronized (lock) {
            Object config = cache.get(key);

            // The cache is shared by all configs and keyed only by key, so the type check rejects
            // an entry left under the same key by a config of another model type.
            if (config == null || !defaultValue.getClass().isInstance(config)) {
                new StringBuilder().append(key).append(" has no valid cache value. Read it from data store");
                try {
                    config = dataStore.readConfig();
                } catch (CryptoException2 e) {
                    logger.warn(key + " decryption failed, try to re-fetch data from server");
                    config = null;
                    // Note: if it fails to read config, we remove internal meta data and try to
                    // re-download configs again
                    resetCache();
                }
                // The default is never cached, so while the store returns nothing, every call
                // reads the store again.
                if (config == null) {
                    config = defaultValue;
                } else {
                    cache.put(key, config);
                }
            }

            return (T) config;
        }
    }

    public String getKey() {
        return key;
    }

    /**
     * @param config JsonNode store config
     * @return true if the config is successfully stored.
     */
    public boolean saveConfig(JsonNode config) {
        synchronized (lock) {
            // Evicted before writing so the next read goes to the store, whether the save succeeds
            // or fails.
            evictCachedValue();
            try {
                return dataStore.saveNode(config);
            } catch (CryptoException2 cryptoException) {
                resetCache();
                // Fail to save node data, just return false
                return false;
            }
        }
    }

    /**
    * @param config saved config
    * @return true if the config is successfully stored.
    */
    public final boolean saveConfig(T config) {
        synchronized (lock) {
            evictCachedValue();
            try {
                return dataStore.saveObject(config);
            } catch (CryptoException2 cryptoException) {
                resetCache();
                // Fail to save object, just return false
                return false;
            }
        }
    }

    BaseDeviceConfig(
            EncryptedConfigStore<T> configStore, String key, T defaultValue) {
        this.dataStore = configStore;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    private void evictCachedValue() {
        new StringBuilder("remove key - ").append(key).append(" from cache map");
        cache.remove(key);
    }

    /**
     * Drops the cached entry under "internal_meta_data", the key InternalMetaDataConfig uses, and
     * clears the store's metadata as well.
     */
    private void resetCache() {
        cache.remove("internal_meta_data");
        dataStore.clearMetaData();
    }

    final String key;
    final T defaultValue;
    final EncryptedConfigStore<T> dataStore;

    /**
     * Process-wide and keyed by config key, so two instances with the same key share one entry.
     * Only accessed while holding lock.
     */
    static final Map<String, Object> cache = new HashMap<>();

    private static final Logger logger = LoggerFactory.getLogger(BaseDeviceConfig.class);
    private static final Object lock = new Object();
}
