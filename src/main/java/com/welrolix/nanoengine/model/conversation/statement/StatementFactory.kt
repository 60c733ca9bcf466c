/*
 * Turns a tapped quick option, or any chat statement, into a StatementRequest.
 */
package com.welrolix.nanoengine.model.conversation.statement

import com.welrolix.sdkcore.model.Statement

internal object StatementFactory {

    /**
     * A null postback becomes "", which leaves postbackArticleId at 0. The option text is used as
     * both the statement and the buttonText query.
     */
    @JvmStatic
    fun create(quickOption: QuickOption): StatementRequest = PostbackRequest()
        .postback(quickOption.postback ?: "")
        .kind(quickOption.kind)
        .appendQuery("buttonText", quickOption.text)
        .statement(quickOption.text)


    /**
     * Outgoing statements keep their source and sId. Any other statement keeps only its text,
     * timestamp and scope.
     */
    @JvmStatic
    fun create(chatStatement: Statement): StatementRequest {

        return when (chatStatement) {
            is StatementRequest -> chatStatement
            is OutgoingStatement -> {
                StatementRequest(chatStatement)
            }
            else -> {
                val message = "Got create of StatementRequest, but chatStatement param is not request nor outgoing. type = ${chatStatement::class.java.name}"
                StatementRequest(chatStatement.text, chatStatement.timestamp, chatStatement.scope)
            }
        }
    }
}
