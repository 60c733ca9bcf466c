/*
 * Runs an instant-feedback exchange in the chat after a bot statement: it builds and injects a
 * feedback element, posts the user's positive or negative choice, and on negative choices walks
 * through follow-up reason options, an optional action prompt and a free-text submission. Chat UI
 * changes go through elementHandler, and every network call goes through postRequest with
 * OnFeedbackResponse or a channeling callback. The fields feedbackElement, prevEventId and
 * pendingUserFeedback carry state between steps, and clear() resets them once a flow ends or
 * fails. handleMessage must run first so that a feedback element exists, and user selections then
 * come back through handleFeedbackAction.
 */
package com.welrolix.convesationui.bot

import android.content.Context
import com.welrolix.convesationui.structure.elements.FeedbackElement
import com.welrolix.convesationui.structure.elements.IncomingChatElement
import com.welrolix.convesationui.structure.elements.LocalChatElement
import com.welrolix.convesationui.structure.elements.QuickOptionsElement
import com.welrolix.convesationui.structure.factory.ChatElementFactory
import com.welrolix.convesationui.structure.feedback.FeedbackOption
import com.welrolix.convesationui.structure.handlers.FeedbackElementHandler
import com.welrolix.nanoengine.FeedbackConfiguration
import com.welrolix.nanoengine.bot.BotAccount
import com.welrolix.nanoengine.model.ApprovalResponse
import com.welrolix.nanoengine.model.ChannelsList
import com.welrolix.nanoengine.model.conversation.ChannelingRequest
import com.welrolix.nanoengine.model.conversation.FeedbackRequest
import com.welrolix.nanoengine.model.conversation.statement.IncomingStatement
import com.welrolix.nanoengine.model.conversation.statement.OutgoingStatement
import com.welrolix.nanoengine.model.conversation.statement.QuickOption
import com.welrolix.nanoengine.model.conversation.statement.StatementOption
import com.welrolix.nanoengine.model.conversation.statement.StatementRequest
import com.welrolix.nanoengine.model.conversation.statement.StatementResponse
import com.welrolix.sdkcore.model.Scope
import com.welrolix.sdkcore.model.Statement
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.response.HttpResponse2
import com.welrolix.sdkcore.utils.response.ResponseCallback
import java.lang.reflect.Type

/**
 * Sends a request and reports the result through the given callback; feedback, channeling and
 * follow-up posts all use this one function.
 */
private typealias PostRequest = (StatementRequest, ResponseCallback<out Any>) -> Unit

/**
 * Receives the channel options built from a successful ChannelsList response.
 */
private typealias ChannelingMetode = (ArrayList<QuickOption>) -> Unit

internal class InstantFeedbackController(var feedbackConfiguration: FeedbackConfiguration,
                                         private val botAccount: BotAccount) {

    /**
     * Chat UI operations are delegated here; results of injectElement are checked with ?. so that
     * a null result skips the follow-up step.
     */
    var elementHandler: FeedbackElementHandler = object : FeedbackElementHandler {}

    /**
     * Timestamp returned by injectOptions for the most recently injected quick-options element.
     */
    private var lastOptions: Long? = null

    private fun logV(message: String) = android.util.Log.v("InstantFeedback", message)

    /**
     * Feedback element for the current statement, set by handleMessage and reset by clear().
     */
    private var feedbackElement: FeedbackElement?=null

    /**
     * Holds "statement" and "reason" once the user picks the action option; while it is non-null,
     * isPending() is true and submit() sends the free-text feedback.
     */
    private var pendingUserFeedback: Map<String, Any?>? = null

    /**
     * Event id from the last successful feedback post; null means the next response counts as the
     * first feedback, and follow-up negative requests carry it as their prevEventId.
     */
    private var prevEventId: String? = null

    // Placeholder implementations, expected to be replaced through the setters.
    var postRequest : PostRequest = { request, _ ->
        if (request is FeedbackRequest) {
            logV("Dummy posting feedback request of type ${request.type} on article ${request.articleId}")
        }
    }

    var registerFeedback : (Long, String) -> Unit = { articleId, feedbackType ->
        logV("Dummy feedback registration method. registering [article:$articleId, feedbackType:$feedbackType]")
    }

    /**
     * The default answer "none" becomes the stored feedback type of any new element whose
     * statement metadata has no type.
     */
    var getRegisteredFeedback : (Long) -> String? = {articleId ->
        logV("Dummy feedback registration checkup method. lokking for article:$articleId feedback state")
        "none"
    }

    /**
     * Called with null after a successful first feedback, or with an ErrorInfo whose errorCode is
     * "feedback_error" when the first feedback fails.
     */
    var onFeedbackResult : (ErrorInfo?) -> Unit = { error ->
        logV(">> feedback post ${error?.let { "failed $it"} ?:"success"}")
    }

    /**
     * Values of FeedbackEvent.type dispatched by handleFeedbackAction; events built elsewhere in
     * this class use the same literal strings.
     */
    object Data {
        const val Type = "type"
        const val Submit = "userFeedback"
        const val BadOption = "badOption"
        const val AlertPending = "alertPending"
    }

    /**
     * Echoes the action option as a local message; the block given with it records the pending
     * free-text context and clears removable elements.
     */
    private fun alertPending(statement: StatementResponse, optionAction: FeedbackConfiguration.NegativeOptionAction) {

        val alertElement = elementHandler.injectElement(
                LocalChatElement(statement = OutgoingStatement(
                        optionAction.actionOption ?: "", Scope.NanoBotScope), status = 99))
                {
                    pendingUserFeedback = mapOf("statement" to statement, "reason" to optionAction.reason)
                    clearRemovables()
                }

        // The negative reply text is shown only when the echo element was injected.
        alertElement?.let {
            elementHandler.injectElement(
                    IncomingChatElement(statement = IncomingStatement(feedbackConfiguration.instantFeedbackNegativeFeedbackReplyText, Scope.NanoBotScope)))
        }
    }

    private fun clearRemovables() = elementHandler.removeElements { elem -> elem.isRemovable }

    /**
     * The knowledge base falls back to "MISSING" when the bot account has none; requestText is
     * copied from the original statement request, if any.
     */
    private fun createFeedbackRequest(statement: StatementResponse, feedbackType: String, reason: String? = null, userText: String? = null): FeedbackRequest {

        logV("createFeedbackRequest: for statement ${statement.articleId}: ${statement.log()}")

        return FeedbackRequest(statement.articleId, feedbackType,statement).apply {

            kb = botAccount.knowledgeBase?: "MISSING"
            requestText = statement.statementRequest?.text
            this.reason = reason
            this.userText = userText
        }
    }

    /**
     * Injects the options element and returns its timestamp so callers can remember the last
     * options shown.
     */
    internal fun <Opt : QuickOption> injectOptions(options: List<Opt>, statement: StatementResponse): Long? =
        QuickOptionsElement(options, statement).apply {
            elementHandler.injectElement(this)
            logV("options injected with timestamp: ${timestamp()}")

        }.timestamp()

    /**
     * Requests channels with client state "negativeFeedback", then shows the negative question
     * with the reason options placed ahead of any channels.
     */
    internal fun onBadFeedbackSelected(feedbackRequest: FeedbackRequest) {

        postChanneling(feedbackRequest,"negativeFeedback") { channels ->
            prepareBadFeedbackOption(feedbackRequest, channels)
        }
    }

    /**
     * Posts the second negative feedback, carrying the chosen reason and the prevEventId of the
     * first post; a null action does nothing.
     */
    private fun onBadOptionSelected(statement: StatementResponse, optionAction: FeedbackConfiguration.NegativeOptionAction?) {

        optionAction?: return

        logV("passing second negative feedback with reason ${optionAction.reason}, prevEventId = $prevEventId")

        val request = createFeedbackRequest(statement, "negative", optionAction.reason)

        request.prevEventId = prevEventId

        elementHandler.injectElement(
            LocalChatElement(status = 99, statement = OutgoingStatement(optionAction.text, Scope.NanoBotScope)))
        ?.run {

            // With an actionPrompt, a successful post continues to onBadWithAction; without one,
            // onFeedbackResponse falls back to wrapUpFeedback.
            postRequest.invoke(request, OnFeedbackResponse(request,
                    if (optionAction.actionPrompt != null) {
                        { onBadWithAction(optionAction, statement) }
                    } else null))

        }?: clear()
    }

    /**
     * Precondition: actionPrompt is non-null, which onBadOptionSelected checks before scheduling
     * this call. It shows the prompt and then one option whose event is "alertPending" carrying
     * the same action.
     */
    internal fun onBadWithAction(optionAction: FeedbackConfiguration.NegativeOptionAction, statement: StatementResponse) {

        val actionElement = IncomingChatElement(statement = IncomingStatement(optionAction.actionPrompt!!, Scope.NanoBotScope))

        val events = listOf(statement.let {
            StatementOption(
                optionAction.actionOption ?: "", "feedback_state","other", it, FeedbackEvent("alertPending", optionAction)
            )
        })

        elementHandler.injectElement(actionElement) {
            clearRemovables()
        }?.run {
            // Options are injected only when the prompt element was injected.
            lastOptions = injectOptions(events, statement)
        }
    }

    /**
     * After a failed first post, the selection on the stored element is reset and the error is
     * reported; a failed follow-up post just ends the flow.
     */
    private fun onFeedbackError(firstFeedback: Boolean, error: ErrorInfo?) {

        if (firstFeedback) {

            val stored = feedbackElement ?: return

            stored.selectedType = null

            elementHandler.updateElement(stored.id)

            // The original code moves into reason, e.g. errorCode "timeout" becomes reason
            // "timeout" with errorCode "feedback_error"; a null error yields a fresh
            // "feedback_error".
            onFeedbackResult(error?.apply {
                reason = errorCode
                errorCode = "feedback_error"

            } ?: ErrorInfo("feedback_error"))

        } else wrapUpFeedback()
    }

    /**
     * A null prevEventId argument marks failure, including a successful reply that carried no
     * newEventId.
     */
    private fun onFeedbackResponse(feedbackRequest: FeedbackRequest,
                                   continuationBlock: (() -> Unit)?,
                                   prevEventId: String?,
                                   error : ErrorInfo? = null
    ) {
        // Read before the field is overwritten below; a first post is one made while no earlier
        // event id is held.
        val firstFeedback = (this.prevEventId == null)

        if (prevEventId == null) {

            onFeedbackError(firstFeedback, error)

            return
        }

        registerFeedback(feedbackRequest.articleId, feedbackRequest.type)

        // Records the type in the statement metadata and re-renders that statement's element so it
        // shows the chosen type.
        feedbackRequest.statementResponse.feedbackMeta?.feedbackType = feedbackRequest.type

        elementHandler.updateElement(
            feedbackRequest.statementResponse.sId, ChatElementFactory.create(feedbackRequest.statementResponse)
        )

        this.prevEventId = prevEventId

        logV("feedback response: feedback passed successfully prevEventId = $prevEventId")

        if (firstFeedback) {
            feedbackElement?.let {
                elementHandler.storeElement(it)
            }

            onFeedbackResult(null)
        }

        // A non-null block returns Unit, so wrapUpFeedback runs only when no continuation was
        // given.
        continuationBlock?.invoke() ?: wrapUpFeedback()
    }

    /**
     * Marks the selection on the element at once, then posts it; the branch below runs only after
     * the post succeeds.
     */
    private fun onFeedbackTypeSelected(statement: StatementResponse, feedbackType: String) {
        val feedbackElement = feedbackElement

        feedbackElement?.let {
            it.selectedType = feedbackType

            logV("onFeedbackTypeSelected: feedback type selected update element with timestamp: ${it.timestamp()}")

            elementHandler.updateElement(it.id)
        }

        val request = createFeedbackRequest(statement, feedbackType)

        postRequest.invoke(request, OnFeedbackResponse(request) {
            when (request.type) {
                "positive" -> {
                    // wrapUpFeedback clears the controller state first; the channeling call that
                    // follows reads only the request, so it still has the data it needs.
                    wrapUpFeedback()
                    postChanneling(request,"positiveFeedback") { channels ->
                        lastOptions = injectOptions(channels, request.statementResponse)
                    }
                }
                else -> {
                    onBadFeedbackSelected(request)
                }
            }
        })
    }

    /**
     * Asks for channel suggestions for the article; each channel name becomes a "postback" quick
     * option passed to handleChannels.
     */
    internal fun postChanneling(feedbackRequest: FeedbackRequest, clientState:String, handleChannels: ChannelingMetode) {

        postRequest.invoke(ChannelingRequest(botAccount, feedbackRequest.articleId).apply {
            requestText = feedbackRequest.requestText
            this.clientState = clientState

        }, object : ResponseCallback<ChannelsList> {
            override val type: Type get() = ChannelsList::class.java

            override fun onResponse(response: HttpResponse2<ChannelsList>) {
                val channelList = response.data

                // An error, missing data or an empty channel list is sent to onError.
                if (response.error == null && channelList != null && channelList.channels.isNotEmpty()) {
                    handleChannels(ArrayList(channelList.channels.map { nrChannel ->
                        QuickOption(nrChannel, "postback")
                    }))
                } else {
                    onError(response.error ?: ErrorInfo("Empty response"))
                }
            }

            override fun onError(error: ErrorInfo) {

                 // Only negative requests recover from a failure, by showing the reason options
                 // without channels; positive requests then show no options.
                 if (feedbackRequest.type == "negative") {
                     prepareBadFeedbackOption(feedbackRequest, arrayListOf())
                 }
            }
        })
    }

    /**
     * Builds the negative question statement and attaches the reason options followed by the
     * channels.
     */
    private fun prepareBadFeedbackOption(feedbackRequest: FeedbackRequest, options: ArrayList<QuickOption>) {

        val badOption = StatementResponse(feedbackConfiguration.negativeFeedbackQuestion, feedbackRequest)

        val badOptions = feedbackConfiguration.getNegativeOptions().map { option ->
            StatementOption(
                    option.text,
                    type = "feedback_state",
                    kind = "other",
                    statement = feedbackRequest.statementResponse,
                    value = FeedbackEvent("badOption", option)
            )
        }

        // Reasons are inserted at index 0 into the caller's list, e.g. 2 reasons and 3 channels
        // give 5 options with the reasons first.
        options.addAll(0, badOptions.toList())

        badOption.optionsHandler.withQuickOptions(options)

        // The options element is injected only when the question was injected.
        elementHandler.injectElement(badOption)?.run {
            lastOptions = injectOptions(options, feedbackRequest.statementResponse)
        }
    }

    /**
     * Shows the general reply and clears the state whether or not the reply was injected.
     */
    internal fun wrapUpFeedback() {

        elementHandler.injectElement(
                IncomingStatement(feedbackConfiguration.instantFeedbackGeneralReplyText, Scope.NanoBotScope)) {
            clearRemovables()
        }

        clear()
    }

    /**
     * Resets the per-flow state; lastOptions is left as it is.
     */
    fun clear() {

        logV("feedback data was cleared [feedback element was ${feedbackElement?.statementResponse?.articleId}]")

        pendingUserFeedback = null
        prevEventId = null
        feedbackElement = null
    }

    /**
     * Returns null when feedback is disabled. The current element is reused when its statement has
     * the same timestamp; otherwise the stored type comes from the statement metadata or, failing
     * that, from getRegisteredFeedback.
     */
    internal fun getFeedbackElement(statement: StatementResponse, context: Context? = null) : FeedbackElement? {

        if (!statement.feedbackEnabled) return null

        feedbackElement?.let {
            if (it.statementResponse.timestamp == statement.timestamp) {
                return it
            }
        }

        logV("new feedback element was created for statement ${statement.articleId}")

        val storedFeedback = statement.feedbackMeta?.feedbackType ?: getRegisteredFeedback(statement.articleId.toLong())

        statement.feedbackMeta?.feedbackType = storedFeedback

        return FeedbackElement(statement, "positive", "negative", storedFeedback)
    }

    /**
     * Type and AlertPending use hard casts, so their data must have the expected type; BadOption
     * passes null for any other data, which onBadOptionSelected ignores.
     */
    fun handleFeedbackAction(statement: StatementResponse, action: FeedbackEvent) {
        when (action.type) {
            Data.Type -> {
                onFeedbackTypeSelected(statement, action.data as String)
            }
            Data.BadOption -> {
                onBadOptionSelected(statement, action.data as? FeedbackConfiguration.NegativeOptionAction)
            }
            Data.AlertPending -> {
                alertPending(statement, action.data as FeedbackConfiguration.NegativeOptionAction)
            }

            Data.Submit -> {
                // The reason saved by alertPending is sent together with the user's text as the
                // third negative feedback; it has no continuation, so success ends in
                // wrapUpFeedback.
                val pendingOption = pendingUserFeedback?.get("reason") as? String

                logV("passing third negative feedback with reason $pendingOption, prevEventId = $prevEventId")

                val request =
                        createFeedbackRequest(statement, "negative",pendingOption, action.data as? String)

                request.prevEventId = prevEventId

                postRequest.invoke(request, OnFeedbackResponse(request))
            }
        }
    }

    /**
     * Marks the statement metadata as pending with the element's selected type. If injection
     * fails, the state is cleared; if feedback is off, the metadata type is cleared.
     */
    fun handleMessage(statement: StatementResponse, context: Context?) {

        feedbackElement = getFeedbackElement(statement,context)

        feedbackElement?.let {

            logV("feedback created for statement ${statement.articleId}, with timestamp: ${it.timestamp()}, text: ${statement.log()}")

            statement.feedbackMeta?.apply {
                feedbackType = it.selectedType
                pendingFeedback = true
            }

            elementHandler.injectElement(it) ?: clear()

        } ?: run {
            statement.feedbackMeta?.feedbackType = null
        }
    }

    fun isPending() = pendingUserFeedback != null

    /**
     * Returns false and keeps the state when nothing has been selected; otherwise removes
     * removable elements, clears the state and returns true.
     */
    fun stop() : Boolean {
        val stored = feedbackElement

        if (stored?.selectedType == null) return false

        clearRemovables()

        clear()

        return true
    }

    /**
     * Sets the user's statement to status 99 and, only while feedback is pending, forwards its
     * text as a "userFeedback" event.
     */
    fun submit(statement: Statement? = null) {

        statement?.let { elementHandler.updateStatus(it, 99) }

        pendingUserFeedback?.let {
            handleFeedbackAction(it["statement"] as StatementResponse, FeedbackEvent("userFeedback", statement?.text))
        }
    }

    /**
     * A reply counts as success only with no error, non-null data and a true result; its
     * newEventId then becomes the next prevEventId.
     */
    inner class OnFeedbackResponse(private val feedbackRequest: FeedbackRequest,
                                   private val continuationBlock: (() -> Unit)? = null) : ResponseCallback<ApprovalResponse> {

        override val type: Type get() = ApprovalResponse::class.java

        override fun onError(error: ErrorInfo) {
            logV("\n\n>>>>>>>>>>>>>>>>>>>>>>\n Failed to post feedback request!: [${error.errorCode}]:${error.description ?: error.reason}\n>>>>>>>>>>>>>>>>>>>>\n")

            onFeedbackResponse(feedbackRequest,continuationBlock, prevEventId = null, error = error)
        }

        override fun onResponse(response: HttpResponse2<ApprovalResponse>) {

            val data = response.data

            if (response.error == null && data != null && data.result) {

                onFeedbackResponse(feedbackRequest, continuationBlock, prevEventId = response.data?.newEventId, error = response.error)

            } else {

                // Without an error object, the code is "Empty response" for missing data,
                // otherwise "client_error".
                onError(response.error ?: ErrorInfo(if (response.data == null) "Empty response" else "client_error"))
            }
        }
    }

    companion object {

        /**
         * Builds an option whose "type" event carries the feedback value, so choosing it leads to
         * onFeedbackTypeSelected with that value.
         */
        fun feedbackSelectionEventOption(feedback: FeedbackOption, statement: StatementResponse) =
                StatementOption(feedback.text ?: "",
                        type = "feedback_state",
                        kind = "other",
                        statement = statement,
                        value = FeedbackEvent("type",feedback.value)
                )
    }
}
