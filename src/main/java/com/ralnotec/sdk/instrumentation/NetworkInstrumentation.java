package com.ralnotec.sdk.instrumentation;

/**
 * Network instrumentation which decorates the network client of the application
 *
 */

public interface NetworkInstrumentation<T> extends Instrumentation {
    /**
     * Returns the network object to use next. It may be the same object after being changed.
     */
    T decorateNetwork(T network);
}
