/*
 * Builds a horizontal input strip that holds a send control and an optional microphone view, and
 * shows or hides them according to an InputCmpState. The send control, altSend, is a TextView that
 * shows an icon or text. Construction reads the XML attributes that style altSend. Setting
 * voiceSupport creates or removes the microphone through enableSpeech, and adding the microphone
 * to the layout wires its click listener and syncs it with the current state. State requests made
 * through changeState pass the onStateChange hook before applyState dispatches to the per-state
 * handlers, and setUIConfig can restyle both controls later.
 */
package com.welrolix.convesationui.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

import com.welrolix.convesationui.R
import com.welrolix.convesationui.structure.providers.InputCmpState
import com.welrolix.convesationui.structure.providers.InputControllersHandler
import com.welrolix.convesationui.structure.providers.SendUIConfig
import com.welrolix.nanoengine.model.configuration.VoiceSupport
import com.welrolix.sdkcore.utils.NoticeDispatcher
import com.welrolix.accessibility.view.SpeecherView
import com.welrolix.accessibility.voice.SpeechListener
import instrumentation.ui.click.callback.ClickTracker
import kotlin.properties.Delegates
import unnamed.ScaledImageView

open class SendView @JvmOverloads constructor(context: Context, val attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout( context, attrs, defStyleAttr), InputControllersHandler {

    /**
     * Null until speech recognition is enabled; initSpeecherView creates it, and disabling speech
     * or calling clear sets it back to null, so every use goes through a safe call.
     */
    open var speecherView: StatefulSpeecherView? = null

    /**
     * The send control; applySendAttributes adds it as a child during construction, hidden until
     * the Send state shows it.
     */
    val altSend by lazy { TextView(context) }

    /**
     * Notice dispatcher for this input to notify.
     */
    override var noticeDispatcher: NoticeDispatcher? = null

    /**
     * Pushes a new microphone config to speecherView only when it differs from the old one; a
     * microphone created later picks up the stored value in initSpeecherView.
     */
    private var speecherUIConfig: SendUIConfig.SpeecherUIConfig by Delegates.observable(SendUIConfig.SpeecherUIConfig(context)) { _, old, new ->
        if (old != new) {
            speecherView?.setUIConfig(new)
        }
    }

    /**
     * Any assignment that differs from the current value calls enableSpeech with the new
     * speechRecognition flag before the veto decision; the value is stored only when canSupport
     * accepts it.
     */
    override var voiceSupport: VoiceSupport by Delegates.vetoable(VoiceSupport.None) { _, old, new ->
        val change = canSupport(new)

        if (old != new) {
            enableSpeech(new.speechRecognition)
        }

        change
    }

    /**
     * A hook that may replace a requested state; changeState applies whatever it returns, or the
     * requested state when the hook is null.
     */
    override var onStateChange: ((InputCmpState) -> InputCmpState)? = null

    /**
     * The last state that applyState dispatched; onViewAdded also forces it onto a newly added
     * microphone.
     */
    protected var state = InputCmpState.None

    /**
     * Check if this input should be enabled.
     */
    private var viewEnabled = false

    override val view: View
        get() = this

    init {
        if (layoutParams == null) {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        orientation = HORIZONTAL

        // XML Constructor
        applyAttributes(attrs)

        changeState(state)
        viewEnabled = isEnabled
    }

    private fun applyAttributes(attrs: AttributeSet? = null) {
        // Without an AttributeSet, styledAttrs is null, so only the default setup of altSend runs;
        // recycle in finally releases the TypedArray even when reading fails.
        val styledAttrs = attrs?.let { context.obtainStyledAttributes(it, R.styleable.SendView, 0, 0) }
        try {
            applySendAttributes(styledAttrs)
        } catch (e: Exception) {
            // Nothing to do for now
        } finally {
            styledAttrs?.recycle()
        }
    }

    private fun applySendAttributes(styledAttrs: TypedArray?) {
        styledAttrs?.run {
            // The icon branch runs when the id is not -1; applyIcon returns null for a missing
            // drawable, so the elvis operator also falls through to the text branch in that case.
            getResourceId(R.styleable.SendView_sendDrawable, R.drawable.send)
                    .takeIf { it != -1 }?.let {
                        applyIcon(ContextCompat.getDrawable(context, it))
                    } ?: run {
                // The text resolves from sendText first, then android:text, then the default send
                // string.
                altSend.text = altSend.resources.getString(getResourceId(R.styleable.SendView_sendText,
                        getResourceId(R.styleable.SendView_android_text, R.string.send)))

                altSend.hint = getString(R.styleable.SendView_android_hint)

                // Here -1 means no colour was given, which keeps the TextView's default text
                // colour.
                getColor(R.styleable.SendView_android_textColor, -1).takeIf { it != -1 }?.let {
                    altSend.setTextColor(it)
                }

                altSend.textSize = getDimensionPixelSize(R.styleable.SendView_android_textSize,
                        altSend.resources.getDimensionPixelSize(R.dimen.sendview_text_size)).toFloat()
            }

            // The content description falls back from send_cd to the hint attribute.
            altSend.contentDescription = getString(R.styleable.SendView_send_cd)
                    ?: getString(R.styleable.SendView_android_hint)

        }

        // Runs even without attributes, so altSend is always added: hidden, with no background or
        // padding, and filling the strip's height.
        altSend.run {
            background = null
            setPadding(0, 0, 0, 0)
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            visibility = View.GONE
            addView(this)
        }

    }

    /**
     * Puts the drawable at the end of the text with no padding; when ico is null it does nothing
     * and returns null.
     */
    private fun applyIcon(ico: Drawable?) {
        altSend.takeIf { ico != null }
                ?.apply {
                    setCompoundDrawablesWithIntrinsicBounds(null, null, ico, null)
                    compoundDrawablePadding = 0
                    includeFontPadding = false
                }
    }

    /**
     * Dispatches only on a real change unless forced, so repeating the current state does nothing;
     * any state other than the four handled ones goes to onNone.
     */
    override fun applyState(icState: InputCmpState, forceState: Boolean) {

        if (forceState || state != icState) {
            state = icState
            when (state) {
                InputCmpState.Idle -> onIdle()
                InputCmpState.Speech -> onSpeech()
                InputCmpState.Send -> onSend()
                InputCmpState.Readout -> onReadout()
                else -> onNone()
            }
        }

    }

    override fun canSupport(voiceSupport: VoiceSupport) = VoiceSupport.SpeechRecognition.contains(voiceSupport)

    /**
     * Routes a request through the onStateChange hook, which direct applyState calls bypass.
     */
    protected fun changeState(icState: InputCmpState) {
        applyState(onStateChange?.invoke(icState) ?: icState)
    }

    /**
     * Releases the microphone and drops the send listener and the dispatcher; the microphone view
     * itself stays in the layout.
     */
    override fun clear() {
        speecherView?.release()
        speecherView = null

        setSendClickListener(null)
        noticeDispatcher = null
    }

    override fun enable(enable: Boolean) = super.enable(enable)

    /**
     * Creates the microphone when enabling without one, and releases and removes it when disabling
     * with one; any other combination changes nothing.
     */
    override fun enableSpeech(enable: Boolean) {

        when {
            speecherView == null && enable -> initSpeecherView(attrs)
            speecherView != null && !enable -> {
                speecherView?.release()
                removeView(speecherView)
                speecherView = null
            }
        }

    }

    protected open fun initSpeecherView(styleableAttrs: AttributeSet? = null) {

        speecherView = StatefulSpeecherView(context, styleableAttrs).apply {
            // A width of 0 with weight 1 lets the microphone take whatever width altSend leaves.
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
            }

            styleableAttrs?.let {
                val styledAttrs = context.obtainStyledAttributes(it, R.styleable.SendView, 0, 0)

                styledAttrs?.run {
                    // The recording_white default applies when speechDrawable is absent; the image
                    // is set only if the drawable resolves.
                    getResourceId(R.styleable.SendView_speechDrawable, R.drawable.recording_white)
                            .takeIf { it > -1 }
                            ?.let {
                                ContextCompat.getDrawable(context, it)?.let { ico ->
                                    setImageDrawable(ico)
                                }
                            }
                    contentDescription = getString(R.styleable.SendView_speech_cd)
                }

            }

            // A later setUIConfig call overrides these XML values through the speecherUIConfig
            // observer.
            setUIConfig(speecherUIConfig)
        }

        // Because speecherView was assigned first, onViewAdded can wire the click listener and
        // force the current state onto the new view.
        addView(speecherView)
    }

    /**
     * Only a StatefulSpeecherView child gets set up here, so adding altSend has no effect.
     */
    override fun onViewAdded(child: View?) {

        (child as? StatefulSpeecherView)?.run {
            prepareListeners(this)
            this.applyState(this@SendView.state, true)
        }
    }

    /**
     * Wraps the microphone's existing click listener so that SpeechClickListener runs first.
     */
    protected open fun prepareListeners(speecher: SpeecherView) {
        speecher.setOnClickListener(SpeechClickListener(speecher.onClickListener))
        speecher.isEnabled = true
    }

    override val isSpeechEnabled get() = voiceSupport.speechRecognition

    /**
     * Selection is the inverse of the enabled flag, so disabling marks the strip as selected.
     */
    override var isViewEnabled
        get() = viewEnabled
        set(value) {
            viewEnabled = value
            isSelected = !value
        }

    /**
     * Stops any running recognition, then moves to whatever InputCmpState.getPassiveState returns
     * for the current state.
     */
    override fun pause() {
        speecherView?.cancelSpeech()
        changeState(InputCmpState.getPassiveState(state))
    }

    override fun onReadoutEnd() {
        changeState(InputCmpState.Idle)
    }

    /**
     * A sendImage empties altSend's text and hint so only the icon shows; without one, the
     * existing text and icon stay.
     */
    override fun setUIConfig(config: SendUIConfig) {
        speecherUIConfig = config.speecherUIConfig
        altSend.contentDescription = config.sendContentDescription
        config.sendImage?.let {
            altSend.run {
                setCompoundDrawablesWithIntrinsicBounds(null, null, it, null)
                text = ""
                hint = ""
            }
        }
    }

    override fun update(data: Unit) = super.update(data)

    protected open fun onNone() {
        visibility = View.GONE
        altSend.visibility = View.GONE
        isSelected = false
        speecherView?.applyState(InputCmpState.None)
        isClickable = false
        requestLayout()
    }

    /**
     * Idle needs a microphone; without one it falls back to None directly through applyState,
     * which skips the onStateChange hook.
     */
    protected open fun onIdle() {

        if (speecherView == null) {
            applyState(InputCmpState.None)
            return
        }

        isSelected = false
        visibility = View.VISIBLE
        altSend.visibility = View.GONE
        speecherView?.applyState(InputCmpState.Idle)
        isClickable = true
        requestLayout()
    }

    protected open fun onSpeech() { }

    /**
     * altSend becomes visible while the microphone's Send state hides the microphone, so only the
     * send control shows.
     */
    protected open fun onSend() {
        visibility = View.VISIBLE
        altSend.visibility = View.VISIBLE
        isSelected = false
        speecherView?.applyState(InputCmpState.Send)
        isClickable = true
        requestLayout()
    }

    protected open fun onReadout() { }

    /**
     * A listener set on the strip goes to altSend, so the strip itself does not receive it.
     */
    override fun setOnClickListener(clickListener: OnClickListener?) = setSendClickListener(clickListener)

    override fun setSendClickListener(clickListener: OnClickListener?) {
        altSend.setOnClickListener(clickListener)
    }

    override fun setSpeechedTextListener(speechedTextListener: SpeechListener?) {
        speecherView?.registerListener(speechedTextListener)
    }


    /**
     * Each click toggles the strip's own isSelected. It forwards to the wrapped listener only
     * while the microphone is selected, and otherwise cancels speech; ClickTracker's enter and
     * exit calls bracket the handling even if the listener throws.
     */
    open inner class SpeechClickListener(private val innerListener: OnClickListener?) : OnClickListener {

        override fun onClick(view: View?) {
            // click tracking wraps the whole handling
            ClickTracker.onClickEnter(view)
            try {
                val selected = isSelected
                isSelected = !selected

                if (speecherView?.isSelected == true) {
                    innerListener?.onClick(view)
                } else {
                    speecherView?.cancelSpeech()
                }
            } finally {
                ClickTracker.onClickExit()
            }
        }

    }
}

/**
 * A null config does nothing; micImage replaces the image only when it is non-null, but the
 * content description is always overwritten, even with null.
 */
fun ScaledImageView.setUIConfig(uiConfig: SendUIConfig.SpeecherUIConfig?) {
    uiConfig?.run {
        micImage?.let {
            setImageDrawable(it)
        }
        contentDescription = speechContentDescription
    }
}
