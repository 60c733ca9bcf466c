package com.peltara.deviceconfig.model;

import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.deviceconfig.storage.EncryptedConfigStore;

/** Device config model for System Security. */
public class SystemSecurityDeviceConfig extends BaseDeviceConfig<SystemSecurityModel> {
    public static final String KEY = "system_security_configuration";
    /**
     * Returned when nothing is stored or decryption fails, so the system security check reads as
     * enabled by default.
     */
    static final SystemSecurityModel defaultConfig = new SystemSecurityModel(Boolean.TRUE);

    /**
     * Default constructor
     */
    public SystemSecurityDeviceConfig() {
        this(
                new EncryptedConfigStore<>(
                        KEY, SystemSecurityModel.class, Components.get(Component.class).application()));
    }

    private SystemSecurityDeviceConfig(EncryptedConfigStore<SystemSecurityModel> dataStore) {
        super(dataStore, KEY, defaultConfig);
    }

    /**
     * Returns true if System security check is enabled
     *
     * @return true if System security check is enabled
     */
    public boolean getEnabled() {
      // enabled is never null here, because the model constructor turns a missing value into true.
      return getConfig().enabled.booleanValue();
    }
}
