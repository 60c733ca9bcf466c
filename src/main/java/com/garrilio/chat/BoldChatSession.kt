/*
 * Wraps a ChatSession built from an API key and session parameters, and relays its events to a
 * weakly held ChatEventListener2 through the inner SessionListener. startChat must succeed before
 * connect can start the session; without a session, connect reports an error and most other calls
 * do nothing or return a fallback. The shared sessionInfo feeds the visitor ID, skip-prechat flag
 * and extra data into the builder, and visitorIdChanged writes chat and visitor IDs back into it.
 * handleEvent takes typing and context events from the UI side, while ChatFactory serves stateless
 * settings and availability requests per API key.
 */
package com.garrilio.chat

import android.content.Context
import com.garrilio.cache.key.Chat
import com.garrilio.cache.key.ChatAvailabilityCallback
import com.garrilio.cache.key.ChatConversation
import com.garrilio.cache.key.EndedReason
import com.garrilio.cache.key.Form
import com.garrilio.cache.key.GenericForm
import com.garrilio.cache.key.ListCallback
import com.garrilio.cache.key.PostChatForm as PostChatFormData
import com.garrilio.cache.key.PreChatForm as PreChatFormData
import com.garrilio.chat.form.BrandingBundle
import com.garrilio.chat.form.ChatSession
import com.garrilio.chat.form.ChatEventListener2 as ChatSessionListener
import com.garrilio.chat.form.EmailFormLoader
import com.garrilio.chat.form.LanguageChangeResult
import com.garrilio.chat.form.LocalizedForm
import com.garrilio.chat.form.PostChatForm
import com.garrilio.chat.form.PreChatForm
import com.garrilio.chat.form.UnavailabilityForm
import com.garrilio.chat2.ChatErrorType
import com.garrilio.chat2.ChatParams
import com.garrilio.chat2.FormRequest
import com.garrilio.chat2.NamedItem
import com.garrilio.chat2.StateRequest
import com.garrilio.chat2.UserAction
import com.garrilio.chat2.getVisitorId
import com.garrilio.chat2.isSkipPrechat
import com.garrilio.chat2.setChatId
import com.garrilio.chat2.setVisitorId
import com.welrolix.nanoengine.model.conversation.SessionInfo
import com.welrolix.sdkcore.utils.Event2
import com.welrolix.sdkcore.utils.EventListener
import com.welrolix.sdkcore.utils.truncate
import java.lang.ref.WeakReference
import java.util.Date

/**
 * Manages a visitor's chat session: starting it, posting messages and forms, and ending it.
 * Session events are forwarded to the registered [callback].
 */
class BoldChatSession: EventListener {

    /**
     * Stays null until startChat builds a session, and is set back to null on a failed start or in
     * destruct, so every caller null-checks it.
     */
    private var chatSession : ChatSession? = null
    /**
     * Read by startChat when configuring the builder and updated by
     * SessionListener.visitorIdChanged, so it outlives any single chatSession.
     */
    var sessionInfo: SessionInfo = SessionInfo()
    /**
     * Held weakly, so this class does not keep the listener alive; once it is collected or
     * cleared, every forwarded event is silently dropped.
     */
    var callbackRef : WeakReference<ChatEventListener2>? = null

    val callback : ChatEventListener2?
        get() = callbackRef?.get()

    /**
     * Null when there is no session or no conversation yet, in which case the forms built below
     * receive an empty strings map.
     */
    private val brandingDetails : BrandingBundle?
        get() = chatSession?.run { conversation?.brandingBundle }

    // region Controls
    /**Ends the current chat session.
     *
     *If no session is active, the listener is notified that the chat ended.
     */
    @JvmName("endChat")
    fun endChat() {

        val logMessage = "BoldChat: user ending chat, ${chatSession?.isActive() ?: "not active"}"

        // An active session is ended with the Visitor reason; otherwise a PostChatForm with no
        // form data, empty strings and no context is sent directly, so the listener gets chatEnded
        // either way.
        if (chatSession?.isActive() == true) {
            chatSession?.endSession(EndedReason.Visitor)
        } else {
            callback?.chatEnded(PostChatForm(EndedReason.Visitor, null, mutableMapOf(), null))
        }
    }

    /**
     * Without a session the request is dropped and onResult is never invoked.
     */
    fun changeLanguage(languageRequest: LocalizedForm, onResult: ((LanguageChangeResult)-> Unit)?) {
        chatSession?.run {
            changeLanguage(
                languageTag = languageRequest.language,
                form = languageRequest.form,
                onResult = onResult
            )
        }
    }

    /**Returns the value for the given branding key.
     *
     * - param brandingKey: The Key of the branding value.
     * - param defaultValue: The value passed to the session for a missing key.
     * - returns: The branding value for the key, or null if there is no session.
     */
    operator fun get(brandingKey: String, defaultValue: String?): String? = chatSession?.brandingValue(brandingKey, defaultValue)


    /**
     * Kotlin's toBoolean yields true only for "true" ignoring case, so a stored "yes" gives false;
     * default is returned only when the session, conversation, bundle or key is missing.
     */
    fun getBooleanSetting(settingKey: String, default: Boolean?): Boolean? {
        return brandingDetails?.fallBackStrings?.get(settingKey)?.toBoolean() ?: default
    }

    // Tears down the Session in preparation for a deallocation.
    fun destruct() {
        // The session is destroyed before the reference is dropped, and clearing the weak
        // reference stops any later events from reaching the old listener.
        chatSession?.destroy()
        chatSession = null
        callbackRef?.clear()
    }

    // endregion

    @JvmName("startChat")
    @Throws(IllegalStateException::class)
    fun startChat(
        context: Context,
        apiKey: String,
        sessionParams: Map<String, String>
    ): BoldChatSession {
        // An empty key is rejected before any builder work, leaving no session behind.
        if (apiKey.isEmpty()) {
            chatSession = null
            throw IllegalStateException("Failed to create chat session, check provided apiKey.")
        }
        try {
            // The builder gets a fresh SessionListener, identity values taken from sessionInfo,
            // and the caller's parameters merged into its params map before build(context).
            chatSession = ChatSession.Builder(apiKey).run {
                listener = SessionListener()
                isServerSet = sessionInfo.isSkipPrechat()
                visitorId = sessionInfo.getVisitorId()
                extraData = sessionInfo.extraData
                this.params.putAll(sessionParams.toMap())

                build(context)
            }
        } catch (e: RuntimeException) {
            // Only RuntimeExceptions from building are wrapped, keeping the original as the cause;
            // the session is left null so connect reports the failure.
            chatSession = null;
            throw IllegalStateException("Session creation failure", e)
        }

        // Returning this allows startChat(...).connect() chaining.
        return this;
    }

    /**
     * Builds a new ChatParams snapshot on each access; null without a session or conversation, and
     * a missing serverSet becomes an empty string.
     */
    val chatInfo : ChatParams?
        get() {
            return chatSession?.run {
                conversation?.let { conversation ->
                    ChatParams().apply {
                        setClientId(conversation.clientId.toString())
                        setChatId(conversation.chatId.toString())
                        setAccountId(conversation.account.details.id.toString())
                        setServerSet(conversation.account.details.serverSet ?: "")
                        setVisitorId(conversation.visitorId.toString())
                    }
                }
            }
        }

    // region Lifecycle

    // Starts the session, or reports an error when no session was created.
    fun connect(): BoldChatSession {
        // With no session, the listener receives code 404 and "illegal_state_error" instead of a
        // start.
        chatSession?.run { start() } ?: let {
            callback?.error(404, "illegal_state_error", null)
        }

        return this;
    }

    // Registers a form callback on the session.
    fun setFormCallback(callback: (EmailFormLoader) -> Unit) {
        chatSession?.setFormCallback(callback);
    }

    // endregion Lifecycle
    /**Submits a message to the server.
     *
     * - param message: A visitor's chat message.
     * - returns: The session's result for the message, or 0 when there is no session.
     */
    fun postMessage(message: String): Long {
        val logMessage = "BoldChat: postMessage $message"

        // 0 stands for "no session" here, since sendMessage is never reached.
        return chatSession?.run { sendMessage(message) } ?: 0
    }

    fun submitForm(form: Form) {
        chatSession?.run { submitForm(form) }
    }

    fun isChatActive(): Boolean = chatSession?.run { isActive() } ?: false

    /**
     * Each call constructs its own Chat for the given key, so the factory keeps no state between
     * requests.
     */
    class ChatFactory {

        /**
         * Fetches the settings of the given account
         *
         * @param apiKey Account api key
         * @param callback Fetch Details callback
         */
        fun fetchSettings(apiKey: String, callback: ListCallback) {
            Chat(apiKey).fetchSettings(callback)
        }

        // Requests chat availability; a timeout that is not positive is not applied.
        @JvmName("requestAvailability")
        fun requestAvailability(
            apiKey: String,
            since: Long,
            timeout: Long,
            callback: ChatAvailabilityCallback
        ) {
            try {
                Chat(apiKey).also {
                    // A zero or negative timeout leaves Chat's own timeout untouched; the start
                    // time is always set.
                    if (timeout > 0) {
                        it.setTimeout(timeout)
                    }
                    it.setStartTime(since)
                }.requestAvailability(callback)
            } catch (e: Exception) {
                // Any exception from constructing Chat or issuing the request is reported through
                // the callback as -101 instead of being thrown.
                callback.onChatAvailabilityFailed(
                    -101, "apiKey is malformed")
            }
        }
    }

    /**
     * Declared inner so it can reach the outer callback, sessionInfo, chatSession and branding
     * when translating session events.
     */
    private inner class SessionListener: ChatSessionListener {
        override fun showForm(
            errorType: ChatErrorType?,
            form: GenericForm?,
            conversation: ChatConversation?
        ) {
            // The raw form is wrapped with the current branding strings and the session's context
            // so the listener can render it.
            callback?.chatUnavailable(
                UnavailabilityForm(
                    errorType,
                    form,
                    brandingDetails?.strings ?: mutableMapOf(),
                    chatSession?.context,
                ))
        }

        /**
         * The chat ID is always stored, while a null visitor ID keeps the previously stored one.
         */
        override fun visitorIdChanged(chatId: Long, visitorId: Long?) {
            sessionInfo.setChatId(chatId)
            visitorId?.let { sessionInfo.setVisitorId(it) }

            callback?.visitorInfoUpdated()
        }

        override fun chatSessionError(code: Int, description: String?, data: Any?) {
            val logMessage = "BoldChat:event: chatSessionError: $code, $description"

            callback?.error(code, description, data)
        }

        override fun chatAccepted(chatId: Long, operator: NamedItem) {
            val logMessage = "BoldChat: chat just got accepted by operator: ${operator.name}"

            callback?.chatAccepted(chatId, operator);
        }

        override fun chatTranscriptResult(form: PreChatFormData?, chat: ChatConversation) {
            // A null pre-chat form is passed on as null, so chatCreated still fires without form
            // data.
            callback?.chatCreated(
                form?.let {
                    PreChatForm(
                        it,
                        brandingDetails?.strings ?: mutableMapOf(),
                        chatSession?.context,
                    )
                }
            );
        }

        override fun chatSessionEnded(endedReason: EndedReason, postChatForm: PostChatFormData?, chat: ChatConversation?) {
            // The post-chat form is wrapped with the same branding strings and context as the
            // other forms.
            callback?.chatEnded(
                PostChatForm(
                endedReason,
                postChatForm,
                brandingDetails?.strings ?: mutableMapOf(),
                chatSession?.context)
            );
        }

        override fun agentMessageReceived(chatId: Long, message: String, sender: String, sent: Date) {
            val logMessage = "BoldChat:event: messageArrived: ${message.truncate()}, $sender, $sent"

            // The numeric chat ID is passed as a string and the Date as epoch milliseconds.
            callback?.messageArrived(chatId.toString(), message, sent.time, sender);
        }

        override fun formSubmissionResult(submissionData: FormRequest) {
            val logMessage = "BoldChat: got form submission result form:${submissionData.data as String} with error: ${submissionData.error}}"

            callback?.formSubmissionResult(submissionData);
        }

        override fun visitorMessageReceived(chatId: Long, message: String, sender: String, sent: Date) {
            val logMessage = "BoldChat:event: messageReceived by server: $chatId, $sender, $sent"

            // Echoes a visitor message acknowledged by the server, using the same ID and time
            // conversions as incoming agent messages.
            callback?.messageReceived(chatId.toString(), message, sent.time, sender);
        }

        override fun onChatReset() {
            // A session reset is reported to the listener as a fresh chat start.
            callback?.chatStarted();
        }

        override fun operatorChanged(operator: NamedItem) {
            callback?.operatorChanged(operator);
        }

        override fun operatorTyping(typing: Boolean) {
            callback?.operatorTyping(typing);
        }

        override fun queuePositionUpdate(waitTime: Int, availableNow: Boolean) {
            callback?.queuePositionUpdate(waitTime, availableNow);
        }
    }

    /**
     * The event name is not used; dispatch depends only on the event's type and its action or
     * state string.
     */
    override fun handleEvent(name: String, event: Event2) {

        when(event) {
            is UserAction -> {
                if (event.action == "userTyping") {
                    // Data that is not a Boolean counts as not typing.
                    chatSession?.setOperatorTyping(event.data as? Boolean ?: false)
                }
            }
            is StateRequest -> {
                val details = event.data
                when (event.state) {
                    "context_attached_to_chat_window" -> {
                        // The session's context is replaced only when the event carries a Context;
                        // other states and payloads are ignored.
                        if (details is Context) {
                            chatSession?.context = details
                        }
                    }
                }
            }
        }
    }
}
