package com.peltara.newsroom.resource;

import java.net.URI;
import java.util.Map;

/**
 * Interface for sources that load data from something like a file.
 *
 * @param <T> the type of data to load
 */
public interface ResourceSource<T> {
    /**
     * Gets the names of the resources held by this source.
     *
     * @return the resource names
     */
    String[] getNames();

    /**
     * Loads all items held by this source into the given map.
     *
     * @param items the map to populated with URIs and resources
     */
    void load(Map<URI, T> items);
}
