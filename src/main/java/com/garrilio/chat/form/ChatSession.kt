/*
 * Runs one visitor's live chat. start posts createChat; on the reply it builds the
 * ChatConversation, marks the session active and schedules polling of the chat's EventStream,
 * whose events return through onResponse. Every request is a PostTask executed on one
 * single-thread scheduler that the polling shares, so requests and polls run one at a time in the
 * order they were submitted. The conversation and the active flag are the shared state: before
 * createChat answers, each chat call except submitForm returns without posting, and once end or
 * destroy clears active, polls do nothing. Replies and events go to the listener, which destroy
 * drops.
 */
package com.garrilio.chat.form

import android.content.Context
import com.garrilio.ChatParticipant
import com.garrilio.cache.key.Chat
import com.garrilio.cache.key.ChatConversation
import com.garrilio.cache.key.EndedReason
import com.garrilio.cache.key.Form
import com.garrilio.cache.key.PersonType
import com.garrilio.cache.key.PreChatForm
import com.garrilio.chat2.FormRequest
import com.garrilio.messaging.chat.client.core.json.JsonObject2
import com.garrilio.net.http.AuthHeaders
import com.garrilio.net.http.EventStream
import com.garrilio.net.http.PostTask
import com.garrilio.net.http.ResponseListener2
import com.garrilio.net.http.StreamListener
import com.garrilio.net.http.TileInfoOrBuilder
import com.welrolix.sdkcore.utils.ErrorInfo
import java.io.IOException
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * A visitor's live chat with the chat service (written from its callers, BoldChatSession and
 * TranscriptEmailCallback): creates the chat and posts the visitor's side with PostTask, reads the
 * agent's side from the chat's EventStream, and reports both to its listener.
 */
class ChatSession private constructor(builder: Builder, var context: Context?) : StreamListener {

    /**
     * build hands the builder to the private constructor, which copies its values once, so
     * changing the builder afterwards does not affect the session.
     */
    class Builder(val apiKey: String) {
        var listener: ChatEventListener2? = null
        /** The pre-chat form is skipped: the server starts the chat at once. */
        var isServerSet: Boolean = false
        /**
         * 0 means no visitor id: start then sends no VisitorID and uses the chat id as the visitor
         * id.
         */
        var visitorId: Long = 0
        var extraData: Map<String, Any> = emptyMap()
        val params: MutableMap<String, String> = mutableMapOf()

        fun build(context: Context): ChatSession = ChatSession(this, context)
    }

    private var listener: ChatEventListener2? = builder.listener
    private val account = Chat(builder.apiKey)
    private val skipPrechat = builder.isServerSet
    private val startVisitorId = builder.visitorId
    /**
     * When a key appears in both maps, the params value wins. start's VisitorID and SkipPreChat
     * entries then override either one.
     */
    private val startParams: Map<String, Any> = builder.extraData + builder.params
    /**
     * Every post and each poll runs on this one thread, so they never overlap. destroy stops it
     * with shutdownNow.
     */
    private val tasks: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Numbers the visitor's messages in this session, starting at 1.
     */
    private val sentCount = AtomicLong()
    private var stream: EventStream? = null
    private var formCallback: ((EmailFormLoader) -> Unit)? = null

    /**
     * Volatile because destroy can clear it from a caller's thread while the polling job reads it
     * on the scheduler thread.
     */
    @Volatile
    private var active = false

    var conversation: ChatConversation? = null
        private set

    fun isActive(): Boolean = active

    /**
     * Returns defaultValue when there is no conversation, no bundle, no strings, or no value for
     * the key.
     */
    fun brandingValue(key: String, defaultValue: String?): String? =
        conversation?.brandingBundle?.strings?.get(key) ?: defaultValue

    /** Creates the chat; the agent's side is then read from its event stream. */
    fun start() {
        val form = HashMap<String, Any>(startParams)
        // The builder's visitor id is sent only when it is set.
        if (startVisitorId != 0L) form["VisitorID"] = startVisitorId
        form["SkipPreChat"] = skipPrechat
        post("createChat", form, object : Reply() {
            override fun onSuccess(data: JsonObject2) {
                val chat = ChatConversation(account, 60)
                chat.chatId = data.getLong("ID")
                // Worked example: reply ID 5 with builder visitorId 0 gives chatId 5, clientId 5
                // and visitorId 5.
                chat.clientId = chat.chatId
                chat.visitorId = if (startVisitorId != 0L) startVisitorId else chat.chatId
                chat.brandingBundle = BrandingBundle(mutableMapOf(), mutableMapOf())
                // The conversation and active are set before openStream, because the polling job
                // checks active and onResponse drops events while there is no conversation.
                conversation = chat
                active = true
                listener?.visitorIdChanged(chat.chatId, chat.visitorId)
                // With skipPrechat the listener gets null instead of a PreChatForm read from this
                // reply.
                listener?.chatTranscriptResult(if (skipPrechat) null else PreChatForm(data), chat)
                openStream(chat)
            }
        })
    }

    private fun openStream(chat: ChatConversation) {
        // buildUrl takes the access key's timestamp as the account id and its suffix as the
        // ServerSet.
        val url = AuthHeaders.buildUrl(account.accessKey.timestamp, account.accessKey.suffix, "getChatEvents")
        val events = EventStream(url, account, chat, this)
        // Kept so that end and destroy can disconnect the stream.
        stream = events
        // The stream hands over what came since the last read; it is read again while the chat lasts.
        tasks.scheduleWithFixedDelay({ if (active) events.run() }, 2, 1, TimeUnit.SECONDS)
    }

    /** Posts a visitor's message; returns its number in this chat, 0 when no chat is on. */
    fun sendMessage(message: String): Long {
        val chat = conversation ?: return 0
        if (!active) return 0
        // The number is taken before posting, so it counts up even if the post fails; for example,
        // the second call returns 2 either way.
        val number = sentCount.incrementAndGet()
        post("sendMessage", mapOf("ChatID" to chat.chatId, "Message" to message), object : Reply() {
            override fun onSuccess(data: JsonObject2) {
                // The listener hears of the visitor's own message only after the server accepts
                // it. It gets this number as the message id and the local time.
                listener?.visitorMessageReceived(chat.chatId, number.toString(), message, Date())
            }
        })
        return number
    }

    fun submitForm(form: Form) {
        val chat = conversation
        val values = HashMap<String, Any>()
        for (field in form.fields) {
            // Fields whose value is null are left out. Each key gets the form's prefix, for
            // example "pre_" plus "Email" gives "pre_Email"; with no prefix the key is used alone.
            field.value?.let { values[(form.keyPrefix ?: "") + field.key] = it }
        }
        // ChatID is added only when a chat exists, so a form can still be posted before createChat
        // answers.
        chat?.let { values["ChatID"] = it.chatId }
        post("submitForm", values, object : Reply() {
            override fun onSuccess(data: JsonObject2) {
                // Both results are named by the form's class name, such as "PreChatForm". Because
                // onError is overridden here, a server error goes to formSubmissionResult, not to
                // chatSessionError.
                listener?.formSubmissionResult(FormRequest(form.javaClass.simpleName, null).apply { formData = data.toString() })
            }

            override fun onError(id: Int, reason: String?, data: JsonObject2?) {
                listener?.formSubmissionResult(FormRequest(form.javaClass.simpleName, ErrorInfo("form_submit_error", id.toString(), reason)))
            }
        })
    }

    /** Sends the chat's transcript to an address; a failure reaches the listener. */
    fun emailTranscript(email: String) {
        val chat = conversation ?: return
        // The reply goes to TranscriptEmailCallback instead of a Reply.
        post("emailChatHistory", mapOf("ChatID" to chat.chatId, "EmailAddress" to email), TranscriptEmailCallback(email, this))
    }

    fun setOperatorTyping(typing: Boolean) {
        val chat = conversation ?: return
        // Uses a plain Reply: success is ignored and errors go to the listener.
        post("visitorTyping", mapOf("ChatID" to chat.chatId, "IsTyping" to typing), Reply())
    }

    fun endSession(reason: EndedReason) {
        val chat = conversation ?: return
        // The session ends only on the server's success. On an error the chat stays active and the
        // error goes to chatSessionError.
        post("finishChat", mapOf("ChatID" to chat.chatId, "Reason" to reason.name), object : Reply() {
            override fun onSuccess(data: JsonObject2) {
                end(reason)
            }
        })
    }

    private fun end(reason: EndedReason) {
        // Makes end run once: both the finishChat reply and a chatEnded event lead here, and only
        // the first one reports.
        if (!active) return
        active = false
        stream?.disconnect()
        // The conversation stays set after the end, so its getters still return the ended chat.
        listener?.chatSessionEnded(reason, null, conversation)
    }

    fun changeLanguage(languageTag: String, form: BaseForm?, onResult: ((LanguageChangeResult) -> Unit)?) {
        val chat = conversation ?: return
        // The change runs on the scheduler. Its PostTask is run in place with run() rather than
        // queued through post.
        tasks.execute {
            LanguageChangeTask(form) { result -> onResult?.invoke(result) }.changeLanguage(languageTag, chat.language) { task ->
                // Runs on the task's own thread, as the change waits for the server's answer.
                PostTask(account.connectTimeout, account.accessKey, AuthHeaders.getUserAgent(), "changeLanguage",
                    mapOf<String, Any>("ChatID" to chat.chatId, "Language" to languageTag), object : Reply() {
                        override fun onSuccess(data: JsonObject2) {
                            // Stores the language the server reports, or the requested tag when
                            // the reply has none.
                            chat.language = data.optString("Language", languageTag)
                            task.onTextReceived(chat.language)
                            task.onFormFieldChanged(null)
                        }

                        override fun onError(id: Int, reason: String?, data: JsonObject2?) {
                            // A server error and an I/O failure both go to onTextSent with their
                            // text. Neither reaches chatSessionError, because both handlers are
                            // overridden.
                            task.onTextSent(reason)
                        }

                        override fun onFailure(e: IOException?) {
                            task.onTextSent(e?.message)
                        }
                    }).run()
            }
        }
    }

    /** Hands the email form for the chat's transcript to the callback. */
    fun setFormCallback(callback: (EmailFormLoader) -> Unit) {
        // The callback is called at once with the current state. Before createChat answers,
        // strings is null, so it gets the "no_chat_error" loader.
        formCallback = callback
        val strings = conversation?.brandingBundle?.strings
        callback(
            if (strings == null) EmailFormLoader(null, ErrorInfo("form_error", "no_chat_error"))
            else EmailFormLoader(EmailForm(strings, context), null)
        )
    }

    fun destroy() {
        // active is cleared first so that a poll already scheduled does nothing. Unlike end, this
        // reports no chatSessionEnded, and with the listener cleared, later replies reach no one.
        active = false
        stream?.disconnect()
        tasks.shutdownNow()
        listener = null
    }

    private fun post(method: String, form: Map<String, Any>, reply: ResponseListener2) {
        // Each request gets a fresh PostTask with the account's connect timeout, its access key
        // and the user agent.
        tasks.execute(PostTask(account.connectTimeout, account.accessKey, AuthHeaders.getUserAgent(), method, form, reply))
    }

    /** A call's errors go to the listener; its success does nothing unless overridden. */
    private open inner class Reply : ResponseListener2 {
        override fun onSuccess(data: JsonObject2) {}

        override fun onError(id: Int, reason: String?, data: JsonObject2?) {
            listener?.chatSessionError(id, reason, data)
        }

        override fun onFailure(e: IOException?) {
            // An I/O failure is reported under id -100, with the exception's message and no data.
            listener?.chatSessionError(-100, e?.message, null)
        }
    }

    // region the chat's events, as the stream hands them over
    override fun onResponse(obj: JsonObject2) {
        // Events that arrive before a conversation exists are dropped.
        val chat = conversation ?: return
        // Each event is stamped with its local arrival time, not a time from the server.
        val sent = Date()
        // A missing Method reads as "", and it is ignored like any other unlisted method.
        when (obj.optString("Method", "")) {
            "addMessage" -> {
                val text = obj.optString("Text", "")
                // When PersonType is missing it counts as "operator", so the text is reported as
                // an agent message.
                if (obj.optString("PersonType", "operator") == "visitor") {
                    listener?.visitorMessageReceived(chat.chatId, obj.optString("MessageID", ""), text, sent)
                } else {
                    listener?.agentMessageReceived(chat.chatId, text, obj.optString("Name", ""), sent)
                }
            }
            "chatAccepted" -> listener?.chatAccepted(chat.chatId, ChatParticipant(sent.time, obj))
            "operatorTyping" -> listener?.operatorTyping(obj.optBoolean("IsTyping", false))
            "queuePosition" -> listener?.queuePositionUpdate(obj.optInt("Position", 0), obj.optBoolean("Available", false))
            "chatEnded" -> end(EndedReason.getEndedReason(obj.optString("Reason", "operator")))
        }
    }

    /**
     * A batch is handled exactly like a single event.
     */
    override fun onBatch(obj: JsonObject2) = onResponse(obj)
    override fun onScheduledEvent(time: Long, obj: JsonObject2) {}
    override fun onTimedEvent(time: Long, obj: JsonObject2) {}
    override fun onDelayedEvent(time: Long, obj: JsonObject2) {}
    override fun onTimedUpdate(timeMs: Long, obj: JsonObject2) {}
    override fun onReady() {}
    override fun onStreamClosed(stream: TileInfoOrBuilder) {}
    override fun onStreamEnded(stream: TileInfoOrBuilder) {}
    override fun onStreamError(cause: Exception, stream: TileInfoOrBuilder) {}
    /**
     * Of the stream callbacks, only a failure reaches the listener; the rest do nothing.
     */
    override fun onStreamFailed(id: Int, reason: String?, bReconnecting: Boolean, stream: TileInfoOrBuilder) {
        listener?.chatSessionError(id, reason, null)
    }
    override fun onStreamMessage(message: String, stream: TileInfoOrBuilder) {}
    override fun onStreamOpened(stream: TileInfoOrBuilder) {}
    override fun onStreamReconnecting(stream: TileInfoOrBuilder) {}
    override fun onInfo(message: String) {}
    // endregion

    companion object {
        /**
         * JvmStatic lets Java call ChatSession.getListener(session) directly. It returns null
         * after destroy.
         */
        @JvmStatic
        fun getListener(session: ChatSession): ChatEventListener2? = session.listener
    }
}
