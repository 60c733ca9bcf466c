/*
 * The create methods build bare bubble views that share one set of default layout params. The two
 * customization methods then give an adapter its side and background. They change the adapter in
 * place and return it, so the calls can be chained.
 */
package com.welrolix.convesationui.views.chatelement

import android.content.Context
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.welrolix.convesationui.R
import com.welrolix.convesationui.structure.providers.IncomingElementUIProvider
import com.welrolix.convesationui.structure.providers.OutgoingElementUIProvider
import com.welrolix.convesationui.views.adapters.BubbleContentUIAdapter

/**
 * The SDK's default bubbles: incoming ones on the start side on the left bubble, outgoing ones on
 * the end side on the right bubble.
 */
object BubbleFactory : IncomingElementUIProvider.IncomingBubbleFactory, OutgoingElementUIProvider.OutgoingFactory {

    /**
     * Creates the same view class as createOutgoing; which side it shows on comes only from the
     * customization applied afterwards.
     */
    override fun createIncoming(context: Context): BubbleContentAdapter =
            BubbleContentView(context).apply { layoutParams = ViewsLayoutParams.bubbleDefaultLayoutParams }

    override fun createExtendedIncoming(context: Context): ExtendedBubbleContentAdapter =
            ExtendedBubbleContentView(context).apply { layoutParams = ViewsLayoutParams.bubbleDefaultLayoutParams }

    override fun createOutgoing(context: Context): BubbleContentAdapter =
            BubbleContentView(context).apply { layoutParams = ViewsLayoutParams.bubbleDefaultLayoutParams }

    /**
     * Gravity BOTTOM or START pins the bubble to the lower corner on the reading-start side, which
     * is the left in left-to-right locales.
     */
    fun applySDKIncomingCustomization(adapter: BubbleContentUIAdapter): BubbleContentUIAdapter = adapter.apply {
        setComponentAlignment(Gravity.BOTTOM or Gravity.START)
        setBackground(ContextCompat.getDrawable(uiContext, R.drawable.left_bubble))
    }

    /**
     * Mirrors the incoming setup with END, the right side in left-to-right locales, and the right
     * bubble drawable.
     */
    fun applySDKOutgoingCustomization(adapter: BubbleContentUIAdapter): BubbleContentUIAdapter = adapter.apply {
        setComponentAlignment(Gravity.BOTTOM or Gravity.END)
        setBackground(ContextCompat.getDrawable(uiContext, R.drawable.right_bubble))
    }
}
