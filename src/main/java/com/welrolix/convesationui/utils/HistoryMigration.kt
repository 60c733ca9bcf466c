/*
 * Rebuilds stored chat history chunk by chunk through ChatElementFactory and reports elements
 * whose rebuilt storage key differs. Each loop pass suspends until the listener's onFetch callback
 * delivers a chunk starting at lastUpdate. Replacements keyed by element id then go to onReplace,
 * and lastUpdate advances by the chunk size. An empty chunk sets lastUpdate to -1, which ends the
 * loop and triggers onDone.
 */
package com.welrolix.convesationui.utils

import com.welrolix.convesationui.structure.elements.StorableChatElement
import com.welrolix.convesationui.structure.factory.ChatElementFactory
import com.welrolix.convesationui.structure.history.HistoryCallback
import java.util.Arrays
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HistoryMigration(var elementListener: ElementMigration) {

    /**
     * Offset requested by the next fetch; -1 once an empty chunk has arrived.
     */
    var lastUpdate: Int = 0

    // Fetches history chunks and passes changed elements to the listener until an empty chunk arrives
    suspend fun start() {
        do {
            // If onReady is never called the loop stays suspended; calling it twice for one fetch
            // makes resume throw.
            suspendCoroutine<Unit> { continuation ->
                elementListener.onFetch(lastUpdate ,-1, object : HistoryCallback {
                    override fun onReady(from: Int, direction: Int, history: List<StorableChatElement>) {
                        if (history.isEmpty()) {
                            lastUpdate = -1
                            continuation.resume(Unit)
                        } else {
                            // Elements the factory cannot build as StorableChatElement, or whose
                            // storage key is unchanged, are left out. For duplicate ids the last
                            // one wins.
                            elementListener.onReplace(from, history.mapNotNull { storableElement ->
                                (ChatElementFactory.create(storableElement) as? StorableChatElement)?.let {
                                    val contentUpdate = !Arrays.equals(it.storageKey, storableElement.storageKey)
                                    if (contentUpdate) storableElement.id to it else null
                                }
                            }.toMap())

                            // Example: chunks of 20 and then 5 move lastUpdate from 0 to 20 to 25,
                            // and the following empty chunk stops the loop.
                            lastUpdate += history.size
                            continuation.resume(Unit)
                        }
                    }
                })
            }
        } while (lastUpdate > 0)

        elementListener.onDone()
    }

    companion object {

        /**
         * Returns immediately; the migration loop starts on a Default dispatcher thread, not the
         * caller's.
         */
        fun start(elementListener: ElementMigration) {

            GlobalScope.launch(Dispatchers.Default) {
                HistoryMigration(elementListener).start()
            }
        }
    }
}
