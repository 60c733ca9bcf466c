/*
 * Creates the chat input view and attaches a combined config built from this provider's
 * autocomplete settings and the send component's settings.
 */
package com.welrolix.convesationui.structure.providers

import android.content.Context
import com.welrolix.convesationui.views.autocomplete.ChatAutocompleteUIConfig
import com.welrolix.convesationui.views.autocomplete.ChatAutocompleteView
import com.welrolix.convesationui.views.autocomplete.ChatInputUIConfig
import com.welrolix.convesationui.views.autocomplete.ChatInputViewProvider

class ChatInputUIProvider (context: Context): UIProvider<ChatInputUIProvider.ChatInputUIProviderFactory, Unit, Unit>() {
    var uiConfig = ChatAutocompleteUIConfig(context)
    val sendCmpUIProvider = SendCmpUIProvider(context)

    /**
     * Both configs are read when create runs, so changes made to uiConfig before then still apply;
     * a replacing factory must set the combined config itself.
     */
    override var overrideFactory: ChatInputUIProviderFactory = object : ChatInputUIProviderFactory {
        override fun create(context: Context): ChatInputViewProvider {
            return super.create(context).apply {
                this.uiConfig = ChatInputUIConfig(this@ChatInputUIProvider.uiConfig, sendCmpUIProvider.uiConfig)
            }
        }
    }
    interface ChatInputUIProviderFactory {
        fun create(context: Context): ChatInputViewProvider {
            return ChatAutocompleteView(context)
        }
    }

}
