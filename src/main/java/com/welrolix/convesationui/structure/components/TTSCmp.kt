/*
 * Adapts a TtsEngine into a chat component. Every TtsEngine call is forwarded unchanged to the
 * wrapped engine. Settings arrive through update as string-keyed pairs, or through a TTSConfig
 * whose values are pushed to the engine when it is assigned. Engine callbacks are turned into
 * readout_start and readout_end notifications on the dispatcher, and the stop notifications cancel
 * the read parser and deactivate the engine. update also makes this object the engine's service
 * listener, so the callbacks reach it once update has run. clear tears down the engine, the
 * parser, the config callback and the dispatcher registration.
 */
package com.welrolix.convesationui.structure.components

import com.welrolix.accessibility.speech.TextParser
import com.welrolix.accessibility.speech.TtsEngine
import com.welrolix.accessibility.speech.TtsListener
import com.welrolix.convesationui.bot.ReadoutMessage
import com.welrolix.nanoengine.model.conversation.statement.InputMethod
import com.welrolix.sdkcore.model.Parser2
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.NoticeDispatcher
import com.welrolix.sdkcore.utils.Notifiable
import com.welrolix.sdkcore.utils.Notification2
import java.util.Locale

open class TTSCmp(private val ttsEngine: TtsEngine): TtsEngine, TtsListener, ChatComponent<Pair<String, Any?>> {

    /**
     * Becomes the engine's parser when update gets the TTSParser key; it is cancelled on stop
     * notifications and released in clear.
     */
    private val readParser = TTSReadParser()

    /**
     * clear sets this to null, after which onStart, onEnd and onError send nothing.
     */
    override var noticeDispatcher: NoticeDispatcher? = null

    private val notifiable = object: Notifiable {
        override fun notifications(): ArrayList<String> {
            // These are the names this listener subscribes to, and onNotify handles each one with
            // the same stop action.
            return arrayListOf("readout_stop_request", "on_chat_end","voice_stop_request")
        }

        override fun onNotify(notification: Notification2, dispatcher: NoticeDispatcher) {
            when(notification.notification) {
                "readout_stop_request","on_chat_end", "voice_stop_request" -> {
                    // Any of the three cancels pending parsing and also marks the engine inactive.
                    readParser.cancel()
                    ttsEngine.setActive(false)
                }
                else -> {}
            }
        }
    }

    override val notifier: Notifiable?
        get() = notifiable

    /**
     * Assigning a config pushes its four values to the engine once. This setter does not push
     * later edits to the config, and assigning null leaves the engine settings unchanged.
     */
    var config: TTSConfig? = null
        set(value) {
            field = value
            value?.run {
                toTTSConfig?.apply {
                    ttsEngine.setSpeechRate(getSpeechRate())
                    ttsEngine.setPitch(getPitch())
                    ttsEngine.setLanguage(getLanguage())
                    ttsEngine.setVolume(getVolume())
                }
            }
        }

    /**
     * The hook goes to the read parser, and passing null removes it.
     */
    fun setReadAlter(alter: ((ReadRequest, (ReadRequest) -> Unit) -> Unit)? = null) {
        readParser.readAlter = alter
    }

    /**
     * A normal end, an interrupted end and an error all send readout_end, so listeners see one end
     * event in each case.
     */
    override fun onEnd(hasFinished: Boolean) {
        noticeDispatcher?.notify(Notification2("readout_end"))
    }

    override fun onError(error: ErrorInfo) {
        noticeDispatcher?.notify(Notification2("readout_end"))
    }

    override fun onReady() {}

    override fun onStart() {
        noticeDispatcher?.notify(Notification2("readout_start"))
    }

    /**
     * The base pause is a no-op, so pausing only stops the engine.
     */
    override fun pause() {
        super<ChatComponent>.pause()
        ttsEngine.stop()
    }

    /**
     * unregister needs the dispatcher, so it must come before the dispatcher is set to null on the
     * last line.
     */
    override fun clear() {
        stop()
        ttsEngine.clear()
        readParser.release()
        config?.onPropChanged = null
        noticeDispatcher?.unregister(notifiable)
        noticeDispatcher = null
    }

    override fun read(data: Any?) {
        ttsEngine.read(data)
    }

    override fun isSpeaking(): Boolean? = ttsEngine.isSpeaking()


    override fun setSpeechRate(rate: Float?) {
        ttsEngine.setSpeechRate(rate)
    }

    override fun getSpeechRate(): Float? = ttsEngine.getSpeechRate()

    override fun setPitch(pitch: Float?) {
        ttsEngine.setPitch(pitch)
    }

    override fun getPitch(): Float? = ttsEngine.getPitch()

    override fun getVolume(): Float? = ttsEngine.getVolume()


    override fun setVolume(volume: Float?) {
        ttsEngine.setVolume(volume)
    }

    override fun setLanguage(locale: Locale?) {
        ttsEngine.setLanguage(locale)
    }

    override fun getLanguage(): Locale? = ttsEngine.getLanguage()

    override fun setActive(active: Boolean) {
        ttsEngine.setActive(active)
    }

    override fun isActive(): Boolean = ttsEngine.isActive()

    override fun stop() {
        ttsEngine.stop()
    }

    override fun setServiceListener(listener: TtsListener?) {
        ttsEngine.setServiceListener(listener)
    }

    override fun getServiceListener(): TtsListener? = ttsEngine.getServiceListener()

    override fun getParser(): TextParser? = ttsEngine.getParser()

    override fun setParser(parser: TextParser?) {
        ttsEngine.setParser(parser)
    }

    /**
     * Routes one key/value pair to an engine setting. The casts throw when the value does not fit
     * the key: for example, ("Rate", 1) fails because the boxed Int is not a Float.
     */
    override fun update(data: Pair<String,Any?>) {
        when(data.first) {
            TTSParser -> {
                // Only the Parser2 class is checked here. Its type arguments are erased, so a
                // mismatch shows up later, when the parser is used.
                readParser.parser = data.second as Parser2<Any,ReadoutMessage>
                ttsEngine.setParser(readParser)
            }

            TTSStopKey -> ttsEngine.stop()

            "Rate" -> ttsEngine.setSpeechRate(data.second as Float)
            "Pitch" -> ttsEngine.setPitch(data.second as Float)
            "Volume" -> ttsEngine.setVolume(data.second as Float)

            "language" -> ttsEngine.setLanguage(data.second as Locale)
            // The engine is active only when sameAs reports that the value matches
            // InputMethod.Voice; any other value sets it inactive.
            TTSActiveKey -> ttsEngine.setActive(InputMethod.Voice.sameAs(data.second))

            else -> {
                /**/
            }
        }

        // This runs for every key, including unknown ones, so any update routes the engine's
        // callbacks to onStart, onEnd and onError here.
        ttsEngine.setServiceListener(this)
    }
    companion object {
        const val TTSParser = "parser"
        const val TTSActiveKey = "Active"
        const val TTSStopKey = "Stop"
        const val AlterWaitTimeout = 20000L
    }
}
