/*
 * Joins BubbleContentUIAdapter with ViewContainer; uiContext comes from getViewContext(), and the
 * text, time and status setters do nothing unless an implementer overrides them.
 */
package com.welrolix.convesationui.views.chatelement

import android.content.Context
import android.text.Spanned
import com.welrolix.convesationui.structure.ViewContainer
import com.welrolix.convesationui.views.adapters.BubbleContentUIAdapter

interface BubbleContentAdapter: BubbleContentUIAdapter, ViewContainer {

    override val uiContext: Context
        get() = getViewContext()

    fun setText(text: Spanned, onLinkPress: ((String) -> Unit)? = null) {
    }

    fun setTime(time: Long) {
    }

    fun setStatus(status: Int, statusText: String? = null) {
    }
}
