/*
 * Shows a date header: bind writes the controller's formatted version of the element's timestamp
 * into header_text, and getText reads it back. If that view is missing, bind does nothing and
 * getText returns null.
 */
package com.welrolix.convesationui.viewholder

import android.view.View
import android.widget.TextView
import com.welrolix.convesationui.R
import com.welrolix.convesationui.structure.elements.ChatElement
import com.welrolix.convesationui.viewholder.base.ChatElementViewHolder
import com.welrolix.convesationui.viewholder.controllers.UIElementController
import com.welrolix.sdkcore.utils.findViewOrNull

class DatestampHeaderViewHolder(itemView: View?, controller: UIElementController): ChatElementViewHolder(itemView, controller) {

    override fun bind(element: ChatElement, position: Int, lastUnremovablePosition: Int) {
        (itemView.findViewOrNull(R.id.header_text) as TextView?)?.text = controller.datestampFormatFactory.formatDate(element.timestamp())
    }

    fun getText(): CharSequence?{
        return (itemView.findViewOrNull(R.id.header_text) as TextView?)?.text
    }
}
