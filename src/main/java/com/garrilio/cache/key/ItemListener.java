/*
 * Callback notified when an AnalyticsTracker is added or removed.
 */
package com.garrilio.cache.key;

public interface ItemListener {
    void onItemAdded(AnalyticsTracker guide);
    void onItemRemoved(AnalyticsTracker guide);
}
