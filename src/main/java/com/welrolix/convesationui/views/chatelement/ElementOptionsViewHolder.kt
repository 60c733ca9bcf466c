/*
 * Connects an optional options adapter to a view target and an options handler. It passes the
 * quick options of an OptionsChatElement to that adapter when it is built and on each update. Any
 * other data passes null instead. With no adapter, every call does nothing.
 */
package com.welrolix.convesationui.views.chatelement

import android.view.View

import com.welrolix.convesationui.adapter.QuickOptionsAdapter
import com.welrolix.convesationui.structure.elements.ContentChatElement
import com.welrolix.convesationui.structure.elements.OptionsChatElement
import com.welrolix.sdkcore.utils.ViewTarget

open class ElementOptionsViewHolder(private val optionsView: ChatElementOptionsAdapter? = null,
                                dataElement: ContentChatElement? = null)
    : ViewTarget, ElementOptionsHandler {

    init { updateOptions(dataElement as? OptionsChatElement) }

    private fun updateOptions(dataElement: OptionsChatElement?) {
        optionsView?.setItems(dataElement?.quickOptions)
    }

    override fun update(data: Any?) {
        updateOptions(data as? OptionsChatElement)
    }

    override fun setOptionsAdapter(adapter: QuickOptionsAdapter) {
        optionsView?.setOptionsAdapter(adapter)
    }

    override fun getView(): View? {
        return optionsView?.getView()
    }

    override fun clear() {
        // The ViewTarget default clear runs first, then the wrapped adapter is cleared.
        super<ViewTarget>.clear()
        optionsView?.clear()
    }
}
