package shared.core.config;

import com.peltara.deviceconfig.model.InternalMetaDataConfig;

/** Versions of the configurations the device holds, as reported in device data. */
public final class ConfigVersions {
    private final InternalMetaDataConfig metaData;

    ConfigVersions(InternalMetaDataConfig metaData) {
        this.metaData = metaData;
    }

    /** The MITM config arrives in the device config payload, so its version is the payload's ("-1" before any). */
    public String getMitmConfigVersion() {
        return Integer.toString(metaData.getConfig().getVersion());
    }
}
