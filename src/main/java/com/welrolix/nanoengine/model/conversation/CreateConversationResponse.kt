package com.welrolix.nanoengine.model.conversation

/**
 * The answer to a conversation create request: the new conversation's id.
 */
class CreateConversationResponse {
    var id: String? = null
}
