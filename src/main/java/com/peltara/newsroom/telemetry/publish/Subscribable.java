package com.peltara.newsroom.telemetry.publish;

/**
 * An interface which allows something to be subscribed to
 * @param <T> the return type
 */
public interface Subscribable<T> {

    /**
     * Subscribe to an async operation
     * @param consumer a callback which accepts the result
     */
    void subscribe(Consumer2<T> consumer);
}
