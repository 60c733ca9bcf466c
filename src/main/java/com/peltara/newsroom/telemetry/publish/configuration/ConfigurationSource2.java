/*
 * Singleton source for the configuration scheme that keeps one-shot callbacks in a static
 * concurrent set. addCallback registers a callback. load hands the data to each registered
 * callback and then removes it, so a subscriber receives a single load and must subscribe again to
 * get the next one.
 */
package com.peltara.newsroom.telemetry.publish.configuration;

import com.peltara.newsroom.telemetry.publish.base.UriMapSource;

import java.net.URI;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Describes a mapping from {@link java.net.URI} to {@link ConfigurationProperty2} for the
 * configuration scheme; each registered callback receives the loaded data once.
 */
public final class ConfigurationSource2 extends UriMapSource<ConfigurationProperty2> {

    public static final ConfigurationSource2 INSTANCE = new ConfigurationSource2();

    static final String SCHEME_NAME = "configuration";
    /**
     * The set is backed by ConcurrentHashMap, so its weakly consistent iterator does not fail when
     * callbacks are added during a load. Such callbacks may or may not see the current data.
     */
    private static final Set<Callback2<ConfigurationProperty2>> listeners =
            Collections.newSetFromMap(new ConcurrentHashMap<Callback2<ConfigurationProperty2>, Boolean>());

    @Override
    public final String[] getNames() {
        return new String[]{SCHEME_NAME};
    }

    @Override
    public final void load(final Map<URI, ConfigurationProperty2> data) {
        // If deliver throws, remove is skipped for that callback and the loop stops, so it and any
        // callbacks not yet reached stay registered.
        for (final Iterator<Callback2<ConfigurationProperty2>> iter = listeners.iterator(); iter.hasNext();) {
            final Callback2<ConfigurationProperty2> callback = iter.next();
            callback.deliver(data);
            iter.remove();
        }
    }

    @Override
    public final void addCallback(final Callback2<ConfigurationProperty2> listener) {
        listeners.add(listener);
    }
}
