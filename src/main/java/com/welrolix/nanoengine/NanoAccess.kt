package com.welrolix.nanoengine

import com.welrolix.nanoengine.bot.BotAccount
import com.welrolix.nanoengine.model.configuration.ConfigurationLoaded
import com.welrolix.nanoengine.model.conversation.statement.OnStatementResponse
import com.welrolix.nanoengine.model.conversation.statement.StatementRequest
import com.welrolix.sdkcore.model.PostStatus

/**
 * Api performing actions for an account.
 */

interface NanoAccess {

    /**
     * Create a conversational communication for the account.
     * @param account an [BotAccount].
     */
    fun createConversation(account: BotAccount) { }

    /**
     * Post a statement to the current conversation.
     * @param statement a [StatementRequest] to post as a statement to the conversation.
     * @param onStatementResponse a callback to execute on response.
     */
    fun postStatement(statement: StatementRequest, onStatementResponse: OnStatementResponse?): PostStatus {
        // The default posts nothing and returns a new PostStatus.
        return PostStatus()
    }

    /**
     * Fetch account configuration params.
     * @param configurationLoaded a callback to execute on config fetch.
     */
    fun fetchConfiguration(configurationLoaded: ConfigurationLoaded?) { }

}
