package com.peltara.clienthealthcore;

import com.peltara.commonplatform.Component;

/** Provides the {@link HealthReporter}. */
public interface ClientHealthComponent extends Component {

    /**
     * @return the {@link HealthReporter}.
     */
    HealthReporter getReporter();
}
