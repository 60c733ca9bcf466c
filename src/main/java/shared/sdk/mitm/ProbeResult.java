/*
 * Bundles the snapshot of a probed network with two threat results, set through a chained builder
 * whose build() hands its three fields to the private constructor. Any value left unset stays
 * null, and nothing checks that a snapshot was given.
 */
package shared.sdk.mitm;

/**
 * Outcome of one probe: the network it ran on, the threat now tracked for it (null when none)
 * and the threat this probe resolved (null when none).
 */
public final class ProbeResult {
    private final NetworkStateSnapshot snapshot;
    private final NetworkStateResult currentThreat;
    private final NetworkStateResult previousThreat;

    private ProbeResult(ProbeResultBuilder builder) {
        this.snapshot = builder.snapshot;
        this.currentThreat = builder.currentThreat;
        this.previousThreat = builder.previousThreat;
    }

    public static ProbeResultBuilder builder() {
        return new ProbeResultBuilder();
    }

    public NetworkStateSnapshot getSnapshot() {
        return snapshot;
    }

    public NetworkStateResult getCurrentThreat() {
        return currentThreat;
    }

    public NetworkStateResult getPreviousThreat() {
        return previousThreat;
    }

    public static final class ProbeResultBuilder {
        private NetworkStateSnapshot snapshot;
        private NetworkStateResult currentThreat;
        private NetworkStateResult previousThreat;

        public ProbeResultBuilder setSnapshot(NetworkStateSnapshot snapshot) {
            this.snapshot = snapshot;
            return this;
        }

        public ProbeResultBuilder setCurrentThreat(NetworkStateResult currentThreat) {
            this.currentThreat = currentThreat;
            return this;
        }

        public ProbeResultBuilder setPreviousThreat(NetworkStateResult previousThreat) {
            this.previousThreat = previousThreat;
            return this;
        }

        /**
         * Each call makes a separate result from the builder's current values; the same objects
         * are shared, not copied, between the builder and every result it builds.
         */
        public ProbeResult build() {
            return new ProbeResult(this);
        }
    }
}
