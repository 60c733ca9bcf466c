/*
 * Wraps one ConversationEngine, which holds the account, configuration, listener and session, and
 * exposes chat actions that pass straight to it or its api. initConversation resolves a user token
 * first, then either creates a conversation or reports the existing conversation id to the
 * listener. Statements and feedback requests are stamped with the account's base URI and the
 * current conversation id before sending. destruct detaches the listener, tears down the engine,
 * then releases and clears the event tracker.
 */
package com.welrolix.nanoengine.bot

import com.welrolix.nanoengine.model.ApprovalResponse
import com.welrolix.nanoengine.model.ArticleResponse
import com.welrolix.nanoengine.model.ChannelsList
import com.welrolix.nanoengine.model.configuration.ChatConfigurationProvider
import com.welrolix.nanoengine.model.conversation.FeedbackRequest
import com.welrolix.nanoengine.model.conversation.statement.OnStatementResponse
import com.welrolix.nanoengine.model.conversation.statement.PostbackRequest
import com.welrolix.nanoengine.model.conversation.statement.StatementRequest
import com.welrolix.nanoengine.model.conversation.statement.StatementResponse
import com.welrolix.nanoengine.nonbot.EntitiesProvider
import com.welrolix.sdkcore.model.EventTrackerHandler
import com.welrolix.sdkcore.model.Scope
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.ResettableLazy
import com.welrolix.sdkcore.utils.response.HttpResponse2
import com.welrolix.sdkcore.utils.response.ResponseCallback
import java.lang.ref.WeakReference

class BotChat(account: BotAccount) {

    /**
     * The only store of state here: account, configuration and listener properties all read and
     * write through this engine.
     */
    private var engine = ConversationEngine(account)

    var account: BotAccount
        get() = engine.account
        set(value) {
            engine.account = value
        }

    var configurationProvider: ChatConfigurationProvider?
        get() = engine.configurationProvider
        set(value) {
            engine.configurationProvider = value
        }

    private val listener: BotChatListener?
        get() = engine.botChatListener()

    /**
     * Supplies a tracker built from the current account's base tracking params; destruct releases
     * it and assigns null.
     */
    var botEventTrackerHandler: EventTrackerHandler? by ResettableLazy {
        BotEventTrackerHandler(account.getBaseTrackParams())
    }

    val hasSession: Boolean get() = engine.hasSession

    val FAQs: StatementResponse? get() = configurationProvider?.FAQs

    /**
     * The listener is detached before the engine is torn down, and the tracker is released before
     * being cleared.
     */
    fun destruct() {
        setBotChatListener(null)
        engine.destruct()
        botEventTrackerHandler?.release()
        botEventTrackerHandler = null
    }

    fun getArticle(articleId: Long, completion: ResponseCallback<ArticleResponse>) {
        engine.api.getArticle(articleId.toString(), completion)
    }

    fun getArticleChannels(
        articleId: Long,
        forPositiveFeedback: Boolean,
        completion: ResponseCallback<ChannelsList>
    ) {

        engine.api.getChanneling(articleId.toString(), forPositiveFeedback, completion)
    }

    /**
     * On error the callback gets back the token passed in; on success it gets the map's
     * "visitorToken" entry, or null when the response carries no map.
     */
    fun getUserToken(token: String?, callback: ((token: String?) -> Unit)) {
        val listener = WeakReference(this)
        engine.api.getUserToken(token, object : ResponseCallback.CallbackAdapter<Map<String, String>>() {
            override fun onError(error: ErrorInfo) {
                error.toString()
                callback.invoke(token)
            }

            override fun onResponse(response: HttpResponse2<Map<String, String>>) {
                (response.data as Map<*, *>?)?.let { map ->
                    callback.invoke(map["visitorToken"] as String?)
                } ?: callback.invoke(null)
            }
        })
    }

    fun getWelcomeArticle(callback: OnStatementResponse) {

        // The account's welcome message wins over the configured article id; for example, with no
        // account value and a configured id of "42", the postback sent is "NEW_MESSAGE:42".
        val welcomeArticleId = account.welcomeMessage ?: configurationProvider?.welcomeArticleId

        // A missing id or "0" answers at once with an empty StatementResponse and makes no
        // request.
        if (welcomeArticleId == null || welcomeArticleId == "0") {
            callback.onResponse(StatementResponse())
        } else {
            val postBackRequest = PostbackRequest().apply { postback("NEW_MESSAGE:$welcomeArticleId") }
            postStatement(postBackRequest, callback)
        }
    }

    fun initConversation() {
        // The user id is replaced only when a non-null token comes back; an error keeps the old
        // id.
        getUserToken(account.userId) { token ->
            token?.let {
                account.userId = it
            }

            // Without a session a new conversation is created with the account's entities; with
            // one, only the listener is told the current id.
            if (!hasSession) {
                engine.createConversation(account.accountEntities)
            } else {
                listener?.conversationIdUpdated(engine.conversationId())
            }
        }
    }

    /**
     * Passes the configured event tracking sampling level on to the event tracker.
     */
    fun onConfigurationUpdated() {

        // Does nothing when either the configuration provider or the tracker is null.
        configurationProvider?.let {
            botEventTrackerHandler?.onSamplingLevelChanged(it.eventTrackingSamplingLevel)
        }
    }

    fun postFeedback(
        articleId: String,
        feedbackAction: String?,
        feedback: String?,
        completion: ResponseCallback<Boolean>
    ) {
        return engine.api.sendArticleFeedback(articleId, feedbackAction, feedback, completion)
    }

    fun <T> postRequest(request: StatementRequest, callback: ResponseCallback<T>? = null) {
        // Mutates the passed request so it targets the account's base URI and the engine's current
        // conversation.
        request.baseUri(account.baseUri.build()).conversationId(engine.conversationId())
        engine.api.postApi(request, callback)
    }

    /**
     * Returns whatever Int the engine's post produces for this statement.
     */
    fun postStatement(statement: StatementRequest, callback: OnStatementResponse? = null): Int {
        return engine.post(statement, callback)
    }

    fun report(
        reportType: String,
        apiName: String?,
        articleId: Long?,
        statement: String?
    ) {

        // A null article id is sent as 0.
        engine.api.reportChanneling(reportType, apiName, articleId ?: 0, statement)
    }


    fun requestTimedFeedback(completion: OnStatementResponse) {
        // The feedback is requested for the account info's id, not for a conversation.
        engine.api.createFeedbackResponse(account.info().id, completion)
    }

    fun setBotChatListener(listener: BotChatListener?) {
        engine.botChatListener(listener)
    }

    fun setEntitiesProvider(provider: EntitiesProvider?) {
        engine.entitiesProvider = provider
    }

    fun postFeedback(
        completion: ResponseCallback<ApprovalResponse>, articleId: Long, feedbackType: String,
        requestText: String? = null, feedbackReason: String? = null,
        userFeedback: String? = null
    ) {

        // Builds a feedback request around an empty NanoBot-scoped StatementResponse, copies the
        // optional texts onto it, and sends it through postRequest so it gets the base URI and
        // conversation id.
        postRequest(
            FeedbackRequest(articleId, feedbackType, StatementResponse("", Scope.NanoBotScope)).apply {
                this.requestText = requestText
                userText = userFeedback
                reason = feedbackReason
            },
            completion
        )
    }

    companion object {
        const val TAG_BotChat = "BotChat"
    }
}
