package com.welrolix.accessibility.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.welrolix.accessibility.voice.SpeechListener
import com.welrolix.sdkcore.utils.ErrorInfo

/**
 * The chat's voice input button (written from its callers): a tap starts the platform's speech recognizer,
 * a second tap stops it; what is heard goes to the registered SpeechListener.
 */
open class SpeecherView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var listener: SpeechListener? = null
    private var recognizer: SpeechRecognizer? = null

    /** The view's own tap handling: toggles listening. */
    val onClickListener: View.OnClickListener = View.OnClickListener {
        if (isSelected) cancelSpeech() else startSpeech()
    }

    init {
        setOnClickListener(onClickListener)
    }

    fun registerListener(listener: SpeechListener?) {
        this.listener = listener
    }

    private fun startSpeech() {
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            listener?.onError(ErrorInfo("speech_error", "not_available_error"))
            return
        }
        val speech = recognizer ?: SpeechRecognizer.createSpeechRecognizer(context).also {
            it.setRecognitionListener(Recognition())
            recognizer = it
        }
        isSelected = true
        listener?.onStart()
        speech.startListening(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true))
    }

    fun cancelSpeech() {
        if (isSelected) {
            recognizer?.cancel()
            isSelected = false
            listener?.onCancel()
        }
    }

    fun release() {
        recognizer?.destroy()
        recognizer = null
        isSelected = false
        listener = null
    }

    private inner class Recognition : RecognitionListener {
        override fun onReadyForSpeech(params: Bundle?) {
            listener?.onReady()
        }

        override fun onBeginningOfSpeech() {
            listener?.onActive()
        }

        override fun onRmsChanged(rmsdB: Float) {}

        override fun onBufferReceived(buffer: ByteArray?) {}

        override fun onEndOfSpeech() {
            listener?.onIdle()
        }

        override fun onError(error: Int) {
            isSelected = false
            listener?.onError(ErrorInfo("speech_error", error.toString()))
        }

        override fun onResults(results: Bundle?) {
            isSelected = false
            results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?.let { listener?.onResults(it) }
            listener?.onStop()
        }

        override fun onPartialResults(partialResults: Bundle?) {
            partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?.let { listener?.onPartialResults(it) }
        }

        override fun onEvent(eventType: Int, params: Bundle?) {}
    }
}
