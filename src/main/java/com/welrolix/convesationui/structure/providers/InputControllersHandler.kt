/*
 * Declares the contract for an input controller component: applying InputCmpState values, wiring
 * send and speech listeners, checking voice support and taking a send UI configuration.
 */
package com.welrolix.convesationui.structure.providers

import android.view.View
import com.welrolix.accessibility.voice.SpeechListener
import com.welrolix.convesationui.structure.components.ChatComponent
import com.welrolix.nanoengine.model.configuration.VoiceSupport

interface InputControllersHandler: ChatComponent<Unit> {

    fun applyState(icState: InputCmpState, forceState: Boolean = false)
    fun setSendClickListener(clickListener: View.OnClickListener?)
    fun setSpeechedTextListener(speechedTextListener: SpeechListener?)

    fun canSupport(voiceSupport: VoiceSupport): Boolean

    fun setUIConfig(config: SendUIConfig)

    /**
     * onStateChanged has a default getter returning null and a setter that discards its value, so
     * it stays null unless an implementer overrides it.
     */
    var onStateChange: ((InputCmpState) -> InputCmpState)?
    var onStateChanged: ((InputCmpState) -> Unit)?
        get() {return null}
        set(value) {}

    var voiceSupport: VoiceSupport

    var isViewEnabled: Boolean

    fun enableSpeech(enable: Boolean)
    val isSpeechEnabled: Boolean

    override fun pause()

    /**
     * Both callbacks do nothing by default.
     */
    fun onSpeechResultsExcepted() {}

    fun onReadoutEnd() {}
}
