/*
 * Maps a component id to a freshly built chat element view wrapped in its matching holder,
 * returning null for ids it does not know. Caller-supplied layout params win; without them each
 * view gets a default from ViewsLayoutParams.
 */
package com.welrolix.convesationui.views.chatelement

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.welrolix.convesationui.R
import com.welrolix.convesationui.views.carousel.CarouselItemsHolder
import com.welrolix.convesationui.views.carousel.CarouselItemsView
import com.welrolix.sdkcore.utils.ViewTarget

/**
 * Creation of components
 */
object Factory {

    /**
     * Create the component view according to the componentId.
     * @param componentId the component id.
     * @param context: the context
     * @param layoutParams the view layout params.
     */
    fun createComponent(componentId:Int, context: Context, layoutParams: ConstraintLayout.LayoutParams?) : ViewTarget? {

        // Each branch builds a new view, so repeated calls never share instances.
        return when (componentId) {

            R.id.chat_element_extended_bubble_view -> {

                // Passes false for bottomStatusBar, unlike the plain bubble branch, which keeps
                // the constructor default.
                ExtendedBubbleContentView(context, false).apply {
                    // The defaults are getters that build new params each time, so a fallback is
                    // never shared between views.
                    this.layoutParams = layoutParams ?: ViewsLayoutParams.bubbleDefaultLayoutParams
                    // The view id is set to the component id so that constraints in
                    // ViewsLayoutParams that name these ids can find the view.
                    this.id = componentId
                }.run { ExtendedBubbleContentHolder(this) }
            }

            R.id.chat_element_bubble_view -> {
                BubbleContentView(context).apply {
                    this.layoutParams = layoutParams ?: ViewsLayoutParams.bubbleDefaultLayoutParams
                    this.id = componentId
                }.run { BubbleContentHolder(this) }
            }

            R.id.carousel_items_view -> {
                CarouselItemsView(context).apply {
                    this.layoutParams = layoutParams ?: ViewsLayoutParams.itemsDefaultLayoutParams
                    this.id = componentId
                }.run { CarouselItemsHolder(this) }
            }

            R.id.chat_element_options_view -> {
                ChatElementOptionsView(context).apply {
                    this.layoutParams = layoutParams ?: ViewsLayoutParams.optionsDefaultLayoutParams
                    this.id = componentId
                }.run { ElementOptionsViewHolder(this) }
            }

            else -> null
        }
    }
}
