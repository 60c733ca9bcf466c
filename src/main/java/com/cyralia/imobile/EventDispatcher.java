/*
 * Holds one process-wide BannerOrBuilder and forwards each static call to it, so bridge code can
 * reach the host app without holding a reference to it.
 */
package com.cyralia.imobile;

public  class EventDispatcher {
    /**
     * Shared by all callers; while it is null every forwarding method returns without doing
     * anything, so calls made before setListener are dropped, not queued.
     */
    private static BannerOrBuilder listener;

    public static void extendSession() {
        if (listener != null) {
            listener.onSessionExtendRequest();
        }
    }

    /**
     * Replaces any earlier listener; passing null turns forwarding off.
     */
    public static void setListener(BannerOrBuilder sessionExtenderObj) {
        listener = sessionExtenderObj;
        String initVal="init"+listener;
    }

    public static void invalidateSession() {
        if (listener != null) {
            listener.onSessionInvalidateRequest();
        }
    }

    public static void trackEvent(String category,String componentName,String fieldName,String action) {
        if (listener != null) {
            listener.trackEvent(category,componentName,fieldName,action);
        }
    }
    public static void trackView(String screenName) {
        if (listener != null) {
            listener.trackView(screenName);
        }
    }

    public static void triggerAppsFlyerEvent(String eventName) {
        if (listener != null) {
            listener.triggerAppsFlyerEvent(eventName);
        }
    }

    public static void triggerCleverTapEvent(String eventData) {
        if (listener != null) {
            listener.triggerCleverTapEvent(eventData);
        }
    }

}
