package shared.core.config;

import android.content.Context;

import com.peltara.deviceconfig.model.InternalMetaDataConfig;

/** Builds a ConfigVersions reading the stored device config metadata. */
public final class ConfigVersionsFactory {
    public ConfigVersionsFactory(Context context) {
    }

    public ConfigVersions create() {
        return new ConfigVersions(new InternalMetaDataConfig());
    }
}
