package com.velviria.icici.bank.imobile.welrolixNew.providers

import com.welrolix.convesationui.structure.elements.StorableChatElement
import com.welrolix.convesationui.structure.history.ChatElementListener
import com.welrolix.convesationui.structure.history.HistoryCallback
import org.json.JSONObject

/**
 * The iPal screens' chat history (written from its callers): the chat elements shown under the
 * current account id, kept per id for the app's run, handed back to the chat as its history
 * (onFetch) and to the live agent as the customer's earlier questions (getAccountHistory).
 */
class ImobileBotChatElementListener : ChatElementListener {

    var accountId: String = ""

    /** A kept element; storableContent is its JSON form ("text", "type", "timestamp"). */
    class HistoryItem(val element: StorableChatElement) {
        val storableContent: String
            get() = JSONObject().put("text", element.text).put("type", element.type)
                .put("timestamp", element.timestamp).toString()
    }

    fun getAccountHistory(accountId: String?): List<HistoryItem> = synchronized(histories) {
        histories[accountId]?.sortedBy { it.element.timestamp }?.toList() ?: emptyList()
    }

    private fun history(): MutableList<HistoryItem> = histories.getOrPut(accountId) { mutableListOf() }

    override fun onReceive(item: StorableChatElement) {
        synchronized(histories) {
            val list = history()
            list.removeAll { it.element.id == item.id }
            list.add(HistoryItem(item))
        }
    }

    override fun onUpdate(id: String, item: StorableChatElement) {
        synchronized(histories) {
            val list = history()
            val index = list.indexOfFirst { it.element.id == id }
            if (index >= 0) list[index] = HistoryItem(item)
        }
    }

    override fun onUpdate(timestampId: Long, item: StorableChatElement) {
        synchronized(histories) {
            val list = history()
            val index = list.indexOfFirst { it.element.timestamp == timestampId }
            if (index >= 0) list[index] = HistoryItem(item)
        }
    }

    override fun onRemove(id: String) {
        synchronized(histories) { history().removeAll { it.element.id == id } }
    }

    override fun onRemove(timestampId: Long) {
        synchronized(histories) { history().removeAll { it.element.timestamp == timestampId } }
    }

    /** A page of the history from the newest back (direction -1) or from the oldest on. */
    override fun onFetch(from: Int, direction: Int, callback: HistoryCallback?) {
        val elements = getAccountHistory(accountId).map { it.element }
        val ordered = if (direction == -1) elements.reversed() else elements
        callback?.onReady(from, direction, if (from in ordered.indices) ordered.subList(from, ordered.size) else emptyList())
    }

    companion object {
        private val histories = HashMap<String, MutableList<HistoryItem>>()
    }
}
