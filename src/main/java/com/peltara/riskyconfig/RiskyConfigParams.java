/*
 * Holds immutable settings for the scheduled check: the period, whether local detection runs, and
 * an optional listener. builder() presets a period of 0 and detection off, and build rejects any
 * nonzero period under 15 minutes.
 */
package com.peltara.riskyconfig;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RiskyConfigParams {
    public abstract boolean isLocalDetectionEnabled();

    public abstract long getPeriodInMs();

    public abstract RiskyConfigListener getListener();

    public static RiskyConfigParamsBuilder builder() {
        return new RiskyConfigParamsImpl.RiskyConfigParamsImplBuilder()
                .setPeriodInMs(0L)
                .setLocalDetectionEnabled(false);
    }

    /**
     * 900000 ms, which is fifteen minutes.
     */
    private static long minPeriod = 60 * 1000 * 15;

    @AutoValue.Builder
    public abstract static class RiskyConfigParamsBuilder {

        public abstract RiskyConfigParamsBuilder setPeriodInMs(long periodInMs);

        public abstract RiskyConfigParamsBuilder setLocalDetectionEnabled(boolean enableLocalDetection);

        public abstract RiskyConfigParamsBuilder setListener(RiskyConfigListener postureListener);

        abstract RiskyConfigParams autoBuild();

        public RiskyConfigParams build() {
            RiskyConfigParams params = autoBuild();

            // A period of zero passes. Otherwise 600000 (10 minutes) or any negative value throws,
            // while 900000 passes.
            if ((params.getPeriodInMs() != 0L) && params.getPeriodInMs() < minPeriod) {
                throw new IllegalArgumentException("[RiskyConfig]: Period must be greater than or equal to 15 minutes");
            }
            return params;
        }
    }
}
