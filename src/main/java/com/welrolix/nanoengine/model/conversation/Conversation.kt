package com.welrolix.nanoengine.model.conversation

/**
 * The id defaults to an empty string, and text-only mode defaults to TextOnlyConversationDefault.
 */
class Conversation @JvmOverloads constructor(id: String = "", isTextOnly: Boolean = TextOnlyConversationDefault) : SessionInfo(id) {

    init {
        this.isTextOnly = isTextOnly
    }

    companion object {
        const val TextOnlyConversationDefault = false
    }
}
