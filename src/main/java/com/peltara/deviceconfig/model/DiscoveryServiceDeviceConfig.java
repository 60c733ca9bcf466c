/*
 * Provides the discovery service device config stored under "discovery". Its fallback comes from
 * the rest client's environment settings rather than a static constant. The environment settings
 * are read once, in the constructor, so a later change to them does not reach the default that
 * getConfig returns when the store is empty or cannot be decrypted.
 */
package com.peltara.deviceconfig.model;

import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.deviceconfig.storage.EncryptedConfigStore;
import com.peltara.restclient.RestClientComponent;
import com.peltara.restclient.discoveryapi.EnvironmentSettings;

/** Device config model for Discovery Service. */
public class DiscoveryServiceDeviceConfig extends BaseDeviceConfig<DiscoveryServiceModel> {
    public static final String KEY = "discovery";

    /**
     * Default constructor
     */
    public DiscoveryServiceDeviceConfig() {
        this(
                new EncryptedConfigStore<>(
                        KEY, DiscoveryServiceModel.class, Components.get(Component.class).application()),
                Components.get(RestClientComponent.class).getCacheStore());
    }

    private DiscoveryServiceDeviceConfig(
            EncryptedConfigStore<DiscoveryServiceModel> dataStore, EnvironmentSettings environmentSettings) {
        // The environment's discovery name becomes the default model's url, and its stage name
        // becomes the cluster id.
        super(
                dataStore,
                KEY,
                new DiscoveryServiceModel(environmentSettings.getDiscoveryName(), environmentSettings.getStageName()));
    }
}
