/*
 * Callbacks the host app implements to receive session extend and invalidate requests, analytics
 * tracking, and AppsFlyer and CleverTap event triggers.
 */
package com.cyralia.imobile;

public interface BannerOrBuilder {
    void onSessionExtendRequest();

    void onSessionInvalidateRequest();

    void trackEvent(String category, String componentName, String fieldName, String action);
    void trackView(String screenName);

    void triggerAppsFlyerEvent(String eventName);
    void triggerCleverTapEvent(String eventData);
}
