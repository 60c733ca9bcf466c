package com.peltara.appssecurity.security.reporting;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SecurityEventData {

    /** @return Unique identifier for the device */
    public abstract String getDeviceGuid();

    /** @return The version of the security policy being used */
    public abstract long getClientPolicyVersion();

    /**
     * Starts with an empty guid and version 0, so build() succeeds even when neither setter is
     * called.
     */
    public static Builder builder() {
        return new SecurityEventDataImpl.Builder().setDeviceGuid("").setClientPolicyVersion(0L);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setDeviceGuid(String deviceGuid);

        public abstract Builder setClientPolicyVersion(long clientPolicyVersion);

        public abstract SecurityEventData build();
    }
}
