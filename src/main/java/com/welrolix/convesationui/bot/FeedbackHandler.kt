package com.welrolix.convesationui.bot

import com.garrilio.chat2.MessageHolder
import com.welrolix.convesationui.structure.UiConfigurations
import com.welrolix.nanoengine.model.configuration.FeedbackFtr
import com.welrolix.nanoengine.model.conversation.FeedbackRequest
import com.welrolix.nanoengine.model.conversation.statement.ArticleMeta
import com.welrolix.nanoengine.model.conversation.statement.FeedbackMeta
import com.welrolix.nanoengine.model.conversation.statement.OnStatementResponse
import com.welrolix.nanoengine.model.conversation.statement.PostbackRequest
import com.welrolix.nanoengine.model.conversation.statement.StatementResponse
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.EventListener
import com.welrolix.sdkcore.utils.response.HttpResponse2
import com.welrolix.sdkcore.utils.trackInstance
import com.welrolix.sdkcore.utils.truncate
import com.welrolix.sdkcore.utils.weakReference
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * Handles feedback:
 * - decides if StatementResponse is a feedback candidate or feedback was already posted
 * - creates timed feedback job
 */
internal class FeedbackHandler {

    var feedbackConfig: FeedbackFtr? = null
    /**
     * The listener is held weakly, so this handler does not keep it alive. Once it is collected,
     * the getter returns null and events are dropped.
     */
    private var wListener: WeakReference<EventListener>? = null

    var listener: EventListener?
        get() = wListener?.get()
        set(value) {
            wListener = value?.weakReference()
        }

    /**
     * A single scope serves every timed job, so cancelFeedbackJob can stop the pending one.
     */
    private val coScope = MainScope()

    var requestFeedbackResponse: (OnStatementResponse) -> Unit = {}

    init {
        trackInstance(this)
    }

    /**
     * Passed to requestFeedbackResponse when the timer fires. Null or empty response data is
     * routed to onError.
     */
    private var feedbackResponse: OnStatementResponse = object : OnStatementResponse {

        override fun onResponse(response: HttpResponse2<StatementResponse>) {
            response.data?.let {

                if (!it.isEmpty()) it else null
            }?.let {

                // Tagged as a feedback response before it reaches the listener as a "message"
                // event.
                it.responseType = "feedbackResponse"
                listener?.handleEvent("message", MessageHolder(it))
                // Returns here so the onError fallback below runs only when there is no usable
                // data.
                return
            }
            onError(ErrorInfo.unknown())
        }

        override fun onError(error: ErrorInfo) {
            val log = "Failed to create timed feedback response: \nerrorCode = ${error.errorCode}, " +
                "\nreason = ${error.reason},\ndescription = ${error.description}"
        }
    }

    /**
     * A {articleId: feedbackKind} map
     */
    private val postedFeedbacks = hashMapOf<Long, String>()

    /**
     * Cancels the pending feedback job.
     */
    fun cancel() {
        cancelFeedbackJob()
    }

    /**
     * Destroys and frees up all resources
     */
    fun destruct() {
        // Once the scope is cancelled, any later createFeedbackJob call never fires. The handler
        // must not be reused after destruct.
        coScope.cancel("Destructed")
        postedFeedbacks.clear()
        wListener?.clear()
        requestFeedbackResponse = {}
    }

    /**
     * Registers feedback kind for article id. The registered kind is passed to the statement's feedback meta.
     *
     * @param articleId id of statement article
     * @param feedbackType kind of the posted feedback
     */
    fun registerFeedback(articleId: Long, feedbackType: String) {
        val log = "registerFeedback: registering feedback for $articleId of type $feedbackType"
        // A later registration for the same article overwrites the earlier kind.
        postedFeedbacks[articleId] = feedbackType
    }

    fun getRegisteredFeedback(articleId: Long) = postedFeedbacks[articleId]

    /**
     * Creates feedback job
     * if instant feedback can't be created for the statement and timed feedback is possible,
     * so a feedback request is sent on timeout
     */
    fun onResponse(statementResponse: StatementResponse) {

        // canCreateInstantFeedback always runs first because it sets feedbackMeta. A timer is
        // considered only when instant feedback is not enabled.
        if (!canCreateInstantFeedback(statementResponse)){
            if (canCreateTimedFeedback(statementResponse)){
                createFeedbackJob()
            }
        }
    }

    /**
     * Checks if StatementResponse is a candidate for instant or timed feedback:
     * false if 1. instant feedback is disabled
     *          2. is feedback request
     *          3. articleId does not exist
     *          4. article visibility does not include feedback
     * else true
     */
    private fun isFeedbackCandidate(statementResponse: StatementResponse): Boolean {

        // A configured value, when present, overrides the feature default. The same rule applies
        // to TimedFeedback.
        var isEnabled = UiConfigurations.FeaturesDefaults.isEnabled("InstantFeedback")

        feedbackConfig?.isInstantFeedbackEnabled?.let {
            isEnabled = it
        }

        if (isEnabled) {
            with(statementResponse) {

                // Responses to a feedback request are never candidates.
                val sr = if (statementRequest is FeedbackRequest) {
                    null
                } else {
                    this
                }

                // An articleId of null or 0 is rejected. Without articleMeta, the static
                // ArticleVisibility check is used instead.
                return sr?.articleId != null
                        && sr.articleId != 0L
                        && (sr.articleMeta
                        ?.hasVisibility(2)
                        ?: ArticleMeta.ArticleVisibility.hasVisibility(255, 2)
                        )
            }
        }

        return false
    }

    /**
     * Sets the statement's feedback meta (candidate state and already posted feedback)
     * and returns whether feedback is enabled for the statement.
     */
    private fun canCreateInstantFeedback(statementResponse: StatementResponse): Boolean {

        val feedbackType = this.getRegisteredFeedback(statementResponse.articleId)
        val log = "canCreateInstantFeedback: ${feedbackType?.let { "feedback already posted for " +
                    "${statementResponse.articleId} of type ${feedbackType}" } ?:
                    "feedback was not posted for ${statementResponse.articleId}"}"

        // feedbackMeta is set on every call, whether or not feedback was registered for the
        // article.
        statementResponse.feedbackMeta = FeedbackMeta(this.isFeedbackCandidate(statementResponse), feedbackType)
        val enabledLog = "canCreateInstantFeedback: feedback enabled is ${statementResponse.feedbackEnabled}"

        return statementResponse.feedbackEnabled
    }

    /**
     * TimedFeedback is possible if enabled
     * and StatementRequest isn't PostBack with kind "feedback"
     */
    private fun canCreateTimedFeedback(statementResponse: StatementResponse): Boolean {

        val postBack = statementResponse.statementRequest
        var enabled = UiConfigurations.FeaturesDefaults.isEnabled("TimedFeedback")

        feedbackConfig?.isTimedFeedbackEnabled?.let {
            enabled = it
        }

        // A postback of kind "feedback" never starts a timer. Any other request, or a postback of
        // another kind, can.
        return enabled && (postBack !is PostbackRequest || postBack.kind != "feedback")
    }

    private fun cancelFeedbackJob() {

        // Cancels only the children, so the scope stays usable for the next launch, unlike
        // cancel() in destruct.
        coScope.coroutineContext.cancelChildren()
    }

    /**
     * Creates or cancels and creates again feedback request job.
     */
    private fun createFeedbackJob() {

        // At most one timer is pending. A new eligible response restarts the countdown.
        this.cancelFeedbackJob()

        // The timeout is in seconds, e.g. 10 becomes 10000 ms. With no configured timeout, the
        // default must exist, or !! throws.
        val timeout = (feedbackConfig?.timeout?.toLong() ?:
                    (UiConfigurations.FeaturesDefaults.getDefault<Any>("TimedFeedbackTimeout")!! as Number).toLong()) * 1000L

        coScope.launch {

            delay(timeout)
            // Until requestFeedbackResponse is assigned, the default no-op lambda makes the firing
            // timer do nothing.
            requestFeedbackResponse.invoke(feedbackResponse)
        }
    }
}

fun StatementResponse.log(max:Int = 30): String {

    return text.truncate(max)
}
