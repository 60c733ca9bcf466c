/*
 * Drives the bot chat screen: it turns engine events into chat elements and article screens, and
 * turns the user's taps, typed text and feedback into requests for the bot. Events come in through
 * handleEvent and are routed by name to state, message, error and user-action handlers. Outgoing
 * text passes through post, which injects the element first and then sends it either to the
 * instant feedback controller or to BotChatHandler. BotChatHandler holds the account,
 * configuration and tracker; the feedback controller, activeForm and onFirstLoad are shared state
 * that the handlers set and clear. startChat must run before network reconnects can restart the
 * bot, and uiProvider must be set before an article is opened.
 */
package com.welrolix.convesationui.bot

import android.content.Context
import android.text.Html
import com.garrilio.chat2.ErrorRequest
import com.garrilio.chat2.MessageHolder
import com.garrilio.chat2.StateRequest
import com.garrilio.chat2.StatementAction
import com.garrilio.chat2.StatementStatusRequest
import com.garrilio.chat2.UserAction
import com.welrolix.convesationui.fragments.ArticleFragment
import com.welrolix.convesationui.fragments.ArticleViewModel
import com.welrolix.convesationui.fragments.WebViewFragment
import com.welrolix.convesationui.structure.elements.ChatElement
import com.welrolix.convesationui.structure.elements.ContentChatElement
import com.welrolix.convesationui.structure.elements.LocalChatElement
import com.welrolix.convesationui.structure.elements.QuickOptionsElement
import com.welrolix.convesationui.structure.handlers.BaseChatUIHandler
import com.welrolix.convesationui.structure.handlers.FeedbackElementHandler
import com.welrolix.convesationui.structure.providers.AutocompleteBot
import com.welrolix.convesationui.structure.providers.AutocompleteProvider
import com.welrolix.convesationui.structure.providers.BotUiProvider
import com.welrolix.convesationui.utils.linkedArticleId
import com.welrolix.convesationui.views.autocomplete.ChatInputData
import com.welrolix.nanoengine.AccountInfo
import com.welrolix.nanoengine.bot.BotAccount
import com.welrolix.nanoengine.bot.BotEventParams
import com.welrolix.nanoengine.bot.BotQueryEventParams
import com.welrolix.nanoengine.bot.WelrolixAPI
import com.welrolix.nanoengine.model.ChatChannel
import com.welrolix.nanoengine.model.NRChannel
import com.welrolix.nanoengine.model.PhoneChannel
import com.welrolix.nanoengine.model.configuration.ChatConfigurationProvider
import com.welrolix.nanoengine.model.configuration.ConfigurationLoaded
import com.welrolix.nanoengine.model.configuration.ConfigurationProvider
import com.welrolix.nanoengine.model.configuration.VoiceSupport
import com.welrolix.nanoengine.model.conversation.statement.ArticleMeta
import com.welrolix.nanoengine.model.conversation.statement.ArticleRequest
import com.welrolix.nanoengine.model.conversation.statement.InputMethod
import com.welrolix.nanoengine.model.conversation.statement.OnStatementResponse
import com.welrolix.nanoengine.model.conversation.statement.OutgoingStatement
import com.welrolix.nanoengine.model.conversation.statement.PostbackRequest
import com.welrolix.nanoengine.model.conversation.statement.QuickOption
import com.welrolix.nanoengine.model.conversation.statement.StatementFactory
import com.welrolix.nanoengine.model.conversation.statement.StatementOption
import com.welrolix.nanoengine.model.conversation.statement.StatementRequest
import com.welrolix.nanoengine.model.conversation.statement.StatementResponse
import com.welrolix.nanoengine.nonbot.EntitiesProvider
import com.welrolix.sdkcore.model.EventTrackerHandler
import com.welrolix.sdkcore.model.Scope
import com.welrolix.sdkcore.model.Statement
import com.welrolix.sdkcore.utils.BaseResult
import com.welrolix.sdkcore.utils.Event2
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.getFormattedStringResource
import com.welrolix.sdkcore.utils.runOnMain
import com.welrolix.sdkcore.utils.response.HttpResponse2
import com.welrolix.sdkcore.utils.response.ResponseCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BotChatUIHandler(context: Context, account: BotAccount) : BaseChatUIHandler(context), FeedbackElementHandler {

    /**
     * Must be assigned before any article is opened, because handleOpenArticle reads its article
     * and feedback providers without a check.
     */
    internal lateinit var uiProvider: BotUiProvider

    override fun isLiveChat(): Boolean = false

    private var botChatHandler = BotChatHandler(account)

    private val trackingDispatcher = BotTrackingDispatcher()
    private var feedbackUIController: InstantFeedbackController? = null
    private var onFirstLoad: (() -> Unit)? = null
    /**
     * Built on first use, from the account of botChatHandler, so every ChatInputData made by
     * inputCmpData shares one provider.
     */
    private val autocompleteProvider by lazy { AutocompleteProvider(source = AutocompleteBot(botChatHandler.account)) }

    /**
     * Forwards post requests raised by the article view model to the bot handler; it is called
     * from the onPostRequest observer in handleOpenArticle.
     */
    private val postRequest : (StatementRequest, ResponseCallback<*>)-> Unit = { statementRequest, callback: ResponseCallback<*> ->
        botChatHandler.postRequest(statementRequest, callback)
    }

    init {
        // Registers this handler as the listener of the bot handler, so engine events come back
        // through handleEvent.
        botChatHandler.setListener(this)
    }

    inner class ElementCrumbs(var timestamp: Long) {
        var optionsStamp: Long? = null
    }

    fun setEntitiesProvider(provider: EntitiesProvider?): BotChatUIHandler {
        botChatHandler.setEntitiesProvider(provider)
        return this@BotChatUIHandler
    }

    override fun setConfigurationProvider(provider: ConfigurationProvider): ConfigurationLoaded {
        // A provider that is not a ChatConfigurationProvider is stored as null rather than
        // rejected.
        botChatHandler.configurationProvider = provider as? ChatConfigurationProvider

        return ConfigurationUpdateListener()
    }

    override val configurationProvider: ConfigurationProvider? get() = botChatHandler.configurationProvider

    /**
     * Returned to the caller of setConfigurationProvider; when loading completes it refreshes the
     * bot handler and then creates the feedback controller or pushes the new feedback
     * configuration into the existing one.
     */
    inner class ConfigurationUpdateListener : ConfigurationLoaded {
        override fun onComplete(result: Any?) {
            botChatHandler.onConfigurationUpdate()
            if (feedbackUIController == null) {
                initInstantFeedbackController()
            } else {
                feedbackUIController?.feedbackConfiguration = botChatHandler.feedbackConfig
            }
        }
    }

    override fun provide(id: String, vararg formatArgs: String): String {
        // Falls back to the id itself when there is no context or the resource lookup yields null,
        // so callers always get a non-null string.
        return context?.let {
            it.getFormattedStringResource(id, *formatArgs) ?: id
        } ?: id
    }

    override val scope: Scope
        get() = Scope.NanoBotScope

    override fun startChat(accountInfo: AccountInfo?) {
        super.startChat(accountInfo)
        // Set before the bot starts so that a network_connection state arriving later can restart
        // a bot that is not active.
        chatStarted = true
        initInstantFeedbackController()
        // The bot is started with null, not with the accountInfo passed in; that value only
        // reaches the base class.
        botChatHandler.startChat(null)
    }

    override fun endChat(forceClose: Boolean) {
        // Clearing the flag stops handleState from restarting the bot when the network comes back.
        chatStarted = false
        botChatHandler.endChat()
    }

    override fun destruct() {
        super.destruct()
        // The feedback controller is cleared and dropped before the bot handler is destroyed.
        feedbackUIController?.clear()
        feedbackUIController = null
        botChatHandler.destruct()
    }

    override fun onPause() {
        super.onPause()
        botChatHandler.onPause()
        // While paused the input stays enabled but has autocomplete off and no onSend, so typed
        // text cannot be posted until onResume rebuilds the normal input data.
        val pauseCmpData = inputCmpData().apply {
            autocompleteEnabled = false
            onSend = null
        }

        super.enableChatInput(true, pauseCmpData)
    }

    override fun onResume() {
        super.onResume()
        botChatHandler.onResume()

        enableChatInput(data = inputCmpData())
    }

    override fun isEnabled(featureName: String): Boolean = botChatHandler.isEnabled(featureName)

    override var eventTracker: EventTrackerHandler?
        get() = trackingDispatcher.eventTracker
        set(value) {
            trackingDispatcher.eventTracker = value
        }

    /**
     * Routes each named event to its handler; names not listed go to the base class.
     */
    override fun handleEvent(name: String, event: Event2) {

        val logMessage = "handleEvent: $name"

        when (name) {
            "statement_status" -> (event as? StatementStatusRequest)?.run {
                updateStatus(statement, status)
            }

            "user_action" -> handleUserAction(event as UserAction)

            "data" -> listener?.handleEvent("data", event)

            "error" -> handleErrorEvent(event as ErrorRequest)

            "state" -> handleState(event as? StateRequest)

            "message" -> {
                handleMessageEvent(event as MessageHolder)
            }

            else -> super@BotChatUIHandler.handleEvent(name, event)
        }

        // The event's postEvent callback runs after dispatch, whichever branch handled it,
        // including the base class branch.
        event.postEvent?.invoke()
    }

    override fun handleState(state: StateRequest?) {
        state ?: return
        when (state.state) {
            "started" -> {
                listener?.handleEvent("state", state)
                onFirstLoad?.invoke()
                onFirstLoad = null
            }
            "ended" -> super.handleState(state)

            "context_attached_to_chat_window" -> super.handleState(state)

            "chat_window_loaded" -> onChatUILoaded(state)

            "network_connection" -> {
                // Restarts the bot only when the network is back, the chat was started and the bot
                // is not active; a lost connection changes nothing here.
                val networkAvailable = state.data as Boolean

                if (networkAvailable && chatStarted && !botChatHandler.isActive())
                    botChatHandler.startChat(null)
            }

            else -> listener?.handleEvent("state", state)
        }
    }

    /**
     * Input is enabled when data is true and disabled otherwise; the welcome message is injected
     * at once if the bot is active, or deferred to the next started state.
     */
    private fun onChatUILoaded(state: StateRequest) {
        val enabled = (state.data as? Boolean) == true
        enableChatInput(data = inputCmpData(!enabled))

        if (enabled) {
            if (botChatHandler.isActive())
                injectWelcomeMessage()
            else {
                onFirstLoad = { injectWelcomeMessage() }
            }
        }
    }

    private fun injectWelcomeMessage() {
        // shows the FAQs after a short delay and re-enables the chat input
        val injectFAQs = {
            uiScope.launch {
                delay(1000)
                botChatHandler.getFAQs()?.let { injectElement(it) }
                enableChatInput(data = inputCmpData())
            }
        }

        // Both the success and error paths end by scheduling the FAQ injection, so the input is
        // re-enabled even when the welcome article fails.
        botChatHandler.getWelcomeArticle(object : OnStatementResponse {
            override fun onError(error: ErrorInfo) {
                val logMessage = "failed to get welcome article: $error"
                error.description = getString("R.string.failed_welcome_article_retrieval")
                listener?.handleEvent("error", ErrorRequest(error))
                injectFAQs()
            }

            override fun onResponse(response: StatementResponse) {
                val error = response.error
                if (error != null) {
                    onError(error)
                } else {
                    // Options are injected only when the response has content and its element was
                    // injected.
                    if (!response.isEmpty() && injectElement(response) != null) {
                        injectOptions(response)
                    }
                    injectFAQs()
                }
            }

            override fun onResponse(response: HttpResponse2<StatementResponse>) {
                val data = response.data
                if (data != null) {
                    onResponse(data)
                } else {
                    // A response with no data and no error is turned into a general_error so that
                    // onError still runs.
                    onError(response.error ?: ErrorInfo("general_error", "Empty response"))
                }
            }
        })
    }

    private fun initInstantFeedbackController() {

        // Creates the controller only when the InstantFeedback feature is on and no controller
        // exists yet, so repeated calls from startChat and the configuration listener keep one
        // instance.
        if (botChatHandler.isEnabled("InstantFeedback")) {

            if (feedbackUIController == null) {
                feedbackUIController = InstantFeedbackController(botChatHandler.feedbackConfig, botChatHandler.account)

                feedbackUIController?.apply {

                    // Any open article form is popped before a feedback postback is sent, so the
                    // reply shows in the chat view.
                    postRequest = { postBack, callback ->
                            validateChatDisplay()
                            botChatHandler.postRequest(postBack, callback)
                    }

                    registerFeedback = { articleId, value ->
                        botChatHandler.registerFeedback(articleId, value)
                    }
                    getRegisteredFeedback = { articleId ->
                        botChatHandler.getRegisteredFeedback(articleId)
                    }

                    // Delegates the rest of FeedbackElementHandler to this handler but sends
                    // element removal straight to chatDelegate.
                    elementHandler = object : FeedbackElementHandler by this@BotChatUIHandler {
                        override fun removeElements(predicate: (ChatElement) -> Boolean) {
                            chatDelegate?.removeElements(predicate)
                        }
                    }

                    // A failed post is reported as an error event; a successful one clears
                    // previous elements with cleanPrevious.
                    onFeedbackResult = { err ->
                        val response = err?.let { "failed $it" } ?: "success"
                        val logMessage = ">> feedback post $response"

                        err?.let { handleErrorEvent(ErrorRequest(it)) } ?: cleanPrevious()
                    }
                }
            }
        }
    }

    /**
     * Pops the back stack of the current form's fragment manager and forgets the form; with no
     * form this only sets activeForm to null.
     */
    private fun validateChatDisplay() {
        if (activeForm != null)
            activeForm?.fragmentManager?.popBackStack()
        activeForm = null
    }

    /**
     * Every action except userTyping first stops an in-progress feedback flow unless the action is
     * itself feedback.
     */
    override fun handleUserAction(event: UserAction) {
        super.handleUserAction(event)
        when (event) {
            is StatementAction -> {
                clearInProgressFeedback(event)
                when (event.action) {
                    "quick_option_selection", "option_selection" -> handleUserOptionSelectionAction(event)
                    "open_article" -> handleOpenArticle(event.statement as StatementResponse)
                    "link_clicked" -> handleUserActionLink(event)
                }
            }
            else -> {
                // Typing events are only logged and change no state.
                if (event.action == "userTyping") {
                    val logMessage = ">> user typing event : ${event.data}"
                } else {
                    clearInProgressFeedback(event)
                    when (event.action) {
                        "feedback" -> (event.data as? StatementOption)?.let { handleFeedback(it) }
                        "link_clicked" -> handleUserActionLink(event)
                        "linked_article" -> handleLinkedArticle(
                            when (val articleId = event.data) {
                                is String -> articleId.toLong()
                                is Long -> articleId
                                else -> 0L
                            }
                        )
                        "file_upload" -> listener?.handleEvent(event.type, event)
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the shared ArticleViewModel and shows an ArticleFragment; if chatDelegate gives no
     * view model provider, nothing is shown.
     */
    private fun handleOpenArticle(statement: StatementResponse) {

        val (viewModel, lifecycleOwner) = chatDelegate?.getViewModelProvider()?.let { provider ->
            provider.first?.get(ArticleViewModel::class.java) to provider.second
        } ?: (null to null)

        viewModel?.run {

            // isArticle compares the postback article id with 0; a request that is not a
            // PostbackRequest yields null, and null != 0L is true, so it also counts as an
            // article. A PostbackRequest with id 0 gives false.
            articleResponse = statement
            (statement.run { statementRequest }).let { request ->
                isArticle = (request as? PostbackRequest)?.postbackArticleId != 0L
            }

            // Responses that are not articles use their statement text as the article title.
            if (!this.isArticle) {
                statement.run {
                    this.statement?.let { statementStr: String ->
                        articleMeta = ArticleMeta(transformedTitle = statementStr)
                    }
                }
            }

            botAccount = botChatHandler.account
            articleUIProvider = uiProvider.articleUIProvider

            setFeedbackData(
                    feedbackUIController?.getFeedbackElement(statement, context), botChatHandler.feedbackConfig
            )

            generateFeedbackView = { context, position ->
                uiProvider.feedbackUIProvider.overrideFactory.create(context, position)
            }

            lifecycleOwner?.run {
                // Observers are removed before being added again, so opening several articles with
                // the same lifecycle owner does not handle each event more than once.
                onEvent.removeObservers(this)
                onEvent.observe(this, { event: Event2? ->
                    event?.run { handleEvent(type, this) }
                })

                onPostRequest.removeObservers(this)
                onPostRequest.observe(this, { request ->
                    request?.also {
                        postRequest(it.first, it.second)
                    }
                })

                // activeForm is cleared only when the dismissed fragment is the one currently
                // recorded.
                observeDismissal(this, { fragmentTag: String? ->
                    val logMessage = "---> Got article page dismissal event, $activeForm"
                    if (activeForm?.tag == fragmentTag) {
                        activeForm = null
                    }
                })
            }
            chatDelegate?.run {
                // The fragment is recorded as activeForm so validateChatDisplay can pop it later.
                val articleFragment = ArticleFragment.create()
                val anim = arrayOf<Int?>(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
                this.showFragment(articleFragment, true, anim)
                activeForm = articleFragment
            }
        }
    }

    private fun reportChanneling(reportType: String, desc: String?, statement: Statement?) {
        // A missing or non-response statement is replaced with an empty StatementResponse, so the
        // report still gets an article id and statement text.
        val responseEntry = statement as? StatementResponse ?: StatementResponse("", scope)
        botChatHandler.report(reportType, desc, responseEntry.articleId, responseEntry.statement)
    }

    private fun handleUserOptionSelectionAction(event: StatementAction) {
        when (val data = event.data) {
            is QuickOption -> onQuickOptionSelection(data, event.statement, event.action) // user chose a response from the quick options
            is NRChannel -> handleChannel(data, event.statement)
        }
    }

    private fun onQuickOptionSelection(quickOption: QuickOption, statement: Statement?, action: String?) {
        // Unknown option types do nothing here but are still tracked as a quickOption first query
        // below.
        when (quickOption.type) {
            "feedback_state" -> (quickOption as? StatementOption)?.let { handleFeedback(it) }

            "url" -> handleUrlQuickOption(quickOption, action)

            "postback" -> handlePostback(quickOption, statement as StatementResponse)

            "welcome" -> {
                val postback = quickOption.postback
                // A welcome option with a postback is handled like a postback option; one whose
                // postback is null or blank is sent as plain typed text.
                if (postback != null && !postback.isBlank()) {
                    handlePostback(quickOption, statement as StatementResponse)
                } else {
                    post(OutgoingStatement(quickOption.text))
                }
                trackingDispatcher.trackFirstQuery("faq")
            }

            "clickToCall" -> handlePhoneNumber(quickOption.phoneNumber, quickOption.getData("postback"), statement)
        }

        // Welcome options were already tracked as faq, so they are excluded here to avoid tracking
        // the same first query twice.
        if (quickOption.type != "welcome") {
            trackingDispatcher.trackFirstQuery("quickOption")
        }
    }

    /**
     * Voice input is switched off before any channel is handled.
     */
    private fun handleChannel(channel: NRChannel, statement: Statement?) {
        deactivateVoice()

        // For a StatementResponse, the channel is handled only if its local element is injected;
        // other statements go straight to the channel switch.
        if (statement !is StatementResponse || injectElement(LocalChatElement(statement = OutgoingStatement(channel.text, scope), status = 1)) {cleanPrevious()} != null) {
            channel.let {
                // Type 1 leads to the ticket flow, 3 to the chat flow and 5 to the phone flow when
                // a number is present; other types do nothing.
                when (it.channelType) {
                    1 -> handleTicketChannel(it, statement)

                    3 -> handleChatChannel(it as ChatChannel, statement)

                    5 -> (it as PhoneChannel).phoneNumber?.let { phoneNumber ->
                        handlePhoneNumber(phoneNumber, channel.name, statement)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun handlePhoneNumber(phoneNumber: String, name: String?, statement: Statement?) {
        trackingDispatcher.trackChannel("Phone")
        reportChanneling("5", name, statement)
        listener?.handleEvent("user_action", UserAction("phone_number_clicked", phoneNumber))
    }

    private fun handlePostback(option: QuickOption, statement: StatementResponse) {
        // An option with neither a postback nor a channel is ignored.
        if (option.postback == null && option.nRchannel == null) return

        // A channel takes precedence over the postback; only without a channel is a request built
        // by StatementFactory and posted.
        option.nRchannel?.run { handleChannel(this, statement) } ?: run {
            val statementRequest: StatementRequest = StatementFactory.create(option)

            post(statementRequest)
        }
    }

    private fun handleChatChannel(channel: ChatChannel, statement: Statement?) {
        reportChanneling("3", channel.name, statement)

        // The live agent channel is tracked only when a chat provider is named.
        channel.chatProvider?.let {
            trackingDispatcher.trackChannel("LiveAgent", it)
        }

        validateChatDisplay()

        listener?.run {
            handleEvent("chat", Event2("chat", channel))
        }
    }

    private fun handleTicketChannel(cannel: NRChannel, statement: Statement?) {
        trackingDispatcher.trackChannel("Ticket")

        // With a link URL the channel is opened as a link and reported as 4; otherwise it is
        // reported as 1 and a web form is shown over the chat.
        cannel.linkUrl?.run {
            handleLink(this)
            reportChanneling("4", cannel.name, statement)
        } ?: run {
            reportChanneling("1", cannel.name, statement)

            val responseEntry = statement as? StatementResponse ?: StatementResponse("", scope)

            val webFragment = WebViewFragment.newInstance(WelrolixAPI.ApiFactory.createFormApi(botChatHandler.account, cannel,
                    responseEntry.articleId, responseEntry.statement))

            webFragment.setListener(object: WebViewFragment.WebFormListener{
                override fun onDismiss(result: String) {
                    // The form fragment removes itself on dismissal; errors go through
                    // handleErrorEvent like other failures.
                    chatDelegate?.removeFragment(webFragment)
                }

                override fun onError(error: ErrorInfo) {
                    handleErrorEvent(ErrorRequest(error))
                }
            })

            chatDelegate?.run { showFragment(webFragment, true) }
        }
    }

    private fun handleUrlQuickOption(option: QuickOption?, actionType: String?) {

        // Only options chosen from the quick option bar clear the previous elements.
        if (actionType == "quick_option_selection") {
            cleanPrevious()
        }

        if (option?.url != null) {
            // Html.fromHtml decodes entities in the URL, so "&amp;" becomes "&".
            val url = Html.fromHtml(option.url).toString()

            listener?.handleEvent("user_action", UserAction("link_clicked", url))
        }
    }

    private fun handleUserActionLink(userEvent: Event2) {
        val link = userEvent.data as? String

        link?.run { handleLink(this) }
    }

    /**
     * Links that carry a linked article id open that article inside the chat; any other link is
     * passed to the listener as link_clicked.
     */
    private fun handleLink(link: String) {

        link.linkedArticleId()?.run {
            handleLinkedArticle(this.toLong())
        } ?: listener?.handleEvent("user_action", UserAction("link_clicked", link))
    }

    private fun handleMessageEvent(messageHolder: MessageHolder) {

        val response = messageHolder.run { statement as? StatementResponse }

        response?.run {

            trackingDispatcher.trackResponse(response) // tracking response

            statementRequest?.run {
                // The request that produced this response gets status 1 once the response arrives.
                updateStatus(this, 1)
                if (this is PostbackRequest) {
                    // For a postback, an article id missing from the response is taken from the
                    // request; for example postbackArticleId 42 with response.articleId 0 sets it
                    // to 42. Otherwise non-blank request text replaces the response statement.
                    if (postbackArticleId != 0L && response.articleId == 0L) {
                        response.articleId = this.postbackArticleId
                    } else if (!text.isBlank()) response.statement = text
                }

                val logMessage = "got response with id ${response.articleId}, ${response.log()}"
            }

            (injectResponse(this) as? QuickOptionsElement)?.run {
                // Only when the response added quick options and its escalation action is 4 is the
                // first channel of type 3 opened at once; if there is none, this is only logged.
                if (response.articleMeta?.chatEscalationAction == 4) {
                    val channel: NRChannel? = response.optionsHandler.findFirstChannel(3)

                    if (channel != null) {
                        val logMessage = "pushchat channel was found. activating chat channel ${channel.name}"
                        handleChannel(channel, response)
                    } else {
                        val logMessage = "No chat channel for high Value PushChat article ${response.articleId}"
                    }
                }
            }
        }
    }

    private fun injectResponse(statement: StatementResponse): ChatElement? {

        // Returns null when the statement element is not injected; otherwise returns the quick
        // options element if one was added, else the statement element.
        return (injectElement(statement) {cleanPrevious()})?.let {element: ChatElement ->

            if (statement.feedbackEnabled) {

                // The feedback controller sees only responses that have feedback enabled.
                feedbackUIController?.handleMessage(statement, context)
            }

            injectOptions(statement) ?: element
        }
    }

    private fun injectOptions(statementResponse: StatementResponse): ChatElement? {

        // Quick options become a separate element only when the response has no inline options.
        return if (statementResponse.optionsHandler.hasQuickOptions() && !statementResponse.optionsHandler.hasInlineOptions()) {// response options are quickOptions
            injectElement(QuickOptionsElement(statementResponse.optionsHandler.quickOptions, statementResponse))
        } else null
    }

    private fun handleErrorEvent(event: ErrorRequest) {

        // Only statement_error events mark a statement with status -1; the statement is looked for
        // in the event data and then inside an ErrorInfo's data. Every error is still forwarded to
        // the listener.
        val errHolder = event.takeIf { it.code == "statement_error" }
        errHolder?.runOnMain { request ->
            (request.data as? Statement ?: (request.data as? ErrorInfo)?.data as? Statement)?.run {
                updateStatus(this, -1)
            }
        }
        listener?.handleEvent("error", event)
    }

    private fun clearInProgressFeedback(userEvent: Event2) {

        feedbackUIController?.let { feedbackUIController: InstantFeedbackController ->
            val closeFeedbackEvent = (userEvent as? UserAction)?.action == "feedback" || ((userEvent.data as? QuickOption)?.type == "feedback_state")

            feedbackUIController.takeIf { !closeFeedbackEvent }?.let { stopFeedback(it) }
        }
    }

    private fun handleFeedback(feedbackOption: StatementOption) {
        feedbackUIController ?: return

        (feedbackOption.value as? FeedbackEvent)?.let { feedbackEvent ->

            (feedbackOption.statement as? StatementResponse)?.run {
                val logMessage = "BotChatUIHandler:handleFeedback: passing feedback event for statement ${this.articleId}"
                feedbackUIController!!.let {
                    it.handleFeedbackAction(this, feedbackEvent)

                    // While the controller is still waiting for input, autocomplete is turned off,
                    // and post then routes the next typed text to the controller.
                    if (it.isPending()) {
                        enableAutocomplete(false)
                    }
                }
            }
        }
    }

    /**
     * Any open form is closed first, so the requested article appears in the chat.
     */
    private fun handleLinkedArticle(articleId: Long) {
        validateChatDisplay()
        post(ArticleRequest(articleId))
    }

    /**
     * enableInput only sets inputEnabled; autocomplete follows the Autocomplete feature, uploads
     * and typing monitoring are off, and sent text is posted with the current input source name.
     */
    private fun inputCmpData(enableInput: Boolean = true): ChatInputData {

        return ChatInputData().apply {
            autocompleteProvider = autocompleteProvider
            autocompleteEnabled = autocompleteConfigEnabled
            inputHints.idleHint = botChatHandler.configurationProvider?.textInputHint

            voiceSettings = configureVoiceSettings(VoiceSupport.HandsFree)
            uploadEnabled = false

            onSend = { text ->
                post(OutgoingStatement(text.toString(), scope, inputSource.name))
            }
            typingMonitoringEnabled = false
            inputEnabled = enableInput
        }
    }

    private val autocompleteConfigEnabled: Boolean
        get() = isEnabled("Autocomplete")

    private fun enableAutocomplete(enable: Boolean = true) {
        val inputData: ChatInputData = inputCmpData().apply {
            // The feature flag always wins, so enable true still gives no autocomplete when
            // Autocomplete is not enabled.
            autocompleteEnabled = enable && autocompleteConfigEnabled
        }

        super.enableChatInput(true, inputData)
    }

    override fun removeElements(predicate: ((ChatElement))->Boolean) {

        // Both supertypes declare removeElements, so the FeedbackElementHandler version is chosen
        // explicitly.
        super<FeedbackElementHandler>.removeElements(predicate)
    }

    override fun post(message: Statement) {
        message.scope = scope

        (message as? ArticleRequest)?.run {
            this
        } ?: run {

            (injectElement(message) { cleanPrevious() } as? ContentChatElement)?.let {
                val type = it.elementType
                // Content elements of type 2 or 4 are injected but not sent or tracked.
                if (type == 2 || type == 4) {
                    return
                }
                // Blank content is marked with status -1 and not sent.
                if (it.content.isBlank()) {
                    updateStatus(it, -1)
                    return
                }
                trackingDispatcher.trackFirstQuery("typed message") // tracking user entering text msg
            } ?: run {
                // If injection gave no content element, an open feedback flow is stopped and
                // nothing is sent.
                feedbackUIController?.let {
                    stopFeedback(it)
                }
                return
            }
        }

        // While feedback is pending, the message goes to the controller instead of the bot and
        // autocomplete is turned back on.
        if (feedbackUIController?.isPending() == true) {
            feedbackUIController?.run {
                submit(message)
                enableAutocomplete()
            }
        } else {
            feedbackUIController?.also { stopFeedback(it) }

            botChatHandler.post(message)
        }
    }

    /**
     * Autocomplete is restored only when stop reports that a flow was actually stopped.
     */
    private fun stopFeedback(stopper: InstantFeedbackController) {
        if (stopper.stop()) {
            enableAutocomplete()
        }
    }

    /**
     * Builds tracking parameters from the bot handler's account and configuration; the tracker
     * itself is stored on botChatHandler.
     */
    private inner class BotTrackingDispatcher() {

        var eventTracker: EventTrackerHandler?
            get() = botChatHandler.eventTracker
            set(value) {botChatHandler.eventTracker = value}

        fun trackChannel(to: String, chatProvider: String? = null) {

            // The knowledge base language is added only when the configuration provides a code.
            trackEvent(BotEventParams("KEY - Channeled").apply {
                botChatHandler.configurationProvider?.let {
                    it.kbLanguageCode?.run { this@apply.kbLanguage = this }
                }
                chatProvider?.run {
                    this@apply.chatProvider = this
                }
                this.to = to
            })
        }

        fun trackFirstQuery(from: String) {

            trackEvent(BotEventParams("KEY - First Query to Bot Sent").apply {
                // contextsNumber is the number of contexts on the account as a string, and is left
                // unset when contexts is null.
                botChatHandler.account.contexts?.run {
                    val contextsNumber = size.toString()
                    this@apply.contextsNumber = contextsNumber
                }
                botChatHandler.configurationProvider?.let {
                    it.kbLanguageCode?.run { this@apply.kbLanguage = this }
                }
                this.from = from
            })
        }

        fun trackResponse(statement: StatementResponse) {

            trackEvent(BotQueryEventParams().apply {
                // With no stored input source, ManuallyTyped is assumed; answerReadUp becomes
                // "true" only for Voice input.
                stateStorage.get("inputSource", InputMethod.ManuallyTyped).also {
                    answerReadUp = (it == InputMethod.Voice).toString()
                    from = it?.trackingForm
                }
                questionLength = statement.statementRequest?.text?.length?.toString() ?: "0"

                answerLength = statement.text.length.toString()
                // answerCount is the size of the persistent options when there are inline options,
                // else "0".
                answerCount = if (statement.optionsHandler.hasInlineOptions()) {
                    statement.optionsHandler.persistentOptions?.size?.toString()
                } else "0"
                // A carousel gives an empty type; any other responseType makes run return null, so
                // the type falls back to list with inline options or simple without, the same as
                // when responseType is null.
                answerType = statement.responseType?.run {
                    if (this == "carousel") "" else null
                } ?: if (statement.optionsHandler.hasInlineOptions()) "list" else "simple"

                botChatHandler.configurationProvider?.let {
                    it.kbLanguageCode?.run { this@apply.kbLanguage = this }
                }
            })
        }
    }

    companion object {

        const val TAG_BotChatUIHandler = "BotChatUIHandler"
    }
}
