/*
 * Holds one channel row: the constructor finds the text view by the id the provider's factory
 * reports, and bind fills its text, tag and icon.
 */
package com.welrolix.convesationui.adapter

import android.view.View
import android.widget.TextView
import com.welrolix.convesationui.structure.providers.QuickOptionUIProvider
import com.welrolix.nanoengine.model.NRChannel

class ChannelViewHolder(itemView: View,
                        private val uiProvider: QuickOptionUIProvider) : OptionBaseViewHolder(itemView) {

    private val channelText : TextView?

    init {
        val text : TextView? = itemView.findViewById(uiProvider.overrideFactory.info().innerActiveViewId)
        text?.let {
            // When the found view is a child rather than the row itself, its own click handling is
            // turned off so taps fall through to the row, where the adapter attaches the listener.
            if (it != itemView) {
                it.isClickable = false
                it.isLongClickable = false
            }
        }

        channelText = text
    }

    fun bind(channeling: NRChannel) {
        channelText?.apply {
            text =  channeling.buttonText
            // The icon url is stored as the tag so the icon callback in the base holder can find
            // this view again through findViewWithTag.
            tag = channeling.icon

            applyOptionIcon(uiProvider.overrideFactory::generateDefaultChannelImage, channeling.channelType, channeling.icon, this)
        }
    }

}
