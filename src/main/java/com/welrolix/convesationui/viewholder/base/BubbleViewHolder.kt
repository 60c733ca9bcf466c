/*
 * Base for holders that show text in an ElementContentAdapter bubble. Default styles from the
 * controller are applied at construction and again on every bind, so a recycled holder does not
 * keep a style from its previous element. setBubbleText writes the text, time and status, and
 * every step is skipped when bubbleText is null.
 */
package com.welrolix.convesationui.viewholder.base

import android.view.View
import com.welrolix.convesationui.structure.ElementContentAdapter
import com.welrolix.convesationui.structure.elements.ChatElement
import com.welrolix.convesationui.structure.elements.ContentChatElement
import com.welrolix.convesationui.viewholder.controllers.UIElementController
import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.nanoengine.model.configuration.TimestampStyle
import com.welrolix.sdkcore.utils.getStringResource

abstract class BubbleViewHolder(itemView: View?, controller: UIElementController,
                                val bubbleText: ElementContentAdapter? = null)
    : ChatElementViewHolder(itemView, controller) {

    init {
        setDefaultStyles(controller.textStyleConfig, controller.timestampStyle)
    }

    override fun bind(element: ChatElement, position: Int, lastUnremovablePosition: Int) {
        setDefaultStyles(controller.textStyleConfig, controller.timestampStyle)
    }

    protected open fun setBubbleText(text: CharSequence, chatElement: ContentChatElement) {
        bubbleText?.apply {

            // status -2: the element could not be recovered from history
            val content = if (chatElement.status == -2)
                itemView.context.getStringResource("R.string.history_element_recovery_error")

            else text

            this.text = content

            // A timestamp of -1 means there is no time, so setTime is skipped.
            if (chatElement.timestamp() != -1L)
                setTime(chatElement.timestamp())

            // Status is set for every element, including one with status -2 whose text was
            // replaced.
            setStatus(chatElement.status)
        }
    }

    protected open fun setDefaultStyles (styleConfig: StyleConfig, timestampStyle: TimestampStyle){
        bubbleText?.setDefaultStyle(styleConfig, timestampStyle)
    }

    /**
     * Applies the adapter's setStyle, which is separate from setDefaultStyle; only the default
     * style runs automatically in init and bind.
     */
    protected open fun setTextStyles (styleConfig: StyleConfig, timestampStyle: TimestampStyle){
        bubbleText?.setStyle(styleConfig, timestampStyle)
    }

}
