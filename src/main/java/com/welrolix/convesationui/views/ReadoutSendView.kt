/*
 * Send bar that adds voice readout on top of SendView: a hidden keyboard icon, a speecher button
 * whose icon and click action switch between mic, speaker and hold states, and an auto-send timer
 * driven by speech results. Input-state callbacks (onIdle, onReadout, onSpeech, onReadoutEnd) go
 * to a VoiceStateHandler chosen by voiceSupport, which picks a cached VoiceState and applies it to
 * the speecher. Speech events from the SpeecherView reach InnerSpeecherListener, which passes them
 * on to the outside listener and, on final results, launches a coroutine that later clicks
 * altSend. setUIConfig and prepareListeners fill the same cached VoiceState objects, so either may
 * run first, and clear empties that cache and cancels the coroutine scope.
 */
package com.welrolix.convesationui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.welrolix.accessibility.view.SpeecherView
import com.welrolix.accessibility.voice.SpeechListener
import com.welrolix.convesationui.R
import com.welrolix.convesationui.structure.animate
import com.welrolix.convesationui.structure.providers.InputCmpState
import com.welrolix.convesationui.structure.providers.ReadoutInputControllersHandler
import com.welrolix.convesationui.structure.providers.SendUIConfig
import com.welrolix.nanoengine.model.configuration.VoiceSupport
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.Notification2
import com.welrolix.sdkcore.utils.secondsToMillis
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReadoutSendView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle:Int = 0): SendView(context, attrs, defStyle), ReadoutInputControllersHandler {

    /**
     * Keys into speecherStates; the key also becomes each VoiceState's name, which applyVoiceState
     * writes into the speecher's tag.
     */
    companion object {
        const val holdState = "hold"
        const val micState = "mic"
        const val speakerState = "speaker"
    }

    private var internalStateHandler: VoiceStateHandler? = null
    /**
     * Created in initKeyboardView and set to null in clear; the code here only ever hides it, on
     * send, none, deselect and speech idle.
     */
    internal var keyboardView: ImageView? = null
    private val innerSpeecherListener = InnerSpeecherListener()
    /**
     * The initializer does not run the setter, so internalStateHandler stays null, and every
     * handler call below does nothing, until voiceSupport is assigned.
     */
    override var voiceSupport: VoiceSupport = VoiceSupport.HandsFree

        set(value) {

            field = value

            // HandsFree gets the handler that restarts listening after readout; any other value
            // gets the plain voice-to-voice handler.
            internalStateHandler = when(value) {
                VoiceSupport.HandsFree -> HandsFreeStates()
                else -> VoiceToVoiceStates()
            }
        }

    private var speecherStates = mutableMapOf<String, VoiceState>()

    init {
        // The keyboard view has weight 1, so when shown it takes one of these two units of width.
        weightSum = 2f
    }

    /**
     * Copies the state's click listener, image and name onto the speecher; the whole expression is
     * null when speecherView is null.
     */
    private fun applyVoiceState(state: VoiceState) = speecherView?.takeIf { tag != state.name }?.let {
            it.setOnClickListener(state.onClick)
            it.setImageDrawable(state.drawable)
            it.tag = state.name
        }

    /**
     * Creates each state lazily and caches it, so the listener set in prepareListeners and the
     * drawable set in setUIConfig end up on one object whatever the call order.
     */
    private fun getVoiceState(key: String) = speecherStates[key] ?: VoiceState(key).also {
        speecherStates[key] = it
    }

    private fun hideKeyboard() {
        keyboardView?.visibility = View.GONE
    }

    private fun initKeyboardView(attrs: AttributeSet?) {
        keyboardView = ImageView(context, attrs)
            .apply {
                if (attrs != null) {
                    val array = context.obtainStyledAttributes(attrs, R.styleable.SendView, 0, 0)
                    // Falls back to R.drawable.keyboard when the attribute is not set.
                    array.getResourceId(R.styleable.SendView_keyboardDrawable, R.drawable.keyboard)
                        .takeIf { it > -1 }
                        ?.let { setImageDrawable(ContextCompat.getDrawable(context, it)) }
                }
            }.apply {
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                    it.gravity = Gravity.CENTER_VERTICAL
                    it.weight = 1f
                }
                visibility = View.GONE
            }.also {
                // Index 0 places the keyboard icon before every other child in the row.
                addView(it, 0)
            }
    }

    private fun notify(notification: String) {
        noticeDispatcher?.notify(Notification2(notification))
    }

    /**
     * Only SpeechRecognition is refused.
     */
    override fun canSupport(voiceSupport: VoiceSupport): Boolean {
        return voiceSupport != VoiceSupport.SpeechRecognition
    }

    /**
     * The qualified super picks SendView's implementation of update.
     */
    override fun update(data: Unit) = super<SendView>.update(data)

    override fun clear() {
        super<SendView>.clear()
        // Cancels the listener's coroutine scope, so no auto-send can fire after clear.
        innerSpeecherListener.clear()
        keyboardView = null
        speecherStates.clear()
    }

    /**
     * The getter truncates: a holdTime of 3500 ms reads back as 3.
     */
    override var endSpeechSilenceTimeout: Int
        get() = (innerSpeecherListener.holdTime / 1000).toInt()
        set(value) {
            innerSpeecherListener.holdTime = value.secondsToMillis()
        }

    override fun initSpeecherView(styleableAttrs: AttributeSet?) {
        // The keyboard view is built before the base class sets up the speecher view.
        initKeyboardView(styleableAttrs)
        super.initSpeecherView(styleableAttrs)
    }

    override fun onIdle() {
        internalStateHandler?.onIdle()
        super.onIdle()
    }

    override fun onNone() {
        hideKeyboard()
        super.onNone()
    }

    override fun onReadout() {
        internalStateHandler?.onReadout()
        super.onReadout()
    }

    /**
     * The base class is not called here; the handler decides what follows the end of a readout.
     */
    override fun onReadoutEnd() {
        internalStateHandler?.onReadoutEnd()
    }

    override fun onSend() {
        hideKeyboard()
        super.onSend()
    }

    override fun onSpeech() {
        internalStateHandler?.onSpeech()
        super.onSpeech()
    }

    override fun pause() {
        // Stops a pending auto-send so it cannot click send while paused; an active readout is
        // also asked to stop.
        innerSpeecherListener.cancelAutoSendTimeout()
        if (state == InputCmpState.Readout) {
            notify("readout_stop_request")
        }
        super.pause()
    }

    /**
     * The speaker state's click stops voice and goes idle; the mic state's click wraps the
     * speecher's own click listener; the hold state gets no listener here.
     */
    override fun prepareListeners(speecher: SpeecherView) {
        getVoiceState(speakerState).onClick = SpeakerListener()
        getVoiceState(micState).onClick = ReadoutSpeechListener(speecher.onClickListener)
        speecher.registerListener(innerSpeecherListener)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (!selected) {
            hideKeyboard()
        }
    }

    override fun setSendClickListener(clickListener: OnClickListener?) {
        // Wraps the caller's listener so a manual send first cancels the pending auto-send before
        // the caller's listener runs.
        super.setSendClickListener(object : OnClickListener {
            override fun onClick(view: View?) {
                innerSpeecherListener.cancelAutoSendTimeout()
                clickListener?.onClick(view)
            }
        })
    }

    override fun setSpeechedTextListener(speechedTextListener: SpeechListener?) {
        // The listener is not handed to the base class; InnerSpeecherListener forwards each event
        // to it.
        innerSpeecherListener.speechListener = speechedTextListener
    }

    override fun setUIConfig(config: SendUIConfig) {
        super.setUIConfig(config)
        keyboardView?.setImageDrawable(config.keyboardImage)
        // The drawables only reach the speecher the next time the matching state is applied.
        getVoiceState(speakerState).drawable = config.speecherUIConfig.speakerImage
        getVoiceState(holdState).drawable = config.speecherUIConfig.holdImage
        getVoiceState(micState).drawable = config.speecherUIConfig.micImage
    }

    private class VoiceState(val name: String,
                             var onClick: OnClickListener? = null,
                             var drawable: Drawable? = null)

    internal open inner class VoiceToVoiceStates: VoiceStateHandler {

       override fun onHold() {
           super.onHold()
           // Shows the hold icon, then starts its drawable's animation in a post so it runs after
           // the new image is in place.
           speecherStates[holdState]?.let {
               applyVoiceState(it)
               speecherView?.image?.run {
                   post {
                       drawable.animate(true)
                   }
               }
           }
        }

        override fun onIdle() {
            speecherStates[micState]?.let {
                applyVoiceState(it)
            }
        }

        override fun onReadout() {
            speecherStates[speakerState]?.let {
                applyVoiceState(it)
            }
        }

        override fun onReadoutEnd() {
            // A readout end returns the input to Idle.
            changeState(InputCmpState.Idle)
        }

        override fun onSpeech() {
            super.onSpeech()
        }
    }

    private inner class HandsFreeStates: VoiceToVoiceStates() {
        override fun onReadoutEnd()  {
            // Only acts if still in Readout, so a readout that was stopped or left earlier does
            // not reopen the mic.
            if (state == InputCmpState.Readout) {
                this@ReadoutSendView.onIdle()
                speecherView?.callOnClick() // start listening
            }
        }
    }

    /**
     * Every callback defaults to doing nothing, so handlers override only what they change.
     */
    internal interface VoiceStateHandler {
        fun onIdle() = Unit
        fun onReadout() = Unit
        fun onSpeech() = Unit
        fun onHold() = Unit
        fun onReadoutEnd() = Unit
    }

    inner class InnerSpeecherListener: SpeechListener {
        var speechListener: SpeechListener? = null
        var holdTime: Long = 3.secondsToMillis()
        val mainScope = MainScope()
        /**
         * Mimics the user finishing: switches to speech handling, clicks the alternate send button
         * and shows the hold state.
         */
        private val onTime: () -> Unit = {
            // send message - mimic the click on send button

            onSpeech()
            altSend.callOnClick()
            internalStateHandler?.onHold()
        }

        /**
         * Cancels any earlier timer before launching a coroutine that waits holdTime and then runs
         * onTime.
         */
        private fun setAutoSendTimeout() {
            cancelAutoSendTimeout()
            mainScope.launch {
                delay(holdTime)
                onTime()
            }
        }

        fun cancelAutoSendTimeout() {
            mainScope.coroutineContext.cancel()
        }

        fun clear() {
            mainScope.cancel("Cleared")
            speechListener = null
        }

        override fun onActive() {
            speechListener?.onActive()
        }

        override fun onCancel() {
            speechListener?.onCancel()

        }

        override fun onError(error: ErrorInfo) {
            // An error drops any pending auto-send before the error is forwarded.
            cancelAutoSendTimeout()
            speechListener?.onError(error)
        }

        override fun onIdle() {
            // When recognition goes idle the keyboard is hidden and no auto-send stays pending.
            hideKeyboard()
            cancelAutoSendTimeout()
            speechListener?.onIdle()
        }

        override fun onPartialResults(text: String) {
            // Partial text is forwarded only while in Speech or Send; during Readout or Idle it is
            // dropped.
            if (state == InputCmpState.Speech || state == InputCmpState.Send) {
                speechListener?.onPartialResults(text)
            }
        }

        override fun onPrepared() {
            speechListener?.onPrepared()
        }

        override fun onReady() {
            speechListener?.onReady()
        }

        override fun onResults(text: String) {
            if (state == InputCmpState.Speech || state == InputCmpState.Send) {
                // A final result arms the auto-send timer before it is forwarded.
                setAutoSendTimeout()
                speechListener?.onResults(text)
            }
        }

        override fun onStart() {
            speechListener?.onStart()
        }

        override fun onStop() {
            speechListener?.onStop()
        }
    }

    inner class ReadoutSpeechListener(innerListener: OnClickListener?): SpeechClickListener(innerListener) {
        override fun onClick(view: View?) {
            // After the base speech click runs, any readout in progress is asked to stop.
            super.onClick(view)
            notify("readout_stop_request")
        }
    }

    inner class SpeakerListener : OnClickListener {
        override fun onClick(view: View?) {
            // Tapping the speaker during readout requests a voice stop and goes straight to Idle.
            notify("voice_stop_request")
            changeState(InputCmpState.Idle)
        }
    }
}
