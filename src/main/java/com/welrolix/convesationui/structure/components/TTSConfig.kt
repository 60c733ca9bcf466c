/*
 * Holds TTS settings as observable properties. Changing speechRate, pitch, volume or language
 * calls onPropChanged with a key and the new value, and assignments that leave the value equal
 * send nothing. The keys are the same strings TTSCmp.update handles. toTTSConfig exposes these
 * fields through TtsSettings and reads and writes the live values rather than a copy.
 */
package com.welrolix.convesationui.structure.components

import com.welrolix.accessibility.speech.TtsSettings
import java.util.Locale
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class TTSConfig {

    /**
     * Java callers get onPropChanged() and onPropChanged(value) instead of the default getter and
     * setter names.
     */
    @get:JvmName("onPropChanged")
    @set:JvmName("onPropChanged")
    var onPropChanged: ((String,Any) -> Unit)? = null

    /**
     * It is inner so that it can reach the owning config's onPropChanged.
     */
    inner class PropertyChangedObserver<T:Any> constructor(private val propKey: String, initialVal:T): ObservableProperty<T>(initialVal) {
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
            // Setting pitch from 1.0f to 1.0f sends nothing, while 1.0f to 1.2f sends ("Pitch",
            // 1.2f).
            if (oldValue != newValue)
                onPropChanged?.invoke(propKey,newValue)
        }
    }

    var speechRate:Float by PropertyChangedObserver("Rate", 1.0f)

    var pitch:Float by PropertyChangedObserver("Pitch", 1.0f)

    var volume:Float by PropertyChangedObserver("Volume", 1.0f)

    /**
     * The default locale is read when the config is built, not when it is first used.
     */
    var language:Locale by PropertyChangedObserver("language", Locale.getDefault())


    /**
     * Built on first access, after which the same adapter object is reused.
     */
    internal val toTTSConfig: TtsSettings by lazy {
        object : TtsSettings{

            override fun getLanguage(): Locale? {
               return this@TTSConfig.language
            }

            override fun getPitch(): Float? {
                return this@TTSConfig.pitch
            }

            override fun getSpeechRate(): Float? {
                return this@TTSConfig.speechRate
            }

            override fun getVolume(): Float? {
                return this@TTSConfig.volume
            }

            override fun setLanguage(value: Locale?) {
                // Null resets to the current default locale, and this notifies only if that locale
                // differs.
                this@TTSConfig.language = value ?: Locale.getDefault()
            }

            override fun setPitch(value: Float?) {
                // A null pitch is ignored and the current value is kept; the same holds for speech
                // rate and volume below.
                value?.run {
                    this@TTSConfig.pitch = value
                }
            }

            override fun setSpeechRate(value: Float?) {
                value?.run {
                    this@TTSConfig.speechRate = value
                }
            }

            override fun setVolume(value: Float?) {
                value?.run {
                    this@TTSConfig.volume = value
                }
            }
        }
    }
}
