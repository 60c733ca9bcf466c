package com.peltara.newsroom.telemetry.publish.base;

import com.peltara.newsroom.resource.ResourceSource;

import java.net.URI;
import java.util.Map;

/**
 * An interface for providing a mapping from {@link java.net.URI} to {@link T}.
 * <p>
 * This is a local specialization of {@link com.peltara.newsroom.resource.ResourceSource} which
 * hands its values to callers that supply a {@link Callback2}.
 *
 * @param <T> the underlying source data type
 */
public abstract class UriMapSource<T> implements ResourceSource<T> {

    /**
     * An interface for the receiver of a given resource.
     *
     * @param <T> the underlying source data type
     */
    public interface Callback2<T> {
        /**
         * Entry point to accept the newly available resources
         *
         * @param sources a map of all the sources
         */
        void deliver(Map<URI, T> sources);
    }

    /**
     * Adds a {@link Callback2} such that it is able to get updates to sources
     */
    public abstract void addCallback(Callback2<T> callback);
}
