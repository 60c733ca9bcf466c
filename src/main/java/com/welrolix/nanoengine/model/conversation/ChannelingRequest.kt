/*
 * Builds a channeling request for one article. Each property reads and writes a string entry in
 * the inherited queries map. init fills the account, knowledge base, article and context from the
 * BotAccount and sets the endpoint path.
 */
package com.welrolix.nanoengine.model.conversation

import com.welrolix.nanoengine.bot.BotAccount
import com.welrolix.nanoengine.model.conversation.statement.StatementRequest

class ChannelingRequest internal constructor(botAccount: BotAccount, articleId: Long) : StatementRequest() {

    /**
     * Setting a nullable property to null does nothing, so an entry that is already set can't be
     * cleared this way.
     */
    var requestText: String?
        get() = queries["text"]
        set(value) {
            if (value != null) {
                queries["text"] = value
            }
        }

    var clientState: String?
        get() = queries["clientState"]
        set(value) {
            if (value != null) {
                queries["clientState"] = value
            }
        }

    /**
     * Returns "MISSING" when no kb entry exists; init stores the same text when the BotAccount has
     * no knowledge base.
     */
    var kb: String
        get() = queries["kb"] ?: "MISSING"
        set(value) {
            queries["kb"] = value
        }

    var context: String?
        get() = queries["context"]
        set(value) {
            if (value != null) {
                queries["context"] = value
            }
        }

    var account: String
        get() = queries["account"] ?: "MISSING"
        set(value) {
            queries["account"] = value
        }

    /**
     * The value is stored as decimal text and read back with toLong, which throws if the entry
     * isn't numeric.
     */
    var articleId: Long?
        get() = queries["articleId"]?.toLong()
        set(value) {
            if (value != null) {
                queries?.set("articleId", value.toString())
            }
        }


    init {
        this.account = botAccount.account ?: "MISSING"
        this.kb = botAccount.knowledgeBase ?: "MISSING"
        this.articleId = articleId
        // A null BotAccount context leaves the context entry out.
        this.context = botAccount.context
        this.encodedPath = "api/channeling/v1/get"
    }

    companion object {
        const val None = "none"
        const val ChatAvailable = "chatAvailable"
        const val ChatUnavailable = "chatUnavailable"
        const val NegativeFeedback = "negativeFeedback"
        const val PositiveFeedback = "positiveFeedback"

        annotation class ClientState
    }
}
