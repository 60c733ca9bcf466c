/*
 * Base for chat holders: it keeps the controller and requires bind with the element, its position
 * and the last unremovable position.
 */
package com.welrolix.convesationui.viewholder.base

import android.text.SpannableString
import android.view.View
import com.welrolix.convesationui.structure.elements.ChatElement
import com.welrolix.convesationui.viewholder.controllers.UIElementController
import com.welrolix.sdkcore.utils.getStringResource

abstract class ChatElementViewHolder(itemView: View?, protected val controller: UIElementController)
    : ChatComponentViewHolder(itemView){

    protected fun getInvalidResponseReplacement(): SpannableString{
        val yourQueryText = itemView.context?.getStringResource("R.string.your_query")?.toString() ?: ""
        // The controller supplies custom_no_answer_text, with the your_query string as the second
        // argument. If the result is empty, the error_response string is used instead, and with no
        // context the result is empty text.
        val customText = controller.provide("custom_no_answer_text", yourQueryText).takeIf { it.isNotEmpty() }
                ?: itemView.context?.getStringResource("R.string.error_response")?.toString() ?: ""
        return SpannableString(customText)
    }

    abstract fun bind(element: ChatElement, position: Int, lastUnremovablePosition: Int)

}
