/*
 * Binds chat elements into a bubble component holder once the base class has reapplied default
 * styles. Options elements and content elements are passed to the holder's update, and other
 * element types get only the styling. An options element that is not at the last unremovable
 * position has its quick options cleared and its pending feedback dropped before the update.
 */
package com.welrolix.convesationui.viewholder

import com.welrolix.convesationui.structure.elements.ChatElement
import com.welrolix.convesationui.structure.elements.ContentChatElement
import com.welrolix.convesationui.structure.elements.OptionsChatElement
import com.welrolix.convesationui.viewholder.base.BubbleViewHolder
import com.welrolix.convesationui.viewholder.controllers.UIElementController
import com.welrolix.convesationui.views.chatelement.ChatElementComponentHolder

open class ChatBubbleComponentViewHolder(private val bubbleComponentHolder: ChatElementComponentHolder,
                                    uiElementController: UIElementController)
    : BubbleViewHolder(bubbleComponentHolder.view, uiElementController) {

    init {
        bubbleComponentHolder.elementController = uiElementController
    }

    override fun bind(element: ChatElement,
                      position: Int, lastUnremovablePosition: Int) {
        super.bind(element, position, lastUnremovablePosition)

        if (element is OptionsChatElement){
            // Only the element at lastUnremovablePosition keeps its quick options and feedback
            // prompt; for example, position 3 with lastUnremovablePosition 5 loses both.
            if (position != lastUnremovablePosition) {
                element.clearQuickOptions()
                element.feedbackMeta?.apply {
                    if (isEnabled && feedbackType == null)
                        pendingFeedback = false
                }
            }

            bubbleComponentHolder.update(element)
        }
        else if (element is ContentChatElement) {
            bubbleComponentHolder.update(element)
        }
    }

    override fun clear() {
        super.clear()
        bubbleComponentHolder.clear()
    }
}
