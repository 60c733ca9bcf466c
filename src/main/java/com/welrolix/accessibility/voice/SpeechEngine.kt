package com.welrolix.accessibility.voice

/**
 * Turns speech into text for the chat's voice input (written from its callers): what it hears goes to
 * its SpeechListener.
 */
interface SpeechEngine {
    fun setListener(listener: SpeechListener?)

    /** Starts listening, in the given language (the device's when null). */
    fun startListening(language: String? = null)

    fun stopListening()

    fun release()
}
