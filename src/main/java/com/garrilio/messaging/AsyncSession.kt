/*
 * Runs one asynchronous chat session over a STOMP connection: it loads session details over HTTP,
 * subscribes to a sender topic, sends start, finish, conversation and history requests, and turns
 * incoming JSON frames into listener callbacks. Outgoing payloads are wrapped in an Envelope by
 * wrapAndSend, and dispatchMessage routes them into MessageSendingManager. The manager reports
 * each finished job through removalCallback: an error string leads to handleMessageFailure,
 * otherwise to handleSystemMessage. Incoming frames take the path onMessage,
 * handleIncomingMessage, ack matching, then handleRetainedMessage; messages held while a start or
 * history request is pending are delivered later by notifyMissedCount. startChat must run first,
 * because asyncDetails is lateinit and nearly every path reads it.
 */
package com.garrilio.messaging

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.garrilio.ChatParticipant
import com.garrilio.ServerConfig
import com.garrilio.chat.ChatRequestFactory
import com.garrilio.cache.key.CacheKey
import com.garrilio.cache.key.EndedReason
import com.garrilio.cache.key.PersonType
import com.garrilio.chat.form.ChatState
import com.garrilio.chat2.ChatErrorType
import com.garrilio.chat2.NamedItem
import com.garrilio.chat.protocol.AgentMessageContent
import com.garrilio.chat.protocol.AsyncDetails
import com.garrilio.chat.protocol.ChatConnection
import com.garrilio.chat.protocol.ChatMessage
import com.garrilio.chat.protocol.ChatRequestContent
import com.garrilio.chat.protocol.ChatRequestMessage
import com.garrilio.chat.protocol.ConnectionCallback
import com.garrilio.chat.protocol.DisconnectReason
import com.garrilio.chat.protocol.Envelope
import com.garrilio.chat.protocol.Message2
import com.garrilio.chat.protocol.MessageContent
import com.garrilio.chat.protocol.MessageTypes
import com.garrilio.chat.protocol.ReconnectingChatListener
import com.garrilio.chat.protocol.SessionResponse
import com.garrilio.messaging.protocol.areOperatorsEqual
import com.garrilio.messaging.protocol.typesEqual
import com.garrilio.messaging.protocol.verify
import com.garrilio.stomp.socket.StompSocketClient
import com.welrolix.sdkcore.utils.BaseResult
import com.welrolix.sdkcore.utils.Clock
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.NetworkException
import com.welrolix.sdkcore.utils.cache.DataCache
import com.welrolix.sdkcore.utils.lazyProperty
import com.welrolix.sdkcore.utils.response.HttpRequest
import com.welrolix.sdkcore.utils.response.HttpResponse2
import com.welrolix.sdkcore.utils.response.ResponseCallback
import com.welrolix.sdkcore.utils.returnIfMatching
import com.welrolix.sdkcore.utils.scopeOf
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.z
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements ConnectionCallback and registers itself on the connection in init, so connection
 * events arrive in onMessage, onAck, onClosed, onReconnecting, onDisconnect and onConnected.
 */
@Suppress("LocalVariableName")
class AsyncSession(private val stompClient: ChatConnection): ConnectionCallback {

    /**
     * Sender id in use before onConnected last replaced it; fetchMissed reads it to request
     * history from that topic and then moves it forward to the current id.
     */
    private var previousSenderId: Long? = null
    /**
     * Last operator reported to the listener; handleOperatorChange compares against it so an
     * unchanged operator is not reported twice, and clearPreviousData resets it.
     */
    private var operator: NamedItem? = null
    /**
     * Delayed wait started once a history request is acked; while it runs, hasPendingHistory is
     * true, and applyHistory cancels it.
     */
    private var historyJob: Job? = null
    private val scope = scopeOf()
    /**
     * Suspend function that fetchAsyncConfig calls to refresh asyncDetails; unless replaced, it is
     * defaultAsyncDetailsFetcher.
     */
    internal val asyncDetailsFetch: suspend (AsyncDetails) -> AsyncDetails by lazyProperty { defaultAsyncDetailsFetcher }

    /**
     * Moves from Idle to InitialLoading in startChat, to Created or ChatActive on the start ack,
     * to Reconnecting when onConnected finds it ChatActive, and to ChatEnding or Finished in
     * endChat and onDisconnect.
     */
    private var chatState: ChatState = ChatState.Idle
    /**
     * Assigned by startChat and replaced with the fetched copy in fetchAsyncConfig; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var asyncDetails: AsyncDetails
    private val lock = ReentrantLock()
    private val messageQueue = MessageSendingManager()

    init {
        // Receives the sent message, the matching incoming ack if there is one, and an error
        // string; a non-null string marks a failed job.
        messageQueue.removalCallback = { l: Message2<*>, l1: ChatMessage?, s: String? ->
            if (s != null) {
                l.type.verify()
                handleMessageFailure(l, l1, s)
            }
            else {
                handleSystemMessage(l, l1)
            }
        }

        // Called when the manager posts a job; when the socket is down, the job is failed at once
        // through the same path as a timeout.
        messageQueue.postCallback = { asyncMessage: Envelope<*>, s: String? ->
            if (stompClient.isConnected()) {
                stompClient.sendMessageToTopic(s, asyncMessage.toString(), asyncMessage.messageId)
            } else {
                handleMessageFailure(asyncMessage.payload, null, "stomp client is not connected")
            }
        }
        // Registration happens while the constructor runs, so callbacks can arrive as soon as
        // construction ends.
        stompClient.setCallback(this)
    }

    var chatListener: ReconnectingChatListener? = null

    private var missedCallback: ((Int) -> Unit)? = null

    /**
     * Reads through to asyncDetails, so each updateSenderId call changes it.
     */
    private val currentSenderId: Long?
        get() {
            return asyncDetails.senderId
        }

    /**
     * onMessage stores the topic a frame arrived on as targetTopic; a message counts as targeted
     * when that topic equals the current sender id as text.
     */
    private fun isTargeted(i_: ChatMessage): Boolean {
        return i_.targetTopic == currentSenderId.toString()
    }

    /**
     * The Envelope carries the app id, the payload and the current sender id as text; the timeout,
     * i1 and z1 pass unchanged into MessageJobData.
     */
    private fun wrapAndSend(l_: Message2<*>, l1: Long = asyncDetails.timeoutMillis, i1: Int = 1, z1: Boolean = true) {

        val l_2: Envelope<*> = Envelope(

            asyncDetails.appId,

            l_,

            currentSenderId.toString()
        )

        // visitorId, which the fetcher sets to the outgoing topic id, becomes the topic string
        // later handed to postCallback.
        dispatchMessage(l_2, asyncDetails.visitorId, l1, i1, z1)
    }

    /**
     * A failed start marks the chat inactive, reports a 503 NoConnection error and closes with
     * code 4000; a failed finish closes normally; a failed conversation message reports its
     * content; a failed history request still delivers held messages; other types are ignored.
     */
    private fun handleMessageFailure(l: Message2<*>, l1: Message2<*>?, s: String) {
        when {
            l.type.typesEqual(MessageTypes.getStartChatType()) -> {
                chatState = ChatState.ChatInactive
                chatListener?.error(503, s, ChatErrorType.NoConnection)
                disconnect(4000, "canceled due to start timeout")
            }
            l.type.typesEqual(MessageTypes.getFinishChatType()) -> {
                disconnect(1000, "finish not acked")
            }
            l.type.typesEqual(MessageTypes.getConversationType()) -> {
                chatListener?.error(-104, s, l.content)
            }
            l.type.typesEqual(MessageTypes.getGetHistoryType()) -> {
                notifyMissedCount()
            }
        }
    }

    private fun handleHistory(h_: AgentMessageContent) {
        // When a history request is still queued, a synthetic history ack whose responseTo is that
        // request's id lets the manager finish the job as if the server had acked it.
        messageQueue.findByMessageType(MessageTypes.getGetHistoryType())?.also { h1: MessageJobData ->
            messageQueue.handleAck(ChatMessage(
                MessageTypes.getGetHistoryAckType(),
                AgentMessageContent(),
                null
            ).apply {
                responseTo = h1.message.messageId
            })

            applyHistory(h_.messages)
        } ?: run {
            // Unsolicited history is applied only when no history wait is running; otherwise it is
            // dropped.
            if (!hasActiveHistory()) {
                applyHistory(h_.messages)
            }
        }
    }

    private fun handleIncomingMessage(i_: ChatMessage) {
        // While history or a start ack is pending, the manager's filter decides what continues; a
        // null result stops processing here.
        var r: ChatMessage? =
            if (hasPendingHistory() || messageQueue.findByMessageType(MessageTypes.getStartChatType()) != null) messageQueue.filterIncoming(i_) else i_

        // Replies to earlier requests go through handleAck, which returns the message to keep
        // processing or null.
        if (r?.responseTo != null) {
            r = messageQueue.handleAck(r)
        }

        r?.also {
            handleRetainedMessage(it)
        }
    }

    private fun handleOperatorChange(e: MessageContent) {
        // The cast throws ClassCastException for any other content type.
        val h_ = e as AgentMessageContent
        // An empty or missing agent name falls back to the "api#chat#operator" branding, then to
        // "Operator", the enum constant's name.
        val s = h_.agentName?.takeIf { it.isNotEmpty() } ?: translate("api#chat#operator", PersonType.Operator.name)

        val b1 = ChatParticipant(PersonType.Operator, s).apply {
            h_.agentThumbnailUrl?.also {
                setImageUrl(it)
            }
        }

        operator?.apply {
            if (areOperatorsEqual(this, b1)) {
                // Returns from handleOperatorChange, so an equal operator triggers no
                // operatorChanged call.
                return
            }
        }
        operator = b1
        chatListener?.operatorChanged(b1)
    }

    private fun handleAgentMessage(s: String, h_: AgentMessageContent) {
        // The content's reference is preferred over the frame's message id.
        val s1 = h_.reference ?: s

        lock.withLock {
            // An agent answer removes any start request still waiting in the parallel set.
            messageQueue.cancelByType(MessageTypes.getStartChatType())

            chatListener?.messageArrived(s1, h_.text ?: "", h_.timestamp, "agent")

            updateLastReceivedId(h_.reference)

            handleOperatorChange(h_)
        }
    }

    private fun handleRetainedMessage(i_: ChatMessage) {

        when {
            i_.type.typesEqual(MessageTypes.getAgentAnswerType()) -> {
                handleAgentMessage(i_.messageId, i_.content)
            }
            // A server finish closes the session only when it arrived on this session's sender
            // topic and no start request is pending.
            i_.type.typesEqual(MessageTypes.getFinishChatType()) -> {
                if (isTargeted(i_) && messageQueue.findByMessageType(MessageTypes.getStartChatType()) == null) {
                    disconnect(1000, "agent")
                }
            }
            i_.type.typesEqual(MessageTypes.getHistoryType()) -> {
                handleHistory(i_.content)
            }

            i_.type.typesEqual(MessageTypes.getErrorType()) -> {
                // errors from the server are not acted upon
            }
            else -> {
                // no retained action for other message types
            }
        }
    }

    private fun hasPendingHistory(): Boolean {
        // History counts as pending while the request is queued or the delayed wait is still
        // running.
        return messageQueue.findByMessageType(MessageTypes.getGetHistoryType()) != null || historyJob?.isActive ?: false
    }

    // true when no history request is pending or the pending history wait has completed
    private fun hasActiveHistory(): Boolean {
        return (historyJob == null && messageQueue.findByMessageType(MessageTypes.getGetHistoryType()) == null) || historyJob?.isCompleted ?: false
    }

    private fun onChatStarted() {
        // Resuming lets conversation messages held since a pause go out.
        messageQueue.getQueue().resume()

        when (chatState) {
            ChatState.Reconnecting -> {
                chatListener?.chatReconnected()
            }
            else -> {
                chatListener?.chatStarted()
            }
        }
        chatState = ChatState.ChatActive
    }

    /**
     * Cancels the wait, adds the history to the manager's held incoming messages, then delivers
     * everything held through notifyMissedCount.
     */
    private fun applyHistory(list: ArrayList<AgentMessageContent>?) {
        lock.withLock {
            historyJob?.cancel()
            historyJob = null

            list?.also {
                messageQueue.acceptMessages(it)
            }

            notifyMissedCount()
        }
    }

    /**
     * Runs on success: a history ack starts the wait, a start ack goes to onStartChatAck, a finish
     * ack closes normally, and a conversation ack is reported with the ack's responseTo id, or the
     * message's own id when that is missing.
     */
    private fun handleSystemMessage(l: Message2<*>, i_: ChatMessage?) {

        when {
            l.type.typesEqual(MessageTypes.getGetHistoryType()) -> {
                onPendingHistoryResponse()
            }

            l.type.typesEqual(MessageTypes.getStartChatType()) -> {
                onStartChatAck(i_)
            }

            l.type.typesEqual(MessageTypes.getFinishChatType()) -> {
                disconnect(1000, "user")
            }

            l.type.typesEqual(MessageTypes.getConversationType()) -> {
                chatListener?.messageReceived(
                    i_?.responseTo ?: l.messageId,
                    l.content.text ?: "",
                    l.content.timestamp,
                    "system")
            }
        }
    }

    /**
     * Locks the same monitor that onMessage takes, so delivery never interleaves with frame
     * handling.
     */
    @Synchronized
    private fun notifyMissedCount() {
        // The held count is reported first if positive, then 0 after draining; with fetchMissed's
        // callback and 3 held messages, the listener gets 3, then 0, and missedCallback ends up
        // null.
        messageQueue.getIncomingHandler().count.takeIf { it > 0 }?.also {
            missedCallback?.invoke(it)
        }
        drainMessageQueue()
        missedCallback?.invoke(0)
    }

    private fun onPendingHistoryResponse() {
        // Held messages are delivered after timeoutMillis even if no history frame arrives.
        historyJob = scope.launch {
            delay(asyncDetails.timeoutMillis)

            notifyMissedCount()
        }
    }

    private fun onStartChatAck(i_: ChatMessage?) {
        i_.returnIfMatching({ it.content.agentState != "closed" }) {
            onChatStarted()
        } ?: run {
            // Any other outcome keeps Reconnecting, or sets Created, and calls onConnected with
            // isEnabled set, which assigns a new sender id and sends another start request unless
            // the state is Reconnecting.
            if (chatState != ChatState.Reconnecting)
                chatState = ChatState.Created

            asyncDetails.isEnabled = true

            onConnected()
        }
    }

    /**
     * The content's reference, set only when s1 is given, is passed as the message's second
     * argument.
     */
    private fun buildMessage(s: String?, s1: String? = null, s2: String? = null, l1: Long = Clock.uniqueTimestamp()): ChatRequestMessage {
        return ChatRequestContent(
            s2,
            l1,
            MessageTypes.getDefaultSender(), asyncDetails.userInfo).also { p_ ->

            s1?.also {
                p_.reference = it
            }
        }.let { p_ ->
            ChatRequestMessage(s, p_.reference!!, p_, null)
        }
    }

    /**
     * Agent answers go straight to the listener and other types through handleRetainedMessage;
     * only the last agent answer with a reference updates the last received id and the operator,
     * and the held list is cleared afterwards.
     */
    private fun drainMessageQueue() {

        // Index of the last agent answer with a reference; it stays -1 when none was seen.
        var msgIndex = -1
        messageQueue.getIncomingHandler().forEachIndexed { index, msg ->

            if (msg.type.typesEqual(MessageTypes.getAgentAnswerType())) {
                chatListener?.messageArrived(msg.messageId, msg.content.text ?: "", msg.content.timestamp, "agent")

                if (msg.content.reference != null) {
                    msgIndex = index
                }
            }
            else {
                handleRetainedMessage(msg)
            }
            z.a
        }

        messageQueue.getIncomingHandler()[msgIndex]?.content?.also {
            updateLastReceivedId(it.reference)
            handleOperatorChange(it)
        }

        messageQueue.getIncomingHandler().clear()
    }

    /** The visitor's earlier (bot) conversation, sent to the agent as a message of the chat. */
    fun sendChatLogMessage(timestamp: Long, sessionName: String) = sendUserMessage(null, timestamp, sessionName)

    fun sendUserMessage(s: String? = null, l1: Long, message: String) {
        wrapAndSend(buildMessage(MessageTypes.getConversationType(), s, message, l1), i1 = 3)
    }

    /**
     * Conversation and history messages go to the ordered queue, start and finish to the parallel
     * set; any other type is not sent.
     */
    fun dispatchMessage(asyncMessage: Envelope<*>, s: String?, l1: Long = asyncDetails.timeoutMillis, i1: Int = 1, z1: Boolean = true) {
        when {
            asyncMessage.payload.type.typesEqual(MessageTypes.getConversationType()) ||
                    asyncMessage.payload.type.typesEqual(MessageTypes.getGetHistoryType()) -> {
                messageQueue.enqueue(MessageJobData(asyncMessage, s, l1, i1, z1))
            }

            asyncMessage.payload.type.typesEqual(MessageTypes.getStartChatType()) ||
                    asyncMessage.payload.type.typesEqual(MessageTypes.getFinishChatType()) -> {
                asyncMessage.messageType.verify()
                messageQueue.addToParallel(MessageJobData(asyncMessage, s, l1, i1, z1))
            }
        }
    }

    private fun sendStompMessage(s: String, l1: Long = asyncDetails.timeoutMillis, z1: Boolean = true) {
        // Sends a request with no text or reference, stamped with Clock.now().
        wrapAndSend(buildMessage(s, null, null, Clock.now()), l1, 1, z1)
    }

    private fun updateSenderId(senderId: Long?) {
        asyncDetails.senderId = senderId
    }

    /**
     * Uses the sender id text as both arguments and does nothing when no id is set.
     */
    private fun unsubscribeCurrentSender() {
        currentSenderId?.also {
            val s = it.toString()
            stompClient.unsubscribe(s, s)
        }
    }

    /**
     * A null reference leaves the conversation id and listener unchanged.
     */
    private fun updateLastReceivedId(s: String?) {
        s?.also {
            asyncDetails.conversationId = it
            chatListener?.lastReceivedIdUpdate(it)
        }
    }

    /**
     * Dropping the operator makes the next operator get reported again.
     */
    private fun clearPreviousData() {
        messageQueue.getIncomingHandler().clear()
        operator = null
    }

    /**
     * Once the chat is Finished, nothing is started; otherwise the connection receives the STOMP
     * URL stored in visitorName, the timeout and the default heartbeat pair.
     */
    private fun onAsyncDetailsFetched() {
        val s_: ChatConnection? = stompClient.takeIf { chatState != ChatState.Finished }

        s_?.fetchHistory(asyncDetails.visitorName, asyncDetails.timeoutMillis, defaultTimeouts)
    }

    /**
     * Close codes other than 1000, such as 4000 after a start failure, skip the unsubscribe.
     */
    private fun disconnect(i1: Int, s: String) {
        // 1000 is the normal close code: stop listening on the current sender topic first
        if(i1 == 1000) {
            unsubscribeCurrentSender()
        }
        stompClient.disconnect(i1, s)
    }

    /**
     * Looks up the branding, then the fallback, then the key; with no branding and a null
     * fallback, translate("x", null) returns "x".
     */
    fun translate(key: String, s: String?): String = asyncDetails.brandings[key] ?: s ?: key

    fun isChatActive() = chatState == ChatState.ChatActive && stompClient.isConnected()

    /**
     * A null g1 reports the error without changing chatState.
     */
    private fun reportError(i1: Int = 0, s: String? = null, o: Any? = null, g1: ChatState? = ChatState.Error) {
        g1?.also { chatState = it }
        chatListener?.error(i1, s, o)
    }

    private fun fetchAsyncConfig(): Job = scope.launch {
        try {
            asyncDetails = asyncDetailsFetch(asyncDetails)
            onAsyncDetailsFetched()

        } catch (g_: NetworkException) {
            // A missing or non-numeric code becomes -101; "503" maps to ServiceUnavailable, any
            // other code to Error.
            val i1 = g_.errorInfo.errorCode?.toIntOrNull() ?: -101

            reportError(i1, g_.errorInfo.description ?: g_.errorInfo.reason, if (i1 != 503) ChatErrorType.Error else ChatErrorType.ServiceUnavailable)
        }
    }

    override fun onMessage(s: String?, message: String) {
        // Malformed JSON is dropped silently; a parsed frame keeps the topic it arrived on.
        kotlin.synchronized(this) {
            val b1: ChatMessage? = try {

                Gson().fromJson(message, ChatMessage::class.java).apply {
                    targetTopic = s
                }

            } catch (e1: JsonSyntaxException) {
                null
            }

            b1?.also {
                handleIncomingMessage(b1)
            }
        }
    }

    /**
     * With isEnabled false, onConnected keeps the existing sender id and subscribes to it again.
     */
    override fun onClosed() {
        asyncDetails.isEnabled = false
        onConnected()
    }

    override fun onAck(reason: String, message: String) {
        // "Disconnected" cancels the history wait, pauses the manager and reports -105; otherwise
        // -101 while still connected, or 503 with ChatErrorType.Error.
        val p_: Pair<Int, Any?> = when {
            reason == "Disconnected" -> {
                historyJob?.cancel()
                messageQueue.pause()

                Pair(-105, reason)
            }
            stompClient.isConnected() -> {
                Pair(-101, null)

            }
            else -> {
                Pair(503, ChatErrorType.Error)
            }
        }

        chatListener?.error(p_.first, message, p_.second)
    }

    override fun onReconnecting() {
        // Created makes the next onConnected run in full instead of returning early, and the next
        // start ack reports chatStarted.
        chatState = ChatState.Created
        chatListener?.chatCreated()
    }

    override fun onDisconnect(reason: DisconnectReason) {
        // An active chat ends as Visitor, an ending one as App, and any other state takes its
        // reason from the disconnect.
        val u1: EndedReason = when(chatState) {
            ChatState.ChatActive -> EndedReason.Visitor
            ChatState.ChatEnding -> EndedReason.App
            else -> reason.toDisconnectType()
        }
        chatState = ChatState.Finished
        chatListener?.chatEnded(u1)
    }

    fun startChat(asyncDetails: AsyncDetails) {
        // Details must be assigned before fetchAsyncConfig, which reads them.
        this.asyncDetails = asyncDetails
        chatState = ChatState.InitialLoading

        clearPreviousData()

        fetchAsyncConfig()
    }

    override fun onConnected() {
        // An active chat becomes Reconnecting and continues; an already reconnecting one returns
        // before a new start request is sent.
        messageQueue.getIncomingHandler().resume()

        when(chatState) {
            ChatState.ChatActive -> {
                chatState = ChatState.Reconnecting
            }

            ChatState.Reconnecting -> return

            else -> {}
        }
        // Remembers the old id before it may be replaced, for fetchMissed.
        previousSenderId = currentSenderId

        // A new unique timestamp id is taken when none exists or when isEnabled is set; otherwise
        // the current id is reused.
        if (currentSenderId != null) {
            if (asyncDetails.isEnabled) {
                updateSenderId(Clock.uniqueTimestamp())
            }
        }
        else {
            updateSenderId(Clock.uniqueTimestamp())
        }

        val s = currentSenderId.toString()
        stompClient.startChat(s, s)
        messageQueue.activate()

        sendStompMessage(MessageTypes.getStartChatType(), asyncDetails.timeoutMillis)
    }

    fun destroy() {
        // Clearing the listener first keeps the cleanup below from producing callbacks.
        chatListener = null
        if (stompClient.isConnected()) {
            unsubscribeCurrentSender()
        }
        stompClient.release()
        messageQueue.clear2()
        historyJob?.cancel()
        missedCallback = null
    }

    fun endChat(z1: Boolean) {
        if (chatState == ChatState.Finished) {
            return
        }

        // true finishes at once and sends finish with a 0 timeout and z1 false; false sets
        // ChatEnding and waits the normal timeout.
        chatState =
            if (z1) ChatState.Finished
            else ChatState.ChatEnding
        // Pausing stops further conversation messages from being sent.
        messageQueue.getQueue().pause()

        if (stompClient.isConnected()) {
            sendStompMessage(MessageTypes.getFinishChatType(), if (z1) 0L else asyncDetails.timeoutMillis, !z1)
        }
        else if (z1) {
            chatState = ChatState.Finished
        }
        else {
            // A synthetic normal close with reason "user" goes through onDisconnect, which ends a
            // ChatEnding chat with EndedReason.App.
            onDisconnect(DisconnectReason(1000, DisconnectReason.FACTORY.create(1000, "user").reason, null))
        }
    }

    /**
     * With a previous sender id, history is requested from that topic; without one, held messages
     * are reported at once.
     */
    fun fetchMissed() {
        previousSenderId?.also {
            val f: Long = it
            previousSenderId = currentSenderId

            var subscribed: String? = null
            if (currentSenderId != f) {
                // listen on the previous sender's topic until the missed messages were fetched
                f.toString().also {
                    subscribed = it
                    stompClient.startChat(it, it)
                }
            }
            val s = asyncDetails.conversationId ?: ""

            // The first call unsubscribes the extra topic and reports its count; after a positive
            // count, a one-shot callback reports the next count and clears itself.
            missedCallback = {

                subscribed?.also {
                    stompClient.unsubscribe(it, it)
                }

                chatListener?.onMissedFetched(it)

                missedCallback =
                    if (it > 0) {
                        { count: Int ->
                            chatListener?.onMissedFetched(count)
                            missedCallback = null
                        }
                    }
                    else null
            }

            // The envelope is addressed with the previous sender id, not the current one.
            val s_: Envelope<*> = Envelope(
                    asyncDetails.appId,
                    buildMessage(
                        MessageTypes.getGetHistoryType()).apply {

                        // A stored id of "0" is sent the same way as a missing one.
                        content.setLastReceivedMessageId(s.takeIf { s != "0" } ?: "")
                    },
                f.toString())

            dispatchMessage(s_, asyncDetails.visitorId)
            return
        }
        missedCallback = { chatListener?.onMissedFetched(it) }
        notifyMissedCount()
    }

    companion object {
        /**
         * Heartbeat pair from StompSocketClient defaults, passed to fetchHistory.
         */
        private val defaultTimeouts: Pair<Long, Long> = StompSocketClient.defaults.defaultHeartBeat
        /**
         * Turns the callback-based cache fetch into a suspend call; request or response errors, a
         * non-success status or a null STOMP URL all resume with a NetworkException coded "503",
         * and success fills in and returns the same AsyncDetails object.
         */
        val defaultAsyncDetailsFetcher: suspend (AsyncDetails) -> AsyncDetails = { asyncDetails: AsyncDetails ->
            suspendCoroutine { cont: Continuation<AsyncDetails> ->

                val p_ = fetchChatDetails(asyncDetails)

                p_.error?.also {
                    cont.resumeWithException(NetworkException(it))
                    return@suspendCoroutine
                }

                p_.data?.also { it: HttpRequest ->
                    DataCache.getInstance().fetchData(it, object :
                        ResponseCallback<SessionResponse> {
                        override val type: Type get() = SessionResponse::class.java

                        override fun onError(error: ErrorInfo) {
                            cont.resumeWithException(NetworkException(ErrorInfo("503", error.description ?: error.reason)))
                        }

                        override fun onResponse(response: HttpResponse2<SessionResponse>) {
                            response.error?.also { onError(it) }
                                ?: response.data?.also { data: SessionResponse ->

                                    (asyncDetails.takeIf { data.status == "success" && data.stompUrl != null })?.also {
                                        it.brandings = data.brandings
                                        it.visitorName = data.stompUrl!!
                                        it.visitorId = data.outgoingTopicId

                                        cont.resume(it)
                                    } ?: onError(ErrorInfo("503", data.message ?: "Missing \"Stomp url\" "))
                                }
                        }
                    })
                }
            }
        }

        fun fetchChatDetails(asyncDetails: AsyncDetails): BaseResult<HttpRequest> {

            // A parsed first component of 0 is rejected before any request is built; otherwise it
            // goes into the config request with the key, a ServerConfig built from the second
            // component and the language, and the token.
            val p_ = CacheKey.parse(asyncDetails.apiKey)

            p_.first.takeIf { it == 0L }?.also {
                return BaseResult(error = ErrorInfo("503", "malformed_access_key_error"))
            }

            return BaseResult(
                ChatRequestFactory.instance.createConfigRequest(
                p_.first,
                asyncDetails.apiKey,
                ServerConfig(p_.second?:"", asyncDetails.language),
                asyncDetails.token, true))
        }
    }
}
