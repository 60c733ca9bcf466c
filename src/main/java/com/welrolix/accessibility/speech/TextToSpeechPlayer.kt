/*
 * Wraps an Android TextToSpeech engine as a TtsEngine that speaks parsed content and passes engine
 * events on to a TtsListener. The constructor creates the engine with initListener, and a
 * successful init runs initialize(), which binds ProgressListener and sends onReady only when
 * engines exist. read() works only after init and while active: the parser turns content into
 * text, which is spoken using params built by setVolume or newSpeechParams. Pitch, rate and
 * language go straight to the engine, while volume lives in the per-utterance params. After
 * clear() the engine reference is null, so calls that go through it do nothing.
 */
package com.welrolix.accessibility.speech

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.welrolix.sdkcore.utils.ErrorInfo
import kotlin.z
import java.util.Locale

class TextToSpeechPlayer(context: Context) : TtsEngine {

    private val appContext: Context = context
    /**
     * Built on first use in bindProgressListener and reused after that, so the same listener
     * instance is always bound.
     */
    private val progressListenerLazy: Lazy<ProgressListener> = lazy { ProgressListener() }

    /**
     * Set by initialize() and never reset, and read() returns early until it is true.
     */
    private var initialized: Boolean = false
    /**
     * Holds a Bundle on Lollipop and later or a String HashMap before that, matching the cast
     * read() applies for each speak overload; stays null until setVolume or the first read.
     */
    private var speechParams: Any? = null
    private var active: Boolean = false
    /**
     * Starts true and is recomputed in initialize(); false keeps the progress listener unbound and
     * suppresses onReady.
     */
    private var hasEngines = true

    private var parser: TextParser? = null

    override fun getParser(): TextParser? = parser

    override fun setParser(textParser: TextParser?) {
        parser = textParser
    }

    /**
     * Returns false with no engine, or on Lollipop and later when the engine lists no languages;
     * otherwise any result other than LANG_NOT_SUPPORTED, missing data included, counts as
     * available.
     */
    private fun isLanguageAvailable(locale: Locale): Boolean {
        val engine = tts ?: return false
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val available = engine.availableLanguages
            if (available.isNullOrEmpty())
                false
            else engine.isLanguageAvailable(locale) != TextToSpeech.LANG_NOT_SUPPORTED
        } else {
            @Suppress("DEPRECATION")
            engine.isLanguageAvailable(locale) != TextToSpeech.LANG_NOT_SUPPORTED
        }
    }

    private fun updateHasEngines() {
        // A null engine gives null engines, so hasEngines becomes false.
        val engines = tts?.engines
        hasEngines = !engines.isNullOrEmpty()
    }

    /**
     * Each legacy map carries the utterance id "message", the same id read() passes on Lollipop
     * and later, so progress callbacks see one id on both paths.
     */
    private fun createLegacyParams(): HashMap<String, String> =
        @Suppress("DEPRECATION")
        HashMap<String, String>().apply {
            put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "message")
        }

    private var serviceListener: TtsListener? = null

    override fun getServiceListener(): TtsListener? = serviceListener

    override fun setServiceListener(ttsListener: TtsListener?) {
        serviceListener = ttsListener
    }

    private var volume: Float? = null

    override fun getVolume(): Float? = volume

    override fun setVolume(value: Float?) {
            // A non-null volume replaces speechParams with a fresh container that holds only the
            // volume; for example, setVolume(0.5f) on Lollipop gives a Bundle with
            // KEY_PARAM_VOLUME set to 0.5. A null value leaves the earlier params in place and
            // only clears the stored field.
            value?.let { volume ->
                speechParams = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Bundle().apply {
                        putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, volume)
                    }
                } else {
                    createLegacyParams().apply {
                        put(TextToSpeech.Engine.KEY_PARAM_VOLUME, volume.toString())
                    }
                }
            }
            volume = value
        }

    private var pitch: Float? = null

    override fun getPitch(): Float? = pitch

    override fun setPitch(value: Float?) {
            // Pitch is pushed to the engine at once; a null value keeps the engine's last pitch
            // while getPitch then reports null.
            value?.let { tts?.setPitch(it) }
            pitch = value
        }

    private var speechRate: Float? = null

    override fun getSpeechRate(): Float? = speechRate

    override fun setSpeechRate(value: Float?) {
            // Same as pitch: non-null rates go to the engine immediately, and null only clears the
            // stored value.
            value?.let { tts?.setSpeechRate(it) }
            speechRate = value
        }

    /**
     * Returns null when there is no engine, but returns the default locale rather than null when
     * reading the voice throws.
     */
    override fun getLanguage(): Locale? = tts?.let {
            try {
                @Suppress("DEPRECATION")
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> tts?.voice?.locale
                    else -> tts?.language
                }
            } catch (t: Throwable) {
                // crashes can occur from TTS on some devices
                Locale.getDefault()
            }
        }

    /**
     * Does nothing with no engine, when the locale already matches, when it is null, or when
     * isLanguageAvailable rejects it.
     */
    override fun setLanguage(locale: Locale?) {

            val engine = tts ?: return
            val current = getCurrentLocale(engine)

            if (current == locale)
                return

            if (locale != null && isLanguageAvailable(locale)) {
                engine.language = locale
            }
        }

    /**
     * Return the locale currently used by the TTS engine or null if it can't be obtained.
     *
     * @param speech the TTS object
     *
     * @return the locale currently used by the TTS engine or null if it can't be obtained
     */
    private fun getCurrentLocale(speech: TextToSpeech): Locale? {
        return try {
            @Suppress("DEPRECATION")
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> tts?.voice?.locale
                else -> tts?.language
            }
        } catch (t: Throwable) {
            // crashes can occur from TTS on some devices
            Locale.getDefault()
        }
    }

    override fun isActive(): Boolean = active

    /**
     * Every change, activation included, stops current speech; ProgressListener.onDone relies on
     * this to go inactive after an utterance.
     */
    override fun setActive(value: Boolean) {
            active = value
            stop()
        }

    override fun isSpeaking(): Boolean? = tts?.isSpeaking

    /* TextToSpeech.OnInitListener attached to the TextToSpeech instance on creation */
    private val initListener = TextToSpeech.OnInitListener init@ { status ->

        val error = when (status) {
            // SUCCESS maps to no error and falls through to initialize(); any other status becomes
            // a message for TEXT_TO_VOICE_NOT_AVAILABLE.
            TextToSpeech.LANG_NOT_SUPPORTED -> "language not supported"
            TextToSpeech.LANG_MISSING_DATA -> "language not available"
            TextToSpeech.SUCCESS -> null
            else -> "some error occurred"
        }

        // initialization goes on only if no listener was notified of the error
        error?.let {
            serviceListener?.onError(ErrorInfo("TEXT_TO_VOICE_NOT_AVAILABLE",
                it))
        }?.let { return@init }

        initialize()
    }

    /**
     * Declared after initListener because Kotlin initializes properties in declaration order;
     * declared earlier, a null listener would be passed here.
     */
    private var tts: TextToSpeech? = TextToSpeech(context.applicationContext, initListener)

    /**
     * Apply the initial options once the engine is ready and notify the listener.
     */
    private fun initialize() {

        // The guard makes initialize() run once, even if the init callback arrives again.
        if (initialized)
            return

        initialized = true

        // apply the current language when the engine reports none
        if (tts?.language == null) {
            tts?.language = getLanguage()
        }

        updateHasEngines()

        // With no engines, initialized is still true, so read() is allowed, but progress callbacks
        // are never bound and onReady is never sent.
        if (hasEngines) {
            bindProgressListener()
            serviceListener?.onReady()
        }
    }

    override fun clear() {
        // Afterwards tts is null, so later engine calls do nothing, getters return null, and
        // initialize() cannot run again.
        tts?.shutdown()
        tts?.setOnUtteranceProgressListener(null)
        serviceListener = null
        tts = null
    }

    override fun read(o: Any?) {

        // Content that arrives before init or while inactive is dropped, not queued.
        if (!initialized || !isActive()) return

        o?.let { content ->
            parser?.parse(content) { text ->
                if (speechParams == null) {
                    // use specialized method to set default params for play
                    speechParams = newSpeechParams()
                }

                // QUEUE_FLUSH cuts off whatever is playing, so each parsed text replaces the
                // previous one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tts?.speak(text, TextToSpeech.QUEUE_FLUSH, speechParams as Bundle, "message")
                } else {
                    @Suppress("DEPRECATION", "UNCHECKED_CAST")
                    tts?.speak(text, TextToSpeech.QUEUE_FLUSH, speechParams as HashMap<String, String>)
                }
                z.a
            }
        }
    }

    /**
     * Create a new set of play params for whichever platform is available.
     *
     * @return a new Bundle for Lollipop and later or a HashMap for earlier versions
     */
    private fun newSpeechParams(): Any =
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> Bundle()
            else -> createLegacyParams()
        }

    /**
     * Bind the progress listener to the TextToSpeech instance.
     */
    private fun bindProgressListener() {
        tts?.setOnUtteranceProgressListener(getProgressListener())
    }

    private fun getProgressListener() = progressListenerLazy.value

    override fun stop() {
        tts?.stop()
    }

    inner class ProgressListener : UtteranceProgressListener() {

        /**
         * setActive(false) also calls stop() before the listener gets onEnd(true); onStop below
         * reports onEnd(false) instead.
         */
        override fun onDone(utteranceId: String?) {
            setActive(false)
            serviceListener?.onEnd(true)
        }

        @Suppress("DEPRECATION")
        override fun onError(utteranceId: String?) {
            serviceListener?.onError(ErrorInfo("VOICE_ERROR_READING", utteranceId))
        }

        override fun onRangeStart(utteranceId: String?, start: Int, end: Int, frame: Int) {
            super.onRangeStart(utteranceId, start, end, frame)
        }

        override fun onStart(utteranceId: String?) {
            serviceListener?.onStart()
        }

        override fun onStop(utteranceId: String?, interrupted: Boolean) {
            serviceListener?.onEnd(false)
        }
    }
}
