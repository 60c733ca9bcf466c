package com.welrolix.convesationui.structure.handlers

import android.content.Context
import androidx.fragment.app.Fragment
import com.garrilio.chat2.StateRequest
import com.garrilio.chat2.UserAction
import com.welrolix.convesationui.structure.UserInputEvent
import com.welrolix.convesationui.structure.elements.ChatElement
import com.welrolix.convesationui.structure.elements.ContentChatElement
import com.welrolix.convesationui.structure.elements.LocalChatElement
import com.welrolix.convesationui.structure.elements.StorableChatElement
import com.welrolix.convesationui.structure.elements.SystemChatElement
import com.welrolix.convesationui.structure.history.ChatElementListener
import com.welrolix.convesationui.views.autocomplete.ChatInputData
import com.welrolix.nanoengine.model.configuration.VoiceSettings
import com.welrolix.nanoengine.model.configuration.VoiceSupport
import com.welrolix.nanoengine.model.conversation.statement.InputMethod
import com.welrolix.sdkcore.model.TrackingParams
import com.welrolix.sdkcore.utils.Event2
import com.welrolix.sdkcore.utils.getFormattedStringResource
import com.welrolix.sdkcore.utils.runOnMain
import com.welrolix.sdkcore.utils.weakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.lang.ref.WeakReference

/**
 * The UI side of a chat (bot, live, async): it puts the chat's elements on the chat screen through
 * its ChatDelegate, tells the element listener (history) what was shown, keeps the chat input in
 * step with the chat, and hands events it does not handle itself to its listener.
 */
abstract class BaseChatUIHandler(context: Context) : BaseChatHandler(), ChatUIHandler, ChatElementHandler {

    private var contextRef: WeakReference<Context> = context.weakReference()

    protected val context: Context? get() = contextRef.get()

    protected var chatDelegate: ChatDelegate? = null
        private set

    protected var chatElementListener: ChatElementListener? = null
        private set

    /** What the chat remembers between screens (chatbar data, the last state). */
    val stateStorage = StateStorage()

    /** The form or page the chat shows over the conversation, if any. */
    protected var activeForm: Fragment? = null

    protected val uiScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun setChatDelegate(delegate: ChatDelegate) {
        chatDelegate = delegate
    }

    override fun setChatElementListener(listener: ChatElementListener) {
        chatElementListener = listener
    }

    /** A string by its resource name ("R.string.x"), formatted with the args; the name itself when there is none. */
    protected fun getString(resourceName: String, vararg formatArgs: String?): String =
            context?.getFormattedStringResource(resourceName, *formatArgs) ?: resourceName

    protected fun getString(resId: Int, vararg formatArgs: Any?): String =
            context?.getString(resId, *formatArgs) ?: ""

    override fun injectElement(element: ChatElement, preInject: (() -> Unit)?): ChatElement? =
            super.injectElement(element, preInject)?.also { injected ->
                chatDelegate?.runOnMain { it.injectElement(injected) }
                (injected as? StorableChatElement)?.let { chatElementListener?.onReceive(it) }
            }

    fun injectSystemMessage(message: String): ChatElement? = injectElement(SystemChatElement(message, scope))

    override fun updateStatus(chatElement: ContentChatElement, status: Int) {
        chatElement.status = status
        chatDelegate?.runOnMain { it.updateElement(chatElement.timestamp(), chatElement) }
        chatElementListener?.onUpdate(chatElement.timestamp(), chatElement)
    }

    /** A sent message known by its id gets a new status: its element is shown again with it. */
    fun updateStatus(id: String, text: String, timestamp: Long, status: Int) {
        val element = LocalChatElement(text, scope, timestamp, status).apply { eId = id }
        chatDelegate?.runOnMain { it.updateElement(id, element) }
        chatElementListener?.onUpdate(id, element)
    }

    /** Takes the removable elements (options, notices) of the previous answer off the chat. */
    protected fun cleanPrevious() {
        chatDelegate?.runOnMain { it.removeElements { element -> element.isRemovable } }
    }

    open fun enableChatInput(enable: Boolean = true, data: ChatInputData? = null) {
        val inputData = (data ?: ChatInputData()).apply { inputEnabled = enable }
        chatDelegate?.runOnMain { it.updateCmp("chatInputCmp", inputData) }
    }

    /** Voice input goes off: the hands-free voice component is hidden. */
    protected fun deactivateVoice() {
        chatDelegate?.runOnMain { it.removeCmp("VoiceConversation", true) }
    }

    protected fun configureVoiceSettings(voiceSupport: VoiceSupport): VoiceSettings =
            VoiceSettings().apply { this.voiceSupport = voiceSupport }

    override fun handleEvent(name: String, event: Event2) {
        when (name) {
            "user_action" -> (event as? UserAction)?.let {
                if (it is UserInputEvent) handleActionInput(it) else handleUserAction(it)
            }
            "state" -> handleState(event as? StateRequest)
            else -> listener?.handleEvent(name, event)
        }
    }

    /** A user's action on the chat (an option, a link): the listener hears of it. */
    protected open fun handleUserAction(event: UserAction) {
        listener?.handleEvent(event.type, event)
    }

    /** How the user gives input now (typed, voice, autocomplete), as the input last reported it. */
    protected val inputSource: InputMethod
        get() = stateStorage.get("inputSource", InputMethod.ManuallyTyped) ?: InputMethod.ManuallyTyped

    /** The user typing or changing the input source; the source is kept for what is sent next. */
    protected open fun handleActionInput(event: UserInputEvent) {
        if (event.input != InputMethod.None) stateStorage.add("inputSource", event.input)
        listener?.handleEvent(event.type, event)
    }

    /**
     * A state of the chat. A chat window attached with a new context is the context from then on;
     * other states reach the listener, an ended chat stopping first.
     */
    protected open fun handleState(state: StateRequest?) {
        state ?: return
        if (state.state == "context_attached_to_chat_window") {
            (state.data as? Context)?.let { contextRef = it.weakReference() }
            return
        }
        if (state.state == "ended") {
            chatStarted = false
            activeForm?.let { form -> chatDelegate?.runOnMain { it.removeFragment(form) } }
            activeForm = null
        }
        listener?.handleEvent("state", state)
    }

    open fun trackEvent(eventParams: TrackingParams?) {
        eventParams?.let { eventTracker?.trackEvent(it) }
    }

    override fun destruct() {
        super<BaseChatHandler>.destruct()
        uiScope.cancel()
        chatDelegate = null
        chatElementListener = null
    }
}
