/*
 * Callbacks delivering a speech result string, an error string, or end of speech.
 */
package com.velviria.icici.bank.imobile.utils

interface SpeechCallback {
    fun onResult(result: String)
    fun onError(error: String)
    fun onEndOfSpeech()
}
