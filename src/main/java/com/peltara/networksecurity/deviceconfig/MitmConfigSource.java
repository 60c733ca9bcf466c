package com.peltara.networksecurity.deviceconfig;

import com.peltara.networksecurity.ProbingIntervals;

/**
 * Interface that declares how to access the {@link MitmConfig}
 */
public interface MitmConfigSource {
    /**
     * @return the {@link MitmConfig}
     */
    MitmConfig getConfig();

    /**
     * Determines if the config source can start providing config data or not
     */
    boolean isReady();

    /**
     * Provides the probing intervals.
     */
    ProbingIntervals getInspector();

    /**
     * Adds config listener.
     * @param configListener listener to subscribe to config events.
     */
    void addListener(ConfigListener configListener);

    /**
     * Interface to be notified on configuration events.
     */
    interface ConfigListener {

        /**
         * onConfigChanged notifies that config has been refreshed.
         * @param config refreshed config.
         */
        void onConfigChanged(MitmConfig config);
    }
}
