/*
 * Parses a JSON payload into a map and forwards its event name and properties to the analytics
 * tracker, one call per payload.
 */
package com.ralnotec.sdk.web.helper.events_tracking;

import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.utilities.GsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Custom events that the web page tracks: {"eventName": ..., "properties": {...}} goes to CleverTap.
 */
public final class EventTrackingUtil {
    private EventTrackingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static void track(String payload) {
        Map<String, Object> event = GsonUtil.getInstance().fromJson(payload, HashMap.class);
        // A null parse result or a missing eventName ends the call with nothing tracked.
        if (event == null || event.get("eventName") == null) {
            return;
        }
        Object properties = event.get("properties");
        // Properties that are not a JSON object are replaced by an empty map.
        NucleiAnalyticsTracker.trackCleverTapEvent(String.valueOf(event.get("eventName")),
                properties instanceof Map ? (Map<String, Object>) properties : new HashMap<>());
    }
}
