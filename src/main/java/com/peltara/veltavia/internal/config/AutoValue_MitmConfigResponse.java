/*
 * Immutable value type holding a config version string, a MitmConfig and a TTL in seconds. The
 * constructor rejects a null version or a null config with a NullPointerException, so the
 * accessors never return null. equals accepts any MitmConfigResponse and compares all three fields
 * through its accessors, and hashCode and toString cover the same three fields.
 */
package com.peltara.veltavia.internal.config;

import com.peltara.networksecurity.deviceconfig.MitmConfig;

final class AutoValue_MitmConfigResponse extends MitmConfigResponse {
    private final MitmConfig mitmConfig;
    private final int ttl;
    private final String version;

    AutoValue_MitmConfigResponse(String version, MitmConfig mitmConfig, int ttl) {
        if (version != null) {
            this.version = version;
            if (mitmConfig != null) {
                this.mitmConfig = mitmConfig;
                this.ttl = ttl;
                return;
            }
            throw new NullPointerException("Null mitmConfig");
        }
        throw new NullPointerException("Null mitmConfigVersion");
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof MitmConfigResponse) {
            MitmConfigResponse mitmConfigResponse = (MitmConfigResponse) object;
            if (this.version.equals(mitmConfigResponse.version()) && this.mitmConfig.equals(mitmConfigResponse.mitmConfig()) && this.ttl == mitmConfigResponse.ttl()) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // Each field is folded in by XOR with 1000003 and then multiplied by it, in the order
        // version, config, ttl. This keeps hashCode consistent with equals.
        return ((((this.version.hashCode() ^ 1000003) * 1000003) ^ this.mitmConfig.hashCode()) * 1000003) ^ this.ttl;
    }

    @Override // com.peltara.veltavia.internal.config.MitmConfigResponse
    public final MitmConfig mitmConfig() {
        return this.mitmConfig;
    }

    @Override // com.peltara.veltavia.internal.config.MitmConfigResponse
    public final int ttl() {
        return this.ttl;
    }

    public String toString() {
        // The labels in this text differ from the accessor names, so anything matching on logged
        // output must use these labels.
        return "VeltaViaMitmConfigResponse{mitmConfigVersion=" + this.version + ", mitmConfig=" + this.mitmConfig + ", mitmConfigTTL=" + this.ttl + "}";
    }

    @Override // com.peltara.veltavia.internal.config.MitmConfigResponse
    public final String version() {
        return this.version;
    }
}
