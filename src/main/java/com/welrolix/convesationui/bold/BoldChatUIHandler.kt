/*
 * Connects a BoldChatHandler, which talks to the chat service, to the generic LiveChatUIHandler
 * chat screen. The handler reports back through handleEvent, which routes each event by name to
 * handlers for state, errors, operators, messages, uploads, components and data. Those handlers
 * update delegate components, inject chat elements and forward events to the listener. Pre-chat,
 * post-chat and unavailability forms are sent out as FormEvents, each paired with a FormCompletion
 * that calls back into onFormResult or handleFormCancellation. Queue, state and input-hint data
 * are kept in stateStorage under "QueueEvent", "StateEvent" and "inputHint", so later calls and
 * onResume can read them back.
 */
package com.welrolix.convesationui.bold

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.garrilio.chat.form.BaseForm
import com.garrilio.chat.form.ChatTrackParams
import com.garrilio.chat.form.LanguageChangeResult
import com.garrilio.chat.form.LocalizedForm
import com.garrilio.chat.form.PostChatForm
import com.garrilio.chat.form.PreChatForm
import com.garrilio.chat.form.UnavailabilityForm
import com.garrilio.cache.key.EndedReason
import com.garrilio.cache.key.Form
import com.garrilio.cache.key.PersonType
import com.garrilio.chat2.AccountHolder
import com.garrilio.chat2.ChatConnector
import com.garrilio.chat2.ChatErrorType
import com.garrilio.chat2.ErrorRequest
import com.garrilio.chat2.InQueueState
import com.garrilio.chat2.MessageHolder
import com.garrilio.chat2.NamedItem
import com.garrilio.chat2.NotificationRequest
import com.garrilio.chat2.OperatorRequest
import com.garrilio.chat2.PostChatSubmission
import com.garrilio.chat2.StateRequest
import com.garrilio.chat2.StatementStatusRequest
import com.garrilio.chat2.SubmissionEvent
import com.garrilio.chat2.UnavailableEvent
import com.garrilio.chat2.UploadEvent
import com.garrilio.chat2.UploadInfo
import com.garrilio.chat2.UploadOutcome
import com.garrilio.chat2.UserAction
import com.welrolix.convesationui.LiveChatUIHandler
import com.welrolix.convesationui.R
import com.welrolix.convesationui.bold.model.BoldAccount
import com.welrolix.convesationui.bold.ui.ChatForm
import com.welrolix.convesationui.bold.ui.ChatFormViewModel
import com.welrolix.convesationui.bold.ui.FormListener
import com.welrolix.convesationui.structure.CmpEvent
import com.welrolix.convesationui.structure.FormEvent
import com.welrolix.convesationui.structure.ProgressNotification
import com.welrolix.convesationui.structure.UploadNotification
import com.welrolix.convesationui.structure.UserInputEvent
import com.welrolix.convesationui.structure.elements.ChatElement
import com.welrolix.convesationui.structure.elements.StickySystemElement
import com.welrolix.convesationui.structure.factory.ChatElementFactory
import com.welrolix.convesationui.structure.providers.BoldUiProvider
import com.welrolix.convesationui.views.autocomplete.ChatInputData
import com.welrolix.convesationui.views.chatelement.UploadChatStatement
import com.welrolix.nanoengine.AccountInfo
import com.welrolix.nanoengine.model.configuration.ConfigurationLoaded
import com.welrolix.nanoengine.model.configuration.ConfigurationProvider
import com.welrolix.nanoengine.model.configuration.VoiceSupport
import com.welrolix.nanoengine.model.conversation.SessionInfo
import com.welrolix.nanoengine.model.conversation.statement.OutgoingStatement
import com.welrolix.sdkcore.model.Statement
import com.welrolix.sdkcore.model.TrackingParams
import com.welrolix.sdkcore.model.Scope
import com.welrolix.sdkcore.model.TimedStatement
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.Event2
import com.welrolix.sdkcore.utils.stringOrResource
import com.welrolix.sdkcore.utils.EventListener
import com.welrolix.sdkcore.utils.Notification2
import com.welrolix.sdkcore.utils.runOnMain
import com.welrolix.sdkcore.utils.stringOrResource
import com.welrolix.sdkcore.utils.weakReference
import java.lang.ref.WeakReference

/**
 * Implements EventListener so that the BoldChatHandler it builds in the constructor can report to
 * it; most account, config and branding queries are passed straight to that handler.
 */
internal class BoldChatUIHandler(context: Context, account: BoldAccount)
    : LiveChatUIHandler(context), EventListener {

    /**
     * Must be set before notifyQueuePosition first runs, because that method reads the queue
     * component config from it; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var uiProvider: BoldUiProvider

    private var handler: BoldChatHandler = BoldChatHandler(context, account)

    /**
     * Stamped onto every TrackingParams that passes through trackEvent.
     */
    private var chatProviderName = "BOLD"

    // chat state -> notification passed to the chat delegate
    private val notifications = mapOf("accepted" to "on_chat_accepted", "ended" to "on_chat_end")
    /**
     * Read once, at the first operator typing event; later changes to the feature set are not
     * seen.
     */
    private val isTypingEnabled: Boolean by lazy { isEnabled("typingIndication") }
    /**
     * Completion object for the form now shown. clearForm and destruct reset it to null, and
     * chatEnding checks it for null to decide whether to inject the ended message.
     */
    private var formListener: FormCompletion? = null

    init {
        // Without this registration the handler's callbacks would never reach handleEvent.
        handler.setListener(this)
    }

    var account: BoldAccount
        get() = handler.account
        set(value) { handler.account = value }

    override var uploader: ChatConnector?
        get() = handler.uploader
        set(value) {
            handler.uploader = value
        }

    /**
     * Reads through the account's apiKey() function but writes its apiKey property directly.
     */
    var apiKey: String
        get() = handler.account.apiKey()
        set(value) { handler.account.apiKey = value }

    override val configurationProvider: ConfigurationProvider
        get() = handler.configurationProvider

    /**
     * The handler gets the provider first; the base class then loads it, and its result is
     * returned.
     */
    override fun setConfigurationProvider(provider: ConfigurationProvider): ConfigurationLoaded? {
        handler.configurationProvider = provider
        return super.setConfigurationProvider(provider)
    }

    /**
     * Fixed scope: it filters incoming user actions and is stamped onto outgoing statements and
     * upload elements.
     */
    override val scope: Scope
        get() = Scope.BoldScope

    override fun getBranding(brandingKey: String, fallback: String?): String {
        return handler.getBranding(brandingKey, fallback)
    }

    /**
     * Each payload is cast with as?, so a payload of the wrong type arrives as null and the
     * handler returns early. "data" and "user_action" share one router, and names not listed go to
     * the base class.
     */
    override fun handleEvent(name: String, event: Event2) {

        when (name) {
            "state" -> handleState(event as? StateRequest)
            "error" -> handleError(event as? ErrorRequest)
            "statement_status" -> (event as? StatementStatusRequest)?.let {
                updateStatus(it.statement, it.status)
            }
            "operator" -> handleOperatorEvent(event as? OperatorRequest)
            "message" -> handleMessageEvent(event as? MessageHolder)
            "upload" -> handleUploadEvent(event as? UploadEvent)
            "Component" -> handleCmpEvent(event as? CmpEvent)
            "data" -> handleDataAction(event)
            "user_action" -> handleDataAction(event)
            else -> super<LiveChatUIHandler>.handleEvent(name, event)
        }

        // Runs after dispatch for every name, including names the base class handles, so callers
        // can chain work after handling.
        event.postEvent?.invoke()
    }

    override fun handleActionInput(event: UserInputEvent) {
        super.handleActionInput(event)

        // The base class handles the input first; the same event is then sent to the chat handler
        // as a "user_action".
        handler.handleEvent("user_action", event)
    }

    override fun handleUserAction(event: UserAction) {
        super.handleUserAction(event)

        // "endChat" ends the chat without forcing. Any other action reaches the listener only when
        // its scope is BoldScope or UnknownScope; actions of other scopes are dropped.
        when (event.action) {
            "endChat" -> endChat(false)
            else -> (event.takeIf{ scope == it.scope || Scope.UnknownScope == it.scope })?.run {
                listener?.handleEvent(this.type, this)
            }
        }
    }

    override fun isActive(): Boolean {
        return handler.isActive()
    }

    override fun isEnabled(featureName: String): Boolean {
        return handler.isEnabled(featureName)
    }

    private fun handleOperatorChanged(event: OperatorRequest) {
        event.operator?.let { operatorChanged(it) }
    }

    /**
     * UserAction and SubmissionEvent get their own handling; any other payload goes to the
     * listener under its own type.
     */
    private fun handleDataAction(event: Event2) {
        when(event) {
            is UserAction -> handleUserAction(event)
            is SubmissionEvent -> {
                handleSubmissionEvent(event)
            }
            else -> listener?.handleEvent(event.type, event)
        }
    }

    /**
     * Submissions of either known type move the chat to "ended". The listener gets the event
     * afterwards for every submission type, including unknown ones.
     */
    private fun handleSubmissionEvent(event: SubmissionEvent) {

        when(event.submissionType){
                "postchatSubmission" -> {
                    (event.data as? PostChatSubmission)?.let { form ->
                        val brandingKey = when {
                            form.error != null -> null
                            form.isRequired -> when {
                                form.message != null -> "api#postchat#emailed"
                                else -> null
                            }
                            else -> when {
                                form.message != null -> "api#postchat#submitted_and_emailed"
                                else -> "api#postchat#submitted"
                            }
                        }

                        // A null key leaves resultMessage null. A null message adds an empty
                        // string, so the text ends with the branding and a space.
                        form.resultMessage = brandingKey?.let { "${getBranding(it)} ${form.message ?: ""}" }
                    }

                    handleState(StateRequest("ended"))
                }
                "unavailabilitySubmission" -> {
                    handleState(StateRequest("ended"))
                }
        }

        listener?.handleEvent(event.type, event)
    }

    private fun handleMessageEvent(event: MessageHolder?) {

        // While acceptance is pending, a timed statement is wrapped in a sticky element tied to
        // the accepted and end notifications. Its lambda asks the delegate to clear the sticky
        // element.
        event?.statement?.let {
            val sticky = (it as? TimedStatement)?.takeIf { isPending() }
            when {
                sticky != null -> injectElement(StickySystemElement(arrayListOf("on_chat_accepted", "on_chat_end"), sticky)) {
                    chatDelegate?.notify(Notification2("clear_sticky_element"))
                }
                else -> injectElement(it)
            }
        }
    }

    private fun handleUploadEvent(uploadEvent: UploadEvent?) {
        uploadEvent ?: return

        // "results" needs an outcome and "progress" needs uploadInfo; without them the event is
        // dropped. Other event types are ignored.
        when (uploadEvent.eventType) {
            "results" ->
                uploadEvent.outcome?.run { handleUploadResults(this) }
            "progress" -> {
                val (info, progress) = uploadEvent.uploadInfo to uploadEvent.progress
                handleProgressEvent(info ?: return, progress)
            }
        }
    }

    private fun handleOperatorEvent(event: OperatorRequest?) {
        event ?: return

        when (event.action) {
            "operator_changed" -> handleOperatorChanged(event)
            "operator_typing" -> handleOperatorTyping(event)
        }
    }

    /**
     * Only Boolean data changes the typing indicator, and only when the typing feature is enabled.
     * The listener is told about the event in every case.
     */
    private fun handleOperatorTyping(event: OperatorRequest) {

        (event.data as? Boolean)?.let {
            (if (isTypingEnabled) it else null)?.run { operatorTyping(this) }
        }

        listener?.handleEvent("operator", event)
    }

    private fun operatorTyping(isTyping: Boolean) {
        if (isTyping) {
            chatDelegate?.updateCmp("liveTypingCmp", null)
        } else {
            chatDelegate?.removeCmp("liveTypingCmp")
        }
    }

    override fun handleState(event: StateRequest?) {
        event ?: return

        // "accepted" and "ended" first send their mapped notification to the delegate; the
        // state-specific handling below then runs.
        notifications[event.state]?.let { chatDelegate?.notify(Notification2(it)) }

        // "ending" and "Unavailable" are posted to the main thread with runOnMain. The match is
        // case-sensitive. "context_attached_to_chat_window" goes to both the chat handler and the
        // base class, and "chat_window_loaded" is ignored.
        when (event.state) {
            "accepted" -> chatAccepted(event)
            "started" -> chatStarted()
            "ending" -> runOnMain {
                chatEnding(event.data as? PostChatForm)
            }
            "in_queue" -> chatInQueue(event as? InQueueState)
            "chat_window_loaded" -> {}
            "Unavailable" -> runOnMain {
                chatUnavailable(event.data as? UnavailabilityForm)
            }
            "created" -> chatCreated(event.data as? PreChatForm)
            "context_attached_to_chat_window" -> {
                handler.handleEvent("state", event)
                super.handleState(event)
            }
            else -> super.handleState(event)
        }

    }

    override fun chatStarted() {
        // Stops the waiting indicator, then sends the chat log to the chat handler directly,
        // without injecting it as post does. It then opens input, records "started" and starts
        // waiting for acceptance.
        runOnMain {
            waiting(false)
            requestChatLog {
                handler.post(OutgoingStatement(it, scope))
            }
            enableChatInput(true, ChatInputData())
            passStateEvent("started")
            waitAcceptance()
        }
    }

    override fun enableChatInput(enable: Boolean, cmpData: ChatInputData?) {
        // Only enabling with data fills the settings. The idle hint comes from the stored
        // "inputHint" first and falls back to the send-message branding. onSend goes through post,
        // so typed text is injected before it is sent.
        if (enable && cmpData != null) {
            cmpData.voiceSettings = configureVoiceSettings(VoiceSupport.SpeechRecognition)
            cmpData.uploadEnabled = isEnabled("file_upload_ftr")
            cmpData.autocompleteEnabled = false
            cmpData.typingMonitoringEnabled = true
            cmpData.inputHints.idleHint = stateStorage.get<String>("inputHint") ?: getBranding("api#chat#send_message")
            cmpData.onSend = {
                post(OutgoingStatement(it.toString(), Scope.BoldScope))
            }
            cmpData.inputEnabled = true
        }

        super.enableChatInput(enable, cmpData)

        // remember the last idle hint for later input enabling
        cmpData?.inputHints?.idleHint?.let { stateStorage.add("inputHint", it) }
    }

    private fun chatAccepted(event: StateRequest) {
        // Hides the queue bar, which also deletes the stored "QueueEvent" so that onResume does
        // not bring it back.
        setQueueEnable(false)
        injectSystemMessage(handler.getBranding("api#prechat#start", getString(R.string.live_chat_accepted)))

        (event.data as? NamedItem)?.let { agent ->
            onChatbarDataChanged?.run {
                getStoredChatbarData()?.also{ data ->
                    if (agent.label == PersonType.Operator.name) {
                        data.agentText = agent.name
                        data.agentImageUrl = agent.id
                    }

                    // A transcript action is attached only when "UserChatLogRequest" is enabled;
                    // otherwise it is set to null.
                    data.onUserTranscript = this@BoldChatUIHandler::handleUserChatTranscriptRequest.takeIf{ isEnabled("UserChatLogRequest")}


                    data.applyEndChatData()
                    this(data)
                }
            }
        }

        passStateEvent(event)
    }

    private fun chatInQueue(event: InQueueState?) {
        event ?: return

        // A positive position shows the queue; zero means leaving the queue; negative positions
        // are ignored.
        when {
            (event.position) > 0 -> {
                notifyQueuePosition(event)
                passStateEvent(event)
            }
            event.position == 0 -> {
                // Leaving the queue counts only after "in_queue" or "started" was stored. From
                // "in_queue" the queue bar is also removed; from "started" it is left as is. Both
                // then pass "pending_acceptance" and refresh the chatbar.
                val storedState = stateStorage.get<String>("StateEvent")?.run {
                    takeIf { it == "in_queue" || it == "started" }
                }

                storedState?.run {
                    if (this == "in_queue") {
                        setQueueEnable(false)
                    }
                    passStateEvent("pending_acceptance")

                    onChatbarDataChanged?.run { getStoredChatbarData()?.let{ it.applyEndChatData() }.let(this) }
                }
            }
        }
    }

    private fun chatCreated(preChatData: PreChatForm?) {
        // With a pre-chat form, the chat starts only after the form is completed; without one, the
        // chat handler starts it at once.
        if (preChatData != null) {
            presentForm(preChatData)
        } else {
            handler.startChat(null)
        }
    }

    private fun chatUnavailable(unavailabilityData: UnavailabilityForm?) {
        waiting(false)
        clearChatUI()

        // The reason name picks the unavailable message; a missing form or reason goes through as
        // null.
        val unavailable = getUnavailable(unavailabilityData?.reason?.name)

        // A form with a session is shown, and its completion block injects the chat-ended
        // branding. In every other case, the unavailable message is injected at once.
        val isFollowedByForm = unavailabilityData?.session != null
        chatDelegate?.notify(Notification2("on_chat_end"))

        if (unavailabilityData != null) {
            (unavailabilityData.takeIf { isFollowedByForm })?.run {
                presentForm(this) {
                    injectSystemMessage(
                            getBranding("api#chat#ended")
                    )
                }
            }
                    ?: injectSystemMessage(unavailable)

        } else
            injectSystemMessage(unavailable)

        // A missing reason is reported as ChatErrorType.Unknown.
        passUnavailableEvent(isFollowedByForm, (unavailabilityData?.reason
                ?: ChatErrorType.Unknown).name, unavailable)
    }

    /**
     * Shows the form inside this screen, used when a form completes with no result but still has
     * form data. A form that is not a DialogFragment is shown as a fragment. If presenting fails,
     * the cancel path runs; with no delegate, nothing is shown and nothing is canceled.
     */
    private fun showChatForm(chatFormData: BaseForm, postBlock: (()-> Unit)? = null) {
        formListener = FormCompletion(this, chatFormData, postBlock)
        initFormViewModel(chatFormData)
        activeForm = ChatForm.create(chatFormData.formName)

        chatDelegate?.let {
            val activePresented = when (activeForm) {
                is DialogFragment -> {
                    it.showDialog(activeForm as DialogFragment)
                }
                else -> {
                    activeForm?.let { form -> it.showFragment(form, true) } ?: false
                }
            }

            if (!activePresented) {
                formListener?.onCancel(chatFormData.formName)
            }
        }
    }

    private fun initFormViewModel(formData: BaseForm) {
        // A view model without an owner makes the !! below throw, so the delegate must supply both
        // values or neither.
        val viewModelProvider = getFormViewModel()

        viewModelProvider.first?.apply {
            onFormData(formData)
            val owner = viewModelProvider.second!!

            // Any state other than "canceled" completes with the data cast to Form. After the
            // first submission both observers are removed, so each form is handled once.
            this.observeSubmission(owner, Observer { stateRequest ->
                formListener?.apply {
                    if (stateRequest?.state != "canceled")
                        onComplete(stateRequest?.data as? Form)
                    else
                        onCancel(formData.formName)
                }

                this.observeSubmission(owner,null)
                this.observeLanguageChanges(owner,null)
            })

            this.observeLanguageChanges(owner, Observer { result ->
                val locale = result?.first

                // Acts only when the result and its locale are present. The result's own callback
                // gets a success flag and the error text, which is empty on success.
                if (result != null && locale != null) {
                    formListener?.onLanguageRequest(LocalizedForm(locale, formData)) {
                        result.second?.run { invoke(it.error == null, it.error?.toString() ?: "") }
                    }
                }
            })
        }
    }

    /**
     * Replaces any earlier FormCompletion and gives the form to the listener, which decides how to
     * show it. Completion comes back through that FormCompletion.
     */
    private fun presentForm(chatFormData: BaseForm, doNext: (() -> Unit)? = null) {
        trackFormAction(chatFormData.session, "Presented")

        formListener = FormCompletion(this, chatFormData, doNext)
        listener?.handleEvent("data", FormEvent(chatFormData, formListener!!))
    }

    override fun changeLanguage(request: LocalizedForm, callback: ((LanguageChangeResult) -> Unit)?){

        // The chat handler's reply is moved to the main thread before it touches the form or the
        // listener.
        handler.changeLanguage(request, { result -> runOnMain {
            handleLanguageChangeResult(result, callback)
        } })

    }

    private fun handleLanguageChangeResult(changeResult: LanguageChangeResult, callback: ((LanguageChangeResult) -> Unit)? ) {

        // A "not_found_error" gets the localized language-not-available text as its description.
        if(changeResult.error?.reason == "not_found_error"){
            changeResult.error?.apply { description = getString(R.string.language_not_available) }
        }

        // These steps run only while a form is shown: an error is passed as an ErrorRequest, and a
        // new form reloads the view model. The callback runs either way. The language_changed
        // notification is sent only on success.
        if(activeForm != null){
            changeResult.error?.run {
                passEvent(ErrorRequest(this))
            } ?: run {
                changeResult.form?.run {

                    val formViewModel = getFormViewModel().first
                    formViewModel?.onFormData(this) // reload form
                }
            }
        }
        callback?.invoke(changeResult)


        if(changeResult.error == null)
            listener?.handleEvent("notification", NotificationRequest(Notification2("language_changed", changeResult.language)))

    }

    private fun getFormViewModel(): Pair<ChatFormViewModel?, LifecycleOwner?> {
        // With no delegate, both values are null, and initFormViewModel and
        // handleLanguageChangeResult then do nothing.
        val provider = chatDelegate?.getViewModelProvider() ?: return Pair(null, null)
        return Pair(provider.first?.get(ChatFormViewModel::class.java), provider.second)
    }

    /**
     * Needs both a form and its keyPrefix. With prefix P and three fields, the event is named P
     * followed by the action, and the field number is "3".
     */
    private fun trackFormAction(form: Form?, actionPrefix: String) {
        form?.run {
            keyPrefix?.run {
                val trackParams = ChatTrackParams("${this}$actionPrefix")
                trackParams.setFieldNumber(fields.size.toString())
                trackEvent(trackParams)
            }
        }
    }

    override fun trackEvent(eventParams: TrackingParams?) {
        super.trackEvent(eventParams?.apply { chatProvider = chatProviderName })
    }

    /**
     * A pre-chat result also copies every field into the visitor's extra data and sends the
     * account to the listener. postBlock and clearForm run even when the result is null.
     */
    fun onFormResult(result: Form?, postBlock: (() -> Unit)? = null){
        result?.run {
            handler.submitForm(this)
            trackFormAction(this, "Submitted")
            if (this is com.garrilio.cache.key.PreChatForm){
                getVisitorInfo().addExtraData(*this.fields.map { Pair(it.key, it.value) }.toTypedArray())
                listener?.handleEvent("data", AccountHolder(account))
            }
        }
        postBlock?.invoke()
        clearForm()
    }

    private fun clearForm(){
        formListener = null
        activeForm = null
    }

    private fun handleUserChatTranscriptRequest(){
        // A transcript form is presented like any other form; a loader error is handled as a chat
        // error.
        handler.userTranscriptRequest { loader ->
            loader.data?.run {
                presentForm(this)
            } ?: loader.error?.run {
                handleError(ErrorRequest(this))
            }
        }
    }

    override fun uploadFile(uploadInfo: UploadInfo, uploadCompletion: ((UploadOutcome) -> Unit)?) {

        // If the base class intercepts the upload element, the file is never sent to the chat
        // handler.
        if (super.intercept(ChatElementFactory.create(UploadChatStatement(uploadInfo, scope)))) return

        handler.uploadFile(uploadInfo) { result ->
            handleUploadResults(result, uploadCompletion)
        }
    }

    /**
     * Both branches need result.data to be non-null. On failure, handleUploadError sets the
     * message and runs the completion. On success, the element is injected as non-interceptable so
     * it does not go back through interception, and then the completion runs.
     */
    private fun handleUploadResults(result: UploadOutcome, uploadCompletion: ((UploadOutcome) -> Unit)? = null, element: ChatElement?= null) {

            context.runOnMain {

                result.error?.also{
                    handleUploadError(it, result, uploadCompletion)
                    chatDelegate?.notify(UploadNotification("upload_failed", result.data!!))
                } ?: run{

                    chatDelegate?.notify(UploadNotification("upload_end", result.data!!))
                    result.data?.also{
                        val uploadElement = ChatElementFactory.create(UploadChatStatement(it, scope))
                        uploadElement.interceptable = false
                        injectElement(uploadElement)
                    }

                    uploadCompletion?.invoke(result)
                }
            }

    }

    private fun handleUploadError(
        error: ErrorInfo, results: UploadOutcome, uploadCompletion: ((UploadOutcome) -> Unit)? = null) {

        // A "413" reason picks the oversize text, "Canceled" leaves the description as it is, and
        // any other reason picks the general failure text.
        val (key: String?, message: Int?) = when (error.reason) {
            "413" -> Pair(
                "custom#common#chat_window#send_file_error_message_oversize",
                R.string.upload_failure_size_exceeds_limit
            )
            "Canceled" -> {
                null to null
            }
            else -> Pair(
                "custom#common#chat_window#send_file_error_message",
                R.string.upload_failure_general
            )
        }

        if (key != null && message != null) {
            // The file name is put first when it is known, so a 413 on "a.png" reads "a.png: "
            // followed by the branded or default oversize text.
            error.description = "${results.data?.name?.plus(": ") ?: ""}${handler.getBranding(key, getString(message))}"
        }

        uploadCompletion?.invoke(results)
    }

    /**
     * Progress 0 counts as the start of an upload: it shows the uploads component unless
     * uploadsStripEnabled is set, and sends "upload_start". Any other value sends a
     * ProgressNotification. The delegate and the listener get the same notification.
     */
    private fun handleProgressEvent(uploadInfo: UploadInfo, progress: Int) {

            context.runOnMain {
                val notification: UploadNotification = if (progress != 0) ProgressNotification(
                    uploadInfo,
                    progress
                ) else {
                    if (!uploadsStripEnabled) chatDelegate?.updateCmp(
                        "uploadsCmp",
                        null
                    )
                    UploadNotification("upload_start", uploadInfo)
                }

                chatDelegate?.notify(notification)
                listener?.handleEvent("notification", NotificationRequest(notification))
            }


    }

    /**
     * Cleared when the uploads component reports idle. While it is false, every zero-progress
     * event adds uploadsCmp again.
     */
    private var uploadsStripEnabled: Boolean = false


    private fun setVisitorInfo(value: SessionInfo) {
        handler.account.info = value
    }

    private fun getVisitorInfo() = handler.account.info()

    private fun handleCmpEvent(event: CmpEvent?) {

        event ?: return

        // An idle uploads component is removed. An activated queue bar ends the chat, using
        // endChat's default argument.
        when (event.cmpType) {
            "uploadsCmp" -> if (event.state == "idle") {
                chatDelegate?.removeCmp("uploadsCmp")
                uploadsStripEnabled = false
            }
            "queueBarCmp" -> if (event.state == "activated")
                endChat()
        }

    }

    private fun handleError(error: ErrorRequest?) {

        error ?: return

        error.runOnMain {
            // Errors other than chat_start_error, while the chat is active, get a default
            // description and are passed on. Otherwise waiting stops and the error is reported as
            // an unavailable event with reason Error.
            if (it.code != "chat_start_error" && isActive()) {
                if (error.description == null)
                    error.description = getString(R.string.live_chat_error)

                passEvent(error)
            } else {

                waiting(false)

                passUnavailableEvent(false, ChatErrorType.Error.name, stringOrResource(it.description, context, "R.string.live_chat_error"))
            }
        }
    }

    /**
     * A canceled pre-chat form injects a user-canceled message and records "canceled". Post-chat
     * and unavailability forms run their block and move to "ended". Other form types only stop
     * waiting. Every path clears the form.
     */
    private fun handleFormCancellation(formType: String?, postBlock: (() -> Unit)?){
        waiting(false)
        when(formType){
            "PreChatForm" -> {
                injectSystemMessage(getString(R.string.chat_canceled_by_user))
                passStateEvent("canceled")
            }
            "PostChatForm",
            "UnavailabilityForm" -> {
                postBlock?.invoke()
                handleState(StateRequest("ended"))
            }
        }

        clearForm()

    }

    override fun startChat(accountInfo: AccountInfo?) {
        super.startChat(accountInfo)

        // The waiting indicator stays on until a state change or an error turns it off.
        waiting(true)
        handler.startChat(accountInfo)
    }

    override fun onResume() {
        super.onResume()

        with(stateStorage){

            // Brings back the queue bar and position from the stored "QueueEvent", and starts
            // waiting for acceptance again if "pending_acceptance" was stored.
            get<InQueueState>("QueueEvent")?.also {
                setQueueEnable(true )
                notifyQueuePosition(it)
            }

            get<String>("StateEvent")?.apply {
                when(this){
                    "pending_acceptance" -> waitAcceptance()
                }
            }
        }
    }

    private fun notifyQueuePosition(queueEvent: InQueueState) {

        val stateStorage = stateStorage
        setQueueEnable(true)
        // Both branded texts are written into the event itself before it is merged with the stored
        // copy.
        queueEvent.queueName = handler.getBranding("api#chat#queue_position", getString(R.string.queue_position))
        queueEvent.queueId = handler.getBranding("api#chat#unavailable_email", getString(R.string.queue_wait_cancel))

        (stateStorage.get("QueueEvent", queueEvent) as InQueueState).apply {
            this.position = queueEvent.position
            val queueId = (queueEvent.queueId).takeIf {
                uiProvider.queueCmpUIProvider.queueUIConfig.enableCancel
            }

            this.queueId = queueId
            chatDelegate?.notify(Notification2("queue_position", this))
            listener?.handleEvent("notification", NotificationRequest(Notification2("queue_position", this.position)))
        }
    }

    /**
     * Forcing the close runs chatEnding with reason App, which skips the post-chat form and moves
     * straight to "ended". A normal end only clears the UI here.
     */
    override fun endChat(forceClose: Boolean) {
        uploader?.stop()
        handler.endChat(forceClose)
        chatDelegate?.notify(Notification2("on_chat_end"))

        if (forceClose) {
            chatEnding(PostChatForm(EndedReason.App))
        } else
            clearChatUI()

    }

    private fun chatEnding(postChatData: PostChatForm?) {

        waiting(false)
        uploader?.stop()
        clearChatUI()


        // getEndedMessage turns the ended reason into an optional message and a flag saying
        // whether a post-chat form follows.
        val (notificationMessage: String?, withPostForm: Boolean) = getEndedMessage(postChatData?.endedReason)

        // The message is injected only when no form is pending; the flag clears earlier content
        // first.
        if (notificationMessage != null && formListener == null) injectSystemMessage(notificationMessage)

        if (withPostForm) cleanPrevious()

        // The post-chat form is shown only when the reason is not App and the form has a session;
        // otherwise the chat moves to "ended", which sends on_chat_end once more.
        postChatData?.takeIf {
            it.endedReason != EndedReason.App && it.session != null
        }?.also {
            passStateEvent("ending")
            presentForm(it)
        } ?: handleState(StateRequest("ended"))
    }

    /**
     * Removes the queue bar, the typing component and any form fragment before the base class
     * clears the rest.
     */
    override fun clearChatUI() {
        setQueueEnable(false)

        chatDelegate?.removeCmp("liveTypingCmp", false)
        activeForm?.run { chatDelegate?.removeFragment(this) }

        super.clearChatUI()
    }

    override fun destruct() {
        super.destruct()
        uploader?.stop()
        handler.destruct()
        formListener = null
    }

    /**
     * Disabling also deletes the stored "QueueEvent", so onResume will not show the queue again.
     */
    private fun setQueueEnable(enable : Boolean){
        if(enable){
            chatDelegate?.updateCmp("queueBarCmp", null)
        } else {
            stateStorage.remove("QueueEvent")
            chatDelegate?.removeCmp("queueBarCmp", false)
        }
    }

    private fun passUnavailableEvent(isFollowedByForm: Boolean, unavailableReason: String, message: String?){
        passEvent(UnavailableEvent(isFollowedByForm, unavailableReason, scope, message))
    }

    /**
     * A TimedStatement is only injected, with cleanPrevious as its callback, and is not sent. Any
     * other statement is tracked and sent through the chat handler only when injectElement returns
     * non-null.
     */
    override fun post(message: Statement) {
        message.scope = scope

        when (message) {
            is TimedStatement -> injectElement(message) { cleanPrevious() }
            else -> injectElement(message)
                ?.run {
                    trackEvent(ChatTrackParams("KEY - First Message to Agent Sent"))
                    handler.post(message)
                }
        }
    }

    /**
     * Holds the UI handler through a WeakReference. If that handler has been collected, every
     * callback does nothing.
     */
    class FormCompletion(uiHandler: BoldChatUIHandler, private val formData: BaseForm?, private val postBlock: (() -> Unit)? = null) : FormListener {

        private var wHandler: WeakReference<BoldChatUIHandler> = uiHandler.weakReference()

        override fun onCancel(formType: String) {
            wHandler.get()?.also{
                it.handleFormCancellation(formType, postBlock)
            }
        }

        override fun onLanguageRequest(languageChangeRequest: LocalizedForm, callback: ((LanguageChangeResult) -> Unit)?) {
            wHandler.get()?.changeLanguage(languageChangeRequest, callback)
        }

        /**
         * The cast throws for a non-Form result. A non-null result is submitted. A null result
         * with form data shows the form again through showChatForm, and with neither nothing
         * happens.
         */
        override fun onComplete(result: Any?) {
            result as Form?

            when{
                result != null -> {
                    wHandler.get()?.onFormResult(result, postBlock)
                }

                formData != null -> wHandler.get()?.showChatForm(formData, postBlock)
            }

        }

    }

    companion object {
        internal const val TAG_BoldChatUIHandler = "BoldChatUIHandler"
    }

}
