package com.welrolix.convesationui.structure.controller

import com.welrolix.nanoengine.model.configuration.ConversationSettings
import com.welrolix.sdkcore.model.Scope
import android.content.Context
import android.speech.SpeechRecognizer
import androidx.fragment.app.Fragment
import com.garrilio.chat2.AccountHolder
import com.garrilio.chat2.ActionRequest
import com.garrilio.chat2.ErrorRequest
import com.garrilio.chat2.NetworkStateEvent
import com.garrilio.chat2.NotificationRequest
import com.garrilio.chat2.OperatorRequest
import com.garrilio.chat2.ScopeFactory
import com.garrilio.chat2.StateRequest
import com.garrilio.chat2.SubmissionEvent
import com.garrilio.chat2.UploadInfo
import com.garrilio.chat2.UploadOutcome
import com.garrilio.chat2.UploadEvent
import com.garrilio.chat2.UserAction
import com.welrolix.convesationui.async.AsyncAccount
import com.welrolix.convesationui.async.AsyncChatUIHandler
import com.welrolix.convesationui.bold.BoldChatUIHandler
import com.welrolix.convesationui.bold.model.BoldAccount
import com.welrolix.convesationui.bot.BotChatUIHandler
import com.welrolix.convesationui.fragments.NRConversationFragment
import com.welrolix.convesationui.structure.AccountListenerEvent
import com.welrolix.convesationui.structure.FormEvent
import com.welrolix.convesationui.structure.HandoverAccount
import com.welrolix.convesationui.structure.NetworkConnectivityHandler
import com.welrolix.convesationui.structure.UiConfigurations
import com.welrolix.convesationui.structure.components.TTSReadAlterProvider
import com.welrolix.convesationui.structure.elements.ElementModel
import com.welrolix.convesationui.structure.elements.StorableChatElement
import com.welrolix.convesationui.structure.handlers.AccountInfoProvider
import com.welrolix.convesationui.structure.handlers.AccountSessionListener
import com.welrolix.convesationui.structure.handlers.BaseChatUIHandler
import com.welrolix.convesationui.structure.handlers.ChatHandler
import com.welrolix.convesationui.structure.handlers.ChatUIHandler
import com.welrolix.convesationui.structure.history.ChatElementListener
import com.welrolix.convesationui.structure.history.HistoryCallback
import com.welrolix.convesationui.structure.providers.ChatConfiguration
import com.welrolix.convesationui.structure.providers.ChatUIProvider
import com.welrolix.convesationui.structure.providers.ConfigurationsHandler
import com.welrolix.convesationui.views.autocomplete.ChatInputData
import com.welrolix.nanoengine.AccountInfo
import com.welrolix.nanoengine.bot.BotAccount
import com.welrolix.nanoengine.model.ChatChannel
import com.welrolix.nanoengine.model.configuration.ConfigurationLoaded
import com.welrolix.nanoengine.model.configuration.VoiceSettings
import com.welrolix.nanoengine.model.configuration.VoiceSupport
import com.welrolix.nanoengine.model.conversation.SessionInfo
import com.welrolix.nanoengine.nonbot.EntitiesProvider
import com.welrolix.sdkcore.model.Statement
import com.welrolix.sdkcore.utils.BaseResult
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.EntitiesCallback
import com.welrolix.sdkcore.utils.Event2
import com.welrolix.sdkcore.utils.EventListener
import com.welrolix.sdkcore.utils.Notifiable
import com.welrolix.sdkcore.utils.Notification2
import com.welrolix.sdkcore.utils.NotificationDispatcher
import com.welrolix.sdkcore.utils.cache.DataCache
import com.welrolix.sdkcore.utils.runOnMain
import com.welrolix.sdkcore.utils.softReference
import java.lang.ref.SoftReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

private const val TAG_ChatController = "ChatController"

/**
 * Passes overrides = false for every default scope, so values already set are not replaced.
 */
private fun ConversationSettings.mergeChatLogRequestEnalability(defaults: MutableMap<Scope, Boolean>) =
    defaults.forEach { (scope, enabled) ->
        enableChatLogRequest(scope, enabled, putIfPresent = false)
    }

/**
 * Controls the chat window and the chat session behaviour.
 */
class ChatController private constructor(context:Context): EventListener, ChatHandler, NetworkConnectivityHandler.ConnectivityController {

    /**
     * Builder class of [ChatController], to create an instance of chat controller.
     *
     * usage-example:
     * ChatController.Builder(context)
     *              .chatEventListener(chatEventListener)
     *              .entitiesProvider(entitiesProvider)
     *              .chatUIProvider(chatUiProvider)
     *              .build(account, chatLoadedListener)
     */
    class Builder(context: Context) {

        /**
         * The controller and its fragment are created once per Builder, so every build() call on
         * the same Builder returns the same instance.
         */
        private val chatController: ChatController = ChatController(context).apply {
            chatFragment = NRConversationFragment.newInstance()
        }

        fun chatEventListener(listener: ChatEventListener) = apply {
            chatController.chatEventListener = listener
        }

        fun chatElementListener(listener: ChatElementListener) = apply {
            chatController.setChatElementListener(listener)
        }

        fun chatHandoverHandler(handoverHandler: ChatHandler) = apply {
            chatController.handoverHandler = handoverHandler
        }

        fun entitiesProvider(provider: EntitiesProvider) = apply {
            chatController.wEntitiesProvider = provider.softReference()
        }

        fun accountProvider(provider: AccountInfoProvider) = apply {
            chatController.wAccountInfoProvider = provider.softReference()
        }

        fun formProvider(provider: FormProvider) = apply {
            chatController.wFormProvider = provider.softReference()
        }

        fun conversationSettings(conversationSettings: ConversationSettings) = apply {
            chatController.customSettings(conversationSettings)
        }

        fun chatUIProvider(provider: ChatUIProvider?) = apply {
            provider?.let {
                chatController.chatUIProvider = it
            }
        }

        fun ttsReadAlterProvider(provider: TTSReadAlterProvider) = apply {
            chatController.setWTTSReadAlterProvider(provider.softReference())
        }

        fun build(info: AccountInfo): ChatController = build(info, null)

        /**
         * Build a [ChatController] instance account provided information.
         * @see AccountInfo
         *
         * @param info information for the account provider.
         */
        fun build(info: AccountInfo, loadListener: ChatLoadedListener? = null): ChatController {

            val chatController = this.chatController

            // An invalid account leaves the controller without an initialized fragment or an
            // active chat. It is still returned, and the error has already been reported.
            if (chatController.validateAccount(info)) {
                chatController.initChatFragment()
                chatController.chatLoadedListener = loadListener
                chatController.prepare(info, chatController.configurationsHandler.baseSettings)
                chatController.activateWithInfo(info, false)
            }

            return chatController
        }
    }

    /**
     * Listeners and providers are held by SoftReference. Unless the caller keeps its own reference
     * they can be cleared, and the getters then return null.
     */
    private var wChatEventListener: SoftReference<ChatEventListener>? = null
    private var chatLoadedListener: ChatLoadedListener? = null
    private var wEntitiesProvider: SoftReference<EntitiesProvider>? = null
    private var wAccountInfoProvider: SoftReference<AccountInfoProvider>? = null
    private var wFormProvider: SoftReference<FormProvider>? = null
    private var wTTSReadAlterProvider: SoftReference<TTSReadAlterProvider>? = null
    private val eventsDispatcher = NotificationDispatcher()

    private val asyncSupported = true

    val coroutineScope = MainScope()

    private val configurationsHandler = ConfigurationsHandler().apply {
        configurationSourceFactory = ConfigurationFactory
    }
    private var chatUIProvider:ChatUIProvider = ChatUIProvider(context)
    internal var chatFragment: NRConversationFragment? = null
        set(value) {
            field = value
        }
    internal val configurationUpdateListeners: MutableMap<String, ConfigurationLoaded> = mutableMapOf()
    private val stack: ArrayList<ChatHandler> = ArrayList()
    private var uploaderFactory: ScopeFactory = object : ScopeFactory {}
    var handoverHandler: ChatHandler? = null

    private var sContext: SoftReference<Context>? = null
    private val destructionStarted = AtomicBoolean(false)

    private val networkConnectivityHandler: NetworkConnectivityHandler by lazy {
        NetworkConnectivityHandler()
    }

    var chatEventListener:ChatEventListener?
        get() = wChatEventListener?.get()
        set(value) {
            wChatEventListener = value?.softReference()
        }
    private val chatListenersHandler: ChatListenersHandler = ChatListenersHandler().apply {
        chatRecorder = ChatRecorderImpl().apply {
            elementStorage = MapElementStorage()
        }
    }
    private var startChatOnReady:(()->Unit)? = null

    /**
     * One-shot teardown. destruct() runs it once and then nulls it, and getWhenDestructed() treats
     * null as "destroyed". The flag is set first so that popStack() ignores the "canceled"/"ended"
     * events that handlers may emit while destructAll() tears them down.
     */
    private var whenDestructed:(()->Unit)? = {

        destructionStarted.getAndSet(true)

        destructAll()
        coroutineScope.cancel("ChatController destructed")
        wEntitiesProvider?.clear()
        wAccountInfoProvider?.clear()
        networkConnectivityHandler.clear()
        wFormProvider?.clear()
        wTTSReadAlterProvider?.clear()
        chatFragment?.let {
            // "chat_window_detached" is reported only if a fragment was attached.
            chatEventListener?.onChatStateChanged(StateRequest("chat_window_detached"))
            chatFragment = null
        }
        wChatEventListener?.clear()
        eventsDispatcher.clear()
        DataCache.getInstance().shutdown()
        chatListenersHandler.release()
        configurationUpdateListeners.clear()
        chatLoadedListener = null
    }

    init {
        // The context is held softly too. Handler producers return null when it is gone.
        sContext = context.softReference()
    }


    /**
     * Starts a new chat with the given information
     *
     * @param accountInfo
     */
    override fun startChat(accountInfo: AccountInfo?) {

        // Throws IllegalStateException if this controller has been destructed.
        getWhenDestructed()

        accountInfo?.let {
            restoreChat(accountInfo = it)
        }
    }

    private fun customSettings(customSettings: ConversationSettings) {
        configurationsHandler.baseSettings = customSettings
    }

    val configuration: ChatConfiguration get() = configurationsHandler

    private fun terminateAll() {

        // Iterates a copy because endChat may report "ended"/"canceled" back into popStack(),
        // which mutates the stack.
        stack.toList().forEach {
            pauseChatHandler(it)
            it.endChat(true)
        }

        stack.clear()
    }

    private fun destructAll() {

        chatListenersHandler.stop()
        chatListenersHandler.clear()
        // Destructs from the newest handler down to the oldest, removing each one from the stack
        // as it goes.
        stack.asReversed().removeAll { chatHandler->
            destructHandler(chatHandler)
            true
        }
    }
    private fun destructHandler(chatHandler: ChatHandler) {
        // Removing by class name also drops the entry of any other handler of the same class.
        configurationUpdateListeners.remove(chatHandler::class.java.simpleName)
        chatHandler.destruct()
    }

    private val currentHandler: ChatHandler? get() = stack.lastOrNull()

    private val accountInfoProvider: AccountInfoProvider? get() = wAccountInfoProvider?.get()
    private val formProvider: FormProvider? get() = wFormProvider?.get()
    private val entitiesProvider: EntitiesProvider?
        get() = wEntitiesProvider?.get()

    private val ttsReadAlterProvider: TTSReadAlterProvider? get() = wTTSReadAlterProvider?.get()

    private fun handleActionRequests(actionRequest: ActionRequest<*, *>) {

        with(actionRequest){
            when (action) {
                "fetchRecordingsRequest" -> {
                    currentHandler?.let { handler->
                        val scope = handler.scope
                        // Recordings are fetched only when the chat-log request is enabled for the
                        // current handler's scope. Otherwise the callback is never invoked.
                        if (configurationsHandler.conversationSettings().isChatLogRequestEnabled(scope)) {
                            chatListenersHandler.fetch(
                                parser = details as StorableElementParser<Any>,
                                callback = callback as ((Any) -> Unit))
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Channel switches are ignored once the context has been released.
     */
    private fun handleChatEvent(event: Event2) {
        (event.data as? ChatChannel)
            ?.takeIf { context != null }
            ?.let { chatChannel ->
                when (chatChannel.chatProvider) {
                    "BoldChat" -> chatChannel.apiKey?.let {
                        // A BoldChat channel without an API key is ignored.
                        activateWithInfo(createLiveAccount(it), false)
                    }
                    "CUSTOM" -> activateWithInfo(HandoverAccount(chatChannel.providerConfig), false)
                    else -> {}
                }
            }
    }

    private fun handleDataEvent(event: Event2) {

        when (event) {
            is AccountHolder -> {
                accountInfoProvider?.update(event.account)
            }
            is FormEvent -> {
                // With no form provider, the form callback completes right away with null.
                formProvider?.presentForm(event.formData, event.callback)
                    ?: event.callback.onComplete(null)
            }
            is SubmissionEvent -> {
                val event_name = when (event.type) {
                    "unavailabilitySubmission" -> "unavailability_submission_results"
                    "postchatSubmission" -> "postchat_submission_results"
                    else -> null
                }
                event_name?.let {
                    eventsDispatcher.notify(Notification2(it, event.data))
                }
            }
        }
    }

    private fun handleErrorEvent(errorEvent: ErrorRequest) {

        when(errorEvent.code){
            "configuration_error" -> {
                onChatLoaded(ErrorInfo(errorEvent.code, errorEvent.description))
            }
            else ->{
                // ErrorInfo carried in the event data takes precedence over one built from code
                // and description.
                chatEventListener?.onError(errorEvent.data as? ErrorInfo
                    ?: ErrorInfo(errorEvent.code, errorEvent.description))
            }
        }
    }

    private fun handleNotificationEvent(notificationEvent: NotificationRequest) {
        eventsDispatcher.notify(notificationEvent.notification)
    }

    private fun handleStateEvent(event: StateRequest) {

        when(event.state){

            "chat_window_loaded" -> {
                // The deferred start runs at most once per window load.
                startChatOnReady?.invoke()
                startChatOnReady = null
                // Load and start states reach the listener only while a handler is open.
                currentHandler?.let {
                    chatEventListener?.onChatStateChanged(event)
                }
            }

            "canceled" -> {
                popStack(event.scope)
            }

            "Unavailable", "ended" ->{
                // A plain StateRequest fails the cast, so `null != true` and the handler is
                // popped. It stays on the stack only for a NetworkStateEvent that reports the
                // connection as up.
                if ((event as? NetworkStateEvent)?.isConnected != true)
                    popStack(event.scope)
                chatEventListener?.onChatStateChanged(event)
            }

            "chat_window_detached" ->{
                releaseChatFragment()
                onWindowDetached()
            }

            "context_attached_to_chat_window" ->{
                (event.data as? Context)?.let {
                    // The connectivity monitor is dropped before the context is swapped. It is
                    // re-registered only after every handler has seen the new context.
                    networkConnectivityHandler.clear()
                    sContext = it.softReference()
                    stack.forEach { chatHandler ->
                        chatHandler.handleEvent("state", event)
                    }
                    networkConnectivityHandler.setController(this)
                }
            }

            "started" -> {
                onChatStarted()

                currentHandler?.let {
                    chatEventListener?.onChatStateChanged(event)
                }
            }
            else -> {
                chatEventListener?.onChatStateChanged(event)
            }
        }
    }

    private fun handleTrackingEvent(event: OperatorRequest) {
        eventsDispatcher.notify(Notification2(event.action, event.data))
    }

    private fun handleUploadingEvent(event: UploadEvent) {
        currentHandler?.handleEvent("upload", event)
    }

    private fun handleUserActionEvent(event: UserAction) {

        when(event.action){
            "phone_number_clicked" -> {
                chatEventListener?.onPhoneNumberSelected(event.data as String)
            }
            "link_clicked" -> chatEventListener?.onUrlLinkSelected(event.data as String)
            "file_upload" -> chatEventListener?.onUploadFileRequest()
        }
    }

    private fun onChatLoaded(error: ErrorInfo? = null){
        chatFragment?.let { fragment ->  
            chatLoadedListener?.onComplete(ChatLoadResponse(fragment,error))
        }
    }

    private fun onWindowDetached() {
        networkConnectivityHandler.clear()
        chatEventListener?.onChatStateChanged(StateRequest("chat_window_detached"))
    }

    private fun onChatStarted(){
        // With no open handler, recording starts under Scope.UnknownScope.
        chatListenersHandler.start(currentHandler?.scope ?: Scope.UnknownScope)
    }

    private fun ChatUIHandler.init(configurationsHandler: ConfigurationsHandler? = null) : ChatUIHandler{

        // Requires an attached chatFragment and throws if it is null. Callers reach this only
        // after a fragment has been set.
        setChatDelegate(chatFragment!!.getChatDelegate())

        configurationsHandler?.let {
            setConfigurationProvider(it)?.let { configListener ->
                configurationUpdateListeners[this::class.java.simpleName] = configListener
            }
        }
        setChatElementListener(chatListenersHandler)
        return this
    }

    private fun produceChatHandler(account:AccountInfo) : ChatHandler? {
        return when (account) {
            is BotAccount -> produceBotHandler(account)
            is BoldAccount -> produceBoldHandler(account)
            is AsyncAccount -> produceAsyncHandler(account)
            is HandoverAccount -> handoverHandler
            else -> null
        }
    }

    private fun produceAsyncHandler(account: AsyncAccount): AsyncChatUIHandler? {
        return context?.let { AsyncChatUIHandler(it, account) }
    }

    private fun produceBoldHandler(account: BoldAccount): BoldChatUIHandler? {
        
        return context?.let {ctx ->
            BoldChatUIHandler(ctx, account).apply {

                uiProvider = chatUIProvider.boldUiProvider
                uploader = uploaderFactory.create(scope)

                // reuse the event tracker of an already open handler, if there is one
                eventTracker = (stack.toList().firstOrNull {
                    (it as? BaseChatUIHandler)?.eventTracker != null
                } as? BaseChatUIHandler)?.eventTracker
            }
        }
    }

    private fun produceBotHandler(account: BotAccount): ChatHandler? {

        return context?.let {ctx ->
            BotChatUIHandler(ctx, account).apply {
                uiProvider = chatUIProvider.botUiProvider
                setEntitiesProvider(entitiesProvider)
            }
        }
    }

    private fun activateWithInfo(account: AccountInfo, provided: Boolean = true) {

        if (!validateAccount(account)) return

        // Handler creation and activation run on the main scope. After destruct() cancels the
        // scope, nothing new is started.
        coroutineScope.launch {

            val handleAccount: (AccountInfo) -> Unit = { info ->
                produceChatHandler(info)?.run {
                    activateChatHandler(this, info)
                } ?: handleErrorEvent(ErrorRequest("conversation_creation_error", "illegal_state_error",
                    "account type ${info::class.simpleName} is not recognized", null))
            }

            // When `provided` is false and an AccountInfoProvider is set, the provider gets to
            // replace the account. Otherwise the given account is used as is.
            accountInfoProvider.takeIf { !provided }?.let {
                it.provide(account, object : EntitiesCallback<AccountInfo>{
                    override fun onComplete(result: AccountInfo) {
                        // The provider's result is accepted only if the original account's class
                        // is the same as, or a subclass of, the result's class. For example,
                        // BotAccount in and BotAccount out is accepted, while any unrelated type
                        // falls back to the original account.
                        if(result::class.java.isAssignableFrom(account::class.java)) {
                            handleAccount(result)
                        } else {
                            // provided account is not of the expected type, start with the default account
                            handleAccount(account)
                        }
                    }
                })
            }?: handleAccount(account)
        }
    }

    /**
     * A null account is replaced by BadAccount, whose validate() always returns an error. That
     * error is reported through handleErrorEvent and false is returned.
     */
    private fun validateAccount(account: AccountInfo?) : Boolean {

        (account ?: BadAccount()).validate()?.also {
            handleErrorEvent(ErrorRequest(it))
            return false
        }
        return true
    }

    private fun prepare(account: AccountInfo, settings: ConversationSettings?){
        settings?.let {
            configurationsHandler.setConversationSettings(it)
        }

        configurationsHandler.fetchConfigurations(account, object : ConfigurationLoaded {

            override fun onComplete(result: Any?) {
                result as BaseResult<Boolean>

                // A canceled fetch skips everything below, including the chat-loaded callback.
                if (result.error?.isCanceled != true) {

                    val fetchChatLog = UiConfigurations.FeaturesDefaults.getDefault("FetchChatLogRequest") as Map<Scope, Boolean>?

                    fetchChatLog?.let {
                        configurationsHandler.conversationSettings().mergeChatLogRequestEnalability(it.toMutableMap())
                    }

                    // Voice support is forced off on devices without a speech recognizer, whatever
                    // the fetched settings say.
                    val supported = SpeechRecognizer.isRecognitionAvailable(context!!)

                    if(!supported) {
                        configurationsHandler.conversationSettings()
                            .voiceSettings(VoiceSettings().apply { voiceSupport = VoiceSupport.None })
                    }

                    // Listeners are keyed by class simple name, so only one listener per handler
                    // class is notified. A second handler of the same class overwrites the first
                    // one's entry.
                    configurationUpdateListeners.values.forEach {
                        it.onComplete(result) 
                    }

                    onChatLoaded(result.error?.let {
                        // An error with no description gets its code as the description before it
                        // is passed to the load listener.
                        val newInfo = it.apply { it.description = it.description?: it.errorCode }
                        newInfo
                    })
                }

            }
        })
    }

    private fun releaseChatFragment() {
        chatFragment?.let {
            configurationUpdateListeners.remove(it::class.java.simpleName)
        }
        chatFragment = null
    }

    private fun initChatFragment(){
        chatFragment?.apply {

            setConfigurationProvider(configurationsHandler)?.let {
                configurationUpdateListeners[this::class.java.simpleName] = it
            }

            chatUIProvider = chatUIProvider

            ttsReadAlterProvider?.let { setTTSReadAlterProvider(it) }

            setEventListener(this@ChatController)
            setHistoryLoader(chatListenersHandler.historyProvider,
                UiConfigurations.FeaturesDefaults.getDefault("HistoryPreLoad") as Int?)
        }
    }

    private fun popStack(scope: Scope) {

        // Once teardown has begun, the stack is owned by destructAll(), so events from handlers
        // being destructed must not pop or re-attach anything.
        if (destructionStarted.get()){
            return
        }

        // Pops only when the top handler owns the event's scope. A stale event from a lower or
        // already removed handler leaves the stack untouched. The `&&` chain makes sure removeAt
        // runs only when both checks pass.
        var removed = stack.size > 0 && stack[stack.size - 1].scope == scope &&
                stack.removeAt(stack.size - 1).run {
                    destructHandler(this)
                    true
                }

        if(removed.not()){
            return
        }

        // Recordings belong to the popped handler's session, so they are stopped and cleared
        // before anything resumes.
        chatListenersHandler.stop()
        chatListenersHandler.clear()

        // The handler underneath becomes current again. It is re-attached to the fragment with a
        // fresh delegate and resumed, which restarts recording for its scope.
        if(stack.size > 0) {
            val handler = stack[stack.size - 1]
            chatFragment?.apply {
                setChatHandler(handler)
                if(handler is ChatUIHandler){
                    handler.setChatDelegate(chatDelegate)
                }
            }
            resumeChatHandler()
        } else {
            // With no handlers left, the window stays but user input is disabled.
            chatEventListener?.onChatStateChanged(StateRequest("idle"))

            chatFragment?.apply {
                val chatInputData = ChatInputData().also {
                    it.inputEnabled = false
                }
                chatDelegate.updateCmp("chatInputCmp", chatInputData )
                setChatHandler(null)
            }

        }
    }

    private fun activateChatHandler(handler: ChatHandler, accountInfo: AccountInfo? = null) {

        chatFragment?.let {fragment->

            pauseChatHandler()
            chatListenersHandler.stop()

            stack.add(handler)

            handler.setListener(this)
            val thisHandler = ((handler as? ChatUIHandler)?.let {
                it.init(configurationsHandler)
            } ?: handler).also {
                fragment.setChatHandler(it)
            }

            val activation: () -> Unit = {
                fragment.runOnMain {
                    thisHandler.startChat(accountInfo)
                }
            }

            // If the fragment isn't ready, the start is deferred to "chat_window_loaded". Only one
            // pending start is kept, so a later activation replaces an earlier one.
            if(fragment.isReady()) {
                activation()
            } else {
                startChatOnReady = activation
            }
        }
    }

    override fun isActive(): Boolean = currentHandler?.isActive() ?: false

    override fun isLiveChat(): Boolean = currentHandler?.isLiveChat() ?: false

    override val scope: Scope get() = currentHandler?.scope?:Scope.UnknownScope

    override fun handleEvent(name: String, event: Event2) {
        when (name) {
            "state" -> handleStateEvent(event as StateRequest)
            "error" -> handleErrorEvent(event as ErrorRequest)
            "upload" -> handleUploadingEvent(event as UploadEvent)
            "data" -> handleDataEvent(event)
            "chat" -> handleChatEvent(event)
            "user_action" -> handleUserActionEvent(event as UserAction)
            "notification" -> handleNotificationEvent(event as NotificationRequest)
            "operator" -> handleTrackingEvent(event as OperatorRequest)
            "actionRequest" -> {
                when(event){
                    is ActionRequest<*,*> -> handleActionRequests(event)
                    is AccountListenerEvent -> event.listenerInvoke(accountInfoProvider as? AccountSessionListener)
                }
            }

            "Component" -> currentHandler?.handleEvent(name, event)
            // message events are not handled by the controller
            "message" -> { }
        }
    }

    override fun connectionChanged(isConnected: Boolean) {
        // Connectivity changes go only to the current handler, tagged with the controller's
        // current scope.
        currentHandler?.handleEvent("state", StateRequest("network_connection", scope, isConnected, null))
    }

    override fun isEnabled(feature: String): Boolean {
        return currentHandler?.isEnabled(feature)?:false
    }

    override fun post(message: Statement) {
        currentHandler?.post(message)
    }

    override fun onPause() {
        currentHandler?.onPause()
    }

    private fun pauseChatHandler(handler: ChatHandler? = null){
        (handler?: currentHandler)?.let {
            it.onPause()
        }
    }


    override fun onResume() {
        currentHandler?.onResume()
    }

    private fun resumeChatHandler(handler: ChatHandler? = null){
        onChatStarted()
        (handler?: currentHandler)?.let {
            it.onResume()
        }
    }

    override fun endChat(forceClose: Boolean) {
        currentHandler?.endChat(forceClose)
    }

    fun onChatInterruption() {
        currentHandler?.handleEvent("notification", NotificationRequest(
            Notification2("chat_interruption")))
    }

    override fun uploadFile(uploadInfo: UploadInfo, uploadCompletion: ((UploadOutcome) -> Unit)?) {
        currentHandler?.uploadFile(uploadInfo, uploadCompletion)
    }

    /** Returns `true` if this instance has already been destroyed */
    val wasDestructed: Boolean get() {
        // Destroyed state is read from whether getWhenDestructed() throws, not from
        // destructionStarted.
        return try {
            getWhenDestructed()
            false
        } catch (e: IllegalStateException) {
            true
        }
    }

    override val context: Context? get() = sContext?.get()

    @Synchronized
    override fun destruct(){
        // A second call throws IllegalStateException from getWhenDestructed(), which runCatching
        // absorbs, so repeated destruct() calls do nothing.
        runCatching {
            getWhenDestructed().run {
                invoke()
                whenDestructed = null
            }
        }
    }

    /** Returns value of variable `[whenDestructed]`. It throws `IllegalStateException` if the variable has been set to null*/
    private fun getWhenDestructed(): (() -> Unit)  = whenDestructed ?: throw IllegalStateException("ChatController was destructed")

    /**
     *
     * Link the fragment to the conversation after losing it due to activity recreation.
     * @param fragment
     */
    @JvmOverloads
    fun restoreChat(fragment: Fragment? = null, accountInfo: AccountInfo? = null) {

        // Throws IllegalStateException once destructed, before any fragment or handler is touched.
        getWhenDestructed()

        var handled = false

        val connect = {
            chatFragment =  (fragment as? NRConversationFragment) ?:NRConversationFragment.newInstance()
            initChatFragment()
        }

        when {
            // A given account discards every open handler and starts a new conversation on the
            // (re)connected fragment.
            accountInfo != null -> {
                connect()
                destructAll()
                prepare(accountInfo, configurationsHandler.baseSettings)
                activateWithInfo(accountInfo, false)
                handled = true
            }

            // Without an account, the existing current handler is re-bound to the new fragment. It
            // resumes when the window reports it is loaded.
            currentHandler != null -> {
                connect()
                chatFragment?.let {

                    currentHandler?.let {handler->
                        (handler as? ChatUIHandler)?.run {
                            this.init()
                        } ?: handler
                    }.also { handler->
                        it.setChatHandler(handler)
                        // Posted to the main scope, so the load listener is notified after
                        // restoreChat returns.
                        coroutineScope.launch {
                            onChatLoaded()
                        }
                        startChatOnReady = {
                            resumeChatHandler()
                        }
                        handled = true
                    }
                }
            }
        }

        // Reached when there is neither an account nor an open handler.
        if(!handled){
            chatEventListener?.onError(ErrorInfo("illegal_state_error", "There are not chats to restore"))
        }
    }

    /**
     * Ends all open chats and clears the chat handlers stack.
     */
    fun terminateChat() {
        terminateAll()
    }

    fun subscribeNotifications(subscriber: Notifiable, vararg notifications: String) {
        // The vararg names are copied into a new list before registration.
        eventsDispatcher.registerTo(subscriber, ArrayList(notifications.asList()))
    }

    fun unsubscribeNotifications(subscriber: Notifiable) {
        eventsDispatcher.unregister(subscriber)
    }

    fun setChatLoadedListener(listener: ChatLoadedListener?) {
        chatLoadedListener = listener
    }

    /**
     * Sets the listener to the element storing events.
     * Passing `null` resets it to an empty listener.
     * @param listener the listener to the element storing events.
     */
    fun setChatElementListener(listener: ChatElementListener?) {
        chatListenersHandler.historyProvider = listener?:ChatListenersHandler.emptyElementListener
    }

    /**
     * Sets the provider of alternative TTS read texts.
     * Passing `null` clears the current provider.
     * @param provider the TTS read alter provider.
     */
    fun setTTSReadAlterProvider(provider: TTSReadAlterProvider? = null) {

        // Passing null clears the existing reference before dropping it, and also clears the
        // fragment's provider.
        provider?.let {
            setWTTSReadAlterProvider(it.softReference())
        } ?: kotlin.run {
            wTTSReadAlterProvider?.clear()
            setWTTSReadAlterProvider(null)
        }
    }

    private fun setWTTSReadAlterProvider(value: SoftReference<TTSReadAlterProvider>?) {
        wTTSReadAlterProvider = value

        chatFragment?.let {
            // The fragment receives the current referent, which may already be null.
            it.setTTSReadAlterProvider(value?.get())
        }
    }


    /** Returns `true` if chat controller has open chat(s). */
    fun hasOpenChats() = stack.isNotEmpty()

    fun onChatFragmentRestored(fragment: Fragment, account: AccountInfo){
        restoreChat(fragment, account)
    }

    class ChatListenersHandler : ChatRecorder {

        private var recordingScope: Scope = Scope.UnknownScope

        private val listeners = mutableListOf<ChatElementListener>()

        /**
         * Assigning a different listener unregisters the old one from the broadcast list and
         * registers the new one. Assigning the same instance does nothing.
         */
        var historyProvider: ChatElementListener by registerDelegate(emptyElementListener)

        private inline fun <reified T : ChatElementListener> registerDelegate(listener: T) : ReadWriteProperty<Any?, T> =
            Delegates.observable(listener) { property, oldValue, newValue ->
                if(oldValue != newValue){
                    unregister(oldValue)
                    register(newValue)
                }
            }

        override fun onReceive(item: StorableChatElement) {

            // Register and unregister lock the same list, so a broadcast never sees a half-updated
            // list.
            synchronized(listeners){
                listeners.forEach {
                    it.onReceive(item)
                }
            }
        }

        /**
         * Interception and history fetches go only to historyProvider, not to every registered
         * listener.
         */
        override fun intercept(element: ElementModel): Boolean = historyProvider.intercept(element)

        override fun onFetch(from: Int, direction: Int, callback: HistoryCallback?) {

            historyProvider.onFetch(from, direction, callback)
        }

        override fun onRemove(id: String) {
            synchronized(listeners){
                listeners.forEach {
                        it.onRemove(id)
                    }
                }
            }

        override fun onUpdate(id: String, item: StorableChatElement) {
            synchronized(listeners) {
                listeners.forEach {
                    it.onUpdate(id, item)
                }
            }
        }

        fun register(listener: ChatElementListener) {

            synchronized(listeners){
                listeners.add(listener)
            }
        }

        fun unregister(listener: ChatElementListener) {

            synchronized(listeners){
                listeners.remove(listener)
            }
        }

        override fun start(scope: Scope) {

            // Recordings are kept when recording restarts under the same scope and cleared only
            // when the scope changes.
            if(recordingScope != scope) {
                chatRecorder.clear()
            }
            recordingScope = scope

            chatRecorder.start(scope)
        }

        override fun stop()  = chatRecorder.stop()

        override fun release(){

            chatRecorder.release()

            listeners.clear()
            // The list was just cleared, so these assignments leave exactly the empty listener and
            // the empty recorder registered.
            historyProvider = emptyElementListener
            chatRecorder = emptyChatRecorder
        }

        override fun clear() {
            chatRecorder.clear()
        }

        override fun <T> fetch(parser: StorableElementParser<T>, callback: (T) -> Unit) {
            chatRecorder.fetch(parser){ callback(it)}
        }

        /**
         * Assigning a recorder also registers it as a listener, so it receives every
         * onReceive/onRemove/onUpdate.
         */
        internal var chatRecorder: ChatRecorder by registerDelegate(emptyChatRecorder)

        companion object{
            val emptyElementListener = object : ChatElementListener {}
            val emptyChatRecorder = object : ChatRecorder {}
        }
    }

    private class BadAccount : AccountInfo {
        override fun validate(): ErrorInfo? {
            return ErrorInfo(
                "conversation_creation_error",
                "ServiceUnavailable",
                "Chat with the provided account is not supported"
            )
        }

        override val apiKey: String get() = ""

        override val info: SessionInfo get() = SessionInfo()
    }

    companion object {

        /**
         * Keys recognised as async produce an AsyncAccount. Any other key is converted with
         * getLiveApiKey into a BoldAccount.
         */
        private fun createLiveAccount(apiKey:String) : AccountInfo {
            return if(AsyncAccount.isAsync(apiKey))
                AsyncAccount(apiKey) else
                BoldAccount(AsyncAccount.getLiveApiKey(apiKey))
        }
    }
}
