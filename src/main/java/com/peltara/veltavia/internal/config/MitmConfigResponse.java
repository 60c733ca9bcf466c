/*
 * Abstract value type for a parsed config response. Instances are created only through the
 * package-private create method, which builds the AutoValue subclass, and that subclass enforces a
 * non-null version and config.
 */
package com.peltara.veltavia.internal.config;

import com.google.auto.value.AutoValue;
import com.peltara.networksecurity.deviceconfig.MitmConfig;

@AutoValue
public abstract class MitmConfigResponse {
    MitmConfigResponse() {
    }

    static MitmConfigResponse create(String version, MitmConfig mitmConfig, int ttl) {
        return new AutoValue_MitmConfigResponse(version, mitmConfig, ttl);
    }

    public abstract MitmConfig mitmConfig();

    public abstract int ttl();

    public abstract String version();
}
