package com.ralnotec.archbase.conductor;

import androidx.annotation.NonNull;

import j.d.n_2;

/**
 * Interface implemented by controllers that provides their own lifecycle
 */
public interface ControllerLifecycleProvider {

    /**
     * Returns the controller's lifecycle
     *
     * @return the controller's lifecycle
     */
    @NonNull
    n_2<ControllerEvent> lifecycle();
}
