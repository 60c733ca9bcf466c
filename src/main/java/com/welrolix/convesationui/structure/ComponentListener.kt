package com.welrolix.convesationui.structure

import com.garrilio.chat2.ErrorRequest
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.Event2
import com.welrolix.sdkcore.utils.EventListener

interface ComponentListener : EventListener {

    /**
     * Only forwards to the EventListener default, so behavior is unchanged.
     */
    override fun handleEvent(name: String, event: Event2) {
        super.handleEvent(name, event)
    }

    // Errors are passed on as an "error" event by default
    fun onError(error: ErrorInfo) {
        // Because of the wrapping, an overriding handleEvent also receives errors.
        handleEvent("error", ErrorRequest(error))
    }
}
