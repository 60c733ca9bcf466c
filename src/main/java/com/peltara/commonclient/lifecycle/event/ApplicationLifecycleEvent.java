package com.peltara.commonclient.lifecycle.event;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ApplicationLifecycleEvent {

    /**
     * static factory method for constructing ApplicationLifecycleEvent
     *
     * @param type type of event
     * @return ApplicationLifecycleEvent
     */
    public static ApplicationLifecycleEvent of(EventType type) {
        // The value class rejects a null type with NullPointerException, so every event carries a
        // non-null type.
        return new ApplicationLifecycleEventValue(type);
    }

    /** @return EventType indicating lifecycle event that occurred. */
    public abstract EventType getType();

    /** Event type model for lifecycle events */
    public static enum EventType {
        CREATED,
        STARTED,
        STOPPED
    }
}
