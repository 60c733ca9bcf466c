/*
 * Builds an analytics feedback request for a statement response. Each property maps to a string
 * entry in queries. init swaps in a new map before any property is set, so every entry starts from
 * that map.
 */
package com.welrolix.nanoengine.model.conversation

import com.welrolix.nanoengine.model.conversation.statement.StatementRequest
import com.welrolix.nanoengine.model.conversation.statement.StatementResponse

/**
 * The articleId and type parameters are copied into queries by init; only statementResponse is
 * kept as a field.
 */
class FeedbackRequest(articleId: Long, type: String, val statementResponse: StatementResponse) : StatementRequest(){

    companion object {
        const val TypeNone = "none"
        const val TypePositive = "positive"
        const val TypeNegative = "negative"
        const val ReasonWrongAnswer = "wrongAnswer"
        const val ReasonWrongContent = "wrongContent"
    }

    /**
     * The nullable setters ignore null, so a value can be added but not removed.
     */
    var userText: String?
        get() = queries["feedbackText"]
        set(value) {
            if (value != null) {
                queries["feedbackText"] = value
            }
        }

    var reason: String?
        get() = queries["feedbackReason"]
        set(value) {
            if (value != null) {
                queries["feedbackReason"] = value
            }
        }

    var kb: String
        get() = queries["kb"] ?: "MISSING"
        set(value) {
            queries["kb"] = value
        }

    var type: String
        get() = queries["feedbackType"] ?: "none"
        set(value) {
            queries["feedbackType"] = value
        }

    var articleId: Long
        get() = queries["articleId"]?.toLong() ?: 0
        set(value) {
            queries["articleId"] = value.toString()
        }

    var prevEventId: String?
        get() = queries["prevEventId"]
        set(value) {
            if (value != null) {
                queries["prevEventId"] = value
            }
        }

    var requestText: String?
        get() = queries["text"]
        set(value) {
            if (value != null) {
                queries["text"] = value
            }
        }

    init {
        // Replaces the inherited map, dropping any entries set before, so that "src" is set first
        // and all later setters write into this map.
        queries = hashMapOf("src" to "Bot")
        this.articleId = articleId
        this.type = type
        // When the response has no request or no text, the setter skips it and no "text" entry is
        // added.
        this.requestText = statementResponse.statementRequest?.text
        this.encodedPath = "api/analytics/v1/track/feedback"
    }

}
