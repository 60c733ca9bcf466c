/*
 * Records chat elements into a pluggable ElementStorage while active, and replays them sorted by
 * timestamp. Calls to start and stop toggle one flag that gates every write, so receive, remove
 * and update change nothing before start or after stop. Reads such as fetch and onFetch ignore
 * that flag and only need a storage to be set. When elementStorage is null, writes, reads and
 * clear do nothing, and onFetch reports an empty list.
 */
package com.welrolix.convesationui.structure.controller

import com.welrolix.convesationui.structure.elements.ElementModel
import com.welrolix.convesationui.structure.elements.StorableChatElement
import com.welrolix.convesationui.structure.history.HistoryCallback
import com.welrolix.sdkcore.model.Scope

class ChatRecorderImpl : ChatRecorder {

    /**
     * Set only by start and stop; checked before each storage write.
     */
    var active = false;
    var elementStorage:ElementStorage<String, StorableChatElement>? = null

    override fun intercept(element: ElementModel): Boolean {
        return super.intercept(element)
    }

    override fun clear() {
        elementStorage?.clear()
    }

    override fun <PARSER> fetch(parser: StorableElementParser<PARSER>, callback: (PARSER) -> Unit){
        // Sorts all stored elements oldest first and hands the parser's result to the callback.
        // The callback is not called when no storage is set.
        elementStorage?.getRange()?.sortedBy { it.timestamp }?.also {
            callback (parser.parse(it))
        }
    }

    override fun onFetch(from: Int, direction: Int, callback: HistoryCallback?) {
        val retElements = elementStorage?.getRange()?.let {
            // -1 requests older elements first
            val sortedList  = if (direction == -1) {
                it.sortedByDescending { element -> element.timestamp }
            } else {
                it.sortedBy { element -> element.timestamp }
            }

            // Keeps the sorted elements from index from, stopping before the final one. For
            // example, with 5 elements and from = 1 the result holds indices 1 to 3.
            sortedList.subList(from, sortedList.size - 1)
        } ?: emptyList()

        callback?.onReady(from, direction, retElements)
    }

    override fun onReceive(item: StorableChatElement) {
        if (!active) return

        elementStorage?.store(item.id, item)
    }

    override fun onRemove(id: String) {

        if (!active) return

        elementStorage?.remove(id)
    }
    override fun onUpdate(id: String,item: StorableChatElement) {
        if (!active) return

        elementStorage?.update(id,item)
    }


    /**
     * Stops recording first, so later receive calls are ignored, then empties the storage.
     */
    override fun release(){
        stop()
        clear()
    }


    override fun start(scope: Scope) {
        active = true
    }

    override fun stop() {
        active = false
    }
}
