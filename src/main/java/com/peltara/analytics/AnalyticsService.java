/*
 * Component that exposes a Stats counter and the listener that receives analytics events.
 */
package com.peltara.analytics;

import com.peltara.commonplatform.Component;

public interface AnalyticsService extends Component {
    Stats stats();

    EventListener getListener();
}
