package com.peltara.rootdetectioncore

/**
 * Detects whether the device is rooted or not.
 */
interface RootDetector {

    /**
     * The mode of detection.
     */
    enum class DetectionMode {
        /**
         * Repeatable polling mode.
         */
        STREAMING,

        /**
         * Single-shot root detection.
         */
        SNAPSHOT
    }
    /**
     * Retrieve the detector's mode of detection (streaming or snapshot).
     */
    val mode: DetectionMode

    /**
     * Indicates whether the current device is rooted.
     */
    val isRooted: Boolean
}
