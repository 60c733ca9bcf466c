/*
 * Keeps the state that must outlive the autocomplete fragment: the bot chat, the bundle of saved
 * input, the opening query and the live-data channels that carry errors, selections, conversation
 * ids and UI config out to observers. The dispatch methods assign value, so they must be called on
 * the main thread.
 */
package com.welrolix.convesationui.views.autocomplete

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.welrolix.convesationui.structure.SingleLiveData
import com.welrolix.nanoengine.bot.BotAccount
import com.welrolix.nanoengine.bot.BotChat
import com.welrolix.sdkcore.utils.ErrorInfo

class BotCompletionViewModel : ViewModel() {

    /**
     * Null until the fragment first saves; that null is what lets the fragment apply the opening
     * query.
     */
    internal var savedState: Bundle? = null

    var botChat: BotChat = BotChat(BotAccount(""))

    val onError = SingleLiveData<ErrorInfo>()
    val onSelection = SingleLiveData<Selection>()

    val onConversationIdUpdate = SingleLiveData<String>()

    var openingQuery: CharSequence = ""

    internal fun dispatchConversationId(conversationId: String) {
        onConversationIdUpdate.value = conversationId
    }

    internal fun dispatchError(error: ErrorInfo) {
        onError.value = error
    }

    internal fun dispatchSelection(selection: Selection) {
        onSelection.value = selection
    }

    /**
     * Public proxy over the internal autocompleteUIConfig, so a caller can set the config that the
     * fragment observes.
     */
    var uiConfig: AutocompleteViewUIConfig?
        get()= autocompleteUIConfig.value
        set(value) { autocompleteUIConfig.value = value }

    internal val autocompleteUIConfig = SingleLiveData<AutocompleteViewUIConfig>()
}
