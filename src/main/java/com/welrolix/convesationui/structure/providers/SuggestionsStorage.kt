/*
 * Caches suggestion lists by phrase in a ConcurrentHashMap, so a repeated phrase replaces its
 * earlier list.
 */
package com.welrolix.convesationui.structure.providers

import android.text.Spannable
import java.util.concurrent.ConcurrentHashMap

class SuggestionsStorage: Storage {
    private val map = ConcurrentHashMap<String, List<Spannable>>()
    /**
     * Only clear and get take this lock; store and isEmpty work on the map directly and rely on
     * its own concurrency.
     */
    private val syncAid = Object()

    override fun clear() {
        synchronized(syncAid) { map.clear() }
    }

    override  fun store(phrase: String, suggestions: List<Spannable>) {
        map[phrase] = suggestions
    }

    override fun get(phrase: String): List<Spannable>? {
        return synchronized(syncAid) {
            map[phrase]
        }
    }

    override fun isEmpty(): Boolean {
        return map.size == 0
    }
}
