/*
 * Holds a scheme registry and a shared map of loaded values. Closing marks the cache as closed and
 * empties the map.
 */
package com.peltara.newsroom.resource;

import com.peltara.newsroom.SchemeRegistry;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;

/**
 * Cache of all resources loaded.
 */
public class Cache implements Closeable {
    public static final h.m.l.a.b LOG = h.m.l.a.c.g(Cache.class);

    public final Store store;
    public final SchemeRegistry files;

    // open/closed state flag
    public boolean open = true;

    public Cache(SchemeRegistry files){
        this.files = files;
        this.store = new Store();
    }

    @Override
    public void close() {
        this.open = false;
        // Only the value map is cleared; the registry reference stays set.
        store.values.clear();
    }

    public static final class Store {
        public final Map<String, Object> values = new HashMap<>();

        /**
         * The private constructor keeps Store creation inside Cache, so each Cache builds exactly
         * one store.
         */
        private Store() {}
    }
}
