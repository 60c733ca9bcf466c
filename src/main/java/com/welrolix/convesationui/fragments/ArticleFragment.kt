/*
 * Shows one article in a WebView, with a horizontal row of channel options under it and an
 * optional instant feedback panel. onViewCreated sets up the WebView and the recycler, then either
 * requests the article by id through the view model or wraps the stored response directly. Both
 * paths end in updateArticleDisplay, which applies styling, loads the HTML, builds the channels
 * adapter and binds feedback. Link clicks, channel picks and feedback choices all become events
 * passed to articleViewModel.onEventCall. All shared state lives in ArticleViewModel, which must
 * already hold articleResponse and the UI providers before the view is created.
 */
package com.welrolix.convesationui.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilio.chat2.MessageHolder
import com.garrilio.chat2.StatementAction
import com.garrilio.chat2.UserAction
import com.welrolix.convesationui.adapter.ChannelListener
import com.welrolix.convesationui.adapter.ChannelsAdapter
import com.welrolix.convesationui.bot.InstantFeedbackController
import com.welrolix.convesationui.databinding.ArticleFragmentBinding
import com.welrolix.convesationui.structure.UiConfigurations
import com.welrolix.convesationui.structure.elements.FeedbackElement
import com.welrolix.convesationui.structure.feedback.FeedbackOption
import com.welrolix.convesationui.structure.feedback.FeedbackUIAdapter
import com.welrolix.convesationui.structure.feedback.FeedbackViewHolder
import com.welrolix.convesationui.structure.setStyleConfig
import com.welrolix.convesationui.utils.linkedArticleId
import com.welrolix.convesationui.viewholder.controllers.UIElementController
import com.welrolix.nanoengine.FeedbackConfiguration
import com.welrolix.nanoengine.LinkedArticleHandler
import com.welrolix.nanoengine.model.ChannelsList
import com.welrolix.nanoengine.model.NRChannel
import com.welrolix.nanoengine.model.conversation.statement.Article
import com.welrolix.nanoengine.model.conversation.statement.ArticleRequest
import com.welrolix.nanoengine.model.conversation.statement.IncomingStatement
import com.welrolix.nanoengine.model.conversation.statement.OnStatementResponse
import com.welrolix.nanoengine.model.conversation.statement.StatementResponse
import com.welrolix.nanoengine.model.conversation.statement.getChannels
import com.welrolix.sdkcore.utils.Clock
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.Event2
import com.welrolix.sdkcore.utils.EventListener

class ArticleFragment: BoundFragment<ArticleFragmentBinding>() {

    /**
     * Assigned in handleFeedbackDisplay to forward every event to articleViewModel.onEventCall, so
     * any value set from outside is replaced once feedback is shown.
     */
    var listener: EventListener? = null
    private var feedbackHolder: FeedbackViewHolder? = null

    /**
     * This provider can be replaced. The default scopes the view model to the host activity and
     * throws if the fragment has no activity when articleViewModel is first read.
     */
    var viewModelProvider: () -> ViewModelProvider = { ViewModelProviders.of(activity!!) }

    /**
     * Lazy, so the provider runs on first access rather than at construction, before the fragment
     * is attached.
     */
    internal val articleViewModel by lazy {
        viewModelProvider().get(ArticleViewModel::class.java)
    }

    private var channelingAdapter: ChannelsAdapter? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ArticleFragmentBinding = ArticleFragmentBinding.inflate(inflater, container, false)

    /**
     * Does nothing when no articleUIConfig is set. The close view gets the config's close styling
     * and pops the back stack.
     */
    private fun applyUIConfig() {
        articleViewModel.articleUIProvider.articleUIConfig?.let {

            binding.closeView.apply {
                uiConfig = it.closeUIConfig

                setOnClickListener { popBack() }
            }

            // padding values are ordered: left, top, right, bottom
            it.getContentPadding()?.apply {
                // Each padding array must hold at least four values.
                binding.articleBody.setPadding(this[0], this[1], this[2], this[3])
            }

            it.getPadding()?.apply {
                binding.root.setPadding(this[0], this[1], this[2], this[3])
            }

            binding.articleBody.apply {
                background = it.background
            }

            binding.articleTitle.apply {
                setStyleConfig(it.title.font)
                background = it.title.background
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
        initChannelsRecycler()
        // If articleResponse is null, nothing is displayed. With isArticle, the body is fetched by
        // id; otherwise the stored response is shown as is.
        articleViewModel.articleResponse?.let {
            if (articleViewModel.isArticle)
                fetchArticle(it.articleId)
            else updateArticleDisplay(ChanneledResponse(it))
        }
    }


    private fun initChannelsRecycler() {
        binding.articleChanneling.apply {
            itemAnimator = null
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    private fun initWebView() {
        binding.articleWebview.let { wv ->
            wv.webViewClient = object : WebViewClient() {

                // Both overloads route to one helper, so old and new API levels handle links the
                // same way.
                override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean =
                    shouldOverrideUrl(view, url)

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest?
                ): Boolean = shouldOverrideUrl(view, request?.url?.toString())

                // Always returns true, so the WebView never navigates on its own. A URL that
                // yields a linked article id becomes a linked_article action in NanoBotScope. Any
                // other URL, including null, is reported as link_clicked.
                private fun shouldOverrideUrl(v: WebView?, url: String?): Boolean {
                    url?.apply { this.linkedArticleId()?.let { articleId ->
                        articleViewModel.onEventCall(UserAction("linked_article", articleId.toLong(),
                                com.welrolix.sdkcore.model.Scope.NanoBotScope))
                            return true
                        }
                    }

                    articleViewModel.onEventCall(UserAction("link_clicked", url))

                    return true
                }

                override fun onPageFinished(view: WebView, url: String) {
                    // The callback can arrive after the fragment is detached, when touching the
                    // binding would be unsafe.
                    if (!isAdded)
                        return

                    // The progress bar stays up and the body stays hidden until the page finishes
                    // loading.
                    binding.articleProgressbar.visibility = View.GONE
                    binding.articleBody.visibility = View.VISIBLE
                }
            }

            wv.settings.javaScriptEnabled = true
        }
    }

    internal fun popBack(){
        fragmentManager?.popBackStack()
    }

    private fun updateArticleDisplay(article: Article) {

        // Also reached from asynchronous request callbacks, so it must bail out once the fragment
        // is detached.
        if (!isAdded)
            return

        // A null title hides the title view instead of leaving stale text.
        article.title?.apply {
            binding.articleTitle.text = this
            binding.articleTitle.visibility = View.VISIBLE
        } ?: run { binding.articleTitle.visibility = View.GONE }

        applyUIConfig()

        article.getBody()?.apply {

            // When no body style is configured, this fallback CSS supplies only table layout and
            // borders.
            val styleSheet = articleViewModel.articleUIProvider.articleUIConfig?.body?.toCss()
                ?: "table{table-layout: fixed;max-width: none;width: auto;min-width: 100%;border: solid thin;}td {border: solid thin}tbody {border: solid thin;}"
            // The whole wrapped document passes through LinkedArticleHandler.updateLinkedArticles
            // before it is loaded.
            val body = LinkedArticleHandler.updateLinkedArticles("<!DOCTYPE html><html><Style>$styleSheet</Style><body>$this</body></html>")

            // Above API 18 the HTML is loaded with a null base URL. Older devices use plain
            // loadData.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                binding.articleWebview.loadDataWithBaseURL(null, body, "text/html; charset=utf-8", "UTF-8", null)
            } else {
                binding.articleWebview.loadData(body, "text/html; charset=utf-8", "UTF-8")
            }
        }

        article.channels?.apply {
            // An adapter is built only for a non-empty channel list; otherwise the recycler keeps
            // whatever adapter it had. ChannelHandler needs articleResponse to be non-null.
            takeIf { channels?.isNullOrEmpty() == false}?.let {
                channelingAdapter = ChannelsAdapter(channels,
                    articleViewModel.articleUIProvider.channelsUIProvider,
                    ChannelHandler(articleViewModel, articleViewModel.articleResponse!!))
                binding.articleChanneling.adapter = channelingAdapter
            }
        }

        handleFeedbackDisplay()
    }

    /**
     * Returns null when there is no context, or when generateFeedbackView is unset or returns
     * null. On success, the view is appended to fbContainer.
     */
    private fun fetchFeedbackView(feedbackElement: FeedbackElement, feedbackDisplayType: Int): FeedbackUIAdapter? =
        context?.let { ctx ->
            (articleViewModel.generateFeedbackView)?.invoke(ctx, feedbackDisplayType)?.let {
                binding.fbContainer.addView(it.getView())
                it
            }
        }

    /**
     * Without a feedback element, the container is hidden.
     */
    private fun handleFeedbackDisplay() { articleViewModel.feedbackElement?.apply {

            listener = object : EventListener {
                override fun handleEvent(name: String, event: Event2) = articleViewModel.onEventCall(event)
            }

            // Uses the view model's feedback type if present, else the
            // "InstantFeedbackDisplayType" feature default, which must exist or this throws.
            val displayType = articleViewModel.feedbackConfig?.type
                ?: UiConfigurations.FeaturesDefaults.getDefault<Number>("InstantFeedbackDisplayType")!!.toInt()
            val feedbackView = fetchFeedbackView(this, displayType)
            // An empty controller whose feedbackConfiguration prefers the view model's config and
            // falls back to the default.
            val controller = object: UIElementController.Empty(context!!) {
                override val feedbackConfiguration: FeedbackConfiguration get() = articleViewModel.feedbackConfig?:
                    super.feedbackConfiguration
            }

            feedbackHolder = FeedbackViewHolder(feedbackView, controller)

            // The listener receives popBack as its dismiss action and the forwarding listener
            // created above.
            feedbackHolder?.feedbackListener = (ArticleFeedbackListener(this, feedbackView, listener) { popBack() })
            // Bound as a standalone element at position 0.
            feedbackHolder?.bind(this@apply, 0, 0)
            binding.fbContainer.visibility = View.VISIBLE

        } ?: run { binding.fbContainer.visibility = View.GONE }
    }

    private class ArticleFeedbackListener(feedbackElement: FeedbackElement,
                                          feedbackUIAdapter: FeedbackUIAdapter?,
                                          eventListener: EventListener?,
                                          private val dismiss: () -> Unit):
        FeedbackViewHolder.FeedbackListenerHolder(feedbackElement, feedbackUIAdapter, eventListener) {

        /**
         * A null option is ignored. If feedbackMeta.pendingFeedback is exactly false, the
         * statement is first re-sent as a message stamped with Clock.now(), and the user_action
         * follows in the MessageHolder callback. When the flag is true or there is no meta, the
         * action is sent directly.
         */
        override fun onFeedback(feedback: FeedbackOption?) {
            feedback ?: return
            feedbackElement.selectedType = feedback.value
            val feedbackEvent = UserAction("feedback",
                InstantFeedbackController.feedbackSelectionEventOption(feedback, feedbackElement.statementResponse),
                feedbackElement.scope)
            if (feedbackElement.statementResponse.feedbackMeta?.pendingFeedback == false){
                controller?.handleEvent("message", MessageHolder(feedbackElement.statementResponse.apply { timestamp = Clock.now() }) {
                    controller?.handleEvent("user_action", feedbackEvent)
                })
            } else controller?.handleEvent("user_action", feedbackEvent)
        }
    }

    /**
     * Turns a channel pick into an option_selection StatementAction on the statement the channels
     * came from.
     */
    private class ChannelHandler(private val articleModel: ArticleViewModel, private val incomingStatement: IncomingStatement): ChannelListener {
        override fun onChannelSelected(channel: NRChannel) {
            articleModel.onEventCall(StatementAction(incomingStatement,"option_selection", channel))
        }
    }

    override fun onStop() {
        // Fires only when the fragment is actually being removed, not on backgrounding. The tag
        // must be a String or the cast throws.
        if (isRemoving) {
            articleViewModel.onDismissed(tag as String)
        }
        super.onStop()
    }

    /**
     * On error, the stored response is shown with an empty channel list. On success, the stored
     * text, when present, replaces the fetched response's text before it is shown with its
     * quick-option channels.
     */
    private fun fetchArticle(articleId: Long) {
        articleViewModel.onPostRequestCall(ArticleRequest(articleId), object : OnStatementResponse {
            override fun onError(error: ErrorInfo) {
                updateArticleDisplay(ChanneledResponse(articleViewModel.articleResponse!!, ChannelsList()))
            }

            override fun onResponse(response: StatementResponse) {
                articleViewModel.articleResponse?.let { article -> article.text?.let { response.text = it } }

                updateArticleDisplay(ChanneledResponse(response, response.quickOptions?.getChannels()))
            }
        })
    }

    companion object {
        /**
         * Exposed as a static method for Java callers.
         */
        @JvmStatic
        fun create() = ArticleFragment()
    }
}
