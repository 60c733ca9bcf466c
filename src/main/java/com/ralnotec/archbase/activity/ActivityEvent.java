package com.ralnotec.archbase.activity;

/**
 * Events for Activity Lifecycle
 */
public enum ActivityEvent {
    /**
     * Listed in lifecycle order, from creation to destruction.
     */
    CREATE, START, RESUME, PAUSE, STOP, DESTROY
}
