/*
 * Provides quick-option views. QuickOptionsFactory inflates one option layout per item and builds
 * the ChatElementOptionsView container, which is wrapped in a QuickOptionsViewHolder together with
 * the controller. The margins are fixed in pixels when the provider is constructed.
 */
package com.welrolix.convesationui.structure.providers

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welrolix.convesationui.R
import com.welrolix.convesationui.viewholder.QuickOptionsViewHolder
import com.welrolix.convesationui.viewholder.controllers.UIElementController
import com.welrolix.convesationui.views.chatelement.ChatElementOptionsAdapter
import com.welrolix.convesationui.views.chatelement.ChatElementOptionsView
import com.welrolix.nanoengine.model.conversation.statement.QuickOption
import com.welrolix.sdkcore.utils.dpToPx
import com.welrolix.sdkcore.utils.getDrawableByName

class QuickOptionUIProvider : UIProvider<QuickOptionUIProvider.QuickOptionsFactory, ChatElementOptionsAdapter, List<QuickOption>>(){

    override var overrideFactory: QuickOptionsFactory = QuickOptionsFactory.Defaults()
    /**
     * Converted once at construction, so these hold pixel values.
     */
    var startMargin = 18.dpToPx()
    var optionsMargin = 5.dpToPx()

    fun internal_getQuickOptionsViewHolder(context: Context, uiElementController: UIElementController) : QuickOptionsViewHolder {
        return QuickOptionsViewHolder(overrideFactory.createContainer(context), uiElementController)
    }

    interface QuickOptionsFactory : UIInfoFactory {

        override fun info() = ViewInfo(R.layout.incoming_quick_options, R.id.option_button)

        /**
         * attachToRoot is false, so parent only supplies layout params and the caller must add the
         * view.
         */
        fun create(context: Context, parent: ViewGroup): View {
            return LayoutInflater.from(context).inflate(info().layoutRes, parent, false)
        }

        fun createContainer(context: Context): ChatElementOptionsAdapter {
            return ChatElementOptionsView(context).apply {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    topMargin = 10.dpToPx()
                }
            }
        }

        fun generateDefaultChannelImage(context: Context, channelType: Int): Drawable? {
            // Channel types other than 3, 5 and 1 map to a null name.
            val resName = when(channelType) {
                3 -> "R.drawable.chat_channel"
                5 -> "R.drawable.call_channel"
                1 -> "R.drawable.email_channel"
                else -> null
            }
            return context.getDrawableByName(resName)
        }

        /**
         * Uses every default from the interface unchanged.
         */
        open class Defaults : QuickOptionsFactory
    }
}
