package com.welrolix.nanoengine.model.conversation.statement

import android.net.Uri
import com.welrolix.nanoengine.StatementTokenizer

/**
 * This class represents a pure "postback" request to the nRWebService (used by quick-response statement requests)
 */
class PostbackRequest() : StatementRequest() {

    /**
     * Constructs a PostbackRequest with the given Uri base
     *
     * @param base The Uri base for the nRWebService
     */
    constructor(base: Uri) : this() {
        baseUri = base
    }

    var kind = "none"
        private set

    @Suppress("unused")
    fun kind(kind: String): PostbackRequest {
        this.kind = kind
        return this
    }

    var postback: String = ""
        set(postback) {
            // the article id is only refreshed for a new, non-blank postback
            postback.takeIf { it.isNotBlank() && it != field }?.let {
                // Passing the current postback again keeps the existing article id rather than
                // looking it up again.
                postbackArticleId = it.getArticleId()
            }
            field = postback
        }

    /**
     * The postback, not the statement text, is sent. When it is blank, buildUri adds no "postback"
     * query parameter.
     */
    override val postValue get() = postback

    override val postKey get() = "postback"

    /**
     * Postbacks go out unchanged. The tokenizer encoding that statement text gets is skipped.
     */
    override fun encode(statementTokenizer: StatementTokenizer): StatementRequest = this

    fun postback(postbackText: String): PostbackRequest {
        this.postback = postbackText
        return this
    }

    var postbackArticleId: Long = 0L
        private set
}
