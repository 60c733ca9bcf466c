/*
 * By default, fetching answers at once with an empty page at offset 0.
 */
package com.welrolix.convesationui.structure.history

interface HistoryLoader {
    fun onFetch(from: Int, direction: Int = -1, callback: HistoryCallback?){
        callback?.onReady(0, direction, listOf())
    }
}
