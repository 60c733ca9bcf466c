package com.peltara.riskyconfig;

/**
 * RiskyConfigFactory creates instances as RiskyConfigService.
 */
public interface RiskyConfigScheduler {

    /**
     * Starts the RiskyConfig Schedule Task
     *
     * @param riskyConfigParams {@link RiskyConfigParams}
     */
    void start(RiskyConfigParams riskyConfigParams);
    /**
     * Stops the RiskyConfig Schedule Task
     */
    void stop();
}
