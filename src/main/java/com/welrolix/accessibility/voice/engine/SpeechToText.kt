/*
 * Drives the platform SpeechRecognizer and relays its callbacks to one SpeechListener.
 * startListening checks availability, creates a single recognizer on first use, wires it to the
 * inner Recognition listener and reuses it after that. stopListening cancels the session, and
 * release destroys the recognizer so the next start builds a new one. isListening is cleared on
 * stop, release, an error or final results, so it reports whether a session is open.
 */
package com.welrolix.accessibility.voice.engine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import com.welrolix.accessibility.voice.SpeechEngine
import com.welrolix.accessibility.voice.SpeechListener
import com.welrolix.sdkcore.utils.ErrorInfo

/**
 * The SpeechEngine over the platform's speech recognizer (written from its callers).
 */
class SpeechToText(private val context: Context) : SpeechEngine {

    private var listener: SpeechListener? = null
    private var recognizer: SpeechRecognizer? = null

    /**
     * SpeecherView reads this on each tap to choose between starting and stopping; only this class
     * sets it.
     */
    var isListening = false
        private set

    override fun setListener(listener: SpeechListener?) {
        this.listener = listener
    }

    override fun startListening(language: String?) {
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            listener?.onError(ErrorInfo("speech_error", "not_available_error"))
            return
        }
        // The recognizer is kept until release, so later starts reuse it and its Recognition
        // listener.
        val speech = recognizer ?: SpeechRecognizer.createSpeechRecognizer(context).also {
            it.setRecognitionListener(Recognition())
            recognizer = it
        }
        isListening = true
        listener?.onStart()
        // Partial results are requested, so onPartialResults can fire before onResults; the
        // language extra is added only when one is given.
        speech.startListening(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
            .apply { language?.let { putExtra(RecognizerIntent.EXTRA_LANGUAGE, it) } })
    }

    override fun stopListening() {
        // The guard means stopping an idle engine neither cancels nor reports onCancel.
        if (isListening) {
            recognizer?.cancel()
            isListening = false
            listener?.onCancel()
        }
    }

    override fun release() {
        recognizer?.destroy()
        recognizer = null
        isListening = false
        // The listener is dropped too, so a listener must be registered again before results are
        // heard after release.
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
            isListening = false
            // The platform's numeric error code is passed on as text inside the ErrorInfo.
            listener?.onError(ErrorInfo("speech_error", error.toString()))
        }

        override fun onResults(results: Bundle?) {
            isListening = false
            // Only the first hypothesis, the platform's best-ranked one, is passed on; onStop
            // follows even when the bundle holds none.
            results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?.let { listener?.onResults(it) }
            listener?.onStop()
        }

        override fun onPartialResults(partialResults: Bundle?) {
            partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?.let { listener?.onPartialResults(it) }
        }

        override fun onEvent(eventType: Int, params: Bundle?) {}
    }
}
