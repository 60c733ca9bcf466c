package com.peltara.rootdetectioncore;

/**
 * The publisher's dispatcher invokes both callbacks on the main thread, never on the detecting
 * thread.
 */
public interface RootDetectionListener {

    /**
     * Callback with a root detection status update.
     *
     * @param status the {@link RootDetectionStatus}
     */
    void onPublish(RootDetectionStatus status);

    /**
     * Callback with the command based root detection state.
     *
     * @param isCommandBasedRootDetectionEnabled whether command based root detection is enabled
     */
    void onCommandBasedRootDetection(boolean isCommandBasedRootDetectionEnabled);
}
