/*
 * Stores config metadata, a version and a count of configs, under the key "internal_meta_data".
 * BaseDeviceConfig.resetCache removes that same key from the shared static cache whenever any
 * config fails to decrypt or save. After that, the next getConfig here reads the encrypted store
 * again instead of returning the cached model.
 */
package com.peltara.deviceconfig.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.deviceconfig.storage.EncryptedConfigStore;

/** MetaData Config */
public final class InternalMetaDataConfig extends BaseDeviceConfig<InternalMetaDataConfig.MetaDataModel> {
    /**
     * getConfig returns this when the store holds nothing or cannot be decrypted, so both getters
     * then report -1.
     */
    static final MetaDataModel defaultMetaData = new MetaDataModel(-1, -1);
    /**
     * default constructor
     */
    public InternalMetaDataConfig() {
        this(
                new EncryptedConfigStore<>(
                        "internal_meta_data", MetaDataModel.class, Components.get(Component.class).application()));
    }

    private InternalMetaDataConfig(EncryptedConfigStore<MetaDataModel> dataStore) {
        // This literal must match the one in BaseDeviceConfig.resetCache, or decryption failures
        // would no longer evict this entry from the cache.
        super(dataStore, "internal_meta_data", defaultMetaData);
    }

    /** Meta Data Model */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MetaDataModel {
        private final int version;
        private final int numConfigs;

        /**
         * @param version version number of the config
         * @param numConfigs number of configs registered
         */
        @JsonCreator
        public MetaDataModel(
                @JsonProperty("version") Integer version,
                @JsonProperty("num_configs") Integer numConfigs) {
            // A missing field reads as -1, the same as the default; for example, {"version": 3}
            // gives version 3 and numConfigs -1.
            this.version = version == null ? -1 : version;
            this.numConfigs = numConfigs == null ? -1 : numConfigs;
        }

        /**
         * get number of confs
         *
         * @return number of confs
         */
        @JsonProperty("num_configs")
        public int getNumConfigs() {
            // The getter annotations use the same names that the creator reads, so a model that
            // Jackson writes reads back unchanged.
            return this.numConfigs;
        }

        /**
         * get Version number
         *
         * @return version number
         */
        @JsonProperty("version")
        public int getVersion() {
            return this.version;
        }

        @Override
        public String toString() {
            return "MetaDataModel{"
                    + "mVersion="
                    + this.version
                    + ", mNumConfigs="
                    + this.numConfigs
                    + '}';
        }
    }
}
