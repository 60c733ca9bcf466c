package com.welrolix.nanoengine.model.conversation.statement

/**
 * The user's input text statement in a conversation with the NRChatBot.
 *
 * @property text the text of the user's query.
 */
class UserInput(val text: String) {
    /**
     * The inputSource argument is accepted but not kept; only text is stored.
     */
    constructor(text: String, inputSource: String) : this(text)
}
