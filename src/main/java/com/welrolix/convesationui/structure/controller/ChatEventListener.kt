/*
 * Callbacks the conversation reports to its host: state changes, errors, file-upload requests and
 * link or phone-number taps. All have default bodies, so an implementer overrides only what it
 * needs.
 */
package com.welrolix.convesationui.structure.controller

import com.garrilio.chat2.StateRequest
import com.welrolix.nanoengine.AccountInfo
import com.welrolix.nanoengine.ErrorListener
import com.welrolix.sdkcore.utils.ErrorInfo

interface ChatEventListener: ErrorListener {
    @Deprecated("No longer used.")
    fun onAccountUpdate(accountInfo: AccountInfo) {
        // Delegates to ChatEventListenerDefaults.
        ChatEventListenerDefaults.onAccountUpdate(this, accountInfo)
    }

    fun onChatStateChanged(stateEvent: StateRequest) {}

    override fun onError(error: ErrorInfo) {
        // Keeps ErrorListener's default behaviour.
        super.onError(error)
    }

    fun onUploadFileRequest() {}

    fun onUrlLinkSelected(url: String) {}

    fun onPhoneNumberSelected(phoneNumber: String) {}
}
