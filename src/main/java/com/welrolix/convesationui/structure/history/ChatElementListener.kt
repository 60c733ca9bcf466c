/*
 * Bundles history loading and element interception with no-op hooks for removal, arrival and
 * updates by timestamp or string id; Defaults keeps every empty body.
 */
package com.welrolix.convesationui.structure.history

import com.welrolix.convesationui.structure.elements.StorableChatElement

interface ChatElementListener: HistoryLoader, InterceptElement {

    fun onRemove(timestampId: Long) {}
    fun onRemove(id:String) {}

    fun onReceive(item: StorableChatElement) {}

    fun onUpdate(timestampId: Long, item: StorableChatElement) {}
    fun onUpdate(id: String, item: StorableChatElement) {}


    open class Defaults: ChatElementListener
}
