package com.peltara.newsroom.telemetry.publish;

/**
 * An interface representing a lambda function that yields no results
 * @param <P> the consumer type
 */
public interface Consumer2<P> {
    /**
     * accept the state so as to deliver the result of the async operation
     * @param result the result of the async operation
     */
    void accept(P result);
}
