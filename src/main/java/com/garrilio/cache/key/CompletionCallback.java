package com.garrilio.cache.key;

/**
 * Callback used to verify if operation completed
 */
public interface CompletionCallback {

    /**
     * Notify operation completion
     */
    void onComplete();
}
