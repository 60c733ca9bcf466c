/*
 * Immutable holder for a device GUID and a policy version, with equals, hashCode and toString
 * based on those two values. Instances are made only through the nested Builder. The Builder
 * rejects a null GUID when it is set and fails at build time if either property was never set.
 * SecurityEventData.builder() presets both properties, so a build that starts there has both set.
 */
package com.peltara.appssecurity.security.reporting;

final class SecurityEventDataImpl extends SecurityEventData {
    private final String deviceGuid;
    private final long clientPolicyVersion;

    @Override
    public final String getDeviceGuid() {
        return deviceGuid;
    }

    @Override
    public final long getClientPolicyVersion() {
        return clientPolicyVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        // Matches any SecurityEventData, not only this class, whose GUID (compared with equals)
        // and version are both equal.
        boolean result = true;
        if (obj == this) {
            result = true;
        } else {
            if (obj instanceof SecurityEventData) {
                SecurityEventData that = (SecurityEventData) obj;
                if (!(this.deviceGuid.equals(that.getDeviceGuid())
                    && this.clientPolicyVersion == that.getClientPolicyVersion())) {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // The GUID hash is mixed with a fixed constant and then XORed with the version's high and
        // low 32 bits folded together, so equal values give equal hashes, as equals requires.
        int hash = deviceGuid.hashCode();
        long version = clientPolicyVersion;
        hash ^= 1000003;
        hash *= 1000003;
        hash ^= (int) (version ^ (version >>> 32));
        return hash;
    }

    @Override
    public final String toString() {
        return "SecurityEventData{"
            + "deviceGuid=" + deviceGuid
            + ", clientPolicyVersion=" + clientPolicyVersion
            + "}";
    }

    private SecurityEventDataImpl(
        String deviceGuid,
        long clientPolicyVersion) {
        this.deviceGuid = deviceGuid;
        this.clientPolicyVersion = clientPolicyVersion;
    }

    static final class Builder extends SecurityEventData.Builder {
        private String deviceGuid;
        /**
         * Boxed so that null can mark a version that was never set, which build reports as
         * missing.
         */
        private Long clientPolicyVersion;

        @Override
        public final SecurityEventData build() {
            // Collects the names of all unset properties so that one exception lists every one,
            // for example "Missing required properties: deviceGuid clientPolicyVersion" when both
            // are unset.
            String missing = "";
            if (this.deviceGuid == null) {
                missing += " deviceGuid";
            }
            if (this.clientPolicyVersion == null) {
                missing += " clientPolicyVersion";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new SecurityEventDataImpl(
                this.deviceGuid,
                this.clientPolicyVersion);
        }

        @Override
        public final Builder setDeviceGuid(String deviceGuid) {
            // Rejecting null here keeps deviceGuid non-null, which equals and hashCode rely on
            // when they call its methods.
            if (deviceGuid == null) {
                throw new NullPointerException("Null deviceGuid");
            }
            this.deviceGuid = deviceGuid;
            return this;
        }

        @Override
        public final Builder setClientPolicyVersion(long clientPolicyVersion) {
            this.clientPolicyVersion = clientPolicyVersion;
            return this;
        }
    }
}
