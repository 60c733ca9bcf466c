/*
 * Search helpers over lists of nullable chat elements. Every search walks from the end, so the
 * most recent match wins, and a miss gives -1 or null. The id and timestamp overloads of
 * findIndexedElement delegate to the predicate version, which gets its index from findIndexOfLast
 * and pairs it with the element.
 */
package com.welrolix.convesationui.structure.elements

internal fun List<ChatElement?>.findElement(id: String): Int {
    // Scanning in reverse returns the highest matching index. Null entries never match, because
    // their eId reads as null.
    for (elmIndex in indices.reversed()) {
        if(get(elmIndex)?.eId == id){
            return elmIndex
        }
    }
    return -1
}

internal fun List<ChatElement?>.findElement (timestamp: Long): Int {
    for (elmIndex in indices.reversed()) {
        val element = get(elmIndex)
        if(element != null && element.timestamp() == timestamp){
            return elmIndex
        }
    }
    return -1
}

internal fun List<ChatElement?>.findIndexedElement (id: String): Pair<Int,ChatElement?>? {
    return findIndexedElement{ it?.eId == id }
}

internal fun List<ChatElement?>.findIndexedElement (timestamp: Long): Pair<Int, ChatElement?>? {
    return findIndexedElement{ it != null && it.timestamp() == timestamp }
}

/**
 * After previous() returns the element at position i, nextIndex() is i. For example, a match on
 * the last of three elements returns 2.
 */
internal fun List<ChatElement?>.findIndexOfLast(predicate: (ChatElement?) -> Boolean): Int {
    var index = -1
    listIterator(size).run {
        while (hasPrevious()) {
            if (predicate(previous())){
                return nextIndex()
            }
        }
    }
    return index
}

internal fun List<ChatElement?>.findIndexedElement (predicate: (ChatElement?) -> Boolean): Pair<Int, ChatElement?>? {
    val index = findIndexOfLast (predicate)
    return if (index != -1) Pair(index, this[index])
    else null
}

/**
 * Only the last element of the given type is checked. If the last type-1 element has eId "b",
 * asking for "a" gives -1 even when an earlier type-1 element has "a".
 */
internal fun List<ChatElement?>.findIndexedLastElement (id: String, type: Int): Int {
    return findIndexedElement{ it != null && it.elementType == type }?.run {
        if (second?.eId == id) first
        else -1
    } ?: -1
}

internal fun ArrayList<ChatElement>.clean(predicate: (ChatElement) -> Boolean){
    removeAll(predicate)
}
