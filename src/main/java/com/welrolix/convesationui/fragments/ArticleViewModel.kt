/*
 * Holds the state that an article screen shares with its host. Events, post requests and
 * dismissals go through SingleLiveData so that observers get each value. Feedback data, the bot
 * account and a feedback view factory are stored here for the screen to read.
 */
package com.welrolix.convesationui.fragments

import android.content.Context
import android.util.Pair
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.welrolix.convesationui.structure.SingleLiveData
import com.welrolix.convesationui.structure.elements.FeedbackElement
import com.welrolix.convesationui.structure.feedback.FeedbackUIAdapter
import com.welrolix.convesationui.structure.providers.ArticleUIProvider
import com.welrolix.nanoengine.FeedbackConfiguration
import com.welrolix.nanoengine.bot.BotAccount
import com.welrolix.nanoengine.model.conversation.statement.StatementRequest
import com.welrolix.nanoengine.model.conversation.statement.StatementResponse
import com.welrolix.sdkcore.utils.Event2
import com.welrolix.sdkcore.utils.response.ResponseCallback

class ArticleViewModel : ViewModel() {

    val onEvent = SingleLiveData<Event2>()
    /**
     * Pairs the request with its callback, so one observer can send the request and send the reply
     * back.
     */
    val onPostRequest = SingleLiveData<Pair<StatementRequest,
            ResponseCallback<*>>>()
    private val dismissed = SingleLiveData<String>()

    /**
     * Must be assigned before it is first read, or access throws.
     */
    lateinit var articleUIProvider: ArticleUIProvider

    var isArticle: Boolean = true

    var articleResponse: StatementResponse? = null

    var feedbackElement: FeedbackElement? = null
    var feedbackConfig: FeedbackConfiguration? = null
    var botAccount: BotAccount? = null

    /**
     * Builds a feedback adapter from a context and an int; this stays null unless the host sets
     * it.
     */
    var generateFeedbackView: ((Context, Int) -> FeedbackUIAdapter?)? = null

    /**
     * Observers already registered for this owner are removed first, so repeated calls don't
     * stack; passing null only removes them.
     */
    fun observeDismissal(owner: LifecycleOwner, observer: Observer<String?>?) {
        dismissed.removeObservers(owner)
        observer?.let { dismissed.observe(owner, it) }
    }

    fun onDismissed(dismissed: String?) {
        this.dismissed.value = dismissed
    }

    fun onEventCall(eventCall: Event2) {
        onEvent.value = eventCall
    }

    fun onPostRequestCall(
            request: StatementRequest,
            callback: ResponseCallback<*>) {
        onPostRequest.value = Pair(request, callback)
    }

    /**
     * Replaces both values together; passing null clears them.
     */
    fun setFeedbackData(feedbackElement: FeedbackElement?, configurations: FeedbackConfiguration?) {
        this.feedbackElement = feedbackElement
        this.feedbackConfig = configurations
    }
}
