package com.ralnotec.sdk.instrumentation;

/**
 * Provides interface for performing initialization of instrumentations.
 */
public interface Instrumentation {
    /**
     * To initialize and provide set of preconditions before instrumentation can occur
     */
    void init();
}
