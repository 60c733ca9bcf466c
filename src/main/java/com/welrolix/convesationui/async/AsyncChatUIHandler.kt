/*
 * Drives an asynchronous chat screen from the callbacks of an AsyncSession that this handler owns
 * and listens to. startChat builds AsyncDetails from the account through createAsyncDetails. The
 * session then calls chatCreated, which shows the input disabled, stores the "created" state and
 * waits for acceptance. Next it calls chatStarted or chatReconnected. Both set postMissedFetch and
 * ask for missed messages, and onMissedFetched runs that continuation only on status 0. Endings
 * and error codes become system messages, UI events and state requests, and changed session
 * details are copied back into the account's session info.
 */
package com.welrolix.convesationui.async

import android.content.Context
import com.garrilio.messaging.AsyncSession
import com.garrilio.chat.protocol.AsyncDetails
import com.garrilio.chat.protocol.MessageContent
import com.garrilio.chat.protocol.ReconnectingChatListener
import com.garrilio.cache.key.EndedReason
import com.garrilio.chat2.AccountHolder
import com.garrilio.chat2.ChatErrorType
import com.garrilio.chat2.UnavailableEvent
import com.garrilio.chat2.ErrorMessageMapper
import com.garrilio.chat2.ErrorRequest
import com.garrilio.chat2.StateRequest
import com.garrilio.chat2.getLastReceivedMessageId
import com.garrilio.chat2.getSenderId
import com.garrilio.chat2.getUserInfo
import com.garrilio.chat2.setLastReceivedMessageId
import com.garrilio.chat2.setSenderId
import com.garrilio.chat2.setUserInfo
import com.welrolix.convesationui.LiveChatUIHandler
import com.welrolix.convesationui.R
import com.welrolix.convesationui.getUnavailableMessage
import com.welrolix.convesationui.structure.AccountListenerEvent
import com.welrolix.convesationui.structure.UiConfigurations
import com.welrolix.convesationui.structure.elements.IncomingChatElement
import com.welrolix.convesationui.views.autocomplete.ChatInputData
import com.welrolix.nanoengine.AccountInfo
import com.welrolix.nanoengine.model.configuration.ConfigurationLoaded
import com.welrolix.nanoengine.model.configuration.ConfigurationProvider
import com.welrolix.nanoengine.model.configuration.VoiceSupport
import com.welrolix.nanoengine.model.conversation.SessionInfo
import com.welrolix.nanoengine.model.conversation.statement.IncomingStatement
import com.welrolix.nanoengine.model.conversation.statement.InputMethod
import com.welrolix.nanoengine.model.conversation.statement.OutgoingStatement
import com.welrolix.sdkcore.model.Scope
import com.welrolix.sdkcore.model.Statement
import com.welrolix.sdkcore.utils.Clock
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.Notification2
import com.welrolix.sdkcore.utils.castOrNull
import com.welrolix.sdkcore.utils.runOnMain
import com.welrolix.sdkcore.utils.runOnMain
import com.welrolix.sdkcore.utils.valueIfChanged
import com.garrilio.chat2.getApplicationId
import com.garrilio.stomp.okhttp.OkStompClient
import com.garrilio.chat2.getLanguage
import com.garrilio.chat2.getShouldStartNewChat

class AsyncChatUIHandler(context: Context, val account: AsyncAccount) : LiveChatUIHandler(context), ReconnectingChatListener {

    companion object {
        private const val TAG = "AsyncChatUIHandler"

        private const val AutoReconnectionSupport = true
    }

    /**
     * Continuation run after a successful missed-message fetch. chatStarted and chatReconnected
     * reassign it just before fetching, and destruct clears it so a late onMissedFetched only
     * unlocks the UI.
     */
    private var postMissedFetch: (() -> Unit)? = this::onChatStarted

    /**
     * The session reports back through this handler as its chatListener, so the overrides below
     * are driven by it. The client is told to attempt reconnecting, which is what leads to
     * chatReconnected.
     */
    internal var asyncSession = AsyncSession(OkStompClient().withAttemptReconnect(AutoReconnectionSupport)).apply {
        chatListener = this@AsyncChatUIHandler
    }

    /**
     * lockUI shows the waiting state. onMissedFetched clears it whatever the status, and
     * reconnects pass false so the screen is not blocked again.
     */
    private fun fetchMissed(lockUI: Boolean = true) {
        if (lockUI) waiting(true)
        asyncSession.fetchMissed()
    }

    private fun handleEndedReason(endedReason: EndedReason) {
        val (message, canceled) = getEndedMessage(endedReason)
        // The message is shown as is only when it is present and not canceled. For example, a
        // canceled ending, or one with a null message, goes through error code -100 instead, which
        // shows the generic disconnection text and raises an ErrorRequest.
        if (message?.takeIf{ !canceled } != null)
            injectSystemMessage(message)
        else
            error(-100, message, null)
    }

    private fun handleUnavailableChat(reason: String?, message: String? = null) {
        // Falls back to the NoConnection name only when the caller passes null.
        val reasonType = reason ?: ChatErrorType.NoConnection.name
        clearChatUI()
        chatDelegate?.notify(Notification2("on_chat_end"))

        injectSystemMessage(asyncSession.translate(
            "api#generic#networ_failed",
            context?.getString(R.string.async_chat_unavailable)))

        // The event carries false, the resolved reason and a text from getUnavailableMessage,
        // which can look texts up through the session's translate. A non-null message replaces the
        // default text.
        passEvent(UnavailableEvent(
            false,
            reasonType,
            scope,
            getUnavailableMessage(
                reason = reasonType,
                defaultMsg = message ?: getString("R.string.chat_start_error", reasonType),
                getBrandings = asyncSession::translate)
        ))
    }

    private fun onChatReady(stateEvent: String) {
        // This step enables input only when a stored StateEvent exists and is not "started". When
        // the state is absent or "started", the input is left as it is.
        if (stateStorage.get<String>("StateEvent")?.let { if (it == "started") null else it } != null)
            enableChatInput(true, ChatInputData().apply {
                inputEnabled = true
            })
        updateChatAcceptanceUI()
        passStateEvent(stateEvent)
        passAsyncChatSessionUpdate()
    }

    private fun onChatStarted() {
        onChatReady("started")
        injectSystemMessage(asyncSession.translate(
            "api#prechat#start",
            context?.getString(R.string.async_chat_start)))
    }

    private fun passAsyncChatSessionUpdate() {

        // AccountHolder is passed only when syncDetails reports at least one changed field, so
        // repeated ready calls with the same details raise no event.
        val isChanged = syncDetails(
            details = asyncSession.asyncDetails,
            sessionInfo = account.info())

        if (isChanged) {
            passEvent(AccountHolder(account))
        }
    }

    // Copies every value that differs in the async details into the session info.
    private fun syncDetails(details: AsyncDetails, sessionInfo: SessionInfo): Boolean {
        var synced = false
        // A non-null result from valueIfChanged is written back and marks the sync. conversationId
        // is stored as the last received message id, the reverse of createAsyncDetails, which
        // fills conversationId from that value.
        sessionInfo.getSenderId().valueIfChanged { details.senderId }?.let {
            sessionInfo.setSenderId(it)
            synced = true
        }
        sessionInfo.getUserInfo().valueIfChanged { details.userInfo }?.let {
            sessionInfo.setUserInfo(it)
            synced = true
        }
        sessionInfo.getLastReceivedMessageId().valueIfChanged { details.conversationId }?.let {
            sessionInfo.setLastReceivedMessageId(it)
            synced = true
        }

        return synced
    }

    private fun updateChatAcceptanceUI() {
        // Runs only when a chat delegate is set. Chatbar listeners get the stored chatbar data
        // after applyEndChatData, or null when nothing is stored.
        chatDelegate?.runOnMain {
            it.notify(Notification2("on_chat_accepted"))
            onChatbarDataChanged?.invoke(getStoredChatbarData()?.let { data -> data.applyEndChatData() })
        }
    }

    override fun chatCreated() {
        // The input is shown but disabled until the chat is accepted. onResume re-enters
        // waitAcceptance while the stored state is still "created".
        enableChatInput(true, cmpData = ChatInputData().apply {
            inputEnabled = false
        })
        passStateEvent("created")
        waitAcceptance()
    }

    override fun chatEnded(endedReason: EndedReason) {
        // While paused, the whole ending is skipped, including the waiting reset, the end
        // notification, the message and the "ended" state request.
        takeIf { !paused }?.runOnMain {
            waiting(false)
            chatDelegate?.notify(Notification2("on_chat_end"))
            handleEndedReason(endedReason)
            clearChatUI()
            handleState(StateRequest("ended"))
        }
    }

    override fun chatReconnected() {
        // After a reconnect, a successful fetch only re-runs onChatReady with "reconnected" and
        // does not show the start system message. The UI stays unlocked during this fetch.
        postMissedFetch = { onChatReady("reconnected") }
        fetchMissed(false)
    }

    override fun chatStarted() {
        // The chat log is sent with the current time and the session name handed to the callback.
        requestChatLog {
            asyncSession.sendChatLogMessage(timestamp = Clock.now(), sessionName = it)
        }
        // Reset to the start continuation, since an earlier reconnect may have replaced it. This
        // fetch locks the UI.
        postMissedFetch = this::onChatStarted
        fetchMissed()
    }

    override fun destruct() {
        super.destruct()

        // The session is destroyed after the base teardown. Nulling the continuation keeps pending
        // fetch callbacks from running the start or ready steps.
        asyncSession.destroy()
        postMissedFetch = null
    }

    override fun enableChatInput(enable: Boolean, cmpData: ChatInputData?) {
        // The settings apply only when enabling with data; disabling, or null data, goes straight
        // to the base class. Upload, autocomplete and typing monitoring are turned off here, and
        // sending posts an OutgoingStatement in this handler's scope.
        cmpData?.takeIf { enable }?.apply {
            voiceSettings = configureVoiceSettings(voiceSupport = VoiceSupport.SpeechRecognition)

            uploadEnabled = false
            autocompleteEnabled = false
            typingMonitoringEnabled = false

            onSend = { message ->
                post(OutgoingStatement(message.toString(), scope, inputSource.name))
            }
        }

        super.enableChatInput(enable, cmpData)
    }

    override fun endChat(forceClose: Boolean) {
        // A normal end shows the waiting state until chatEnded clears it. A forced close does not.
        if (!forceClose)
            waiting(true)

        asyncSession.endChat(forceClose)
    }

    override fun error(code: Int, message: String?, data: Any?) {

        when (code) {
            -100 -> {
                injectSystemMessage(asyncSession.translate("api#chat#disconnected",
                        context?.getString(R.string.chat_disconnection_error)))

                passEvent(ErrorRequest(ErrorMessageMapper.keyForErrorCode(code, ""), message, null, null))
            }
            503 -> {
                // data.toString() on a null data yields the string "null", so the reason passed
                // here is never null.
                runOnMain {
                    handleUnavailableChat(
                        reason = ((data as? String) ?: data.toString()),
                        message = message)
                }
            }
            -105 -> {
                passEvent(ErrorRequest(ErrorInfo("Connection_exception", ErrorMessageMapper.keyForErrorCode(code, ""))))
            }
            -104 -> {
                // -104 marks a sent message as failed by giving its reference status -3, with
                // empty text when the content has none. Data that is not MessageContent, or that
                // has no reference, is ignored.
                data.castOrNull<MessageContent>()?.let {
                    it.reference?.let { reference -> updateStatus(reference, it.text ?: "", it.timestamp, -3) }
                }
            }
            else -> {
                // Codes without a case of their own fall back to the "live_chat_error" key.
                passEvent(ErrorRequest(ErrorMessageMapper.keyForErrorCode(code, "live_chat_error"), message, data, null))
            }
        }
    }

    override fun getBranding(brandingKey: String, fallback: String?): String {
        return asyncSession.translate(brandingKey, fallback)
    }

    override val scope: Scope get() = Scope.AsyncScope

    override fun isActive(): Boolean = asyncSession.isChatActive()

    override fun isEnabled(featureName: String): Boolean {
        // The fallback default comes from UiConfigurations. configurationProvider is lateinit, so
        // calling this before setConfigurationProvider throws.
        return configurationProvider.isEnabled(featureName, UiConfigurations.FeaturesDefaults.isEnabled(featureName))
    }

    override fun lastReceivedIdUpdate(id: String) {
        // Stores the id in the account info first, then tells account listeners under the key
        // "lastReceivedMessageId".
        account.info().setLastReceivedMessageId(id)
        passEvent(
            AccountListenerEvent { listener -> listener?.onConfigUpdate(account, "lastReceivedMessageId", id) }
        )
    }

    override fun messageArrived(messageId: String, message: String, timestamp: Long, sender: String) {

        // The session's message id becomes the element id. sender is not used.
        injectElement(IncomingChatElement(statement = IncomingStatement(message, timestamp, scope)).apply {
            eId = messageId
        })
    }

    override fun messageReceived(messageId: String, message: String, timestamp: Long, sender: String) {
        // Received messages get status 1 here, while failed sends get -3 in error.
        updateStatus(messageId, message, timestamp, 1)
    }

    override fun onMissedFetched(status: Int) {

        runOnMain(uiScope) {
            waiting(false)

            // Only status 0 runs the continuation; any other status just unlocks the UI.
            if (status == 0) {
                postMissedFetch?.invoke()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (stateStorage.get<String>("StateEvent")?.let { if (it == "created") it else null } != null)
            waitAcceptance()
    }

    override fun post(message: Statement) {
        message.scope = scope
        // The message reaches the session only when injectElement returns non-null, and then its
        // sId, timestamp and text are sent.
        injectElement(message)?.let {
            asyncSession.sendUserMessage(message.sId, message.timestamp, message.text)}
    }

    override fun startChat(accountInfo: AccountInfo?) {
        super.startChat(accountInfo)

        // An explicit accountInfo takes precedence over the handler's own account when building
        // the details.
        asyncSession.startChat((accountInfo ?: account).createAsyncDetails())
    }

    override lateinit var configurationProvider: ConfigurationProvider

    override fun setConfigurationProvider(provider: ConfigurationProvider): ConfigurationLoaded? {

        // Always returns null after storing the provider.
        this.configurationProvider = provider
        return null
    }

}

/**
 * Builds the session details from the account's info, with a 6000 ms timeout, the stored sender
 * id, and the last received message id as conversationId.
 */
fun AccountInfo.createAsyncDetails(): AsyncDetails =
        with(this.info){

            AsyncDetails(this@createAsyncDetails.apiKey, getApplicationId(), getUserInfo()).apply {
                token = getLanguage()
                timeoutMillis = 6000
                senderId = getSenderId()

                conversationId = getLastReceivedMessageId()
                val logMessage = "creating AsyncDetails with lastReceivedMessage $conversationId"

                // A stored start-new-chat flag takes precedence. When it is null, isEnabled is
                // true only when no sender id is stored; for example, a first chat with senderId
                // null gives true.
                isEnabled = this@with.getShouldStartNewChat() ?: (senderId == null)
                (getConfiguration("domainPostfix") as String?)?.let {
                    language = it
                }
            }
        }
