package com.peltara.deviceconfig;

/**
 * Listener interface for when a fetch has updated the local config store
 */
public interface ConfigUpdateListener {

    /**
     * The config store has been updated
     */
    void onConfigUpdated();
}
