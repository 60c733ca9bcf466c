package com.peltara.newsroom;

import com.peltara.newsroom.investigation.Serializer;

import java.net.URI;

/**
 * Listener for profile changes from individual investigators only
 *
 * @param <T> The type of the profile
 */
public interface ProfileListener<T> {
    /**
     * Refresh everything having the specified scheme
     *
     * @param scheme The scheme identifier
     */
    void onRefreshScheme(String scheme);

    /**
     * Delete by the specified URI
     *
     * @param uri The case file URI
     */
    void onDelete(URI uri);

    /**
     * Save the specified profile
     *
     * @param uri The case file URI
     */
    void onWrite(URI uri, T profile) throws Serializer.SerializationException;
}
