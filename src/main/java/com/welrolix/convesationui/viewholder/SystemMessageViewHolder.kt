/*
 * Renders system messages in a bubble: the content is trimmed, parsed from HTML into spans and
 * passed to the base setBubbleText, which also sets time and status.
 */
package com.welrolix.convesationui.viewholder

import android.view.View
import com.welrolix.convesationui.structure.ElementContentAdapter
import com.welrolix.convesationui.structure.elements.ChatElement
import com.welrolix.convesationui.structure.elements.ContentChatElement
import com.welrolix.convesationui.viewholder.base.BubbleViewHolder
import com.welrolix.convesationui.viewholder.controllers.UIElementController
import com.welrolix.sdkcore.utils.HtmlSpanParser

/**
 * By default the bubble is found by the system UI provider's innerActiveViewId; if that view is
 * not an ElementContentAdapter, bubbleText is null and no text is shown.
 */
class SystemMessageViewHolder @JvmOverloads constructor(itemView: View, controller: UIElementController,
                              bubbleText: ElementContentAdapter? = itemView.findViewById<View>(controller.elementUIProvider.systemUIProvider.overrideFactory.info().innerActiveViewId) as? ElementContentAdapter)
    : BubbleViewHolder(itemView, controller, bubbleText) {

    private fun prepareContent(element: ChatElement): CharSequence {
        // When the parser returns null, the invalid response replacement text is shown.
        return HtmlSpanParser.fromHtml(element.content.trim().toString()) ?: getInvalidResponseReplacement()
    }

    override fun bind(element: ChatElement, position: Int, lastUnremovablePosition: Int) {
        super.bind(element, position, lastUnremovablePosition)
        // The element must be a ContentChatElement here, because any other type makes the cast
        // throw.
        setBubbleText(prepareContent(element), element as ContentChatElement)
    }
}
