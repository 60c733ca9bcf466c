package com.peltara.deviceconfig.model;

import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.deviceconfig.storage.EncryptedConfigStore;

/** Device config model for App Security. */
public class AppSecurityDeviceConfig extends BaseDeviceConfig<AppSecurityModel> {
    public static final String KEY = "app_security";
    /**
     * Returned when nothing is stored or decryption fails, so App Security reads as enabled by
     * default.
     */
    static final AppSecurityModel defaultConfig = new AppSecurityModel(Boolean.TRUE);

    /**
     * Default constructor
     */
    public AppSecurityDeviceConfig() {
        this(
                new EncryptedConfigStore<>(
                        KEY, AppSecurityModel.class, Components.get(Component.class).application()));
    }

    private AppSecurityDeviceConfig(EncryptedConfigStore<AppSecurityModel> dataStore) {
        super(dataStore, KEY, defaultConfig);
    }

    /**
     * Returns true if App Security is enabled
     *
     * @return true if App Security is enabled
     */
    public boolean getEnabled() {
        // enabled is never null here, because the model constructor turns a missing value into
        // true.
        return getConfig().enabled.booleanValue();
    }
}
