/*
 * Binds quick options elements to an options view through a QuickOptionsAdapter that is created on
 * first use. The first bind with non-empty options builds the adapter, and the property setter
 * attaches it to the view; later binds reuse it through setItems. Null or empty options clear the
 * adapter, and other element types are ignored.
 */
package com.welrolix.convesationui.viewholder

import com.welrolix.convesationui.adapter.QuickOptionsAdapter
import com.welrolix.convesationui.structure.elements.ChatElement
import com.welrolix.convesationui.structure.elements.QuickOptionsElement
import com.welrolix.convesationui.viewholder.base.ChatElementViewHolder
import com.welrolix.convesationui.viewholder.controllers.UIElementController
import com.welrolix.convesationui.views.chatelement.ChatElementOptionsAdapter

open class QuickOptionsViewHolder(var optionsView: ChatElementOptionsAdapter?, controller: UIElementController)
    : ChatElementViewHolder(optionsView?.getView(), controller) {

    var optionsAdapter: QuickOptionsAdapter? = null
        set(value) {
            field = value
            // Assigning null leaves the view's current adapter attached.
            if (value != null) optionsView?.setOptionsAdapter(value)
        }

    override fun bind(element: ChatElement, position: Int, lastUnremovablePosition: Int) {
        (element as? QuickOptionsElement)?.let { optionsElement ->
            if (!optionsElement.options.isNullOrEmpty()) {

                if (optionsAdapter == null) {
                    optionsAdapter = QuickOptionsAdapter(optionsElement.options, optionsElement.statementResponse,
                            controller.elementUIProvider.incomingUIProvider.quickOptionsUIProvider, controller)
                } else
                    optionsAdapter?.setItems(optionsElement.options, optionsElement.statementResponse)
            } else
                optionsAdapter?.clear()
        }
    }

    /**
     * Both the view and the adapter are cleared, but the adapter reference is kept for the next
     * bind.
     */
    override fun clear() {
        optionsView?.clear()
        optionsAdapter?.clear()
    }
}
