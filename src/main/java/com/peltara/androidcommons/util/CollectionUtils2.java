/*
 * Builds unmodifiable lists, sets and maps from varargs or chained puts.
 */
package com.peltara.androidcommons.util;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CollectionUtils2 {
    public static <T> List<T> listOf(@NonNull T... elements) {
        List<T> list = new ArrayList<>();
        // The list keeps order and duplicates, so listOf("a", "a") has size 2.
        Collections.addAll(list, elements);
        return Collections.unmodifiableList(list);
    }

    public static <T> Set<T> setOf(@NonNull T... elements) {
        Set<T> set = new HashSet<>();
        // A HashSet drops duplicates and keeps no insertion order, so setOf("a", "a") has size 1.
        Collections.addAll(set, elements);
        return Collections.unmodifiableSet(set);
    }

    public static class MapBuilder<K, V> {
        private final Map<K, V> map;

        public MapBuilder() {
            map = new HashMap<>();
        }

        public Map<K, V> build() {
            // The result is a read-only view over the builder's live map, so later put calls show
            // up in maps already built.
            return Collections.unmodifiableMap(map);
        }

        @SuppressWarnings("UnusedReturnValue")
        public MapBuilder<K, V> put(@NonNull K key, @NonNull V value) {
            // Putting an existing key replaces its earlier value.
            map.put(key, value);
            return this;
        }
    }
}
