/*
 * Converts a list of stored chat elements into whatever TYPE an implementer chooses.
 */
package com.welrolix.convesationui.structure.controller

import com.welrolix.convesationui.structure.elements.StorableChatElement

interface StorableElementParser<TYPE> {

    fun parse(elements: List<StorableChatElement> ):  TYPE

    /**
     * Returns the very list it receives, so fetch with this parser gives the callback the sorted
     * elements unchanged.
     */
    class Default : StorableElementParser<List<StorableChatElement>>{
        override fun parse(elements: List<StorableChatElement>): List<StorableChatElement> {
            return elements
        }
    }
}
