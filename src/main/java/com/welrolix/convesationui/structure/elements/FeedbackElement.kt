/*
 * Feedback element wrapping a StatementResponse. Its own base Statement is empty, stamped with the
 * current time and NanoBotScope, while scope, articleId and feedbackMeta read from and write to
 * the response. It counts as ready for storage only once selectedType is set, and its text is
 * built from that selection.
 */
package com.welrolix.convesationui.structure.elements

import com.google.gson.Gson
import com.google.gson.annotations.JsonAdapter
import com.welrolix.nanoengine.model.conversation.statement.FeedbackMeta
import com.welrolix.nanoengine.model.conversation.statement.StatementResponse
import com.welrolix.sdkcore.model.Scope
import com.welrolix.sdkcore.model.Statement
import com.welrolix.sdkcore.utils.Clock

/**
 * When not given, selectedType comes from the response's feedback metadata, and stays null if that
 * is absent.
 */
class FeedbackElement(statement: StatementResponse, var positiveValue: String, var negativeValue: String,
                      selectedType: String? = statement.feedbackMeta?.feedbackType
) : ChatElement(5, Statement("", Clock.now(), Scope.NanoBotScope)
), StorableChatElement, FeedbackElementModel {

    var selectedType: String? = selectedType

    /**
     * Serialization of this field goes through ChatStatementAdapter, so storageKey can use a plain
     * Gson.
     */
    @JsonAdapter(ChatStatementAdapter::class)
    val statementResponse: StatementResponse = statement

    val articleId: Long
        get() = statementResponse.articleId

    val feedbackMeta: FeedbackMeta?
        get() = statementResponse.feedbackMeta

    var displayType = 1

    /**
     * Builds an element with an empty NanoBot-scoped response and empty positive and negative
     * values.
     */
    constructor(): this(statement = StatementResponse(scope = Scope.NanoBotScope), "", "")

    // the text is derived from the selected type, so assigned values are ignored
    override var text: String
        get() = "${selectedType ?: ""} feedback"
        set(value) {
        }

    /**
     * Fixed at 5, matching the type passed to the base constructor.
     */
    override val type: Int
        get() = 5

    /**
     * A null selectedType, for example before any choice, keeps the element out of storage.
     */
    override fun isStorageReady(): Boolean {
        return selectedType != null
    }

    override val id: String
        get() = eId
    override var scope: Scope
        get() = statementResponse.scope
        set(value) {
            statementResponse.scope = value
        }
    override val timestamp: Long
        get() = timestamp()
    override val storageKey: ByteArray
        get() = Gson().toJson(this).toByteArray()
    override val elemSelectedType: String?
        get() = selectedType
}
