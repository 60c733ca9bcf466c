package com.welrolix.convesationui.structure.history

import com.welrolix.convesationui.structure.elements.StorableChatElement

/**
 * Receives a page of the chat's stored history (written from its callers).
 */
interface HistoryCallback {
    fun onReady(from: Int, direction: Int, history: List<StorableChatElement>)
}
