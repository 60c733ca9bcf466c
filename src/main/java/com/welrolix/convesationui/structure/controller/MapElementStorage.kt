/*
 * Keeps chat elements in a concurrent map keyed by id. Each operation also locks on the map
 * itself, so getRange copies and slices the values under one lock. Update overwrites exactly like
 * store.
 */
package com.welrolix.convesationui.structure.controller

import com.welrolix.convesationui.structure.elements.StorableChatElement
import java.util.concurrent.ConcurrentHashMap

class MapElementStorage : ElementStorage<String, StorableChatElement> {

    private val map = ConcurrentHashMap<String, StorableChatElement>()

    override fun store(id: String, element: StorableChatElement) {
        synchronized(map) {
            map [id] = element
        }
    }

    override fun update(id: String, element: StorableChatElement) = store(id, element)

    override fun get(id: String): StorableChatElement? {
        synchronized(map){
            return map [id]
        }
    }

    override fun remove(id: String) {
        synchronized(map){
            map.remove(id)
        }
    }
    override fun clear() {
        synchronized(map){
            map.clear()
        }
    }

    override fun getRange(start: Int, end: Int): List<StorableChatElement> {
        synchronized(map){
            // The order comes from map iteration, not insertion or timestamp, which is why
            // ChatRecorderImpl sorts the result.
            var result = map.values.toList()
            // a negative end means up to the last element
            val toIndex = end.takeIf { it >=0} ?: result.size

            // Slices only when both bounds fit and otherwise returns the whole list. For 3
            // elements with start 1 and end -1, toIndex is 3 and indices 1 to 2 come back. With
            // start 5, all 3 come back.
            if (start in 0..toIndex && result.size >= toIndex && start >= 0){
                result = result.subList(start, toIndex)
            }
            return result
        }
    }
}
