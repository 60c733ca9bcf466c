/*
 * Immutable request settings, with three presets that run from frequent and precise to sparse and
 * coarse.
 */
package com.ralnotec.gpsprovider.config;

/** How a location is asked for: the update interval (ms), the smallest distance (m) and the accuracy. */
public class LocationParams {
    public enum Accuracy { HIGH, MEDIUM, LOW }

    /**
     * 500 ms with no distance limit, and the only preset with HIGH, which makes the device
     * provider use GPS.
     */
    public static final LocationParams NAVIGATION_PURPOSE = new LocationParams(500, 0, Accuracy.HIGH);
    public static final LocationParams BEST_EFFORT = new LocationParams(2500, 150, Accuracy.MEDIUM);
    /**
     * 5000 ms and 500 m: updates come at most every five seconds and only after half a kilometre
     * of movement.
     */
    public static final LocationParams LAZY = new LocationParams(5000, 500, Accuracy.LOW);

    private final long interval;
    private final float distance;
    private final Accuracy accuracy;

    public LocationParams(long interval, float distance, Accuracy accuracy) {
        this.interval = interval;
        this.distance = distance;
        this.accuracy = accuracy;
    }

    public long getInterval() { return interval; }

    public float getDistance() { return distance; }

    public Accuracy getAccuracy() { return accuracy; }
}
