/*
 * Extends statement-response callbacks with a notice of the conversation id, which BotChat sends
 * when a session already exists.
 */
package com.welrolix.nanoengine.bot

import com.welrolix.nanoengine.model.conversation.statement.OnStatementResponse

interface BotChatListener : OnStatementResponse {

    fun conversationIdUpdated(conversationId :String)
}
