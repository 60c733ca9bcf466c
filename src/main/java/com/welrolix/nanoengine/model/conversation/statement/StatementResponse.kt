package com.welrolix.nanoengine.model.conversation.statement

import com.google.gson.annotations.SerializedName
import com.welrolix.nanoengine.LinkedArticleHandler
import com.welrolix.nanoengine.NRAction
import com.welrolix.nanoengine.StatementTokenizer
import com.welrolix.nanoengine.model.NRToken
import com.welrolix.nanoengine.model.conversation.MultiAnswerItem
import com.welrolix.sdkcore.model.Scope
import com.welrolix.sdkcore.utils.Clock
import com.welrolix.sdkcore.utils.ErrorInfo

/**
 * This class represents a statement response by the nRWeb Service
 *
 * @property text The original statement returned from the nRWeb Service {@link StatementRequest#getText()}
 * @property statement The statement returned from the nRWeb Service {@link StatementRequest#getStatement()}
 * @property articleId The article ID for the given statement in the knowledge base
 * @property actions The list of next actions for the given statement {@link NRAction}
 * @property feedbackMeta The feedbackMeta {@link FeedbackMeta} object
 * @property statementRequest The associated StatementRequest {@link StatementRequest}
 */
class StatementResponse : IncomingStatement {

    var statement: String? = null

    var articleId: Long = 0L

    var articleMeta: ArticleMeta? = null

    var error: ErrorInfo? = null

    var feedbackMeta: FeedbackMeta? = null

    /**
     * A missing feedbackMeta counts as feedback disabled.
     */
    val feedbackEnabled: Boolean
        get() = feedbackMeta?.isEnabled ?: false

    var responseType: String? = null

    /**
     * Both getters read through optionsHandler, so replacing optionsHandler changes what they
     * return.
     */
    val persistentOptions get() = optionsHandler.persistentOptions

    val quickOptions get() = optionsHandler.quickOptions

    /**
     * JSON named "items" is also read into multiAnswers.
     */
    @SerializedName(value = "multiAnswers", alternate = ["items"])
    var multiAnswers: ArrayList<MultiAnswerItem> = arrayListOf()

    val actions: ArrayList<NRAction> = arrayListOf()

    var statementRequest: StatementRequest? = null

    var optionsHandler: ResponseOptionsHandler = ResponseOptionsHandler()

    var tokens: Array<NRToken> = arrayOf()

    var missingEntities: ArrayList<String> = arrayListOf()

    override fun getText(): String = super.getText()

    override fun setText(value: String) {
            // Blank text is stored as an empty string. Any other text goes through
            // LinkedArticleHandler on every assignment, including the one in decode().
            super.setText(value.takeIf { !value.isBlank() }?.let { LinkedArticleHandler.updateLinkedArticles(it) } ?: "")
        }

     /**
      * Defaults to the current time and the bot scope.
      */
     @JvmOverloads
     constructor(text: String = "", timestamp: Long = Clock.now(), scope: Scope = Scope.NanoBotScope) : super(text, timestamp, scope) {}

    /**
     * Constructs a {@link StatementResponse} object from a given {@link StatementRequest} object
     * @param text The original statement string of the request.
     * @param statementRequest The statement request that this response is relevant to
     */
    constructor(text: String = "", statementRequest: StatementRequest)
            : super(text, statementRequest.scope) {
        // The scope comes from the request, not from the bot-scope default.
        this.statementRequest = statementRequest
    }

    constructor(text: String, scope: Scope) : super(text, scope) {}

    /**
     * Method for adding a next action to the list of actions ({@link NRAction})
     * @param action The action to be added
     */
    fun addAction(action: NRAction) {
        actions.add(action)
    }

    /**
     * Method for decoding the Statement and next actions following .decode() from the {@link StatementTokenizer}
     */
    fun decode(statementTokenizer: StatementTokenizer) {
        // Decodes in place. Text, statement, action texts, quick option texts and tokens are
        // decoded; persistent options and multiAnswers are not touched.
        text = statementTokenizer.decode(text)
        statement = statementTokenizer.decode(statement)
        actions.forEach {
            it.text = statementTokenizer.decode(it.text)
        }

        quickOptions?.forEach {
            it.setText(statementTokenizer.decode(it.text))
        }

        tokens.forEach { it.token = statementTokenizer.decode(it.token) }
    }

    /**
     * isEmpty returns if the StatementResponse has none of the following:
     * - Has a non-empty text
     * - Has non-empty statement
     * - Has non-empty persistentOptions/quickOptions
     * - Has non-empty multi-choice options
     * @return The result of a check as a boolean value
     */
    fun isEmpty(): Boolean = text.isBlank() &&
            !optionsHandler.hasOptions() &&
            multiAnswers.isEmpty() &&
            statement.isNullOrEmpty()

    /**
     * statementRequest sets the request that this response is relevant to
     * @param sRequest The statement request that this response is relevant to
     */
    fun statementRequest(sRequest: StatementRequest): StatementResponse {
        statementRequest = sRequest
        return this
    }

     fun setPersistentOptions(options: List<QuickOption>) {
         // A non-empty list here stops persistInlineOptions from moving inline quick options into
         // the persistent list.
         optionsHandler.persistentOptions = options
     }

    /**
     * companion object with related static methods and constant(s)
     */
    companion object {
        const val Normal = "normal"
        const val Live = "live"
        const val Carousel = "carousel"
        const val MultiChoice = "multichoice"
        const val Error = "error"
        const val ContextDialog = "contextDialog"
        const val FeedbackResponse = "feedbackResponse"
        const val MissingEntities = "missingClientEntities"

        /**
         * Runtime retention keeps the annotation visible to reflection.
         */
        @Retention(AnnotationRetention.RUNTIME)
        annotation class ResponseType
    }
}
