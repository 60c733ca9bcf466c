/*
 * Bridges a BoldChat session and the conversation UI. Session callbacks from ChatEventListener2
 * become events for the listener through passEvent and passStateEvent, and UI requests such as
 * post, startChat and uploadFile go to the session. startChat has to run first, because it
 * creates, connects and stores the session in boldChat; until then, calls that forward to it do
 * nothing or report status -3. Posted statements wait in sentMessages until messageReceived
 * matches the server echo. The Context is held weakly and is replaced when the UI reports a newly
 * attached chat window.
 */
package com.welrolix.convesationui.bold

import android.content.Context
import android.util.Xml
import com.garrilio.chat.BoldChatSession
import com.garrilio.chat.ChatEventListener2
import com.garrilio.cache.key.Form
import com.garrilio.cache.key.PersonType
import com.garrilio.chat.form.EmailFormLoader
import com.garrilio.chat.form.LanguageChangeResult
import com.garrilio.chat.form.LocalizedForm
import com.garrilio.chat.form.PostChatForm
import com.garrilio.chat.form.PreChatForm
import com.garrilio.chat.form.UnavailabilityForm
import com.garrilio.chat2.AccountHolder
import com.garrilio.chat2.ErrorMessageMapper
import com.garrilio.chat2.ErrorRequest
import com.garrilio.chat2.FormRequest
import com.garrilio.chat2.SubmissionEvent
import com.garrilio.chat2.InQueueState
import com.garrilio.chat2.MessageHolder
import com.garrilio.chat2.NamedItem
import com.garrilio.chat2.OperatorRequest
import com.garrilio.chat2.StateRequest
import com.garrilio.chat2.StatementStatusRequest
import com.garrilio.chat2.UploadInfo
import com.garrilio.chat2.UploadOutcome
import com.garrilio.chat2.UploadEvent
import com.garrilio.chat2.UserAction
import com.garrilio.chat2.getSecuredInfo
import com.welrolix.convesationui.bold.model.BoldAccount
import com.welrolix.convesationui.structure.UiConfigurations
import com.welrolix.convesationui.structure.handlers.BaseChatHandler
import com.welrolix.nanoengine.AccountInfo
import com.welrolix.nanoengine.model.configuration.ConfigurationProvider
import com.welrolix.nanoengine.model.conversation.statement.AutoOutgoingStatement
import com.welrolix.nanoengine.model.conversation.statement.IncomingStatement
import com.welrolix.sdkcore.model.Scope
import com.welrolix.sdkcore.model.Statement
import com.welrolix.sdkcore.model.TimedStatement
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.Event2
import com.welrolix.sdkcore.utils.weakReference
import java.io.StringReader
import java.lang.ref.WeakReference
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class BoldChatHandler(context: Context, var account: BoldAccount) : BaseChatHandler(),
    ChatEventListener2 {

    private var boldChat: BoldChatSession? = null

    override lateinit var configurationProvider: ConfigurationProvider

    private var wContext: WeakReference<Context> = context.weakReference()
    /**
     * Keys are the postMessage result turned into a string. Entries are removed in
     * messageReceived, and the map is cleared when a chat ends or the handler is destructed.
     */
    private val sentMessages = LinkedHashMap<String, Statement>()

    override val scope: Scope
        get() = Scope.BoldScope

    override fun changeLanguage(
        request: LocalizedForm,
        callback: ((LanguageChangeResult) -> Unit)?
    ) {
        boldChat?.changeLanguage(request, callback)
    }

    override fun chatAccepted(timestamp: Long, operator: NamedItem) {
        passStateEvent("accepted", operator)
    }

    override fun chatEnded(formData: PostChatForm?) {
        chatStarted = false
        // Pending posts of the ended chat can no longer be matched, so they are dropped with it.
        sentMessages.clear()
        passStateEvent("ending", formData)
    }

    override fun chatStarted() {
        chatStarted = true
        passStateEvent("started")
    }

    override fun chatUnavailable(formData: UnavailabilityForm?) {
        chatStarted = false
        passStateEvent("Unavailable", formData)
    }

    override fun destruct() {
        super.destruct()
        sentMessages.clear()
        boldChat?.destruct()
    }

    override fun endChat(forceClose: Boolean) {
        if (forceClose)
            // Clearing the session's weak reference to this handler first means callbacks sent
            // while ending no longer reach it.
            boldChat?.callbackRef?.clear()

        boldChat?.endChat()
    }

    override fun error(code: Int, message: String?, data: Any?) {
        // An ErrorInfo payload is wrapped as is; otherwise ErrorMessageMapper builds a key from
        // the code and "live_chat_error", and the raw message and data are kept.
        passEvent(
            (data as? ErrorInfo)?.let {
                ErrorRequest(it)
            } ?: ErrorRequest(
                ErrorMessageMapper.keyForErrorCode(code, "live_chat_error"),
                message, data, null
            )
        )
    }

    override fun formSubmissionResult(submissionData: FormRequest) {
        // The event kind comes from the submitted form's type, and the request itself rides along.
        listener?.handleEvent("data", SubmissionEvent(
          SubmissionEvent.kindOf(submissionData.formType) , submissionData))
    }

    /**
     * Returns brandingKey itself when there is no session or the session yields null.
     */
    fun getBranding(brandingKey: String, fallback: String?) =
        boldChat?.get(brandingKey, fallback) ?: brandingKey

    override fun handleEvent(name: String, event: Event2) {

        // Only typing notifications and a "context_attached_to_chat_window" state carrying a
        // Context are handled here; any other "state" event is dropped here, and other user
        // actions and events go to the base handler.
        when (name) {
            "user_action" ->
                if ((event as? UserAction)?.action == "userTyping") {
                    boldChat?.handleEvent(name, event)
                } else {
                    super.handleEvent(name, event)
                }

            "state" ->
                (event as? StateRequest)?.let {
                    if (it.state == "context_attached_to_chat_window" && it.data is Context) it else null
                }?.let {
                    boldChat?.handleEvent("state", it)
                    // A later startChat then uses the chat window's Context.
                    wContext = (it.data as Context).weakReference()
                }

            else -> super.handleEvent(name, event)
        }
    }

    override fun isEnabled(featureName: String): Boolean {

        // Only these two features map to session settings; for the rest, the session lookup is
        // skipped.
        val settingName = when (featureName) {
            "file_upload_ftr" -> "EnableFileTransfer"
            "UserChatLogRequest" -> "ShowTranscriptButton"
            else -> null
        }

        val defaultEnabled = UiConfigurations.FeaturesDefaults.isEnabled(featureName)

        // Example: for "file_upload_ftr" with no session, the safe call yields null, so the UI
        // default is used; the configuration provider still decides through isEnabled(featureName,
        // enabled).
        val enabled = settingName?.let {
            boldChat?.getBooleanSetting(it, defaultEnabled)
        } ?: defaultEnabled

        return configurationProvider.isEnabled(featureName, enabled)
    }

    override fun messageArrived(messageId: String, message: String, timestamp: Long, sender: String) {

        // System senders get a TimedStatement created with empty text, everyone else an
        // IncomingStatement; both then get the id, text, timestamp and Bold scope.
        passEvent(MessageHolder(if (sender == PersonType.System.toString()) {
                TimedStatement("")
            } else {
                IncomingStatement()
            }.apply {

            sId = messageId; text = message; this.timestamp = timestamp; scope = Scope.BoldScope
        }))
    }

    // status 1: the message was received by the server
    override fun messageReceived(messageId: String, message: String, timestamp: Long, sender: String) {

        // A known id means this is the echo of a message sent through post, so its stored
        // statement gets status 1. Otherwise, text that isHtml rejects is shown as an
        // AutoOutgoingStatement, whose status-1 update runs from the MessageHolder callback; text
        // that isHtml accepts is not shown.
        sentMessages.remove(messageId)?.let {
            passEvent(StatementStatusRequest(it.sId, 1, it))
        } ?: message.let { if (it.isHtml()) {null} else {it} }?.let {  text ->
            val statement = AutoOutgoingStatement(text, timestamp, scope)
            passEvent(MessageHolder(statement) {
                passEvent(StatementStatusRequest(statement.sId, 1, statement))
            })
        }
    }

    override fun operatorChanged(chatter: NamedItem) {
        passEvent(OperatorRequest("operator_changed", scope, chatter))
    }

    override fun operatorTyping(isTyping: Boolean) {

        passEvent(OperatorRequest("operator_typing", scope, isTyping))
    }

    // status 2: sent, -3: no active chat
    override fun post(message: Statement) =

        with(boldChat?.let { if (it.isChatActive()) it else null }) {

            (this?.let {
                // The id returned here is the key messageReceived later looks up.
                it.postMessage(message.text).also {
                    sentMessages["$it"] = message
                }
                2
            } ?: -3).let {
                // A status request is sent for both outcomes, with the statement attached.
                passEvent(StatementStatusRequest(message.sId, it, message))
            }
        }

    override fun queuePositionUpdate(position: Int, unavailableFormEnabled: Boolean) {
        passEvent(InQueueState(position, unavailableFormEnabled, Scope.BoldScope))
    }

    override fun startChat(accountInfo: AccountInfo?) {

        // New account details are merged before a session is built, so they reach sessionInfo.
        accountInfo?.let { account.update(it) }

        // Inside run the receiver is the Context passed to the session. An existing session is
        // only reconnected; without a live Context, a "context_not_valid" error is passed instead.
        wContext.get()?.run {
            boldChat?.apply { connect() }
                ?: BoldChatSession().also {

                    account.info().run { it.sessionInfo = this }
                    // The reference is weak, so the session does not keep this handler alive.
                    it.callbackRef = this@BoldChatHandler.weakReference()

                    try {
                        // A missing apiKey or secured info becomes an empty string.
                        it.startChat(this, account.apiKey() ?: "", mapOf(
                            "IncludeBrandingValues" to "true",
                            "IncludeLayeredBrandingValues" to "true",
                            "IncludeChatWindowSettings" to "true",
                            "Secured" to (it.sessionInfo.getSecuredInfo() ?: "")))
                    } catch (exception: IllegalStateException) {
                        passEvent(
                            ErrorRequest(
                                "chat_start_error",
                                "Failed to create chat session, check provided apiKey.", null, null)
                        )
                        // This returns from startChat itself and leaves boldChat null, so a later
                        // call builds a new session.
                        return
                    }

                    it.connect()
                    // The session is stored only after startChat and connect have succeeded.
                    boldChat = it
                }
        } ?: passEvent(ErrorRequest(
            "context_not_valid",
            "Context in not available, can't start chat", null, null)
        )
    }

    fun submitForm(form: Form) {
        boldChat?.submitForm(form)
    }

    override fun uploadFile(uploadInfo: UploadInfo, uploadCompletion: ((UploadOutcome) -> Unit)?) {

        // With the feature on, the upload starts only if an uploader exists and the session is
        // active; otherwise nothing is sent and uploadCompletion is not called. Progress goes to
        // the listener as "upload" events.
        if (isEnabled("file_upload_ftr")) {
            uploader?.also {
                boldChat?.let { session ->
                    if (session.isChatActive()) it else null
                }?.connect(uploadInfo, boldChat!!.chatInfo, { progress: Int ->
                    listener?.handleEvent("upload", UploadEvent(progress, uploadInfo))
                }, uploadCompletion)
            }
        } else {
            listener?.handleEvent(
                "error",
                ErrorRequest(
                    ErrorInfo(
                        "upload_error",
                        "illegal_state_error",
                        "Got upload request while feature is disabled."
                    )
                )
            )
        }
    }

    fun userTranscriptRequest(callback: (EmailFormLoader) -> Unit) {
        // Only registers the callback with the session; no request is made here.
        boldChat?.setFormCallback(callback)
    }

    override fun visitorInfoUpdated() {
        passEvent(AccountHolder(account))
    }

    override fun chatCreated(formData: PreChatForm?) {
        passStateEvent("created", formData)
    }

    override fun isLiveChat() = true

    companion object {

        const val TAG_BoldChatHandler = "BoldChatHandler"
        /**
         * One parser, created on first use, is shared by every isHtml call.
         */
        private val xmlParser: XmlPullParser by lazy {
            Xml.newPullParser()
        }

        // Treats the text as markup when its first token can be parsed without error
        fun String.isHtml() =
            try {
                xmlParser.setInput(StringReader(this))
                // Only the first token is read, so an error later in the text does not change the
                // result.
                xmlParser.next()
                xmlParser.eventType
                true
            } catch (e: XmlPullParserException) {
                false
            }
    }
}
