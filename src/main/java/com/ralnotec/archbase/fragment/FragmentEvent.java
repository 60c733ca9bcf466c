package com.ralnotec.archbase.fragment;

/**
 * Events for Fragment Lifecycle
 */
public enum FragmentEvent {
    ATTACH, CREATE, CREATE_VIEW, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH
}
