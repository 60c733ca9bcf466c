/*
 * Callback interface that receives a built AnalyticsEvent through onEvent.
 */
package com.peltara.analytics;

public interface EventListener {
    void onEvent(AnalyticsEvent event);
}
