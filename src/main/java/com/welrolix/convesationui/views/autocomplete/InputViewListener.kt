/*
 * Receives input lifecycle callbacks for speech, typing, send and upload. Every method has an
 * empty default body, so implementers override only what they need, and onError just delegates to
 * ErrorListener's default.
 */
package com.welrolix.convesationui.views.autocomplete

import com.welrolix.nanoengine.model.conversation.statement.InputMethod
import com.welrolix.nanoengine.ErrorListener
import com.welrolix.sdkcore.utils.ErrorInfo

interface InputViewListener: ErrorListener {

    fun inputStarted(method: InputMethod) {}
    fun inputSourceChanged(method: InputMethod) {}
    fun speechPreparing() {}
    fun speechStarted() {}
    fun speechEnded(withResults: Boolean? = null) {}
    fun typingStarted(){}
    fun typingEnded(){}
    fun sendTriggered(text: String){}
    fun uploadTriggered(){}
    fun inputEnded(){}
    override fun onError(error: ErrorInfo) {
        super.onError(error)
    }
}
