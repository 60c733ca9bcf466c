package com.peltara.sdkdevicesecurity.internal.config;

/**
 * Config read by Device-Security to decide whether a config update also starts a scan.
 */
public interface DeviceScanConfig {

    /**
     * Gets a boolean flag that tells if Device-Security should perform a scan when the config is updated
     * @return true if a Device-Security scan is to be run when the config is updated, false otherwise
     */
    boolean scanOnConfig();
}
