package com.welrolix.convesationui.structure.controller

import com.welrolix.nanoengine.model.configuration.ConversationSettings
import com.welrolix.sdkcore.model.Scope

private const val TAG_ChatController = "ChatController"

/**
 * Passes overrides = false for every default scope, so values already set are not replaced.
 */
private fun ConversationSettings.mergeChatLogRequestEnalability(defaults: MutableMap<Scope, Boolean>) =
    defaults.forEach { (scope, enabled) ->
        enableChatLogRequest(scope, enabled, overrides = false)
    }
