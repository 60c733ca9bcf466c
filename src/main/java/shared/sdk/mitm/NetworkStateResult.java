/*
 * Immutable value built in steps. The builder collects the threat guid, the detection and check
 * times and a network snapshot, and build copies them into a new result. Any field left unset is
 * null. The builder can be reused; each build gives a separate result with the builder's current
 * values.
 */
package shared.sdk.mitm;

/** A network threat as the probe listener sees it: its guid, when it was found and checked, and the network. */
public final class NetworkStateResult {
    private final String threatGuid;
    /**
     * Boxed, so it is null when never set.
     */
    private final Long detectedAt;
    private final Long checkedAt;
    private final NetworkStateSnapshot snapshot;

    /**
     * The fields are copied, so later builder setters don't change this result.
     */
    private NetworkStateResult(StateResultBuilder builder) {
        this.threatGuid = builder.threatGuid;
        this.detectedAt = builder.detectedAt;
        this.checkedAt = builder.checkedAt;
        this.snapshot = builder.snapshot;
    }

    public static StateResultBuilder builder() {
        return new StateResultBuilder();
    }

    public String getThreatGuid() {
        return threatGuid;
    }

    public Long getDetectedAt() {
        return detectedAt;
    }

    public Long getCheckedAt() {
        return checkedAt;
    }

    public NetworkStateSnapshot getSnapshot() {
        return snapshot;
    }

    public static final class StateResultBuilder {
        private String threatGuid;
        private Long detectedAt;
        private Long checkedAt;
        private NetworkStateSnapshot snapshot;

        /**
         * Each setter returns the builder for chaining and accepts any value, null included.
         */
        public StateResultBuilder setThreatGuid(String threatGuid) {
            this.threatGuid = threatGuid;
            return this;
        }

        public StateResultBuilder setDetectedAt(Long detectedAt) {
            this.detectedAt = detectedAt;
            return this;
        }

        public StateResultBuilder setCheckedAt(Long checkedAt) {
            this.checkedAt = checkedAt;
            return this;
        }

        public StateResultBuilder setSnapshot(NetworkStateSnapshot snapshot) {
            this.snapshot = snapshot;
            return this;
        }

        public NetworkStateResult build() {
            return new NetworkStateResult(this);
        }
    }
}
