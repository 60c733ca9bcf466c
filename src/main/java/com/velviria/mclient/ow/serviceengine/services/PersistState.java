package com.velviria.mclient.ow.serviceengine.services;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation being used internally by Service Engine to store the persist state
 */

@Retention(RetentionPolicy.RUNTIME)
public @interface PersistState {
    /**
     * Field to give the next state which will be required for persisting the
     * state before send the request to server
     */
    String stateName();

    /**
     * Field to give status of persist state requirement
     */
    boolean isPrepareRequestPersistance();
}
