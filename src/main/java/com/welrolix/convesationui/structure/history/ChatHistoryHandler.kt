/*
 * Loads chat history pages from a HistoryLoader and turns each stored element into a ChatElement
 * through ChatElementFactory. loadChatHistory wraps the caller's completion in a
 * HandlerHistoryCallback, which the loader answers through onReady. A load from offset 0 with
 * firstLoadAmount set keeps fetching into hList until it holds that many items or a page comes
 * back empty. Once clear drops the loader, every load completes at once with an empty list.
 */
package com.welrolix.convesationui.structure.history

import com.welrolix.convesationui.structure.elements.ChatElement
import com.welrolix.convesationui.structure.elements.StorableChatElement
import com.welrolix.convesationui.structure.factory.ChatElementFactory
import java.util.ConcurrentModificationException

class ChatHistoryHandler(private var historyLoader: HistoryLoader?) {

    var hList = ArrayList<ChatElement>()
    private var callback: HistoryCallback? = null

    var firstLoadAmount: Int? = null

    private fun fetchFromProvider(from: Int, direction: Int, callback: HistoryCallback?) {
        historyLoader?.onFetch(from, direction, callback)
    }

    private fun getFetchId(from: Int): String {
        // Joins the offset, the current millis and half the offset, e.g. from 10 gives "10 :
        // <millis> : 5".
        return from.toString() + " : " + System.currentTimeMillis() + " : " + (from / 2)
    }

    fun clear() {
        historyLoader = null
        hList.clear()
        callback = null
    }

    fun loadChatHistory(from: Int, direction: Int, callback: HistoryCompletion) {

        val provider = historyLoader

        if (provider == null) {
            callback.onComplete(ArrayList())
            return
        }

        val id = getFetchId(from)

        // on the first load, keeps fetching until at least firstLoadAmount items were collected
        val completion = if (from == 0) object : HistoryCompletion {
            override fun onComplete(result: List<ChatElement>) {
                (if (result.isEmpty()) null else result)?.let {
                    firstLoadAmount?.let { amount ->
                        hList.addAll(0, it)
                        if (amount > hList.size) {
                            // The next page starts at the current size and reuses the stored
                            // handler callback, so this completion runs again and prepends it;
                            // e.g. amount 20 with pages of 8 fetches three times and stops at 24.
                            fetchFromProvider(hList.size, direction, this@ChatHistoryHandler.callback)
                            return
                        }
                    }
                }
                callback.onComplete(hList.toList())
            }
        } else callback

        // Reset after the completion is built but before fetching, so the first-load loop counts
        // from an empty list.
        hList = ArrayList()

        val handlerCallback = HandlerHistoryCallback(id, completion)
        this.callback = handlerCallback
        fetchFromProvider(from, direction, handlerCallback)
    }

    private class HandlerHistoryCallback(val id: String, val completion: HistoryCompletion?) : HistoryCallback {

        override fun onReady(from: Int, direction: Int, history: List<StorableChatElement>) {

            val concurrentList: MutableList<ChatElement> = mutableListOf()

            try {
                for (artistInfo in history)
                    concurrentList.add(ChatElementFactory.create(artistInfo)) // throws concurrent exceptions

            } catch (e: ConcurrentModificationException) {
                e.printStackTrace()
            }

            completion?.onComplete(concurrentList)
        }
    }
}
