/*
 * Accepts analytics events and drops each one, for places that need an EventListener but no event
 * handling.
 */
package com.peltara.sdkcoresecurity.internal;

import com.peltara.analytics.AnalyticsEvent;
import com.peltara.analytics.EventListener;

public final class NoOpAnalyticsListener implements EventListener {
    @Override
    public final void onEvent(AnalyticsEvent event) {
    }
}
