/*
 * Wraps a BotChat so the conversation UI can drive a bot conversation and receive its results as
 * named events on the attached listener. Outgoing statements pass through post(), which cancels
 * pending feedback, records the message in statementTrace, builds a scoped StatementRequest and
 * reports the returned status code as "statement_status". Replies come back through
 * internalListener.onResponse, which updates the same trace, hands the reply to feedbackHandler
 * and emits "message", or "error" when the reply is empty or failed. Event tracker and
 * configuration live on botChat, and setting a configuration also refreshes the feedback settings.
 */
package com.welrolix.convesationui.bot

import com.garrilio.chat2.AccountHolder
import com.garrilio.chat2.ErrorRequest
import com.garrilio.chat2.MessageHolder
import com.garrilio.chat2.StatementStatusRequest
import com.welrolix.convesationui.structure.UiConfigurations
import com.welrolix.convesationui.structure.handlers.BaseChatHandler
import com.welrolix.nanoengine.AccountInfo
import com.welrolix.nanoengine.FeedbackConfiguration
import com.welrolix.nanoengine.bot.BotAccount
import com.welrolix.nanoengine.bot.BotChat
import com.welrolix.nanoengine.bot.BotChatListener
import com.welrolix.nanoengine.model.ArticleResponse
import com.welrolix.nanoengine.model.ChannelsList
import com.welrolix.nanoengine.model.configuration.ChatConfigurationProvider
import com.welrolix.nanoengine.model.configuration.FeedbackFtr
import com.welrolix.nanoengine.model.conversation.statement.ArticleRequest
import com.welrolix.nanoengine.model.conversation.statement.OnStatementResponse
import com.welrolix.nanoengine.model.conversation.statement.StatementFactory
import com.welrolix.nanoengine.model.conversation.statement.StatementRequest
import com.welrolix.nanoengine.model.conversation.statement.StatementResponse
import com.welrolix.nanoengine.nonbot.EntitiesProvider
import com.welrolix.sdkcore.model.EventTrackerHandler
import com.welrolix.sdkcore.model.Scope
import com.welrolix.sdkcore.model.Statement
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.Event2
import com.welrolix.sdkcore.utils.EventListener
import com.welrolix.sdkcore.utils.response.HttpResponse2
import com.welrolix.sdkcore.utils.response.ResponseCallback
import com.welrolix.sdkcore.utils.softReference

import java.lang.reflect.Type

class BotChatHandler(account: BotAccount) : BaseChatHandler() {

    companion object {
        const val TAG_BotChatHandler = "BotChatHandler"
    }

    /**
     * Created from the constructor account, and the single source for account, event tracker and
     * configuration below.
     */
    internal var botChat: BotChat = BotChat(account)

    val account: BotAccount get() = botChat.account

    /**
     * Stored on botChat rather than here, so the tracker set here is the one botChat uses.
     */
    override var eventTracker: EventTrackerHandler?
        get() = botChat.botEventTrackerHandler
        set(eventTracker) {
            this.botChat.botEventTrackerHandler = eventTracker
        }

    override var configurationProvider: ChatConfigurationProvider?
        get() = botChat.configurationProvider
        set(value) {
            this.botChat.configurationProvider = value
            // Pushes the new provider's feedback settings into feedbackHandler and tells botChat,
            // so the setter must run before the new settings take effect.
            onConfigurationUpdate()
        }

    /**
     * Records the current thread of statements and the article id they relate to, and is rebuilt
     * in onResponse whenever a new starting statement arrives.
     */
    private var statementTrace: StatementTrace = StatementTrace()

    private val feedbackHandler: FeedbackHandler = FeedbackHandler().apply {
        // Timed feedback is requested only while botChat has a session; without one the request is
        // silently dropped.
        requestFeedbackResponse = { onResponse ->
            val chat = if(botChat.hasSession) botChat else null
            chat?.let {
                onPost {
                    chat.requestTimedFeedback(onResponse)
                }
            }
        }
        // Events raised by the feedback handler are routed back through this handler's
        // handleEvent.
        setListener(this@BotChatHandler)
    }

    /**
     * Cancels any pending feedback before running the action, so a stale feedback prompt cannot
     * overlap a new request.
     */
    internal fun onPost(postFun:() -> Unit) {
        feedbackHandler.cancel()
        postFun()
    }

    private val internalListener = object : BotChatListener {
        override fun conversationIdUpdated(conversationId: String) {
            // A new conversation id emits "created" then "started", then announces the account to
            // the listener.
            passStateEvent("created")
            passStateEvent("started")
            passEvent(AccountHolder(botChat.account))
        }

        override fun onError(error: ErrorInfo) {
            listener?.handleEvent("error", ErrorRequest(error))
        }

        override fun onResponse(response: StatementResponse) {

            // Only a non-empty reply without an error counts as a message; anything else becomes
            // an "error" event.
            if (!response.isEmpty() && response.error == null) {

                // An article id of 0 means the reply has no article, so the traced id is kept as
                // it was.
                response.articleId.toLong().takeIf { it != 0L }?.let { artId ->
                    statementTrace.traceArticleId(artId)
                }

                // A non-blank statement that differs from the current starting statement starts a
                // fresh trace, with the originating request added first so the trace reads
                // question then reply.
                response.statement.takeIf {
                    !it.isNullOrBlank() && it != statementTrace.getStartingStatement()
                }?.also {
                    statementTrace.startTrace()

                    response.statementRequest?.let { statementTrace.addTrace(it) }
                }

                // Added after any restart, so the reply always belongs to the current trace.
                statementTrace.addTrace(response)

                feedbackHandler.onResponse(response)

                listener?.let { listener ->
                    response.setScope(scope)
                    listener.handleEvent("message", MessageHolder(response))
                }

            } else {
                // An empty reply without its own error gets a synthesized error that carries the
                // original request.
                val error = response.error ?: ErrorInfo(
                        "statement_error",
                        "empty_response_error",
                        response.statementRequest
                )
                listener?.handleEvent("error", ErrorRequest(error))
            }
        }
    }

    init {
        this.softReference()
        // Registering the listener in init means every callback from botChat goes through
        // internalListener from construction on.
        botChat.setBotChatListener(internalListener)
    }

    /**
     * The account info argument is not passed on; the session becomes available later through
     * conversationIdUpdated.
     */
    override fun startChat(accountInfo: AccountInfo?) {
        chatStarted = true
        botChat.initConversation()
    }

    override fun endChat(forceClose: Boolean) {
        chatStarted = false
        // Only marks the chat as stopped and emits "ended"; botChat itself is released in
        // destruct.
        passStateEvent("ended")
    }

    override fun destruct() {
        // Base cleanup runs first, then feedback timers, then the bot chat.
        super.destruct()
        feedbackHandler.destruct()
        botChat.destruct()
    }

    override fun isLiveChat(): Boolean = false

    /**
     * Active only while the base handler is active and botChat holds a session.
     */
    override fun isActive(): Boolean = super.isActive() && botChat.hasSession


    fun setEntitiesProvider(provider: EntitiesProvider?) {
        this.botChat.setEntitiesProvider(provider)
    }

    override fun post(message: Statement) {
        this.feedbackHandler.cancel()

        (message as? ArticleRequest)?.let {
            statementTrace.traceArticleId(it.articleId)
        }
        statementTrace.addTrace(message)

        val statementRequest = StatementFactory.create(message)
        statementRequest.setScope(scope)

        val statusCode = this.botChat.postStatement(statementRequest)

        // The status code from postStatement is reported with the message id so the UI can track
        // delivery.
        listener?.handleEvent("statement_status", StatementStatusRequest(message.getSId(), statusCode, statementRequest))
    }

    fun <T> postRequest(request: StatementRequest, callback: ResponseCallback<T>? = null) {
        // Callbacks of type OnStatementResponse go through postStatement; any other callback,
        // including null, goes through postRequest.
        when (callback) {
            is OnStatementResponse -> botChat.postStatement(request, callback)
            else -> botChat.postRequest(request, callback)
        }
    }

    fun getRegisteredFeedback(articleId: Long) = feedbackHandler.getRegisteredFeedback(articleId)

    fun registerFeedback(articleId: Long, feedbackType: String) {
        feedbackHandler.registerFeedback(articleId, feedbackType)
    }


    fun getArticle(articleId: Long, completion: ResponseCallback<ArticleResponse>) {
        botChat.getArticle(articleId, ResponseCompletion("article_error", ArticleResponse::class.java, completion))
    }

    fun getWelcomeArticle(callback: OnStatementResponse) {
        botChat.getWelcomeArticle(callback)
    }

    fun getArticleChannels(articleId: Long, forPositiveFeedback: Boolean, completion: ResponseCallback<ChannelsList>) {
        botChat.getArticleChannels(articleId, forPositiveFeedback, ResponseCompletion("article_error", ChannelsList::class.java, completion))
    }

    fun getFAQs(): StatementResponse? {
        return botChat.FAQs
    }

    fun report(reportType: String, apiName: String?, articleId: Long?, statement: String?) {
        this.botChat.report(reportType, apiName, articleId, statement)
    }

    /**
     * Adapts a caller's callback so that failures carry this request's error code.
     */
    inner class ResponseCompletion<T>(val erCode:String, private val clazz: Class<*>, private val completion: ResponseCallback<T>?): ResponseCallback<T> {

        override val type: Type get() = clazz

        override fun onError(error: ErrorInfo) {
            completion?.onError(getError(error))
        }

        /**
         * Success requires both data and no error; for example, a reply with null data and no
         * error reaches the caller as an error with code erCode and reason "empty_response_error".
         */
        override fun onResponse(response: HttpResponse2<T>) {
            if (response.data != null && response.error == null) {
                completion?.onResponse(response)
                return
            }
            onError(getError(response.error))
        }

        // keeps the original code as the reason and marks the error with this request's code
        private fun getError(error: ErrorInfo?) : ErrorInfo = error?.apply {
            reason = errorCode
            errorCode = erCode
        } ?: ErrorInfo(erCode, "empty_response_error", "data is missing from response")
    }

    val feedbackConfig: FeedbackConfiguration
        get() = (configurationProvider?.feedbackConfig ?: FeedbackFtr()).feedbackConfig

    val tracedArticleId: Long
        get() = statementTrace.tracedArticleId

    /**
     * Overrides the traced article id directly, without touching the traced statements.
     */
    fun updateArticleId(articleId: Long) {
        this.statementTrace.tracedArticleId = articleId
    }

    val tracedStatement: String?
        get() = statementTrace.getStartingStatement()

    override val scope: Scope
        get() = Scope.NanoBotScope

    override fun handleEvent(name: String, event: Event2) {
        // "message" events are forwarded to the listener as they are; all other names go to the
        // base handler.
        when (name) {
            "message" -> {
                listener?.handleEvent("message", event)
            }
            else -> super.handleEvent(name, event)
        }
    }

    override fun setListener(listener: EventListener?) {
        listener(listener)
    }

    override fun isEnabled(featureName: String) : Boolean =
            (UiConfigurations.FeaturesDefaults.isEnabled(featureName)).let {
                configurationProvider?.isEnabled(featureName, it) ?: it
            }

    fun onConfigurationUpdate() {
        feedbackHandler.feedbackConfig = configurationProvider?.feedbackConfig
        this.botChat.onConfigurationUpdated()
    }

    override fun onPause() {
        super.onPause()
        // Pausing cancels pending feedback so no feedback prompt fires while the chat is in the
        // background.
        feedbackHandler.cancel()
    }
}
