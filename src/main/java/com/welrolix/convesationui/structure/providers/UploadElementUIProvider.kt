/*
 * Provides the bubble holder for outgoing upload messages. The init styling applies the SDK's
 * outgoing bubble look and then vertically centres the text, and the holder builds its adapter
 * through configure.
 */
package com.welrolix.convesationui.structure.providers

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.welrolix.convesationui.views.chatelement.BubbleContentAdapter
import com.welrolix.convesationui.views.chatelement.BubbleContentHolder
import com.welrolix.convesationui.views.chatelement.BubbleFactory
import com.welrolix.convesationui.views.chatelement.UploadElementViewHolder

class UploadElementUIProvider: OutgoingElementUIProvider() {

    init {
        // The alignment is set after applySDKOutgoingCustomization, so it takes precedence over
        // any alignment that call sets.
        baseConfig = { adapter ->
            BubbleFactory.applySDKOutgoingCustomization(adapter)
            adapter.setTextAlignment(TextView.TEXT_ALIGNMENT_GRAVITY, Gravity.CENTER_VERTICAL)
            adapter
        }
    }

    /**
     * configure returns the adapter it was given, so the cast succeeds only when createOutgoing
     * returns a BubbleContentAdapter; otherwise it throws ClassCastException.
     */
    override fun internal_getBubbleContentHolder(context: Context): BubbleContentHolder =
        UploadElementViewHolder(this.configure(overrideFactory.createOutgoing(context)) as BubbleContentAdapter)
}
