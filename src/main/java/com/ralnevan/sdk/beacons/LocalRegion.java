package com.ralnevan.sdk.beacons;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * What the device knows of one beacon rule's radius: whether it is inside, since when (UTC
 * seconds), whether it has dwelled long enough, and the last estimated distance in metres.
 */
class LocalRegion {

    private boolean entered;
    private boolean dwelled;
    private Long dwellStart;
    private Double distance;

    boolean isEntered() {
        return entered;
    }

    void setEntered(boolean entered) {
        this.entered = entered;
    }

    boolean isDwelled() {
        return dwelled;
    }

    void setDwelled(boolean dwelled) {
        this.dwelled = dwelled;
    }

    Long getDwellStart() {
        return dwellStart;
    }

    /**
     * Starts the dwell now.
     */
    void setDwellStart() {
        this.dwellStart = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis() / 1000;
    }

    void setDwellStart(Long dwellStart) {
        this.dwellStart = dwellStart;
    }

    Double getDistance() {
        return distance;
    }

    void setDistance(Double distance) {
        this.distance = distance;
    }
}
