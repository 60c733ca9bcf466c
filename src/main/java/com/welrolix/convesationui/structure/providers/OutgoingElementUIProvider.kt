/*
 * Supplies the view holders for outgoing chat bubbles. The content adapter comes from
 * overrideFactory, which defaults to BubbleFactory, and passes through configure, whose baseConfig
 * applies the SDK's outgoing customization. injectCustomOutgoingBubble builds the element view
 * with an OutgoingBuilder, attaches every prepared holder to it, and returns the result of
 * customizeDisplay, which ChatBubbleComponentViewHolder wraps together with the controller.
 */
package com.welrolix.convesationui.structure.providers

import android.content.Context
import com.welrolix.convesationui.structure.elements.ContentChatElement
import com.welrolix.convesationui.structure.elements.OutgoingElementModel
import com.welrolix.convesationui.viewholder.ChatBubbleComponentViewHolder
import com.welrolix.convesationui.viewholder.base.ChatElementViewHolder
import com.welrolix.convesationui.viewholder.controllers.UIElementController
import com.welrolix.convesationui.views.adapters.BubbleContentUIAdapter
import com.welrolix.convesationui.views.chatelement.BubbleContentAdapter
import com.welrolix.convesationui.views.chatelement.BubbleContentHolder
import com.welrolix.convesationui.views.chatelement.BubbleFactory
import com.welrolix.convesationui.views.chatelement.ChatElementComponentHolder
import com.welrolix.convesationui.views.chatelement.ChatElementView

open class OutgoingElementUIProvider(): UIProvider<OutgoingElementUIProvider.OutgoingFactory, BubbleContentUIAdapter, OutgoingElementModel>() {

    /**
     * Replacing this swaps the adapter creation only; baseConfig still routes through
     * BubbleFactory's outgoing customization.
     */
    override var overrideFactory: OutgoingFactory = BubbleFactory

    init {
        baseConfig = { val adapter = BubbleFactory.applySDKOutgoingCustomization(it) ; adapter }
    }

    internal open fun internal_getBubbleContentHolder(context: Context): BubbleContentHolder? {
        // The as cast throws ClassCastException if configure returns anything other than a
        // BubbleContentAdapter.
        return BubbleContentHolder(configure(overrideFactory.createOutgoing(context)) as BubbleContentAdapter)
    }

    fun internal_getOutgoingViewHolder(
        context: Context,
        controller: UIElementController
    ): ChatElementViewHolder {
        // No data element exists when the holder is created, so holders are applied with null
        // data.
        return ChatBubbleComponentViewHolder(injectCustomOutgoingBubble(context,null), controller)
    }

    private fun injectCustomOutgoingBubble(context: Context, dataElement: ContentChatElement?): ChatElementComponentHolder {

        // bubbleView must run before prepareHolders so that the builder already has the bubble
        // when it prepares its holders.
        val builder = ChatElementView.OutgoingBuilder().apply {
            bubbleView(internal_getBubbleContentHolder(context))
            prepareHolders(context)
        }

        // fall back to a plain view when the builder produced none
        val chatElementView = (builder.chatElementView as? ChatElementView) ?: ChatElementView::class.java.getConstructor(Context::class.java).newInstance(context)

        // Entries whose holder is null are skipped; each remaining one is applied under its own
        // id.
        builder.holders.forEach {
            it.holder?.let { holder ->
                builder.applyHolder(chatElementView, holder, it.id, dataElement)
            }
        }

        // Requests a fresh layout because holders were added after the view was constructed.
        chatElementView.requestLayout()
        return builder.customizeDisplay(chatElementView)
    }

    interface OutgoingFactory {
        fun createOutgoing(context: Context): BubbleContentAdapter
    }
}
