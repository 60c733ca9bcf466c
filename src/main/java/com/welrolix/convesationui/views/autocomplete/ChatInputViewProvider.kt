/*
 * Defines the contract a chat input view meets so that a component can drive it. It covers
 * listener slots the view calls back into, send callbacks, a permission request hook taking a name
 * and a result callback, feature switches and layout data. vContext returns null unless an
 * implementation overrides it.
 */
package com.welrolix.convesationui.views.autocomplete

import android.content.Context
import android.graphics.Rect
import com.welrolix.convesationui.structure.components.ChatComponent
import com.welrolix.convesationui.structure.providers.SendCmpUIProvider
import com.welrolix.nanoengine.model.conversation.statement.UserInput

interface ChatInputViewProvider: ChatComponent<ChatInputData> {

    var sendCmpFactory: SendCmpUIProvider.SendCmpUIProviderFactory?
    var uiConfig: AutocompleteViewUIConfig

    var inputListener: InputViewListener?
    var listener: AutocompleteListener?

    var onSend: ((CharSequence)->Unit)?
    var onSendInput : ((UserInput)->Unit)?

    var requestPermissions: ((String, (Boolean)->Unit)->Unit)?

    var isSpeechEnabled: Boolean

    var isUploadEnabled: Boolean

    val vContext: Context? get() = null

    var visibleRect: Rect?

    val isSpeechNotificationsEnabled: Boolean
}
