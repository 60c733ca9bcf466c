package com.ralnotec.archbase.conductor;

/**
 * Events for Controller Lifecycle
 */
public enum ControllerEvent {
    CREATE, CONTEXT_AVAILABLE, CREATE_VIEW, ATTACH, DETACH, DESTROY_VIEW, CONTEXT_UNAVAILABLE, DESTROY
}
