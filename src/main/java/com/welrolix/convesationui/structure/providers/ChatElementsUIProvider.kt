/*
 * Groups the providers for incoming, outgoing, system and upload chat elements, and supplies
 * layout info for datestamp headers and the waiting indicator.
 */
package com.welrolix.convesationui.structure.providers

import android.content.Context
import android.view.View
import com.welrolix.convesationui.R
import com.welrolix.convesationui.viewholder.ProgressViewHolder
import com.welrolix.convesationui.viewholder.base.ChatComponentViewHolder

class ChatElementsUIProvider(context: Context) : UIProvider<ChatElementsUIProvider.ChatElementsFactory, Unit, Unit>() {

    val incomingUIProvider = IncomingElementUIProvider(context)
    val outgoingUIProvider = OutgoingElementUIProvider()
    val systemUIProvider = SystemElementUIProvider(context)
    val uploadUIProvider = UploadElementUIProvider()
    override var overrideFactory: ChatElementsFactory = ChatElementsFactory.Defaults()


    /**
     * Defaults relies only on these interface bodies; the datestamp info names a text view id,
     * while the progress info gives a layout alone.
     */
    interface ChatElementsFactory {
        fun datestampInfo(): ViewInfo {
            return ViewInfo(R.layout.chat_header_view, R.id.header_text)
        }

        fun waitingProgressInfo(): ViewInfo {
            return ViewInfo(R.layout.progress_item_viewholder)
        }

        class Defaults : ChatElementsFactory
    }

    /**
     * Wraps any given view in a ProgressViewHolder without consulting the factory.
     */
    fun internal_getProgressViewHolder(view:View): ChatComponentViewHolder {
        return ProgressViewHolder(view)
    }

}
