/*
 * Extends NanoAccess for use inside the module, adding the bot account parameters and two more
 * request kinds. Both new requests return a PostStatus and take an optional OnStatementResponse
 * callback. The three overrides only delegate to the NanoAccess default bodies, so behavior
 * matches the parent unless an implementer overrides them again.
 */
package com.welrolix.nanoengine

import com.welrolix.nanoengine.bot.BotAccount
import com.welrolix.nanoengine.model.configuration.ConfigurationLoaded
import com.welrolix.nanoengine.model.conversation.statement.OnStatementResponse
import com.welrolix.nanoengine.model.conversation.statement.QuickOption
import com.welrolix.nanoengine.model.conversation.statement.StatementRequest
import com.welrolix.sdkcore.model.PostStatus

internal interface InternalNanoAccess: NanoAccess {

    /**
     * Bot account that implementers must supply; the interface gives no default.
     */
    val accountParams:BotAccount

    /**
     * Calls the NanoAccess default body unchanged.
     */
    override fun createConversation(account: BotAccount) = super.createConversation(account)

    override fun postStatement(statement: StatementRequest, response: OnStatementResponse?):PostStatus = super.postStatement(statement,response)

    override fun fetchConfiguration(loaded: ConfigurationLoaded?) = super.fetchConfiguration(loaded)

    /**
     * Sends a request built from a chosen quick option; implementers must supply the body.
     */
    fun postPostbackRequest(quickOption: QuickOption, onStatementResponse: OnStatementResponse?):PostStatus

    /**
     * Sends a request for the article with the given id; implementers must supply the body.
     */
    fun postArticleIdRequest(articleId:String, onStatementResponse: OnStatementResponse?):PostStatus

}
