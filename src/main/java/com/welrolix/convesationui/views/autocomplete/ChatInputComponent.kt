/*
 * Connects a chat input view provider to an event listener. It takes on the provider's
 * ChatComponent contract by delegation and registers itself as the provider's input and
 * autocomplete listener. It then turns speech, upload, send and error callbacks into "user_action"
 * or "error" events, or into sends through the provider's onSend or onSendInput callbacks. A text
 * snack view shows speech status and error messages. Showing and hiding it both lock on snackSync
 * and share one dismissRunnable, which is posted with a delay and removed on cancel.
 */
package com.welrolix.convesationui.views.autocomplete

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.garrilio.chat2.ErrorRequest
import com.garrilio.chat2.UserAction
import com.welrolix.convesationui.R
import com.welrolix.convesationui.structure.UserInputEvent
import com.welrolix.convesationui.structure.PermissionActionEvent
import com.welrolix.convesationui.structure.UiConfigurations
import com.welrolix.convesationui.structure.components.ChatComponent
import com.welrolix.nanoengine.model.conversation.statement.InputMethod
import com.welrolix.nanoengine.model.conversation.statement.UserInput
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.EventListener
import com.welrolix.sdkcore.utils.softReference
import java.lang.ref.SoftReference

/**
 * ChatComponent members used below, such as view, come from the provider passed in, through
 * delegation.
 */
internal class ChatInputComponent(viewProvider: ChatInputViewProvider, var eventListener: EventListener?= null): ChatComponent<ChatInputData> by viewProvider, InputViewListener, AutocompleteListener {

    private val refViewProvider : SoftReference<ChatInputViewProvider>
    private val viewProvider: ChatInputViewProvider?

    private val handler: Handler?
    private val snackSync = Any()
    /**
     * Its name is sent as the input method of each UserInput built in sendTriggered.
     */
    private var source = InputMethod.None

    @Suppress("LiftReturnOrAssignment")
    private fun dismissSnack() {

        // This removes a dismissRunnable queued on the main-looper handler before the snack is
        // hidden.
        handler?.removeCallbacks(dismissRunnable)

        synchronized(snackSync) {

            // When speech notifications are off, the snackView getter returns null and nothing is
            // hidden; failures are printed, not rethrown.
            try {

                snackView?.let {
                    it.visibility = View.GONE
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    init {
        // If no main looper exists yet, the calling thread's looper is prepared as the main one,
        // so the handler always gets a looper.
        val mainLooper = Looper.getMainLooper() ?: run {
            Looper.prepareMainLooper()
            Looper.getMainLooper()
        }

        handler = Handler(mainLooper)

        // The soft reference is kept so that clear() can release it; the field below is read from
        // it once, here.
        refViewProvider = viewProvider.softReference()
        this.viewProvider = refViewProvider.get()

        // Registering as both listeners routes the view's callbacks into the overrides below.
        viewProvider.inputListener = this
        viewProvider.listener = this

        // the speech recognition permission is requested through the event listener on the main thread
        viewProvider.requestPermissions = { _, callback ->

            handler?.post {
                eventListener?.handleEvent("actionRequest",
                    PermissionActionEvent(UiConfigurations.FeaturesDefaults.getPermissionRequest("SpeechRecognition")!!, callback))
            }
        }
    }

    private fun getContext(): Context? {
        return snackView?.context ?: view?.context
    }

    /**
     * A positive timeout schedules dismissRunnable; NO_TIMEOUT leaves the message up until
     * dismissSnack runs. The bottom margin lifts the message above the input: a view height of 120
     * plus a fourth margin entry of 16 gives 136, and with no view the margin is 0.
     */
    private fun snackMessage(msg: String, timeout: Int) {
        synchronized(snackSync) {

            // Any earlier pending dismiss is cancelled so that an old timer does not hide the new
            // message early.
            handler?.removeCallbacks(dismissRunnable)

            try {
                snackView?.let { tvMsg ->

                    val inputViewBottomPos = view?.height?.plus(viewProvider?.uiConfig?.margin?.get(3) ?: 0) ?: 0

                    (tvMsg.layoutParams as? FrameLayout.LayoutParams)?.setMargins(0,0,0, inputViewBottomPos)
                    tvMsg.text = msg
                    tvMsg.visibility = View.VISIBLE

                    if (timeout > 0) {
                        tvMsg.handler?.postDelayed(dismissRunnable, timeout.toLong()  )
                    }
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * The fallback text is used when neither the snack view nor the view has a context.
     */
    override fun speechStarted() {
        snackMessage(getContext()?.getString(R.string.notify_recording) ?: "Recording..", NO_TIMEOUT)
    }

    override fun speechPreparing() {
        snackMessage(getContext()?.getString(R.string.notify_preparing) ?: "Preparing..", NO_TIMEOUT)
    }

    override fun speechEnded(withResults: Boolean?) {

        dismissSnack()

        // withResults is nullable, and only true reports Voice as the new source; null or false
        // just hides the snack.
        if (true == withResults) {
            inputSourceChanged(InputMethod.Voice)
        }
    }

    override fun uploadTriggered() {
        eventListener?.handleEvent("user_action", UserAction("file_upload"))
    }

    override fun sendTriggered(text: String) {

        // Input that is blank or only whitespace is dropped; for example, "  hi " is sent as "hi".
        val trimmed = text.trim().takeIf { it.isNotEmpty() } ?: return

        // When onSend is set, invoking it yields Unit, which is non-null, so the method returns
        // and onSendInput is skipped.
        if (viewProvider?.onSend?.invoke(trimmed) != null) return

        viewProvider?.onSendInput?.invoke(UserInput(trimmed, source.name))
    }

    override fun inputEnded() {
        eventListener?.handleEvent("user_action", UserInputEvent(status = UserInputEvent.InputStopped))
    }

    override fun inputStarted(method: InputMethod) {
        eventListener?.handleEvent("user_action", UserInputEvent(method, UserInputEvent.InputInProgress))
    }

    override fun inputSourceChanged(method: InputMethod) {
        eventListener?.handleEvent("user_action", UserInputEvent(method, UserInputEvent.SourceChanged))
    }

    override fun onSelection(selected: Spannable) {

        // The source change is reported first, and the selection is then sent like typed text.
        inputSourceChanged(InputMethod.Autocomplete)

        sendTriggered(selected.toString())
    }

    override fun onError(error: ErrorInfo) {

        // known voice errors are handled here: with a message they are shown on the snack view,
        // otherwise they end the speech without being passed on to the event listener
        val (errMsg, notify) = when (error.errorCode) {
            "VOICE_ERROR_RECORDING" -> "Recording failed, please try again" to true
            "VOICE_ERROR_NETWORK", "VOICE_ERROR_GENERAL", "VOICE_ERROR_TIMEOUT", "VOICE_ERROR_PERMISSIONS", "VOICE_ERROR_RECOGNIZER_BUSY" -> "Something went wrong, please try again" to true
            "VOICE_ERROR_NO_RESULTS" -> null to true
            else -> null to false
        }


        // For example, VOICE_ERROR_RECORDING shows its message for three seconds and emits no
        // event, VOICE_ERROR_NO_RESULTS ends the speech silently, and an unknown code ends the
        // speech and forwards ErrorRequest(error).
        when (errMsg) {
            null -> {
                speechEnded()

                (if (notify) null else eventListener)?.handleEvent("error", ErrorRequest(error))
            }
            else -> snackMessage(errMsg, SNACK_TIMEOUT)
        }
    }

    /**
     * The listener goes first, so no more events are emitted once the provider is cleared.
     */
    override fun clear() {
        eventListener = null
        viewProvider?.clear()
        refViewProvider.clear()
    }

    companion object {
        /**
         * Any value that is zero or below keeps snackMessage from posting a dismiss; SNACK_TIMEOUT
         * is in milliseconds.
         */
        private const val NO_TIMEOUT = -1
        private const val SNACK_TIMEOUT = 3000
    }

    // available only while speech notifications are enabled
    var snackView: TextView? = null
        get() = field.takeIf {viewProvider?.isSpeechNotificationsEnabled == true}

    /**
     * One shared instance lets removeCallbacks match the runnable that postDelayed queued.
     */
    private val dismissRunnable = Runnable {
        dismissSnack()
    }
}
