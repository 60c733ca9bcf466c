package com.peltara.riskyconfig;

import com.peltara.commonplatform.Component;

/**
 * Provides access to the RiskyConfig scheduler
 */
public interface RiskyConfigComponent extends Component {

    /**
     * Gets RiskyConfig Scheduler
     */
    RiskyConfigScheduler getRiskyConfigScheduler();
}
