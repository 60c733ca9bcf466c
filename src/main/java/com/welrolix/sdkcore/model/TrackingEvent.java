package com.welrolix.sdkcore.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Tracking Event
 * <p>
 * A Tracking event which contains the relevant tracking event params
 *
 * @param eventName - the name of the event
 * @param enabled - the setting of the event (enable/disable)
 * @param logged  - indicated whether this event was already logged.
 *
 */
public class TrackingEvent {

    private final String eventName;
    private boolean enabled;
    private boolean logged;

    /**
     * logged has no setter, so it is fixed at construction; only enabled can change later.
     */
    public TrackingEvent(String eventName, boolean enabled, boolean logged) {
        this.eventName = eventName;
        this.enabled = enabled;
        this.logged = logged;
    }

    public final String getEventName() {
        return eventName;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isLogged() {
        return logged;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // Default-arguments constructor: each set bit of defaultsMask selects that argument's default
    public TrackingEvent(String eventName, boolean enabled, boolean logged, int defaultsMask, DefaultConstructorMarker marker) {
        // eventName has no default; bit 1 is never checked. Bit 2 defaults enabled to true and bit
        // 4 defaults logged to true.
        this(eventName,
                (defaultsMask & 2) != 0 ? true : enabled,
                (defaultsMask & 4) != 0 ? true : logged);
    }

}
