package com.welrolix.accessibility.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.welrolix.accessibility.voice.SpeechListener
import com.welrolix.accessibility.voice.engine.SpeechToText

/**
 * The chat's voice input button (written from its callers): a tap starts listening with the SpeechToText
 * engine, a second tap stops it; what is heard goes to the registered SpeechListener.
 */
open class SpeecherView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val engine = SpeechToText(context)

    /** The view's own tap handling: toggles listening. */
    val onClickListener: View.OnClickListener = View.OnClickListener {
        if (engine.isListening) cancelSpeech() else {
            engine.startListening(null)
            isSelected = engine.isListening
        }
    }

    init {
        setOnClickListener(onClickListener)
    }

    fun registerListener(listener: SpeechListener?) {
        engine.setListener(listener)
    }

    fun cancelSpeech() {
        engine.stopListening()
        isSelected = false
    }

    fun release() {
        engine.release()
        isSelected = false
    }
}
