/*
 * Card adapter contract. It takes uiContext from getViewContext and gives setData and
 * setItemActionListener empty defaults, so implementers override only what they need.
 */
package com.welrolix.convesationui.views.carousel

import android.content.Context
import com.welrolix.convesationui.views.OptionsContainer
import com.welrolix.nanoengine.model.conversation.MultiAnswerItem

interface CarouselItemsAdapter : OptionsContainer<MultiAnswerItem>, CarouselItemsUIAdapter {

    override val uiContext: Context get() = getViewContext()

    fun setData(dataItems: List<MultiAnswerItem>?, articleId: Long = 0) {}

    fun setItemActionListener(listener: ItemListener?) {}

}
