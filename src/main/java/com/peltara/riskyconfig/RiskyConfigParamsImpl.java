/*
 * Implements RiskyConfigParams with three final fields, set once by its nested builder; equality,
 * hashing and text all use all three. The builder keeps boxed fields so it can tell an unset value
 * from false or 0. autoBuild refuses to construct anything until the period and the detection flag
 * are set, and the listener may stay null.
 */
package com.peltara.riskyconfig;

final class RiskyConfigParamsImpl extends RiskyConfigParams {
    private final long periodInMs;
    private final RiskyConfigListener listener;
    private final boolean localDetectionEnabled;


    private RiskyConfigParamsImpl(long periodInMs, RiskyConfigListener listener, boolean localDetectionEnabled) {
        this.periodInMs = periodInMs;
        this.listener = listener;
        this.localDetectionEnabled = localDetectionEnabled;
    }

    @Override
    public final boolean isLocalDetectionEnabled() {
        return localDetectionEnabled;
    }

    @Override
    public final long getPeriodInMs() {
        return periodInMs;
    }

    @Override
    public final RiskyConfigListener getListener() {
        return listener;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof RiskyConfigParams) {
            RiskyConfigParams other = (RiskyConfigParams) obj;
            // Compares against any RiskyConfigParams through its getters, so another
            // implementation holding equal values counts as equal. Listeners are compared with
            // equals, and two null listeners match.
            return this.periodInMs == other.getPeriodInMs() && (this.listener == null ? other.getListener() == null : this.listener.equals(other.getListener())) && this.localDetectionEnabled == other.isLocalDetectionEnabled();
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        long period = this.periodInMs;
        int hash = 1;
        // Folds the long period into an int by xoring its high and low halves, then mixes in each
        // field with the multiplier 1000003. Booleans contribute 1231 or 1237, the same values
        // Boolean.hashCode uses.
        hash = (hash * 1000003 ^ (int) (period ^ period >>> 32)) * 1000003;
        RiskyConfigListener currentListener = this.listener;
        return (hash ^ (currentListener == null ? 0 : currentListener.hashCode())) * 1000003 ^ (this.localDetectionEnabled ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "RiskyConfigParams{periodInMs=" + this.periodInMs + ", riskyConfigListener=" + this.listener + ", enableLocalDetection=" + this.localDetectionEnabled + "}";
    }

    static final class RiskyConfigParamsImplBuilder extends RiskyConfigParamsBuilder {
        private Long periodInMs;
        private RiskyConfigListener listener;
        private Boolean localDetectionEnabled;

        @Override
        final RiskyConfigParams autoBuild() {
            // Collects the name of each unset required field; with neither set, the message reads
            // "Missing required properties: periodInMs enableLocalDetection". builder() presets
            // both and the setters take primitives, so this never fires for a builder obtained
            // from builder().
            String missing = "";
            if (this.periodInMs == null) {
                missing = missing + " periodInMs";
            }

            if (this.localDetectionEnabled == null) {
                missing = missing + " enableLocalDetection";
            }

            if (missing.isEmpty()) {
                return new RiskyConfigParamsImpl(this.periodInMs, this.listener, this.localDetectionEnabled);
            } else {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
        }

        public final RiskyConfigParamsBuilder setLocalDetectionEnabled(boolean enableLocalDetection) {
            this.localDetectionEnabled = enableLocalDetection;
            return this;
        }

        public final RiskyConfigParamsBuilder setPeriodInMs(long periodInMs) {
            this.periodInMs = periodInMs;
            return this;
        }

        public final RiskyConfigParamsBuilder setListener(RiskyConfigListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
