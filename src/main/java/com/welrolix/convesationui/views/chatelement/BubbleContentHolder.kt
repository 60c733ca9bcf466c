package com.welrolix.convesationui.views.chatelement

import android.text.Spanned
import android.view.View
import com.garrilio.chat2.StatementAction
import com.welrolix.convesationui.structure.elements.ContentChatElement
import com.welrolix.convesationui.viewholder.controllers.UIElementController
import com.welrolix.sdkcore.utils.HtmlSpanParser
import com.welrolix.sdkcore.utils.getStringResource
import com.welrolix.sdkcore.utils.toSpanned

/**
 * Shows a content element in a bubble: its text (html), time and status. A link pressed in the text
 * reaches the element controller as a "link_clicked" user action.
 */
open class BubbleContentHolder(val contentView: BubbleContentAdapter? = null) : ChatElementComponentHolder {

    override var elementController: UIElementController? = null
        set(value) {
            field = value
            value?.let { contentView?.setDefaultStyle(it.textStyleConfig, it.timestampStyle) }
        }

    override fun getView(): View? = contentView?.getView()

    override fun update(data: Any?): BubbleContentHolder {
        (data as? ContentChatElement)?.let { element ->
            contentView?.setText(prepareTextContent(element)) { url ->
                elementController?.handleEvent("user_action",
                        StatementAction(element.chatStatement, "link_clicked", url))
            }
            if (element.timestamp() != -1L) contentView?.setTime(element.timestamp())
            contentView?.setStatus(element.status)
        }
        return this
    }

    /** The element's text as spans; an element not recovered from history (status -2) says so. */
    open fun prepareTextContent(data: ContentChatElement): Spanned {
        if (data.status == -2)
            viewContext?.getStringResource("R.string.history_element_recovery_error")?.let { return it.toString().toSpanned() }
        return HtmlSpanParser.fromHtml(data.content.trim()) ?: data.content.toSpanned()
    }
}
