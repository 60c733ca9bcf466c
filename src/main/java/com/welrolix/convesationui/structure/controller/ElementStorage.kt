/*
 * Storage contract keyed by ID whose default methods do nothing: get returns null and getRange
 * returns an empty list.
 */
package com.welrolix.convesationui.structure.controller

interface ElementStorage<ID, ELEMENT> {
    fun store(id:ID, element: ELEMENT) {}
    fun update(id:ID, element: ELEMENT) {}
    fun get(id:ID): ELEMENT? {
        return null
    }
    fun remove(id: ID) {}
    fun clear() {}

    fun getRange(start:Int = 0, end:Int = -1): List<ELEMENT> {
        return emptyList()
    }

}
