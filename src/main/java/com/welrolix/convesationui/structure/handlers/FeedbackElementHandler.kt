/*
 * Element handler with a predicate-based removal hook that is empty by default.
 */
package com.welrolix.convesationui.structure.handlers

import com.welrolix.convesationui.structure.elements.ChatElement

interface FeedbackElementHandler: ChatElementHandler {

    fun removeElements(predicate: (ChatElement) -> Boolean) {}
}
