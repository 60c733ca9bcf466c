/*
 * Holds the UI providers and background drawable for the chat screen. The input and element
 * providers are built in the constructor, the other component providers on first read, and the
 * bold and bot providers receive this instance on first read; autoscroller view info comes from
 * the replaceable ChatUIFactory.
 */
package com.welrolix.convesationui.structure.providers

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.welrolix.convesationui.R

class ChatUIProvider(context: Context) : UIProvider<ChatUIProvider.ChatUIFactory, Unit, Unit>() {

    private var boldUiProviderInternal: BoldUiProvider? = null
    /**
     * Created on first read and cached in boldUiProviderInternal, without the locking that the by
     * lazy fields below use.
     */
    internal val boldUiProvider: BoldUiProvider
        get() = boldUiProviderInternal ?: BoldUiProvider(this).also { boldUiProviderInternal = it }

    var chatBackground: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg)

    val chatInputUIProvider: ChatInputUIProvider = ChatInputUIProvider(context)
    val chatElementsUIProvider: ChatElementsUIProvider = ChatElementsUIProvider(context)

    val typingUIProvider by lazy { TypingUIProvider(context) }
    val queueCmpUIProvider by lazy { QueueCmpUIProvider(context) }
    val articleUIProvider by lazy { ArticleUIProvider(context) }
    val uploadsCmpUIProvider by lazy { UploadsbarCmpUIProvider(context) }
    val chatBarCmpUiProvider by lazy { ChatBarCmpUIProvider(context) }

    private var botUiProviderInternal: BotUiProvider? = null
    internal val botUiProvider: BotUiProvider
        get() = botUiProviderInternal ?: BotUiProvider(this).also { botUiProviderInternal = it }

    override var overrideFactory: ChatUIFactory = ChatUIFactory.Defaults()

    interface ChatUIFactory {
        fun autoScrollerInfo(): ViewInfo = AutoScrollerDefaults.autoScrollerInfo(this)

        class Defaults : ChatUIFactory
    }
}
