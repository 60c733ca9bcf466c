/*
 * Exposes a chat element's response fields and options by reading and writing through its
 * statement when that statement is a StatementResponse. Otherwise, getters give null or 0 and
 * setters do nothing. The options queries and lists all go through the statement's options
 * handler. The main constructor builds a StatementResponse first and then installs a handler
 * holding the given quick and persistent options.
 */
package com.welrolix.convesationui.structure.elements

import com.welrolix.nanoengine.model.conversation.statement.FeedbackMeta
import com.welrolix.nanoengine.model.conversation.statement.QuickOption
import com.welrolix.nanoengine.model.conversation.statement.ResponseOptionsHandler
import com.welrolix.nanoengine.model.conversation.statement.StatementResponse
import com.welrolix.sdkcore.model.Scope
import com.welrolix.sdkcore.model.Statement

open class OptionsChatElement : IncomingChatElement, IncomingElementModel {

    override val elemType: Int
        get() = elementType

    protected val statementResponse: StatementResponse?
        get() = chatStatement as? StatementResponse

    var statement: String?
        get() = statementResponse?.statement
        set(value) {
            statementResponse?.statement = value
        }

    var feedbackMeta: FeedbackMeta?
        get() = statementResponse?.feedbackMeta
        set(value) {
            statementResponse?.feedbackMeta = value
        }

    var articleId: Long
        get() {
            val response = chatStatement as? StatementResponse
            return response?.articleId ?: 0L
        }
        set(value) {
            val response = chatStatement as? StatementResponse
            response?.articleId = value
        }

    val optionsKind: String?
        get() = optionsHandler.optionsKind

    private var optionsHandler: ResponseOptionsHandler
        get() {
            // Without a StatementResponse a new empty handler is returned on every read, so calls
            // made on it, such as clearQuickOptions or persistInlineOptions, are not kept
            // anywhere.
            return statementResponse?.optionsHandler ?: ResponseOptionsHandler()
        }
        set(value) {
            statementResponse?.optionsHandler = value
        }

    fun hasOptions(): Boolean {
        return optionsHandler.hasOptions()
    }

    fun hasQuickOptions(): Boolean {
        return optionsHandler.hasQuickOptions()
    }

    /**
     * Maps a kind name to a specific check, and any unrecognised kind falls back to asking whether
     * there are options at all. For example, "feedback" is true only when quick options exist and
     * the first one has kind "feedback".
     */
    fun hasOptions(kind: String): Boolean {
        return when (kind) {
            "other" -> this.hasPersistentOptions()
            "inlineChoice" -> this.hasInlineOptions()
            "feedback" -> {
                // The && short-circuits, so quickOptions is only read after hasQuickOptions
                // returned true.
                this.hasQuickOptions() && quickOptions!![0].kind == kind
            }
            "channel" -> this.hasChannelOptions()
            else -> this.hasOptions()
        }
    }

    fun hasChannelOptions(): Boolean {
        return optionsHandler.hasChannelOptions()
    }

    fun hasPersistentOptions(): Boolean {
        return optionsHandler.hasPersistentOptions()
    }

    fun hasInlineOptions(): Boolean {
        return optionsHandler.hasInlineOptions()
    }

    val quickOptions: List<QuickOption>?
        get() {
            return optionsHandler.quickOptions
        }

    val persistentOptions: List<QuickOption>?
        get() {
            return optionsHandler.persistentOptions
        }


    fun clearQuickOptions() {
        optionsHandler.withQuickOptions(null)
    }

    fun persistInlineOptions() {
        optionsHandler.persistInlineOptions()
    }


    @JvmOverloads
    constructor(type: Int = 2, timestamp: Long, content: String, scope: Scope, articleId: Long = 0, persistentOptions:List<QuickOption>? = null, quickOptions:List<QuickOption>? = null) :
            super(type,
                StatementResponse(content,timestamp, scope)) {
        // Runs after super has stored the new StatementResponse, because the handler setter writes
        // into that statement.
        this.optionsHandler = ResponseOptionsHandler()
            .withQuickOptions(quickOptions)
            .withPersistentOptions(persistentOptions)
        // The parameter shadows the property, so this.articleId stores the value into the
        // statement.
        this.articleId = articleId
    }

    constructor(type: Int = 2) : super(type, Scope.NanoBotScope)

    constructor(type: Int = 2, statement: Statement) : super(type, statement)


    /**
     * Reuses the element type and the statement object of the given ContentChatElement.
     */
    constructor(element: ContentChatElement) : this(element.elementType, element.chatStatement)


    override val elemFeedbackValue: String? get() = feedbackMeta?.feedbackType
    override val elemPersistentOptions: List<QuickOption>?
        get() = this.persistentOptions
    /**
     * Gives "0" when the statement is not a StatementResponse.
     */
    override val elemArticleId: String
        get() = articleId.toString()
}
