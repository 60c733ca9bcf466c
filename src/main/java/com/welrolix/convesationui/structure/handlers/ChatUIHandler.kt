/*
 * Extends ChatHandler with setters for an element listener and a chat delegate.
 */
package com.welrolix.convesationui.structure.handlers

import com.welrolix.convesationui.structure.history.ChatElementListener
import com.welrolix.nanoengine.model.configuration.ConfigurationLoaded
import com.welrolix.nanoengine.model.configuration.ConfigurationProvider
import com.welrolix.sdkcore.utils.Event2

interface ChatUIHandler : ChatHandler {
    fun setChatElementListener(listener: ChatElementListener)
    fun setChatDelegate(delegate: ChatDelegate)

    override fun handleEvent(name: String, event: Event2) {
        super.handleEvent(name, event)
    }

    /**
     * The default ignores the provider and returns null, so no loaded configuration is reported.
     */
    fun setConfigurationProvider(provider: ConfigurationProvider): ConfigurationLoaded? {
        return null
    }
}
