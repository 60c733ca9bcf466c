package com.ralnotec.analytics.interfaces;

import java.util.Properties;

/**
 * A listener that receives every basic and advanced event with its properties.
 */
public interface AnalyticCallback {

    void trackAdvancedEvent(Properties properties);

    void trackBasicEvent(Properties properties);
}
