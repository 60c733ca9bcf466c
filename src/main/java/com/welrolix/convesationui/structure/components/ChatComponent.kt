/*
 * Sets out the contract for chat UI components. Every member has a null or no-op default, so an
 * implementer overrides only what it uses.
 */
package com.welrolix.convesationui.structure.components

import android.view.View
import com.welrolix.convesationui.structure.CmpEvent
import com.welrolix.sdkcore.utils.NoticeDispatcher
import com.welrolix.sdkcore.utils.Notifiable

interface ChatComponent<in DATA> {

    val view: View?
        get() = null

    var noticeDispatcher: NoticeDispatcher?
        get() = null
        set(value) {}

    fun update(data: DATA) {}

    fun pause() {}

    fun enable(enable: Boolean) {
    }

    fun setListener(listener: ((CmpEvent) -> Unit)? = null){}

    fun clear() {}

    val notifier: Notifiable?
        get() = null

    /**
     * Overrides nothing, so it is an inert component: it has no view, no dispatcher and no
     * notifier, and every call does nothing.
     */
    class Defaults<in DATA>: ChatComponent<DATA>
}
