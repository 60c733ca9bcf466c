package com.peltara.newsroom.telemetry.publish;

/**
 * An interface representing a lambda function that yields a result
 * @param <T> the input type
 * @param <P> the return type
 */
public interface Transformer<T, P> {

    /**
     * transform the state so as to deliver the result of the async operation
     * @param t the input state
     * @return the result of the async operation
     */
    P transform(T t);
}
